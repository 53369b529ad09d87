package org.almetor.android.flamerlite;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

// Photo slideshow activity. Among its duties: placing the banner ad and showing it on a timer,
// applying the saved layout, colour and font settings to the clock images, and fading and
// stepping through the photos.
public class ActShow extends Activity {

	private  Timer timer;

	private  Boolean PlayingFlag = true;
	private  int Pspan=500;
	private  int NowPlaying = 0;
	private  String param_cmb5="";


	private  Boolean showFlag = true;
	private  Boolean FadeFlag = true;

	private  int[] imgsClock;
	private  int[] imgsHours;
	private  int[] imgsWeeks;
	private  int[] imgsBatts;
	private  int[] imgsParts;
	private  int[] TimgsBC1B;
	private  int[] TimgsBC2B;
	private  int[] TimgsBCweekB;
	private  int[] TimgsBC3B;
	private  int[] TpartBCB;
	private  int[] HimgsBC1B;
	private  int[] HimgsBC2B;
	private  int[] HimgsBCweekB;
	private  int[] HimgsBC3B;
	private  int[] HpartBCB;
	private  int[] FimgsBC1B;
	private  int[] FimgsBC2B;
	private  int[] FimgsBCweekB;
	private  int[] FimgsBC3B;
	private  int[] FpartBCB;
	private  int[] TimgsBC1W;
	private  int[] TimgsBC2W;
	private  int[] TimgsBCweekW;
	private  int[] TimgsBC3W;
	private  int[] TpartBCW;
	private  int[] HimgsBC1W;
	private  int[] HimgsBC2W;
	private  int[] HimgsBCweekW;
	private  int[] HimgsBC3W;
	private  int[] HpartBCW;
	private  int[] FimgsBC1W;
	private  int[] FimgsBC2W;
	private  int[] FimgsBCweekW;
	private  int[] FimgsBC3W;
	private  int[] FpartBCW;
	private  int[] TimgsMR1B;
	private  int[] TimgsMR2B;
	private  int[] TimgsMRweekB;
	private  int[] TimgsMR3B;
	private  int[] TpartMRB;
	private  int[] HimgsMR1B;
	private  int[] HimgsMR2B;
	private  int[] HimgsMRweekB;
	private  int[] HimgsMR3B;
	private  int[] HpartMRB;
	private  int[] FimgsMR1B;
	private  int[] FimgsMR2B;
	private  int[] FimgsMRweekB;
	private  int[] FimgsMR3B;
	private  int[] FpartMRB;
	private  int[] TimgsMR1W;
	private  int[] TimgsMR2W;
	private  int[] TimgsMRweekW;
	private  int[] TimgsMR3W;
	private  int[] TpartMRW;
	private  int[] HimgsMR1W;
	private  int[] HimgsMR2W;
	private  int[] HimgsMRweekW;
	private  int[] HimgsMR3W;
	private  int[] HpartMRW;
	private  int[] FimgsMR1W;
	private  int[] FimgsMR2W;
	private  int[] FimgsMRweekW;
	private  int[] FimgsMR3W;
	private  int[] FpartMRW;
	private  int[] TimgsBR1B;
	private  int[] TimgsBR2B;
	private  int[] TimgsBRweekB;
	private  int[] TimgsBR3B;
	private  int[] TpartBRB;
	private  int[] HimgsBR1B;
	private  int[] HimgsBR2B;
	private  int[] HimgsBRweekB;
	private  int[] HimgsBR3B;
	private  int[] HpartBRB;
	private  int[] FimgsBR1B;
	private  int[] FimgsBR2B;
	private  int[] FimgsBRweekB;
	private  int[] FimgsBR3B;
	private  int[] FpartBRB;
	private  int[] TimgsBR1W;
	private  int[] TimgsBR2W;
	private  int[] TimgsBRweekW;
	private  int[] TimgsBR3W;
	private  int[] TpartBRW;
	private  int[] HimgsBR1W;
	private  int[] HimgsBR2W;
	private  int[] HimgsBRweekW;
	private  int[] HimgsBR3W;
	private  int[] HpartBRW;
	private  int[] FimgsBR1W;
	private  int[] FimgsBR2W;
	private  int[] FimgsBRweekW;
	private  int[] FimgsBR3W;
	private  int[] FpartBRW;
	

	private float racio;
	private ImageView ivPhoto;
	private LinearLayout ShowD,ShowB;

	private int cropmode=0;
	private int downloaded = 0;
	private ArrayList<String> ImgLocal,ImgS_URL;
	private LinearLayout llad;
	AdView adView ;
	private LinearLayout dcl1,dcl9,dcl6;
	private Handler handler = new Handler();



