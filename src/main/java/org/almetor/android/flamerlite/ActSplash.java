/*
 * A splash screen that waits one second and then opens the next screen. When the stored
 * "bootcheck" value read at start is "0", it first writes the default settings and opens ActHowto.
 * Otherwise it opens ActShow.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class ActSplash extends Activity{       
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);

    	String bootcheck = Util.loadParams(this,"bootcheck" ) ;
    	// Written after the read, so this launch still sees the earlier value while later launches
    	// take the ActShow branch.
    	Util.saveParams(this, "1", "bootcheck"); 

    	if( bootcheck.equals("0")) {
    		this.setDefault();

            Handler hdl = new Handler();
            // The handler is made on the main thread, so after 1000 ms the runnable starts the
            // next screen there.
            hdl.postDelayed(new splashHandler1(), 1000);    
    	}else{
            Handler hdl = new Handler();
            hdl.postDelayed(new splashHandler2(), 1000);    
    	}
     }
// Handlerで遅延実行する処理
    class splashHandler1 implements Runnable {
        public void run() {
            Intent i = new Intent(getApplication(),ActHowto.class);
            startActivity(i);
   		    finish();            // アクティビティを終了させる
        }
    }
    class splashHandler2 implements Runnable {
        public void run() {
            Intent i = new Intent(getApplication(),ActShow.class);
           // Brings an ActShow that already runs in the task to the front instead of stacking a
           // new one.
           i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
   		    finish();            // アクティビティを終了させる
        }
    }
    /**
     * Seeds the first-run settings. "SET_RADIO_1" = "1" makes the camera folder from
     * DefaultPhotoPath the photo source.
     */
    private void setDefault() {
    	Util.saveParams(this, "1", "SET_CHK_1"); 
    	Util.saveParams(this, "1", "SET_CHK_2"); 
    	Util.saveParams(this, "0", "SET_CHK_3"); 
    	Util.saveParams(this, "0", "SET_CHK_4"); 
    	Util.saveParams(this, "0", "SET_CMB_1"); 
    	Util.saveParams(this, "2", "SET_CMB_2"); 
    	Util.saveParams(this, "3", "SET_CMB_3"); 
    	Util.saveParams(this, "0", "SET_CMB_4"); 
    	Util.saveParams(this, "1", "SET_RADIO_1"); 
    	// Saving a real path here means ActFolD starts from the camera folder and not from the
    	// unset value "0".
    	Util.saveParams(this, this.DefaultPhotoPath(), "SET_p_folder"); 
    	Util.saveParams(this, "", "SET_p_search"); 
	}
	private String DefaultPhotoPath()
	{
    	// A fixed string, while ActFolD asks Environment for the storage root when it needs a
    	// default.
    	return "/sdcard/DCIM/Camera";
	}
	@Override
    public void onResume() {
        super.onResume();
    }
}
