/*
 * Loads a bundled JSON feed from assets once at creation, then on each resume parses it and walks
 * its entries. returnStr, set in onCreate, feeds Testparth, which fills jsonRslts; parthData reads
 * that array inside an open database session and records the result in going.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActTest extends Activity {

	private Context ctx;
	private String returnStr = "";
	/**
	 * Stays null until a parse succeeds; a later failed parse keeps the earlier array.
	 */
	private JSONArray jsonRslts = null;
	private int service = 1;
	
	private int going = 1;
	
	
    @Override                                                           
    public void onCreate(Bundle savedInstanceState) {                   
        super.onCreate(savedInstanceState);                           
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.set_search);
        ctx=getApplicationContext();

	    returnStr=Util.getFromAsset("catsearch.json",ctx);
        
    }                                                                   

    
    
     
    @Override
    public void onResume(){
    	super.onResume();
    	
    	Testparth();
    	
    }
    
    

    private void Testparth(){
		JSONObject jsonRoot;
		try {
			jsonRoot = new JSONObject(returnStr);
			DBG.LogOut(3,"jsonRoot",":"+jsonRoot);
			// A missing feed or entry key throws, which skips this assignment.
			jsonRslts = jsonRoot.getJSONObject("feed") .getJSONArray("entry");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		parthData();
    }
     
    private void parthData(){
    	int i =0;
    	String oldstr = "";
    	
    	if(jsonRslts != null && jsonRslts.length()>0){
    	
    	DBG.LogOut(3,"parthData",":"+jsonRslts.length());
        	
    		try{
    			DBG.LogOut(3,"parthData","start DB:"+oldstr);
    		// The handle must reach InphotoData2_end, which closes it.
    		SQLiteDatabase d=DB.InphotoData2_init(this);
	    		for(;i<jsonRslts.length();i++){
	    			
					// イメージ取り出し
					JSONObject jsonRslt2 = jsonRslts.getJSONObject(i).getJSONObject("content");
					
					DBG.LogOut(3,"jsonRslt2",":"+jsonRslt2.toString());
					
	        	}
    		DBG.LogOut(3,"parthData","end DB");
	      	DB.InphotoData2_end(this,d);
           	
       		} catch (JSONException e) {
      			e.printStackTrace();
      		}  
    	
    		DBG.LogOut(3,"delDir","parthData:DEL"+jsonRslts.length());
        
    	// 2 means at least one entry was walked.
    	going = 2;
    	}else{
    		// Reached with no entries, including when the first parse failed, so going becomes 3.
    		going = 3;
    	}
    }
    
}
