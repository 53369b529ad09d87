package org.almetor.android.flamerlite;

import android.provider.BaseColumns;

/**
 * Column names for pro_tbl; _ID comes from BaseColumns. The values in the trailing comments are
 * the defaults that inserts write.
 */
public interface DBphotoData extends BaseColumns { 

	String TABLE_NAME = "pro_tbl";
	
	String p_img_url = "p_img_url";//	写真URL
	String p_title = "p_title"; //name
	String p_web_url = "p_web_url";//	写真WEB URL
	String p_keyword = "p_keyword";//	検索キーワード
	
	String I1 = "int_d1";//	汎用int1(0)
	String I2 = "int_d2";//	汎用int2(0)
	String S1 = "str_d1";//	汎用str1("")
	String S2 = "str_d2";//  汎用str2("")
 
}