	/**
	 * Layout modes 0 and 1 both put the banner in LLad1. Any other value creates no AdView at all.
	 */
	private void setAdpos(String umode){
		DBG.LogOut(3,"setAD","layout:"+umode);
		DBG.LogOut(3,"setAD","xml:"+param_cmb5);

		if(umode.equals("0")){
			llad=(LinearLayout)findViewById(R.id.LLad1);
			showad();
		}
		else if(umode.equals("1")){
			llad=(LinearLayout)findViewById(R.id.LLad1);
			showad();
		}
		else if(umode.equals("2")){
			llad=(LinearLayout)findViewById(R.id.LLad2);
			showad();
		}
		else if(umode.equals("3")){
			llad=(LinearLayout)findViewById(R.id.LLad3);
			showad();
		}
	}


	private  int adspan=20;
	private  int adcounter =0;
	private void initAdtimer(){
		// A daemon timer, so it does not keep the process alive. Ticks are posted through handler
		// because view visibility must be changed on the UI thread, not the timer thread.
		Timer atimer = new Timer(true);
		atimer.schedule( new TimerTask(){
			public void run() {
				handler.post( new Runnable(){
					public void run() {
						AdshowHide();
					}
				});
			}
		}, 1000, adspan * 1000);
	}

	/**
	 * Called on each ad-timer tick. The counter runs 1,2,3,4,5,0 and repeats, and the banner is
	 * visible only at 5. With adspan 20 the ad shows for 20 s out of every 120 s, first at about 1
	 * + 4*20 = 81 s.
	 */
	private void AdshowHide(){
		adcounter++;
		int adKazu=5;
		if(adcounter>adKazu)adcounter=0;

		if(adcounter==adKazu){
			adView.setVisibility(View.VISIBLE);
		}
		else{
			adView.setVisibility(View.GONE);
		}
	}


	private void showad() {

		adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
		llad.addView(adView);
		adView.loadAd(new AdRequest());
		animationEnder();
	}


