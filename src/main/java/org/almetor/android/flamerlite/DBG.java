/*
 * Provides a debug flag and empty logging hooks; only the argument expressions passed to them are
 * evaluated.
 */
package org.almetor.android.flamerlite;

import android.database.sqlite.SQLiteOpenHelper;

public class DBG {
	
	
	public static final boolean debug_flg = true;

	public static void LogOut(int lv,String keystr,String str){}

		
	public static void traceTable(SQLiteOpenHelper events,String tbl_name){}

}
