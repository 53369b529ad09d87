/*
 * Shows the how-to image until it is tapped or back is pressed; either one opens ActShow and
 * closes this screen.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class ActHowto extends Activity{
    private ImageView iv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.howto);           
        
        iv = (ImageView) this.findViewById(R.id.ImageView02); 
        
	     iv.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
	    	    DBG.LogOut(  3 , "Filer","goFiler");
	         	    goShow();
	         }
	     });
    }
    protected void goShow() {
    	Intent intentgo2 = new Intent(this, ActShow.class);
    	intentgo2.setAction(Intent.ACTION_VIEW);
   		// REORDER_TO_FRONT brings an ActShow that already runs in the task to the front instead of
   		// starting a second one.
   		intentgo2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intentgo2);
        // Finishing here keeps the how-to screen out of the back stack, so back from ActShow won't
        // return to it.
        finish();
	}

	@Override
    public void onResume() {
        super.onResume();
    }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    	DBG.LogOut(  3 , "ActShow" , "keyCode:" + keyCode);
	  switch(keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	    	// Back leads forward to ActShow instead of leaving the app from the how-to screen.
	    	goShow();
	      break;
	  }
     return false;
}
}
