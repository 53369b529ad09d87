/*
 * Runs a photo search for the "key" and "mode" extras and shows its progress; "SET_CMB_0" chooses
 * between two services (0 uses ApiWrap parameters, any other number builds Picasa URLs). onResume
 * resets going to 0, starts a 100 ms timer that runs cmimg on the UI thread, and calls sendMess,
 * which starts an ApiReturn thread with the handler and this Runnable. run then reads ReturnString
 * and dispatches: run_user turns a user name into an id and sends again in mode 2, and run_keyword
 * parses the results and schedules parthData. parthData replaces the stored results and moves
 * going to 2 or 3. The shared going value drives the animation: 0 keeps it running, 1 to 4 show a
 * final image and set 10, and 10 stops the timer.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSearch extends Activity implements Runnable{
    /**
     * Created when the activity is built, on the main thread, and passed to ApiWrap and ApiReturn.
     */
    private final Handler handler = new Handler();
	private String tag = "ActSearch";
	private String returnStr = "";
	private ApiReturn a_thread;
    private Boolean searchingFlag = true;
    private String key;
    private LinearLayout ll1 ;
    private LinearLayout ll2 ;
    private ImageView iv;
    private ImageView iv1;
    private ImageView iv3;
    private ImageView ivkuru;
    private Vibrator vibrator;
    
    /**
     * Frames load_4, load_1, load_2, load_3 are cycled in that order while going is 0.
     */
    private Bitmap[] loaders = new Bitmap[4];
    private Bitmap errorBMP,compBMP;
    
    /**
     * ctr grows on each tick and ctr2 = ctr % 4 picks the frame; for example, the fifth tick gives
     * ctr 5 and frame 1.
     */
    private int ctr = 0;
    private int ctr2 = 0;
    private Context ctx;
	private Handler handler2;
	private Timer timer;
	private Handler handler3;
	private Timer timer2;
	/**
	 * Stays null until a response parses; run_keyword treats null as an error (going 1).
	 */
	private JSONArray jsonRslts = null;


	private String keyA;

	/**
	 * Set when a mode-0 key starts with "AutoSelect:" and passed to api.Search for both the
	 * keyword search and the user's photo search.
	 */
	private Boolean autoFlag = false;
	private void vib() {
		   DBG.LogOut(  3 , "vib" , "vib");	
		vibrator.vibrate(50);
	}
	@Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        setContentView(R.layout.set_search);
        this.ctx = getApplicationContext();

        ll1 = (LinearLayout) this.findViewById(R.id.LL_S_dl);
        

        this.iv = (ImageView) this.findViewById(R.id.iv_search);
        this.iv1  = (ImageView) this.findViewById(R.id.ivclose);
    	this.iv3   = (ImageView) this.findViewById(R.id.ivgop);

  	     iv1.setOnClickListener(new View.OnClickListener() {
  	         public void onClick(View v) {
  	        	 searchingFlag = false;
  	        	 clkClose();
  	         }
  	     });
  	     iv3.setOnClickListener(new View.OnClickListener() {
   	         public void onClick(View v) {
   	        	 searchingFlag = false;
   	        	 clkGo();
   	         }
   	     });
    	     
	     ivkuru   = (ImageView) this.findViewById(R.id.ivkurukuru);


	     loaders[0] = Util.getbyid(this,R.drawable.load_4);
	     loaders[1] = Util.getbyid(this,R.drawable.load_1);
	     loaders[2] = Util.getbyid(this,R.drawable.load_2);
	     loaders[3] = Util.getbyid(this,R.drawable.load_3);
	     errorBMP    = Util.getbyid(this,R.drawable.load_error);
	     compBMP     = Util.getbyid(this,R.drawable.load_clear);
	     
		
        Bundle extras = getIntent().getExtras();
        // The caller must supply a Bundle with "key"; without it extras or key is null and this
        // line throws.
        key = extras.getString("key");
        key = key.trim();
        mode = extras.getInt("mode");
        String param_cmb0 = Util.loadParams(this,"SET_CMB_0");
        // "SET_CMB_0" must hold an integer string, since parseInt throws otherwise; 0 selects the
        // ApiWrap branch, anything else Picasa.
        service = Integer.parseInt(param_cmb0);
	     DBG.LogOut(  3 , "key",":" + key);		
	  
       
    }
    /**
     * Both buttons return RESULT_OK, so the caller tells close (res 1) from go (res 2) only by the
     * "res" extra.
     */
    private void clkClose() {
    	vib();
        Intent data = new Intent();
        data.putExtra("res",1);
        setResult(RESULT_OK, data);
        finish();
	}
    private void clkGo() {
    	vib();
        Intent data = new Intent();
        data.putExtra("res",2);
        setResult(RESULT_OK, data);
        finish();
	}
	/**
	 * Runs every 100 ms on the main thread. Each ending state (1 to 4) sets its images once and
	 * then moves to 10, so the next tick cancels the timer.
	 */
	private void cmimg() {
		if(going == 0){//サーチ中
       		ctr++;
    		ctr2 = ctr %4;
	  	    ivkuru.setImageBitmap(loaders[ctr2] );
		}else		if(going == 1){//エラー
			ivkuru.setImageBitmap( errorBMP );
			// The error text depends on mode: a keyword search (0) shows set_s_t3, while a user
			// search shows set_s_t6, including after run_user has changed mode to 2.
			if(mode == 0) iv.setImageBitmap( Util.getbyid(this, R.drawable.set_s_t3 ) );
			else 		  iv.setImageBitmap( Util.getbyid(this, R.drawable.set_s_t6 ) );
			going = 10;
		}else		if(going == 2){//　完了
			ivkuru.setImageBitmap( compBMP );
		       iv.setImageBitmap( Util.getbyid(this, R.drawable.set_s_t4 ) );
		       // The go button appears only after results were stored.
		       iv3.setVisibility( View.VISIBLE );
			 going = 10;
		}else		if(going == 3){// 結果なし
			ivkuru.setImageBitmap( errorBMP );
		       iv.setImageBitmap( Util.getbyid(this, R.drawable.set_s_t6 ) );
		       going = 10;
		}else		if(going == 4){// userエラー
			ivkuru.setImageBitmap( errorBMP );
		       iv.setImageBitmap( Util.getbyid(this, R.drawable.alart_nouser ) );
			   going = 10;
		}else		if(going ==10){
			killTimer();
		}
	}
	
    
	@Override
  public void onStop() {
    super.onStop();
    
    // Stops the animation while the screen is hidden; timer becomes null, so onResume schedules a
    // new one.
    killTimer();
  }
	private void killTimer() {
      if(timer!=null){
		  timer.cancel();
		  timer = null;
      }
	}


	
   
	 @Override
    public void onResume() {
        super.onResume();        
        // The request is sent on every resume, so coming back to this screen repeats the search,
        // from state 0, in the caller's mode (run_user moved it to 2) and with the status timer
        // that onStop cancelled started again.
        going = 0;
        // Read again from the intent because run_user may have left mode at 2 from the previous
        // search.
        mode = getIntent().getExtras().getInt("mode");
        // The null check keeps one animation timer at most; a second schedule would double the
        // tick rate.
        if(timer == null){
		     this.handler2 = new Handler();
		     this.timer     = new Timer(true);

			// Timer(true) runs on a daemon thread, and posting to handler2 moves cmimg onto the
			// main thread, where the views may be changed.
			this.timer.schedule(new TimerTask(){
		        public void run(){
		          handler2.post(new Runnable(){
		            public void run(){
		            	ActSearch.this.cmimg();
		            }
		          });
		        }
		      }, 100, 100);
        }
        sendMess();
    }
	    private int mode = 0;
	    private int service = 0;
		private int going = 0;
  	private void sendMess() {
  	     ApiWrap api = new ApiWrap(this.handler, this);  		

  		keyA = key;//実際に検索にかけるキーワード
  		
  		// "AutoSelect:" is 11 characters. The prefix is stripped only when at least two characters
  		// follow it: "AutoSelect:cat" (14) gives keyA "cat", but "AutoSelect:a" (12) is left as it
  		// is.
  		if(keyA.length() > 12){
  			String s=keyA.substring(0, 11);
  		    DBG.LogOut(  3 , tag,"s:" + s);		
  			if(mode == 0 && s.equals("AutoSelect:") ){
  				autoFlag = true;
  				keyA = key.substring(11);
  			}  	         
  		}
  	    DBG.LogOut(  3 , tag,"sendMess:mode:" + mode);		
  		// Only modes 0 and 1 send a request; any other mode from the caller starts no thread, so
  		// going stays 0.
  		if(service == 0){
  	        if(mode == 0){
  	    		List<BasicNameValuePair> params = api.Search(keyA,this,autoFlag,mode);
  	    		String uri = Params.API_Search;
  	    		a_thread = new ApiReturn(this.handler, this,uri,params,service);
  	    		a_thread.start();
  	        }else	    if(mode == 1){
  		    	List<BasicNameValuePair> params = api.SearchU(keyA,this);
  		    	String uri = Params.API_Search;
  		    	a_thread = new ApiReturn(this.handler, this,uri,params,service);
  		    	a_thread.start();
  	        }
  		}else{// Picasa
  	        if(mode == 0){
  		    	// Picasa requests carry the URL-encoded key in the URI and send no parameter list
  		    	// (null).
  		    	String uri = Params.API_pSearch + Uri.encode(keyA);
  	    		a_thread = new ApiReturn(this.handler, this,uri,null,service);
  	    		a_thread.start();
  	        }else	    if(mode == 1){
  		    	String uri = Params.API_pUser1 + Uri.encode(keyA) + Params.API_pUser2;
  	    		a_thread = new ApiReturn(this.handler, this,uri,null,service);
  	    		a_thread.start();
  	        }

  		}

	    DBG.LogOut(  3 , tag,"sendMess:2");		
		
	    DBG.LogOut(  3 , tag,"sendMess:3");	
	}

	@Override
	public void run() {
	     DBG.LogOut(  3 , tag,"run:mode:" + mode);		
		if(service == 0){
	        if(mode == 0){
	    		run_keyword();
	        }else	    if(mode == 1){
	    		run_user();
	        }else	    if(mode == 2){
	    		run_keyword();
	        }
		}else{//picasa
			this.returnStr = a_thread.ReturnString;
    		run_keyword();
		}
	}
	
    private void run_keyword()
	    {          
        iv.setImageBitmap( Util.getbyid(this, R.drawable.set_s_t2 ) );

        // A new timer2 is created on every call and is used only when a result array was parsed.
        this.handler3 = new Handler();
		this.timer2     = new Timer(true);
		
        iv1.setImageResource( R.drawable.set_dl_b2 );

		if(service == 0){
			//Flickr API
			this.returnStr = a_thread.ReturnString;
		    // An empty response leaves jsonRslts as it was, which on the first search is null and
		    // leads to going 1.
		    if(this.returnStr.length() > 0){                              
         	    this.returnStr = returnStr.substring(14);//jsonパースするためにFlickrのゴミのタイトルを削除
         	    try {
     				jsonRslts = new JSONObject(returnStr)
     				.getJSONObject("photos").getJSONArray("photo");
     			} catch (JSONException e) {
     				e.printStackTrace();
     			}
		    }
		}else{
			//Picasa API
  		    try {
				// Picasa results are the feed.entry array; a parse failure leaves jsonRslts null
				// and ends in the error state.
				jsonRslts = new JSONObject(returnStr)
				.getJSONObject("feed").getJSONArray("entry");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(jsonRslts != null){
		      DBG.LogOut(  3 , "aa",":" +jsonRslts.length() );		
			  // Runs parthData on the timer thread after 100 ms; parthData cancels timer2 first,
			  // so the 15000 ms period never repeats it.
			  this.timer2.schedule(new TimerTask(){
			      public void run(){
			    	  ActSearch.this.parthData();
			      }
			  }, 100, 15000);
		}else{
			going = 1;
		}
	}
    private void parthData() {
  	    timer2.cancel();                              

      // An empty result array sets going 3 (no results) and leaves the previous stored results
      // untouched.
      if(jsonRslts.length() > 0){
	      DBG.LogOut(  3 , "parthData",":" +jsonRslts.length() );		

    	  String oldstr;
	      DBG.LogOut(3 , "parthData","mode:" + mode);
	      // The previous search's folder and stored rows are deleted before its key is overwritten.
	      // Both branches also set "SET_RADIO_1" so the new results become the photo source.
	      if(mode == 0){//keyword ser
	    	  // The previous keyword's folder and rows are removed, using the key loaded before
	    	  // the new one is saved.
	    	  delDir(Util.loadParams(this,"SET_p_search") );
	    	  DB.DelphotoData(this, Util.loadParams(this,"SET_p_search"));
	    	  Util.saveParams(this, keyA, "SET_p_search");
	    	  Util.saveParams(this, "0", "SET_RADIO_1");//直前に変更し、上書き
	    	  // Read after the save, so oldstr holds the new keyword here and is used only in the
	    	  // log line below.
	    	  oldstr = Util.loadParams(this,"SET_p_search") ;
	       	  DBG.LogOut(3 , "SET_p_search",keyA);
	      }else{
	      	  DBG.LogOut(3 , "SET_p_user",key);
	    	  // For a user search the old name is read before the new one is saved, and its folder
	    	  // and rows are deleted afterwards.
	    	  oldstr = Util.loadParams(this,"SET_p_user") ;
	    	  Util.saveParams(this,key,"SET_p_user" );
	    	  Util.saveParams(this, "2", "SET_RADIO_1");//直前に変更し、上書き
	      	  DBG.LogOut(3 , "SET_p_user",key);		      
	      	  DBG.LogOut(3 , "SET_p_user",key);		      
	    	  delDir(oldstr);
	    	  DB.DelphotoData(this, oldstr);
	      	  DBG.LogOut(3 , "SET_p_user",key);		      
	    	  keyA = key;
	      }
	      JSONObject jsonRslt;


		    	try {
		    		 int i =0;
		  		      DBG.LogOut(  3 , "parthData","start DB:" + oldstr + ":" + this.jsonRslts.length() );		
				     // Each row is written through d; the order is init, every insert, then
				     // InphotoData2_end.
				     SQLiteDatabase d =  DB.InphotoData2_init(this);
			         for( i = 0; i < this.jsonRslts.length(); i++){
			         	jsonRslt = this.jsonRslts.getJSONObject(i);
			        		if(service == 0){
			        			//Flickrの場合の処理
			       	            DB.InphotoData2(this,jsonRslt,keyA,d,mode );           	        	
			        		}else{
			        			//Picasaの場合の処理
					       	    DB.InphotoData2Picasa(this,jsonRslt,keyA,d,mode );           	        	
					        }
			         }
		  		      DBG.LogOut(  3 , "parthData","end DB");		
			         DB.InphotoData2_end(this,d);
		  		 
		    } catch (JSONException e) {
				e.printStackTrace();
			}    	    	
		
      		DBG.LogOut(3 , "delDir","parthData:DEL" + jsonRslts.length() );		
            
				this.going = 2;
      }else{
    	 this.going = 3;
      }

    }

	/**
	 * An empty response changes nothing, so going stays 0 and the animation keeps running. A
	 * response without user.id sets going 4. On success mode becomes 2 and a photo search for the
	 * id is sent, whose reply comes back through run into run_keyword.
	 */
	private void run_user()
    {          
    	iv.setImageBitmap( Util.getbyid(this, R.drawable.alart_userfound ) );
    	this.returnStr = a_thread.ReturnString;
        DBG.LogOut(3 , "run_user1" , this.returnStr);                              

       if(returnStr.length() > 0){                              
       	    this.returnStr = returnStr.substring(14);//jsonパースするためにFlickrのゴミのタイトルを削除
            DBG.LogOut(3 , "run_user2" , this.returnStr);                              
         	try {
				String uid = new JSONObject(returnStr)
				.getJSONObject("user").getString("id");
				mode = 2;
	    	     ApiWrap api = new ApiWrap(this.handler, this);  		
	    		List<BasicNameValuePair> params = api.Search(uid,this,autoFlag,mode);
	    		String uri = Params.API_Search;
	    		a_thread = new ApiReturn(this.handler, this,uri,params,service);
	    		a_thread.start();
			} catch (JSONException e) {
				this.going = 4;
				e.printStackTrace();
			}
	    }
	}
    /**
     * Deletes the files directly inside the key's folder under BasePath on external storage, then
     * the folder itself. Subfolders are not emptied, so deleting a folder that still has one fails
     * and the failure is only logged.
     */
    private void delDir(String key){
       	      DBG.LogOut(3 , "delDir","delDir:" + key );		

        File file = Environment.getExternalStorageDirectory();
        String File = file.getPath();
        File base = new File(File + Params.BasePath);
        File = File + Params.BasePath + key  + "/";
        File file1 = new File(File);
        // The isWithin check skips any key that resolves outside BasePath, such as "../x", so no
        // deletion runs there.
        if(!isWithin(base, file1)){
            return;
        }
        if(file1.exists()){
            String[] str = file1.list();
            if(str.length > 0){
                for (int i =0; i < str.length;i++) {
                	String tmpstr = str[i];
                	File tmpF = new File(File + tmpstr );
                	tmpF.delete();
                }
            }
            DBG.LogOut(3 , "DEL DIR",":" + File + ":" + file1.delete());		
        }
    }
    /**
     * Canonical paths resolve ".." and links before comparing. A trailing separator is added so
     * "/a/photos2" doesn't count as inside "/a/photos". An IOException counts as outside.
     */
    private static boolean isWithin(File base, File target){
        try {
            String b = base.getCanonicalPath();
            String t = target.getCanonicalPath();
            return t.equals(b) || t.startsWith(b.endsWith(File.separator) ? b : b + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
