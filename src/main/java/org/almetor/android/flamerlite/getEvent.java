/*
 * Reacts to a broadcast: when the device starts charging and the SET_CHK_4 setting is anything but
 * "0", it opens ActShow.
 */
package org.almetor.android.flamerlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class getEvent extends BroadcastReceiver {
	@SuppressWarnings("null")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		DBG.LogOut(3,"getEvent",":onReceive:"+action);
        if (action.equals(Intent.ACTION_POWER_CONNECTED )) {
        	String bootCheck=Util.loadParams(context,"SET_CHK_4");
        	if(bootCheck.equals("0")){
        			DBG.LogOut(3,"getEvent",":"+bootCheck);
        	}else{
        		DBG.LogOut(3,"getEvent",":"+bootCheck);
        		bootSvc(context);
        	}
        }
	}
	private void bootSvc(Context context){
		DBG.LogOut(3,"getEvent",":bootSvc:");
	      Intent services=new Intent();
	      services.setClass(context, ActShow.class);
	      // A receiver's context is not an activity, so the intent needs FLAG_ACTIVITY_NEW_TASK to
	      // start one.
	      services.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      context.startActivity(services);
	}
}
