/*
 * Wraps the photo table: creating it if absent, inserting rows built from two JSON photo shapes,
 * querying by keyword and deleting by keyword. getphotoData, InphotoData2_init and DelphotoData
 * each replace the shared phoevents helper with a new one for the given context. Batch inserts
 * follow a fixed order: InphotoData2_init opens a writable handle, InphotoData2 or
 * InphotoData2Picasa adds one row per call on it, and InphotoData2_end closes it; the insert
 * methods never close the handle themselves.
 */
package org.almetor.android.flamerlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DB {

    private static DBphotoSql phoevents;
    static File SD_path = Environment.getExternalStorageDirectory();

    static Cursor getphotoData(Context ctx,String keyword,int mode) {
		
		phoevents = new DBphotoSql(ctx);
        SQLiteDatabase db = phoevents.getWritableDatabase();
        // Calling onCreate directly runs CREATE TABLE IF NOT EXISTS, so it adds the table only
        // when absent and otherwise leaves existing rows alone.
        phoevents.onCreate(db);
        
        String[] FROM = {DBphotoData._ID,
        		DBphotoData.p_img_url,
        		DBphotoData.p_title,
        		DBphotoData.p_web_url,
        		DBphotoData.p_keyword,
        		DBphotoData.S1
        };
        String WHERE = DBphotoData.p_keyword+"=?";
        // Matches rows whose p_keyword equals keyword, ordered by _ID ascending; a null keyword
        // becomes the text null through String.valueOf.
        Cursor cursor = db.query(DBphotoData.TABLE_NAME, FROM, WHERE, new String[]{String.valueOf(keyword)}, null, null, DBphotoData._ID);
         
        DBG.LogOut(3,"getTrackData",":"+cursor.getCount());
         
        db.close();
        
        return cursor;
    }
 
    
    public static SQLiteDatabase InphotoData2_init(Context ctx) {
		
		// Same table check as getphotoData, so a batch can start on a fresh install.
		phoevents = new DBphotoSql(ctx);
        SQLiteDatabase db = phoevents.getWritableDatabase();
        phoevents.onCreate(db);
        
        return db;
    }
    
    
    public static void InphotoData2_end(Context ctx, SQLiteDatabase db) {
		
        db.close();
    }

    
    static void DelphotoData(Context ctx,String p1) {

    	phoevents = new DBphotoSql(ctx);           
        SQLiteDatabase db = phoevents.getWritableDatabase();           
        // Two deletes remove rows tagged with p1 in either p_keyword or str_d1; a row matching
        // both is removed by the first.
        db.delete(DBphotoData.TABLE_NAME, DBphotoData.p_keyword+"=?", new String[]{String.valueOf(p1)});           
        db.delete(DBphotoData.TABLE_NAME, DBphotoData.S1+"=?", new String[]{String.valueOf(p1)});           
        db.close();                                     
      
    }
    
    public static void InphotoData2(Context ctx, JSONObject baseJSON,String key,SQLiteDatabase db,int mode) {
		
    	String p_title = "";
    	String p_img_url = "";
    	String p_web_url = "";
    	String p_keyword = "";

    	try {
    		// The image address is joined from farm, server, id and secret, e.g. server 12, id 45
    		// and secret ab end it with 12/45_ab.jpg. If any getString throws, the remaining
    		// fields, including p_keyword, stay empty strings.
    		p_img_url = "http://farm"+baseJSON.getString("farm") + ".static.flickr.com/" + baseJSON.getString("server") + "/" +  baseJSON.getString("id") + "_" +  baseJSON.getString("secret") + ".jpg";
    		p_title = baseJSON.getString("title");
    		p_web_url = "http://www.flickr.com/photos/"+ baseJSON.getString("owner") + "/" +  baseJSON.getString("id");
    		p_keyword=key;
    		
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
        // The row is built and inserted even after a JSON failure, so it may hold empty strings.
        ContentValues values = new ContentValues();
        values.put(DBphotoData.p_img_url, p_img_url);
        values.put(DBphotoData.p_title, p_title);
        values.put(DBphotoData.p_web_url, p_web_url);
        values.put(DBphotoData.I1, 0);
        values.put(DBphotoData.I2, 0);
        
        if(mode == 0){
            values.put(DBphotoData.p_keyword,p_keyword);
            values.put(DBphotoData.S1,"");
        }else{
            values.put(DBphotoData.p_keyword,"");
            values.put(DBphotoData.S1,p_keyword);
        }
        values.put(DBphotoData.p_keyword,p_keyword);
        values.put(DBphotoData.S1,"");
        values.put(DBphotoData.S2, "");
        
        
        // 登録
        db.insert(DBphotoData.TABLE_NAME, null, values);
	}
    
    public static void InphotoData2Picasa(ActSearch actSearch,JSONObject baseJSON,String key,SQLiteDatabase db,int mode) {
		
		
    	String p_title = "";
    	String p_img_url = "";
    	String p_web_url = "";
    	String p_keyword = key;

    	try {
    		// Text values sit under a $t key inside title; the image address comes from
    		// content.src.
    		p_title = baseJSON.getJSONObject("title").getString("$t");
    		DBG.LogOut(3,"p_title",":"+p_title);
    		
    		p_img_url = baseJSON.getJSONObject("content").getString("src");
    		DBG.LogOut(3,"p_img_url",":"+p_img_url);
    		
    		JSONArray jsonarr_link = baseJSON.getJSONArray("link");
    		
    		// Only a link whose rel equals the canonical schema string sets p_web_url; if several
    		// match, the last wins, and with none it stays empty.
    		for(int i=0;i<jsonarr_link.length();i++){
    			JSONObject jsonRslt2 = jsonarr_link.getJSONObject(i);
    			
        		String str_rel = jsonRslt2.getString("rel");
        		if(str_rel.equals("http://schemas.google.com/photos/2007#canonical")){
            		p_web_url = jsonRslt2.getString("href");
            		DBG.LogOut(3,"p_web_url",":"+p_web_url);
        		}
    			
    			
    		}
            
    		
		} catch (JSONException e) {
			e.printStackTrace();
		}

        ContentValues values = new ContentValues();
        values.put(DBphotoData.p_img_url, p_img_url);
        values.put(DBphotoData.p_title, p_title);
        values.put(DBphotoData.p_web_url, p_web_url);
        values.put(DBphotoData.I1, 0);
        values.put(DBphotoData.I2, 0);
        
        if(mode == 0){
            values.put(DBphotoData.p_keyword,p_keyword);
            values.put(DBphotoData.S1,"");
        }else{
            values.put(DBphotoData.p_keyword,"");
            values.put(DBphotoData.S1,p_keyword);
        }
        values.put(DBphotoData.p_keyword,p_keyword);
        values.put(DBphotoData.S1,"");
        values.put(DBphotoData.S2, "");

        
        
        // 登録
        db.insert(DBphotoData.TABLE_NAME, null, values);
	}
    
    

	
  
}
