/*
 * Opens the app's photo database, named by Params.DB at version 1, and defines its single table
 * from the DBphotoData column names. Some DB methods call onCreate directly after opening a
 * handle, which is why its statement must stay CREATE TABLE IF NOT EXISTS.
 */
package org.almetor.android.flamerlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBphotoSql extends SQLiteOpenHelper { 
    // データーベースの名前 
    private static final String DATABASE_NAME = Params.DB; 
 
    // データーベースのバージョン 
    private final static int DATABASE_VERSION = 1; 
 
    public DBphotoSql(Context context) { 
        super(context, DATABASE_NAME, null, DATABASE_VERSION); 
    } 
    
	
    @Override 
    public void onCreate(SQLiteDatabase db) { 

    	DBG.LogOut(3,"proSql","onCreate");
        
        // テーブルの生成 
        final StringBuilder sb = new StringBuilder(); 
        sb.append("CREATE TABLE IF NOT EXISTS "); 
        sb.append(DBphotoData.TABLE_NAME).append(" ("); 
        // _ID autoincrements, so ids rise with insert order and getphotoData sorts by it to return
        // rows oldest first.
        sb.append(DBphotoData._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sb.append(DBphotoData.p_img_url + " TEXT,");
        sb.append(DBphotoData.p_title + " TEXT,");
        sb.append(DBphotoData.p_web_url + " TEXT,");
        sb.append(DBphotoData.p_keyword + " TEXT,");
        sb.append(DBphotoData.I1 + " INTEGER,");
        sb.append(DBphotoData.I2 + " INTEGER,");
        sb.append(DBphotoData.S1 + " TEXT,");
        sb.append(DBphotoData.S2 + " TEXT);");
        		
        String sql = sb.toString(); 

        // SQL の実行 
        db.execSQL(sql); 
    } 
 
    /**
     * Raising DATABASE_VERSION drops the table and recreates it empty, so every stored row is lost
     * rather than migrated.
     */
    @Override 
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
        // テーブルの削除 
        final StringBuilder sb = new StringBuilder(); 
        sb.append("DROP TABLE IF EXISTS "); 
        sb.append(DBphotoData.TABLE_NAME); 
        final String sql = sb.toString(); 
 
        // SQL の実行 
        db.execSQL(sql); 
 
        // テーブルの再作成 
        onCreate(db); 
    }
}