	/**
	 * Reads the saved settings and applies them. A value of "0" for SET_CHK_1 or SET_CHK_2 hides
	 * ShowD or ShowB; any other value shows it. SET_CHK_3 at "0" makes the window fullscreen.
	 */
	private void setShow(){

		if(Util.loadParams(this, "SET_CHK_3").equals("0")){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		String mode =Util.loadParams(this, "SET_CMB_3"); 
		String COL =Util.loadParams(this, "SET_CMB_1");   
		String FONT =Util.loadParams(this, "SET_CMB_2");
		String flag1 =Util.loadParams(this, "SET_CHK_1"); 
		String CBOX6 =Util.loadParams(this, "SET_CHK_2");   


		String CROP =Util.loadParams(this, "SET_CMB_6");
		setAdpos(mode);
		if(CROP.equals("0")){
			cropmode=0;
		}
		else{
			cropmode=1;
		}
		


		if(flag1.equals("0")){
			ShowD.setVisibility(LinearLayout.GONE);
		}
		else{
			ShowD.setVisibility(LinearLayout.VISIBLE);
		}

		if(CBOX6.equals("0")){
			ShowB.setVisibility(LinearLayout.GONE);
		}
		else{
			ShowB.setVisibility(LinearLayout.VISIBLE);
		}

		DBG.LogOut(3,"setShow","LAYOUT:"+mode);
		DBG.LogOut(3,"setShow","COLOR:"+COL);
		DBG.LogOut(3,"setShow","FONT:"+FONT);

		// Layout "0" shows no clock, and the image arrays keep their earlier values.
		if(mode.equals("0")){
			showFlag = false;
		}
		else if(mode.equals("1")){//BC
			// Colour "0" selects the W image sets, and any other colour selects the B sets. A FONT
			// other than 0, 1 or 2 leaves the arrays as they were.
			if(COL.equals("0")){
				if(FONT.equals("0")){
					imgsClock = HimgsBC1W;
					imgsHours = HimgsBC2W;
					imgsWeeks = HimgsBCweekW;
					imgsBatts = HimgsBC3W;
					imgsParts = HpartBCW;	
				}
				else if(FONT.equals("1")){
					imgsClock = FimgsBC1W;
					imgsHours = FimgsBC2W;
					imgsWeeks = FimgsBCweekW;
					imgsBatts = FimgsBC3W;
					imgsParts = FpartBCW;	
				}
				else if(FONT.equals("2")){
					imgsClock = TimgsBC1W;
					imgsHours = TimgsBC2W;
					imgsWeeks = TimgsBCweekW;
					imgsBatts = TimgsBC3W;
					imgsParts = TpartBCW;
				}
			}
			else{

				if(FONT.equals("0")){
					imgsClock = HimgsBC1B;
					imgsHours = HimgsBC2B;
					imgsWeeks = HimgsBCweekB;
					imgsBatts = HimgsBC3B;
					imgsParts = HpartBCB;	
				}
				else if(FONT.equals("1")){
					imgsClock = FimgsBC1B;
					imgsHours = FimgsBC2B;
					imgsWeeks = FimgsBCweekB;
					imgsBatts = FimgsBC3B;
					imgsParts = FpartBCB;	
				}
				else if(FONT.equals("2")){
					imgsClock = TimgsBC1B;
					imgsHours = TimgsBC2B;
					imgsWeeks = TimgsBCweekB;
					imgsBatts = TimgsBC3B;
					imgsParts = TpartBCB;	
				}
			}
		}
		else if(mode.equals("2")){//MR
			if(COL.equals("0"))
			{
				if(FONT.equals("0")){
					imgsClock = HimgsMR1W;
					imgsHours = HimgsMR2W;
					imgsWeeks = HimgsMRweekW;
					imgsBatts = HimgsMR3W;
					imgsParts = HpartMRW;		
				}
				else if(FONT.equals("1")){
					imgsClock = FimgsMR1W;
					imgsHours = FimgsMR2W;
					imgsWeeks = FimgsMRweekW;
					imgsBatts = FimgsMR3W;
					imgsParts = FpartMRW;		
				}
				else if(FONT.equals("2")){
					imgsClock = TimgsMR1W;
					imgsHours = TimgsMR2W;
					imgsWeeks = TimgsMRweekW;
					imgsBatts = TimgsMR3W;
					imgsParts = TpartMRW;		
				}
			}
			else{

				if(FONT.equals("0")){
					imgsClock = HimgsMR1B;
					imgsHours = HimgsMR2B;
					imgsWeeks = HimgsMRweekB;
					imgsBatts = HimgsMR3B;
					imgsParts = HpartMRB;		
				}
				else if(FONT.equals("1")){
					imgsClock = FimgsMR1B;
					imgsHours = FimgsMR2B;
					imgsWeeks = FimgsMRweekB;
					imgsBatts = FimgsMR3B;
					imgsParts = FpartMRB;		
				}
				else if(FONT.equals("2")){
					imgsClock = TimgsMR1B;
					imgsHours = TimgsMR2B;
					imgsWeeks = TimgsMRweekB;
					imgsBatts = TimgsMR3B;
					imgsParts = TpartMRB;		
				}
			}

		}
		else if(mode.equals("3")){//BR
			if(COL.equals("0"))
			{
				if(FONT.equals("0")){
					imgsClock = HimgsBR1W;
					imgsHours = HimgsBR2W;
					imgsWeeks = HimgsBRweekW;
					imgsBatts = HimgsBR3W;
					imgsParts = HpartBRW;
				}
				else if(FONT.equals("1")){
					imgsClock = FimgsBR1W;
					imgsHours = FimgsBR2W;
					imgsWeeks = FimgsBRweekW;
					imgsBatts = FimgsBR3W;
					imgsParts = FpartBRW;
				}
				else if(FONT.equals("2")){
					imgsClock = TimgsBR1W;
					imgsHours = TimgsBR2W;
					imgsWeeks = TimgsBRweekW;
					imgsBatts = TimgsBR3W;
					imgsParts = TpartBRW;
				}
			}
			else{
				if(FONT.equals("0")){
					imgsClock = HimgsBR1B;
					imgsHours = HimgsBR2B;
					imgsWeeks = HimgsBRweekB;
					imgsBatts = HimgsBR3B;
					imgsParts = HpartBRB;
				}
				else if(FONT.equals("1")){
					imgsClock = FimgsBR1B;
					imgsHours = FimgsBR2B;
					imgsWeeks = FimgsBRweekB;
					imgsBatts = FimgsBR3B;
					imgsParts = FpartBRB;
				}
				else if(FONT.equals("2")){
					imgsClock = TimgsBR1B;
					imgsHours = TimgsBR2B;
					imgsWeeks = TimgsBRweekB;
					imgsBatts = TimgsBR3B;
					imgsParts = TpartBRB;
				}
			}
		}
		if(FONT.equals("0")){
			setdatePadding(0);
		}else if(FONT.equals("1")){
			setdatePadding(1);
		}else if(FONT.equals("2")){
			setdatePadding(2);
		}
	}


	/**
	 * param_cmb5 chooses which of dcl6, dcl9 or dcl1 gets a left padding, and the other two are
	 * reset to 0. The padding is scaled by racio, for example font 1 with racio 1.5 gives
	 * (int)(15*1.5) = 22 px. Any other param_cmb5 value leaves all three paddings unchanged.
	 */
	private void setdatePadding(int fontkey){
		if(param_cmb5.equals("0")){
			if(fontkey==0){
				dcl6.setPadding((int)(10*racio),0,0,0);
			}else if(fontkey==1){
				dcl6.setPadding((int)(15*racio),0,0,0);
			}else{
				dcl6.setPadding((int)(3*racio),0,0,0);
			}
			dcl1.setPadding(0,0,0,0);
			dcl9.setPadding(0,0,0,0);
		}
		if(param_cmb5.equals("1")){
			if(fontkey==0){
				dcl9.setPadding((int)(10*racio),0,0,0);
			}else if(fontkey==1){
				dcl9.setPadding((int)(15*racio),0,0,0);
			}else{
				dcl9.setPadding((int)(3*racio),0,0,0);
			}
			dcl6.setPadding(0,0,0,0);
			dcl1.setPadding(0,0,0,0);
		}
		if(param_cmb5.equals("2")){
			if(fontkey==0){
				dcl1.setPadding((int)(10*racio),0,0,0);
			}else if(fontkey==1){
				dcl1.setPadding((int)(15*racio),0,0,0);
			}else{
				dcl1.setPadding((int)(3*racio),0,0,0);
			}
			dcl6.setPadding(0,0,0,0);
			dcl9.setPadding(0,0,0,0);
		}
	}


	private long waitTime;
	private boolean NextDir=true;
	/**
	 * Schedules the next fade. Any pending timer is cancelled first, so only one fade request is
	 * ever waiting. A wait under 100 ms fades at once; goOther passes 10 for that reason.
	 */
	private void alphaAnimePE(boolean  move,int waits){

		DBG.LogOut(3,"alphaAnimePE",move+":"+waits);

		waitTime=waits;
		NextDir = move;

		if (timer != null){
			timer.cancel() ;
			timer=null;
		}

		if(waits<100){
			fadePhoto();
		}
		else{

			// Fires once after waitTime, then every 50 s until NextAlive() is true. The timer is
			// cancelled on the first success so the fade is not repeated.
			timer = new Timer(true) ;
			timer.schedule( new TimerTask(){
				public void run() {
					handler.post( new Runnable(){
						public void run() {
							if(NextAlive()){

								timer.cancel();
								fadePhoto();
							}
							else{
								DBG.LogOut(3,"alphaAnimePE","WAIT!");
							}
						}
					});
				}
			}, waitTime, 50000);
		}
	}


	private Animation.AnimationListener listenerPE;


	/**
	 * FadeFlag blocks a second fade from starting while it is false. The 1.0 to 0.0 fade lasts
	 * Pspan ms (500 by default), and listenerPE receives its end.
	 */
	private void fadePhoto(){
		DBG.LogOut(3,"fadePhoto",":"+FadeFlag);

		if(FadeFlag){
			if (timer != null){
				timer.cancel() ;
			}

			FadeFlag=false;
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setDuration(Pspan);
			alpha.setAnimationListener(listenerPE);
			ivPhoto.startAnimation(alpha);
		}
	}

	private void showNotif(){
		ToastMaster.cancelToast();
		Toast toast = Toast.makeText(this,  getString(R.string.still), Toast.LENGTH_LONG);
		toast.show();		
	}


	/**
	 * Moves NowPlaying by one in the NextDir direction, then shows that photo. Forward steps wrap
	 * to 0 when they reach ImgLocal.size()-1. Backward steps stop at 0.
	 */
	private void nextPhoto(){

		DBG.LogOut(3,"nextPhoto","NowPlaying:"+NowPlaying);
		DBG.LogOut(3,"nextPhoto","downloaded:"+downloaded);



		if(NowPlaying==ImgS_URL.size()-1){
			DBG.LogOut(3,"nextPhoto","MODE A");//past available
			if(NextDir){
				NowPlaying++;
				if(NowPlaying>=ImgLocal.size()-1){
					NowPlaying=0;
				}
			}
			else{
				NowPlaying--;
				if(NowPlaying<0){
					NowPlaying=0;
				}
			}
		}
		else if(NowPlaying+1>=downloaded){
			DBG.LogOut(3,"nextPhoto","MODE B");//still now loading
			NowPlaying--;
			if(NowPlaying<0){
				NowPlaying=0;
			}
			NowPlaying--;
			if(NowPlaying<0){
				NowPlaying=0;
			}
			// The "still loading" toast is skipped when downloaded equals ImgLocal.size()-1.
			if(ImgLocal.size()-1!=downloaded){
				showNotif();
			}
		}
		else{
			DBG.LogOut(3,"nextPhoto","MODE C");
			if(NextDir){

				NowPlaying++;
				if(NowPlaying>=ImgLocal.size()-1){
					NowPlaying=0;
				}
			}
			else{
				NowPlaying--;
				if(NowPlaying<0){
					NowPlaying=0;
				}
			}	
		}

		ShowPhoto();
	}

	protected void goOther(boolean move){
		DBG.LogOut(3,"goOther",":"+move+":"+NowPlaying+":"+FadeFlag);

		// Taps while paused or while a fade is under way are ignored.
		if(PlayingFlag && FadeFlag){
			alphaAnimePE(move,10);
		}
	}
}
