/*
 * Shows a two-button screen: one button closes it, the other opens the app's store listing in a
 * viewer outside this activity and then closes it. Both listeners are attached in onCreate, and
 * each handler ends with finish(), so the screen never stays open after a tap.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Actbuy extends Activity {
	
	private int imageID;
	
	private int pcount=0;
	
	private ImageView b_cancel;
	private ImageView b_select;
	
	
	private ArrayList<String> strArrayLT1;
	private ArrayList<Number> intArrayLT1;
	private ArrayList<String> strArrayLT2;
	
	private  TextView tv_file;
	
	private File file;
	private LinearLayout LV;
	
	private String currentPath;

	private List<String> filesListF;
	private List<String> filesListD;

	private File[] files;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.set_byy);

		b_cancel = (ImageView)findViewById(R.id.f_iv_c);
		b_select = (ImageView)findViewById(R.id.f_iv_s);
		
		b_cancel.setOnClickListener(new View.OnClickListener() {																																																		
			public void onClick(View v) {
				goC();
			}
		});

		b_select.setOnClickListener(new View.OnClickListener() {																																																		
			public void onClick(View v) {
				goS();
			}
		});

	}
	


	/**
	 * Closes the screen without any other action.
	 */
	protected void goC() {
		finish();
	}
	

	protected void goS() {
		
		Intent intent;
		
		// ACTION_VIEW lets the system choose which installed app handles the address.
		String Psite="https://market.android.com/details?id=org.almetor.android.flamer";
		intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(Psite));
		// NEW_TASK starts the viewer in its own task, so it outlives this activity's finish() on
		// the next line.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}




	@Override
	public void onStop() {
		super.onStop();
		
		
	}

	@Override
	public void onResume() {
		super.onResume();
		

	}

}
