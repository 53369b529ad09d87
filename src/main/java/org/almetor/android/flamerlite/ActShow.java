/*
 * onCreate sizes the decode bounds, prepares the wake lock and call listener, and restores the
 * shuffled order after a configuration change. Each onResume then inflates the chosen layout,
 * rebuilds the resource tables and views, applies the saved settings and loads the photo list, and
 * it either starts the show or waits behind the spinner until enough files are downloaded. Each
 * photo goes through a fade-in, a wait of Sspan, a fade-out and then nextPhoto, driven by
 * animation listeners and by Timer ticks posted back to the main thread through handler. Minute
 * ticks and battery broadcasts fade out only the digit layouts that changed, swap their bitmaps
 * and fade them back in. PlayingFlag, FadeFlag, StayingFlag and kuruFlag are shared by these paths
 * and decide whether taps, swipes, timer ticks and digit updates act.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Slideshow screen. It shows photos one at a time, from downloaded search or user results or from
 * a local folder, with fade-ins, a loading spinner, alerts and a title overlay, together with the
 * clock, date and battery digits, and reacts to taps, horizontal drags and keys. It places the
 * banner ad and shows it on a timer, and applies the saved layout, colour and font settings
 * through its lookup tables of drawable resource IDs.
 */
public class ActShow extends Activity {

	/**
	 * Receives the registration result broadcast and reports it to the activity: the result is
	 * read through rst and passed to the owning ActShow through gotRData.
	 * init must be called before the receiver can get a broadcast, because onReceive dereferences
	 * act without a check.
	 */
	class GetRegist extends BroadcastReceiver {
		/**
		 * Set only through init; onReceive calls gotRData on it without a null check.
		 */
		private ActShow act;
		public Bundle rst;

		public void init(ActShow _act){
			act = _act;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			DBG.LogOut(3, "BroadcastREGIST", "onReceive");
			
			// With false, getResultExtras returns null rather than an empty Bundle when the
			// broadcast carries no result extras. Null is therefore reported to gotRData as not
			// registered, and any bundle, even an empty one, as registered.
			rst = this.getResultExtras(false);
			if(rst == null){
				act.gotRData(false);
			}else {
				act.gotRData(true);
			}
		}
	}

	/**
	 * Banner view, replaced by a new AdView each time showad runs from setAdpos in onResume. It
	 * stays null when the SD card is missing or SET_CMB_3 is not 0 to 3, and AdshowHide returns
	 * early in that case.
	 */
	AdView adView ;

	/**
	 * 0 keeps the whole photo inside the view with FIT_CENTER, and any other value fills the view
	 * with CENTER_CROP; setShow sets it from SET_CMB_6, and ShowPhoto also hands it to
	 * Util.FileCheckJPG when decoding.
	 */
	private int cropmode = 0;
	private String classname="WaitCall";
	
	/**
	 * Stays true when the list comes from DB.getphotoData and the files must be downloaded into
	 * photoPath. It is false in folder mode, where onResume sets downloaded to the full list size
	 * so no download is started.
	 */
	private Boolean photoMode=true; // true: 写真を表示 
	
	/**
	 * Root of the download folders, set in LoadDB from external storage and Params.BasePath.
	 */
	private String BasePath = "";
	/**
	 * Source value from LoadConfig: the search term, the user value, or the local folder path.
	 * LoadDB widens it into a full folder path.
	 */
	private String photoPath= "";
	/**
	 * 0 for the SET_p_search source and 1 for SET_p_user, passed to DB.getphotoData to choose
	 * which stored list is read.
	 */
	private int photoType = 0;

	/**
	 * Number of leading Rlist positions whose files exist on disk, which is also the next position
	 * to download. nextPhoto compares NowPlaying against it so the show does not step onto a file
	 * not yet saved.
	 */
	private int downloaded = 0;
	/**
	 * True while a photo is showing and the slideshow may move on. ShowAlart and ShowInfo clear
	 * it, and unShowAlart, init and alphaAnimeIAB set it; the tap handler, listenerPE, goOther,
	 * cmimg, newtime and newtimeD all read it.
	 */
	private Boolean PlayingFlag = true; // SDカードチェック
	/**
	 * Set on ACTION_DOWN and cleared once a swipe is taken or on ACTION_UP. One touch therefore
	 * gives at most one swipe, and the UP after a swipe does not also toggle the overlay.
	 */
	private boolean draggingFlag = false;
	private int touchSX = 0;
	/**
	 * Info overlay holding the title and the link and wallpaper buttons; onKeyDown reads its
	 * visibility to decide what back does.
	 */
	private LinearLayout Overray;
	
	/**
	 * Clock digit views in display order: hour tens, hour ones, minute tens, minute ones. iv3
	 * between them holds the separator and is left out.
	 */
	private ImageView[] ivclock = new ImageView[4];
	/**
	 * Date digit views matching hourint positions 0 to 8. These are the four year digits, two
	 * month digits, two day digits and the weekday; div5 and div8 hold separators and are left
	 * out.
	 */
	private ImageView[] ivdate = new ImageView[9];
	/**
	 * Battery digit views for hundreds, tens and ones.
	 */
	private ImageView[] ivbatt = new ImageView[3];
	/**
	 * Spinner frames cycled by cmimg. Index 0 holds load_4, and ctr is raised before use, so the
	 * frames play as load_1, load_2, load_3, load_4.
	 */
	private Bitmap[] loaders = new Bitmap[4];
	private Bitmap[] loaders2 = new Bitmap[3];
	
	/**
	 * ctr counts spinner ticks without bound; ctr2 is ctr modulo 4 and picks the frame.
	 */
	private int ctr=0, ctr2=0;
	/**
	 * c1 to c4 hold the clock digits now on screen: hour tens, hour ones, minute tens and minute
	 * ones. setDates and newtime write them, and each minute tick is compared against them.
	 */
	private int c1=0,c2=0,c3=0,c4=0,
			d1=0,d2=0,d3=0,d4=0,d5=0,d6=0,d7=0,d8=0,d9=0;
	/**
	 * Copy of c1 to c4 taken when initViews runs.
	 */
	private int[] clockint=new int[4];
	/**
	 * Date digits on screen, in this order: year digits 0 to 3, month tens and ones, day tens and
	 * ones, and the weekday 0 to 6 from Date.getDay. setDates and checkchanged replace the whole
	 * array.
	 */
	private int[] hourint=new int[9];
	/**
	 * Battery digits on screen: hundreds, tens and ones. setBattery1st writes them, and
	 * setBatteryAfter replaces the array after finding which digits differ.
	 */
	private int[] battint=new int[3];
	/**
	 * Layouts wrapping the digit views, index for index with ivclock, ivdate and ivbatt; the fade
	 * animations run on these rather than on the ImageViews.
	 */
	private LinearLayout[] LLs=new LinearLayout[4];
	private LinearLayout[] LLd=new LinearLayout[9];
	private LinearLayout[] LLb=new LinearLayout[3];

	/**
	 * For each clock digit, A1s fades the layout out and its listener calls newtime for that
	 * digit, and A2s fades it back in. Both are built in animationEnder.
	 */
	private AlphaAnimation[] A1s=new AlphaAnimation[4];
	private AlphaAnimation[] A2s=new AlphaAnimation[4];
	private Animation.AnimationListener listener1;
	private Animation.AnimationListener listener2;
	private Animation.AnimationListener listener3;
	private Animation.AnimationListener listener4;
	private Animation.AnimationListener listenerA1;
	private Animation.AnimationListener listenerA2;
	private Animation.AnimationListener listenerA3;
	private Animation.AnimationListener listenerA4;
	private Animation.AnimationListener listenerB;
	private Animation.AnimationListener listenerB1;
	private Animation.AnimationListener listenerD;
	private Animation.AnimationListener listenerD1;
	private Animation.AnimationListener listenerIA;
	private Animation.AnimationListener listenerP;
	private Animation.AnimationListener listenerPE;
	private int batterylevel=100;
	/**
	 * Durations in milliseconds: span for each digit fade, Sspan for how long a photo stays before
	 * fading out, Pspan for each photo fade, and Fspan for the overlay fade.
	 */
	private int span=500;
	/**
	 * The 2000 default only lasts until LoadConfig maps SET_CMB_4 values 0 to 3 to 10, 15, 30 or
	 * 60 seconds. Other values keep the previous Sspan.
	 */
	private int Sspan=2000;
	private int Pspan=500;
	private int Fspan=200;
	
	/**
	 * Created in onCreate only when the SD card is mounted; wakeup acquires it, and onPause or
	 * killMe release it.
	 */
	private PowerManager.WakeLock wl;
	private BroadcastReceiver screenOffReceiver;
	private PhoneStateListener mListener;
	/**
	 * Battery digits from the last full draw in setBattery1st, starting as 1, 0, 0.
	 */
	private int b_d1=1,b_d2=0,b_d3=0,nb_d1=0,nb_d2=0,nb_d3=0;
	/**
	 * Position in Rlist of the photo being shown, not an index into ImgLocal;
	 * ImgLocal.get(Rlist[NowPlaying]) gives its file. It is carried across configuration changes
	 * through KeepInfo.
	 */
	private int NowPlaying=0;
	/**
	 * Layout choice from SET_CMB_5: 1 picks main1, 2 picks main2, and 0 or any other value picks
	 * main. setdatePadding uses it to know which date container gets the left padding.
	 */
	private String param_cmb5="";
	/**
	 * Resource tables chosen by setShow from the F, H and T arrays. The clock digits, date digits,
	 * weekdays, battery digits and separator parts are all drawn from them.
	 */
	private int[] imgsClock;
	private int[] imgsWeeks,imgsHours;
	private int[] imgsBatts;
	private int[] imgsParts;
	/**
	 * False when SET_CMB_3 is 0 or after KillMe. onResume then hides the clock, date and battery
	 * panels and registers no time or battery receivers.
	 */
	private Boolean showFlag=true;
	/**
	 * True while the show waits for enough downloads. NextCheck starts the first photo only while
	 * it is set, and ShowPhoto clears it once a photo decodes.
	 */
	private Boolean StayingFlag=true;
	/**
	 * Cleared by onPause and KillMe, after which NextCheck stops chaining downloads and calls
	 * initvals, which sets it back to true.
	 */
	private Boolean AliveFlag =true;
	/**
	 * True while the spinner view sits in Alart. While it is set, touches on the photo are ignored
	 * and the back key always finishes the activity.
	 */
	private Boolean kuruFlag=false;
	// リソースチェック用
	private Boolean TestMode=false;
	/**
	 * Built in onCreate; onResume disables the keyguard and onPause re-enables it, so the keyguard
	 * is off only while the activity is resumed.
	 */
	private KeyguardManager.KeyguardLock mKeyguardLock;
	// ROTATE MODE
	private int[] Rlist;
	/**
	 * True when onCreate got a KeepInfo back, so onResume keeps the restored Rlist and NowPlaying
	 * instead of shuffling again.
	 */
	private Boolean Rmode=false;
	/**
	 * True until the first battery broadcast after a resume has been drawn.
	 */
	private Boolean FirstFlag=true;
	
	/**
	 * Screen scaledDensity; setdatePadding multiplies its padding units by it.
	 */
	private float racio;
	/**
	 * Created in showBuffering on the calling thread so the spinner timer can post cmimg back to
	 * it.
	 */
	private Handler handler2;
	/**
	 * True while a photo may start fading out. fadePhoto clears it when the fade-out starts, and
	 * listenerP or alphaAnimeIAB set it again, so goOther ignores swipes during a transition.
	 */
	private Boolean FadeFlag=true;
	/**
	 * Direction of the next step for nextPhoto: true moves forward, false moves back. alphaAnimePE
	 * stores it for every fade-out.
	 */
	private boolean NextDir=true;

	/**
	 * Decode bounds passed to Util.FileCheckJPG, set in onCreate to twice the screen width and
	 * height in pixels; a 480 by 800 screen gives 960 by 1600.
	 */
	private int WindowW=320;
	private int WindowH=480;
	/**
	 * Delay, in milliseconds, that the pending fade-out timer was scheduled with.
	 */
	private long waitTime ; 
	
	//ＡＤ用
	private Handler handler = new Handler();
	
	//広告設定（経過時間）
	private int adcounter=0;
	/**
	 * Seconds between ad ticks; with adcounter, the banner shows for one tick in six.
	 */
	private int adspan=20;
	Handler mHandler = new Handler();

	/**
	 * Root of the inflated layout. setNewContentView clears it before inflating a new one, and
	 * onDestroy clears it through cleanupView.
	 */
	View rootView;

	/**
	 * Shared fade animations for changed battery and date digits. alphaB and alphaD fade out and
	 * their listeners swap the bitmaps; AalphaB and AalphaD fade back in.
	 */
	private AlphaAnimation AalphaB;
	private AlphaAnimation AalphaD;
	private AlphaAnimation alphaB;
	private AlphaAnimation alphaD;
	/**
	 * Alert area that holds the SD card, no-photo, download and error images, and the spinner.
	 */
	private LinearLayout Alart;
	/**
	 * Indexes of the battery digits (0 to 2) and date positions (0 to 8) that changed in the
	 * latest update. newtimeB and newtimeD read them after the fade-out ends.
	 */
	private ArrayList<Integer> Bmotion;
	private ArrayList<Integer> Dmotion;

	/**
	 * Resource tables filled by offsetIMG. The first letter follows the font setting SET_CMB_2 (H
	 * for 0, F for 1, T for 2), and BC, MR or BR follows layout SET_CMB_3 values 1, 2 and 3. The
	 * final W or B follows SET_CMB_1, where 0 picks W. Tables 1 hold clock digits, 2 date digits,
	 * 3 battery digits, week the seven weekdays, and part the separators.
	 */
	private int[] FimgsBC1B;
	private int[] FimgsBC1W;
	private int[] FimgsBC2B;
	private int[] FimgsBC2W;
	private int[] FimgsBC3B;
	private int[] FimgsBC3W;
	private int[] FimgsBCweekB;
	private int[] FimgsBCweekW;
	private int[] FimgsBR1B;
	private int[] FimgsBR1W;
	private int[] FimgsBR2B;
	private int[] FimgsBR2W;
	private int[] FimgsBR3B;
	private int[] FimgsBR3W;
	private int[] FimgsBRweekB;
	private int[] FimgsBRweekW;
	private int[] FimgsMR1B;
	private int[] FimgsMR1W;
	private int[] FimgsMR2B;
	private int[] FimgsMR2W;
	private int[] FimgsMR3B;
	private int[] FimgsMR3W;
	private int[] FimgsMRweekB;
	private int[] FimgsMRweekW;
	private int[] FpartBCB;
	private int[] FpartBCW;
	private int[] FpartBRB;
	private int[] FpartBRW;
	private int[] FpartMRB;
	private int[] FpartMRW;

	/**
	 * Same scheme as the F tables, for font setting 0.
	 */
	private int[] HimgsBC1B;
	private int[] HimgsBC1W;
	private int[] HimgsBC2B;
	private int[] HimgsBC2W;
	private int[] HimgsBC3B;
	private int[] HimgsBC3W;
	private int[] HimgsBCweekB;
	private int[] HimgsBCweekW;
	private int[] HimgsBR1B;
	private int[] HimgsBR1W;
	private int[] HimgsBR2B;
	private int[] HimgsBR2W;
	private int[] HimgsBR3B;
	private int[] HimgsBR3W;
	private int[] HimgsBRweekB;
	private int[] HimgsBRweekW;
	private int[] HimgsMR1B;
	private int[] HimgsMR1W;
	private int[] HimgsMR2B;
	private int[] HimgsMR2W;
	private int[] HimgsMR3B;
	private int[] HimgsMR3W;
	private int[] HimgsMRweekB;
	private int[] HimgsMRweekW;
	private int[] HpartBCB;
	private int[] HpartBCW;
	private int[] HpartBRB;
	private int[] HpartBRW;
	private int[] HpartMRB;
	private int[] HpartMRW;

	/**
	 * Same scheme as the F tables, for font setting 2.
	 */
	private int[] TimgsBC1B;
	private int[] TimgsBC1W;
	private int[] TimgsBC2B;
	private int[] TimgsBC2W;
	private int[] TimgsBC3B;
	private int[] TimgsBC3W;
	private int[] TimgsBCweekB;
	private int[] TimgsBCweekW;
	private int[] TimgsBR1B;
	private int[] TimgsBR1W;
	private int[] TimgsBR2B;
	private int[] TimgsBR2W;
	private int[] TimgsBR3B;
	private int[] TimgsBR3W;
	private int[] TimgsBRweekB;
	private int[] TimgsBRweekW;
	private int[] TimgsMR1B;
	private int[] TimgsMR1W;
	private int[] TimgsMR2B;
	private int[] TimgsMR2W;
	private int[] TimgsMR3B;
	private int[] TimgsMR3W;
	private int[] TimgsMRweekB;
	private int[] TimgsMRweekW;
	private int[] TpartBCB;
	private int[] TpartBCW;
	private int[] TpartBRB;
	private int[] TpartBRW;
	private int[] TpartMRB;
	private int[] TpartMRW;

	/**
	 * Parallel lists from LoadDB or LoadLocal, where entry i of each belongs to the same photo and
	 * Rlist maps show positions to these indexes. Folder mode fills only ImgLocal and ImgTitle.
	 */
	private ArrayList<String> ImgLocal;
	private ArrayList<String> ImgS_URL;
	private ArrayList<String> ImgTitle;
	private ArrayList<String> ImgURL;
	/**
	 * Bitmap most recently set on ivPhoto by init.
	 */
	private Bitmap Nowbmp;
	private LinearLayout ShowB;
	private LinearLayout ShowC;
	private LinearLayout ShowD;
	private LinearLayout bcl1;
	private LinearLayout bcl2;
	private LinearLayout bcl3;
	private ImageView biv1;
	private ImageView biv2;
	private ImageView biv3;
	private ImageView bivb;
	private ImageView bivp;
	private Bitmap bp;
	private Bitmap[] bps;
	private LinearLayout cl1;
	private LinearLayout cl2;
	private LinearLayout cl3;
	private LinearLayout cl4;
	private LinearLayout cl5;
	/**
	 * Containers that SetLayout moves the clock, date and battery panels into, picked by
	 * SET_CMB_3.
	 */
	private LinearLayout cpos_bc1;
	private LinearLayout cpos_bc2;
	private LinearLayout cpos_br1;
	private LinearLayout cpos_br2;
	private LinearLayout cpos_mr;
	/**
	 * The activity itself, used to look up digit bitmaps.
	 */
	private Context ctx;
	/**
	 * Date from the last minute tick or from firstclockset.
	 */
	private Date d;
	private LinearLayout dcl1;
	private LinearLayout dcl10;
	private LinearLayout dcl11;
	private LinearLayout dcl2;
	private LinearLayout dcl3;
	private LinearLayout dcl4;
	private LinearLayout dcl5;
	private LinearLayout dcl6;
	private LinearLayout dcl7;
	private LinearLayout dcl8;
	private LinearLayout dcl9;
	private ImageView div1;
	private ImageView div10;
	private ImageView div11;
	private ImageView div2;
	private ImageView div3;
	private ImageView div4;
	private ImageView div5;
	private ImageView div6;
	private ImageView div7;
	private ImageView div8;
	private ImageView div9;
	private ImageView fiv1;
	private ImageView fiv2;
	private ImageView fiv3;
	private TextView ftvt;
	private ImageView iv1;
	private ImageView iv2;
	private ImageView iv3;
	private ImageView iv4;
	private ImageView iv5;
	private ImageView ivAlart;
	private ImageView ivPhoto;
	private ImageView ivkuru;
	/**
	 * Ad container found by setAdpos for the chosen layout.
	 */
	private LinearLayout llad;
	private GetRegist registReceiver;
	/**
	 * Pending fade-out timer from alphaAnimePE. A new request cancels the old timer, and each
	 * posted tick compares against this field to tell whether it is stale.
	 */
	private Timer timer;
	/**
	 * One-shot delay used by Wait5.
	 */
	private Timer timer5;
	/**
	 * Spinner timer; unShowAlart cancels and clears it.
	 */
	private Timer timerKURU;
	/**
	 * Date digits computed by checkchanged, which then become hourint.
	 */
	private int[] tmpds;
	private TextView tvAlart;

	// バッテリー残量の変化を受信
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
				// Level 57 of scale 100 gives 57 below, and level 45 of scale 60 gives 4500 / 60 =
				// 75. The division is integer, so Math.round receives a whole number.
				int level = intent.getIntExtra("level", 0);
				int scale = intent.getIntExtra("scale", 0);
				Log.v("level", String.valueOf(level));
				Log.v("scale", String.valueOf(scale));
				int newb = Math.round(level * 100 / scale);
				// IntentFilters registers this receiver only when showFlag is set. The battery
				// broadcast is sticky, so the first call comes right after registering.
				BatteryChanged(newb);
			}
		}
	};
    /**
     * Broadcast receiver that gets the clock tick every minute.
     */
	// 時刻の変化を受信
	private final BroadcastReceiver intentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// ACTION_TIME_TICK arrives once a minute; checkchanged compares the new date and time
			// with the digits on screen.
			d = new Date();
			DBG.LogOut(Log.DEBUG, "CLOCK", d.toString());
			// Only the positions that differ are faded and redrawn.
			checkchanged(d);
		}
	};

	/**
	 * Request code that onActivityResult checks for the crop result.
	 */
	private int REQUEST_CROP = 45323;
	/**
	 * File of the photo being set as wallpaper, recorded by goWallPaper for StartTrim and
	 * NoCropMode.
	 */
	private String current_filename = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The no-title feature must be requested before any content view is set, and onResume sets
		// the content later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ctx = this;
		// Keyguard lock handle under the tag kgFlamer; it takes effect only when onResume calls
		// disableKeyguard.
		mKeyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("kgFlamer");
	    DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// scaledDensity scales the date padding in setdatePadding.
		racio=metrics.scaledDensity;
        WindowW=metrics.widthPixels*2;
        WindowH=metrics.heightPixels*2;
        // Starts the ad timer whether or not the card is writable; AdshowHide returns early until
        // showad has made the banner.
        initAdtimer();

		// Without a mounted card no wake lock or call listener is made, and onResume only shows
		// the SD alert.
		if (isSdCardWriteable() == true){
			PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK keeps the screen on at full brightness while held. It is only created
			// here and is acquired in wakeup.
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "flamer");
			// Finishes the activity when the phone starts ringing.
			setWaitCall();
			// Non-null only after a configuration change, when the previous instance returned it
			// from onRetainNonConfigurationInstance, so the shuffled order and position carry
			// over.
			KeepInfo data = (KeepInfo) getLastNonConfigurationInstance();
	        if(data == null) {
	        	Rmode=false;
	        } else {
	        	Rmode=true;
	        	Rlist=data._rlist;
	        	NowPlaying=data._nowPlaying;
	        	DBG.LogOut(Log.DEBUG, "ROT", ":" + NowPlaying);
	        }
		}
	    
	}

	/**
	 * Releases the wake lock if held and finishes; the screen-off receiver and the back key use
	 * it. isHeld is checked first because releasing a wake lock that is not held throws.
	 */
	protected void killMe() {
		if (wl!=null){
			if (wl.isHeld()){
				try{
					wl.release();
				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
			}
		}
		this.finish();
	}
	
	@Override
	public KeepInfo onRetainNonConfigurationInstance() {
	   final KeepInfo data = new KeepInfo(NowPlaying,Rlist);
	   DBG.LogOut(Log.DEBUG, "ROT", ":" + NowPlaying);
	   return data;
	}	
	
	private void wakeup(){
		if (wl!=null){
			// Acquired on every onResume and released in onPause, or before it by killMe.
			wl.acquire();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the drawables and children of the whole view tree before the activity goes away.
		cleanupView(rootView);
		// The screen-off receiver and the call listener stay for the activity's whole life.
		if (screenOffReceiver != null) getApplicationContext().unregisterReceiver(screenOffReceiver);
		// LISTEN_NONE stops the call-state callbacks set up in setWaitCall.
		if (mListener != null) ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).listen(mListener, PhoneStateListener.LISTEN_NONE);
	}
	
	/**
	 * Inflate a view from a resource and add it to rootView.
	 * Releases any previously created view.
	 * 
	 * @param rid resource id
	 */
	private void setNewContentView(final int rid) {
		
		// The old tree is cleared first so its bitmaps are let go before the next layout is
		// inflated on each onResume.
		if (rootView != null) {
			cleanupView(rootView);
			rootView = null;
		}

		// Inflated with no parent, so setContentView supplies the frame.
		rootView = getLayoutInflater().inflate(rid, null);
		setContentView(rootView);
		
		
	}
	
	@Override
	public void onResume() {
		
		// SET_CMB_5 picks the layout file, and param_cmb5 keeps the choice for setdatePadding.
		param_cmb5 = Util.loadParams(this, "SET_CMB_5");
		

		if (param_cmb5.equals("0")) {
			setNewContentView(R.layout.main);
		} else if (param_cmb5.equals("1")) {
			setNewContentView(R.layout.main1);
		} else if (param_cmb5.equals("2")) {
			setNewContentView(R.layout.main2);
		} else {
			setNewContentView(R.layout.main);
		}
		
		// offsetIMG must run before setShow picks tables from it. initViews must also run before
		// anything below touches the views, because a new layout was just inflated.
		offsetIMG();
		initViews();
		
		// The wake lock and keyguard are taken before the SD check, and onPause undoes both.
		wakeup();
		mKeyguardLock.disableKeyguard();

		super.onResume();

		if (isSdCardWriteable() == true){

			// Filter for the screen turning off.
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
			// Registered once, on the application context, and unregistered in onDestroy. When the
			// screen turns off, the wake lock is released and the activity finishes.
			if (screenOffReceiver == null) {
				screenOffReceiver = new BroadcastReceiver() {
		            @Override
		            public void onReceive(Context context, Intent intent) {
		            	DBG.LogOut(Log.DEBUG, "filter", ":" + "Intent.ACTION_SCREEN_ON");
		            	killMe();
		            } };
				getApplicationContext().registerReceiver(screenOffReceiver, filter);
			}
			
	        // Makes the first battery broadcast after this resume draw every digit anew.
	        FirstFlag=true;
			// setShow reads the display settings and places the ad, and through showad it also
			// builds the animation listeners used by the photo and digit fades.
			setShow();
			// Clock set-up needs the digit tables that setShow picks for layouts 1 to 3.
			if(showFlag==true){
				firstclockset();
				IntentFilters();
			} else {
				ShowC.setVisibility(View.GONE);
				ShowD.setVisibility(View.GONE);
				ShowB.setVisibility(View.GONE);
			}
			// LoadConfig must come before getImgList, since it sets the photoMode, photoType and
			// photoPath that the list loaders read.
			LoadConfig();
			getImgList();
			
		    DBG.LogOut(Log.DEBUG, "onResume", ":" + Rmode + ":" + ImgTitle.size() );
		    // With no photos the show stops at the no-photo alert.
		    if (ImgTitle.size()>0) {
		    	// After a rotation Rlist came from KeepInfo and is kept; otherwise a new shuffled
		    	// order is made.
		    	if (Rmode==false) {
					setRandom();
		    	}
				if (photoMode==true) {
					// Counted again from disk on each resume, so downloads finished earlier still
					// count.
					downloaded = 0;
					CheckSaved(); 
				} else {
					// Folder photos need no download, so the whole list counts as available.
					downloaded = ImgTitle.size();
				}
				// The show starts at once only when more than Params.minDL files are ready.
				// Otherwise the spinner shows, and NextCheck starts the first photo once enough
				// files have arrived.
				if (downloaded>Params.minDL) {
		    		ShowPhoto();
		    	} else {
		    		StayingFlag=true;
		    		showBuffering();
		    	}
				// Starts the download chain at the first missing position; NextCheck continues it
				// one file at a time.
				if (downloaded != ImgTitle.size()) NextDownload();
			} else {
				NoPhotoMode();
			}
			
		} else {
			// Without a mounted card nothing loads and only the SD alert is shown.
			PlayingFlag=false;
			ivAlart = new ImageView(this);			
			ivAlart.setImageBitmap(Util.getbyid(this,R.drawable.alart_sd));

			Alart.addView(ivAlart);
			Alart.setVisibility(LinearLayout.VISIBLE);
		}

	}
	

	
	/**
	 * Walks the files in Rlist order and stops at the first missing one. downloaded ends up as the
	 * count of files found in a row, so the position NextDownload fetches next. If the files for
	 * positions 0, 1 and 2 exist but 3 does not, it is 3. If position 0 is missing, it stays 0.
	 */
	private void CheckSaved() {
		// FILE IO
		for(int i1 = 0; i1 < ImgTitle.size(); i1++ ){
			// Walks in show order, matching the order in which NextDownload fetches files.
			String tmpstr=ImgLocal.get(Rlist[i1]);
			File tmpfl = new File(tmpstr);
			if (tmpfl.exists()){
				DBG.LogOut(Log.DEBUG, "CheckSaved","ALIVE:" + tmpstr);
				downloaded=i1+1;
			} else {
				DBG.LogOut(Log.DEBUG, "CheckSaved","DEAD:" + tmpstr);
				break;
			}
		}
		DBG.LogOut(Log.DEBUG, "CheckSaved","downloaded:" + downloaded);
	}

	/**
	 * Builds Rlist as 0 to size-1 in order, then shuffles it in place; the two log lines record
	 * the order before and after.
	 */
	private void setRandom() {
		Rlist = new int[ImgTitle.size()];
		String tmp="";
	    DBG.LogOut(Log.DEBUG, "LOADED",":" + ImgTitle.size() );
	    
		for(int i1 = 0; i1 < ImgTitle.size(); i1++ ) {
			Rlist[i1] = i1;
		}
		tmp="";
		for(int i1 = 0; i1 < ImgTitle.size(); i1++ ) {
			tmp = tmp + ":" + Rlist[i1];
		}
	    DBG.LogOut(Log.DEBUG, "RANDOM1",":" + tmp );
		shuffle(Rlist);
		tmp="";
		for(int i1 = 0; i1 < ImgTitle.size(); i1++ ) {
			tmp = tmp + ":" + Rlist[i1];
		}
	    DBG.LogOut(Log.DEBUG, "RANDOM2",":" + tmp );
	}

	/**
	 * Each position i is swapped with an index t from 0 to i, itself included, so every order is
	 * as likely. For i = 3, t is 0, 1, 2 or 3. Arrays of length 0 or 1 are left unchanged.
	 */
	public static void shuffle(int[] arr) {
		for (int i = arr.length - 1; i > 0; i--) {
			// Math.random() is below 1, so t is at most i.
			int t = (int) (Math.random() * (i + 1));
			// swap
			int tmp = arr[i];
			arr[i] = arr[t];
			arr[t] = tmp;
		}
	}

	@Override
	public void onPause() {
		// Clearing AliveFlag makes the next NextCheck call stop chaining downloads.
		DBG.LogOut(Log.DEBUG, "pause", "pause");
		AliveFlag = false;
		super.onPause();
	    // Re-enables the keyguard that onResume turned off.
	    mKeyguardLock.reenableKeyguard();
	    // The wake lock that onResume took goes here, however the show is left.
	    if (wl!=null && wl.isHeld()) wl.release();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Starts the analytics session that onStop ends.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
		DBG.LogOut(Log.DEBUG, "onStop", "onStop");
		super.onStop();
		// 受信不要になった時点で受信停止
		try {
			// When showFlag was false or the card was missing, these receivers were never
			// registered, and unregisterReceiver then throws an IllegalArgumentException that is
			// caught here.
			unregisterReceiver(intentReceiver);
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		FlurryAgent.onEndSession(this);
	}
	
	/**
	 * メモリ解放を行う、再帰的にview内の階層にあるViewのメモリ解放を行う。
	 * @param view 親View
	 */
	protected final void cleanupView(final View view) {
		// Image views lose their drawable and every view loses its background. Groups are walked
		// depth first, and their children are removed afterwards.
		if (view instanceof ImageView) {
			final ImageView iv = (ImageView)view;
			iv.setImageDrawable(null);
		}

		view.setBackgroundDrawable(null);

		if (view instanceof ViewGroup) {
			final ViewGroup vg = (ViewGroup)view;
			final int size = vg.getChildCount();
			for (int i = 0; i < size; i++) {
				cleanupView(vg.getChildAt(i));
			}
			// Children are removed only after the loop, because the loop reads them by index.
			vg.removeAllViews();
			return;
		}
	}		

	// 着信を検知したら終了する
	private void setWaitCall(){
		//通話検知用リスナー
		mListener = new PhoneStateListener() {
		    //電話のステートが変化したときに呼ばれる
		    @Override
		    public void onCallStateChanged(int state, String number) {
		    	DBG.LogOut(Log.DEBUG, classname,":" + state);
		    	switch (state){
		    	//待ち受け状態
		    	case TelephonyManager.CALL_STATE_IDLE:
		    		break;
		    	//通話中の時
		    	case TelephonyManager.CALL_STATE_OFFHOOK:
		    		break;
		    	//着信中の時
		    	case TelephonyManager.CALL_STATE_RINGING:
		    		DBG.LogOut(Log.DEBUG, classname,"CALL_STATE_RINGING");
		    		// Ringing finishes the activity through KillMe, which clears AliveFlag and
		    		// showFlag and leaves the wake lock to onPause.
		    		KillMe();
		    		break;
		    	}
		    }
		 };
		 // LISTEN_CALL_STATE delivers every call-state change to the listener until onDestroy
		 // switches it to LISTEN_NONE.
		 TelephonyManager telManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		 telManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Unlike killMe, this does not release the wake lock itself.
	 */
	protected void KillMe(){
		AliveFlag = false;
		showFlag = false;
		this.finish();

	}

	private void NextDownload(){
		DBG.LogOut(Log.DEBUG, "NextDownload","NextDownload:" + downloaded);

		// Downloads the photo at show position downloaded; callers start it only while downloaded
		// is below the list size.
		String fileURL1 = ImgURL.get(Rlist[downloaded]);

		// The task gets the image URL and the folder to save into.
		DownloadTask task = new DownloadTask(this);
		task.execute(
				new String[] {fileURL1,photoPath}	// url of files you want to download
				);        
	}
	
	private Boolean NextAlive(){
		Boolean alive;
		if (photoMode==true) {
			if (downloaded == ImgTitle.size()){
				alive = true;
			} else if (downloaded > NowPlaying){
				alive = true;
			} else {
				alive = true;
			}
		} else {
			alive = true;
		}
		return alive;
	}

    /**
     * Stops the show and replaces the alert contents with the load-error image, then adds the
     * network alert through ShowAlart. The unShowAlart inside ShowAlart removes only ivAlart and
     * tvAlart, so the error image stays.
     */
    void ErrorHappen() {
        PlayingFlag = false;
        Alart.removeAllViews();
        ImageView ivkuru2 = new ImageView(this);
        ivkuru2.setImageBitmap(Util.getbyid(this, R.drawable.load_error));
        Alart.addView(ivkuru2);
        ShowAlart(R.drawable.alart_net);
    }

    /**
     * Each call counts one more position as downloaded while AliveFlag is set and starts the next
     * download if any remain. While the show is still waiting, it also shows the first photo once
     * more than Params.minDL files are ready.
     */
    void NextCheck() {
        DBG.LogOut(3, "NextCheck", "downloaded:" + downloaded);
        DBG.LogOut(3, "NextCheck", "ImgTitle.size():" + ImgTitle.size());
        DBG.LogOut(3, "NextCheck", "downloaded:" + downloaded);
        if (AliveFlag == true) {
            downloaded++;
            if (downloaded != ImgTitle.size()) {
                NextDownload();
            }
            // StayingFlag limits this to the first start. Once ShowPhoto decodes a photo it clears
            // the flag, and later downloads only extend the chain.
            if (StayingFlag && downloaded > Params.minDL) {
                // The spinner view is taken out of Alart before unShowAlart hides the alert area
                // and stops the spinner timer.
                if (kuruFlag == true) {
                    Alart.removeView(ivkuru);
                    kuruFlag = false;
                }
                unShowAlart();
                ShowPhoto();
            }
        } else {
            // After onPause or KillMe the chain stops here and the flags go back to their start
            // values.
            initvals();
        }
    }

    private void initvals() {
        showFlag = true;
        StayingFlag = true;
        AliveFlag = true;
        kuruFlag = false;
        TestMode = false;
        Rmode = false;
        FirstFlag = true;
        FadeFlag = true;
        NextDir = true;
    }

    /**
     * Wait 5 seconds then download next
     */
    private void Wait5() {
        // Timer(true) runs as a daemon. The first tick, after 5 seconds, cancels the timer and
        // starts NextDownload on the main thread through handler, so the 50-second period never
        // fires.
        DBG.LogOut(3, "Wait5", "Wait5:");
        timer5 = new Timer(true);
        timer5.schedule(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        timer5.cancel();
                        NextDownload();
                    }
                });
            }
        }, 5000, 50000);
    }


    /**
     * Reads the show interval and the photo source, then toasts the source mode and path.
     */
    private void LoadConfig() {
        String alartstr;

        // SET_CMB_4 values 0 to 3 give 10, 15, 30 or 60 seconds per photo; any other value leaves
        // Sspan as it was.
        if (Util.loadParams(this, "SET_CMB_4").equals("0")) {
            Sspan = 10000;
        } else if (Util.loadParams(this, "SET_CMB_4").equals("1")) {
            Sspan = 15000;
        } else if (Util.loadParams(this, "SET_CMB_4").equals("2")) {
            Sspan = 30000;
        } else if (Util.loadParams(this, "SET_CMB_4").equals("3")) {
            Sspan = 60000;
        }
        if (TestMode) {
            Sspan = 5000;
        }
        // SET_RADIO_1 0 selects the search source, 2 the user source, and anything else the local
        // folder in SET_p_folder.
        if (Util.loadParams(this, "SET_RADIO_1").equals("0")) {

            photoType = 0;
            photoPath = Util.loadParams(this, "SET_p_search");
            // An empty or 0 search term falls back to folder mode and records the change through
            // Util.saveParams, so the toast reports the folder path.
            if (photoPath.equals("") || photoPath.equals("0")) {
                Util.saveParams(this, "1", "SET_RADIO_1");
                photoMode = false;
                alartstr = getString(R.string.localmode);
                photoPath = Util.loadParams(this, "SET_p_folder");
                alartstr = alartstr + photoPath;
            } else {
                photoMode = true;
                alartstr = getString(R.string.searchmode);
                alartstr = alartstr + photoPath;
            }
        } else if (Util.loadParams(this, "SET_RADIO_1").equals("2")) {
            photoType = 1;
            photoPath = Util.loadParams(this, "SET_p_user");
            // The same fallback to the local folder applies when the user value is empty or 0.
            if (photoPath.equals("") || photoPath.equals("0")) {
                Util.saveParams(this, "1", "SET_RADIO_1");
                photoMode = false;
                alartstr = getString(R.string.localmode);

                photoPath = Util.loadParams(this, "SET_p_folder");
                alartstr = alartstr + photoPath;
            } else {
                photoMode = true;
                alartstr = getString(R.string.usermode);

                alartstr = alartstr + photoPath;
            }
        } else {
            photoMode = false;
            alartstr = getString(R.string.localmode);
            photoPath = Util.loadParams(this, "SET_p_folder");
            alartstr = alartstr + photoPath;

        }
        // The previous toast is cancelled first so messages do not queue up.
        ToastMaster.cancelToast();
        Toast toast = Toast.makeText(this, alartstr, Toast.LENGTH_LONG);
        toast.show();
        ToastMaster.setToast(toast);
    }


    /**
     * Each panel is first removed from every container it could be in, because addView throws when
     * a view already has a parent. The panels are then added where SET_CMB_3 says.
     */
    private void SetLayout() {
        cpos_mr.removeView(ShowC);
        cpos_mr.removeView(ShowD);
        cpos_mr.removeView(ShowB);
        cpos_bc2.removeView(ShowC);
        cpos_bc2.removeView(ShowD);
        cpos_bc1.removeView(ShowB);
        cpos_br2.removeView(ShowC);
        cpos_br2.removeView(ShowD);
        cpos_br1.removeView(ShowB);
        DBG.LogOut(3, "SetLayout", Util.loadParams(this, "SET_CMB_3"));
        if (Util.loadParams(this, "SET_CMB_3").equals("0")) {
            // Layout 0 parents the panels in cpos_mr but hides that container.
            cpos_mr.setVisibility(View.GONE);
            cpos_mr.addView(ShowD);
            cpos_mr.addView(ShowC);
            cpos_mr.addView(ShowB);
        } else if (Util.loadParams(this, "SET_CMB_3").equals("1")) {
            // Layouts 1 and 3 split the panels: battery goes in the first container, and clock
            // then date in the second.
            cpos_bc1.addView(ShowB);
            cpos_bc2.addView(ShowC);
            cpos_bc2.addView(ShowD);
        } else if (Util.loadParams(this, "SET_CMB_3").equals("2")) {
            cpos_mr.setVisibility(View.VISIBLE);
            cpos_mr.addView(ShowD);
            cpos_mr.addView(ShowC);
            cpos_mr.addView(ShowB);
        } else if (Util.loadParams(this, "SET_CMB_3").equals("3")) {
            cpos_br1.addView(ShowB);
            cpos_br2.addView(ShowC);
            cpos_br2.addView(ShowD);
        }

    }

    /**
     * MEDIA_MOUNTED means mounted with read and write access; a read-only mount reports a
     * different state and counts as not writable.
     */
    public static boolean isSdCardWriteable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 画像無いときの、処理（通信中）
     */
    private void showBuffering() {
        // Shows the spinner and download alert while waiting for files. The spinner view is added
        // only once, even if this runs again.
        DBG.LogOut(3, "showBuffering", "showBuffering");
        if (kuruFlag == false) {
            kuruFlag = true;
            Alart.removeAllViews();
            Alart.addView(ivkuru);
        }
        // ShowAlart runs unShowAlart first, which cancels any earlier spinner timer, so only the
        // timer made below is live.
        ShowAlart(R.drawable.alart_download);
        handler2 = new Handler();
        // Daemon timer ticking every 100 ms. Each tick posts cmimg to handler2, which advances the
        // frame while PlayingFlag is false.
        timerKURU = new Timer(true);
        timerKURU.schedule(new TimerTask() {
            public void run() {
                handler2.post(new Runnable() {
                    public void run() {
                        cmimg();
                    }
                });
            }
        }, 100, 100);

    }

    /**
     * 画像の出力
     */
    private void ShowPhoto() {
        // Decodes the file at the current show position and starts its fade-in, or skips to the
        // next position when the file cannot be read.
        DBG.LogOut(3, "ShowPhoto", ":" + NowPlaying);
        DBG.LogOut(3, "ShowPhoto", ":" + ImgLocal.get(Rlist[NowPlaying]));
        ivPhoto.setImageDrawable(null);
        // Decoded within WindowW by WindowH with the crop mode; null marks a file that could not
        // be used.
        Bitmap bmpD = Util.FileCheckJPG(this, ImgLocal.get(Rlist[NowPlaying]), WindowW, WindowH,
                cropmode);
        if (bmpD != null) {
            DBG.LogOut(3, "FileCheckJPG:", ":OK");
            // A photo is on screen, so NextCheck no longer needs to start one.
            StayingFlag = false;
            init(bmpD);
        } else {
            DBG.LogOut(3, "FileCheckJPG:", ":SKIP");
            // nextPhoto moves by NextDir and comes back here, so unreadable files are passed over.
            nextPhoto();
        }
    }

    /**
     * 読み込み完了後、このメソッドに連結
     */
    private void init(Bitmap bmpD) {
        // Makes the decoded bitmap current and starts the fade-in; listenerP then schedules the
        // fade-out after Sspan.
        PlayingFlag = true;
        Nowbmp = bmpD;
        DBG.LogOut(3, "cropmode", ":" + cropmode);
        // cropmode 0 fits the whole photo; any other value fills the view and cuts the edges.
        if (cropmode == 0) {
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        BitmapDrawable bmd = new BitmapDrawable(bmpD);
        ivPhoto.setImageDrawable(bmd);
        alphaAnime1();
    }


    /**
     * Photo 1枚に対して、フェードインを行う
     */
    private void alphaAnime1() {
        DBG.LogOut(3, "AA", "alphaAnime1");
        // Fades from transparent to opaque over Pspan ms. listenerP comes from animationEnder, so
        // showad must have run first.
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(Pspan);
        alpha.setAnimationListener(listenerP);
        ivPhoto.startAnimation(alpha);
    }


    /**
     * Replaces any current alert image with imgid and pauses the show; unShowAlart also cancels
     * the spinner timer, if one is running.
     */
    private void ShowAlart(int imgid) {
        unShowAlart();
        Alart.setVisibility(View.VISIBLE);
        // Setting this false also lets cmimg animate the spinner.
        PlayingFlag = false;
        ivAlart = new ImageView(this);
        ivAlart.setImageBitmap(Util.getbyid(this, imgid));
        Alart.addView(ivAlart);
    }


    private void NoPhotoMode() {
        DBG.LogOut(3, "NoPhotoMode", "NoPhotoMode");
        ShowAlart(R.drawable.alart_nop);
    }

    /**
     * Advances the spinner only while the show is paused by an alert. ctr values 1, 2, 3 and 4
     * pick loaders 1, 2, 3 and 0.
     */
    private void cmimg() {
        if (!PlayingFlag) {
            ctr++;
            ctr2 = ctr % 4;
            ivkuru.setImageBitmap(loaders[ctr2]);
        }
    }

    /**
     * Hides the alert area, stops the spinner timer and removes the text and image alerts, leaving
     * any other child such as the spinner view. PlayingFlag becomes true again.
     */
    private void unShowAlart() {
        Alart.setVisibility(View.GONE);
        if (timerKURU != null) {
            timerKURU.cancel();
            timerKURU = null;
        }
        PlayingFlag = true;
        if (tvAlart != null) {
            Alart.removeView(tvAlart);
            tvAlart = null;
        }
        if (ivAlart != null) {
            Alart.removeView(ivAlart);
            ivAlart = null;
        }
    }

    /**
     * Fades the overlay out over Fspan ms; listenerIA then calls alphaAnimeIAB to hide it and
     * restart the show.
     */
    private void unShowInfo() {
        DBG.LogOut(3, "AA", "unShowInfo");
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(Fspan);
        Overray.startAnimation(alpha);
        alpha.setAnimationListener(listenerIA);

    }

    /**
     * Resumes after the overlay: PlayingFlag and FadeFlag come back, and the current photo fades
     * out after 5 seconds, moving forward.
     */
    private void alphaAnimeIAB() {
        Overray.setVisibility(View.GONE);

        PlayingFlag = true;
        FadeFlag = true;
        alphaAnimePE(true, 5000);
    }

    /**
     * Pauses the show and fades in the overlay with the current title; it does nothing while the
     * show is already paused.
     */
    private void ShowInfo() {
        DBG.LogOut(3, "AA", "ShowInfo");
        if (PlayingFlag) {
            ftvt.setText(ImgTitle.get(Rlist[NowPlaying]));
            // The site button shows only for downloaded photos, since folder mode leaves ImgS_URL
            // empty.
            if (photoMode) {
                fiv1.setVisibility(View.VISIBLE);
            } else {
                fiv1.setVisibility(View.GONE);
            }
            // With PlayingFlag false, listenerPE does not advance when a pending fade-out ends,
            // and the next tap calls unShowInfo.
            PlayingFlag = false;
            Overray.setVisibility(View.VISIBLE);
            // Stops any fade still running on the photo.
            ivPhoto.clearAnimation();
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(Fspan);
            Overray.startAnimation(alpha);
        }
    }

    /**
     * Opens the source page of the photo on screen; ImgS_URL has entries only in photo mode.
     */
    protected void goSite() {
        String Psite = ImgS_URL.get(Rlist[NowPlaying]);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Psite));
        // NEW_TASK starts the viewer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * photoMode from LoadConfig picks the database list or the folder listing.
     */
    private void getImgList() {
        if (photoMode) {
            DBG.LogOut(3, "getImage", "DB");
            LoadDB();
        } else {
            DBG.LogOut(3, "getImage", "LOCAL");
            LoadLocal();
        }
    }

    /**
     * Rebuilds the four lists from the stored rows for photoPath and photoType. Column 1 is the
     * image URL, 2 the title and 3 the page URL; the local file is the download folder plus the
     * last segment of the image URL.
     */
    private void LoadDB() {
        ImgLocal = new ArrayList<String>();
        ImgTitle = new ArrayList<String>();
        ImgURL = new ArrayList<String>();
        ImgS_URL = new ArrayList<String>();

        Cursor c = DB.getphotoData(this, photoPath, photoType);
        File file = Environment.getExternalStorageDirectory();
        BasePath = file.getPath() + Params.BasePath;
        // photoPath becomes BasePath joined with the search term or user value, the folder that
        // ImgLocal entries and downloads use. LoadConfig reloads photoPath on every onResume
        // before this runs.
        photoPath = (BasePath + photoPath);

        DBG.LogOut(3, "photoPath", photoPath);
        c.moveToFirst();
        if (c.getCount() != 0) {
            DBG.LogOut(3, "LoadDB", "getImgList PHOTO:" + c.getCount());
            // After the last moveToNext the position equals the count, which ends the loop.
            while (c.getPosition() != c.getCount()) {
//                ImgURL Add
                ImgURL.add(c.getString(1));
                // An empty title becomes "No title." so the overlay always has text.
                if (c.getString(2).length() == 0) {
                    ImgTitle.add("No title.");
                } else {
                    ImgTitle.add(c.getString(2));
                }
                ImgS_URL.add(c.getString(3));
                DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                c.moveToNext();
            }
            c.moveToFirst();
            // Short lists are appended again. A single row ends up four times in all, 2 rows three
            // times for 6 entries, 3 rows twice for 6 entries, and 4 or more rows only once.
            if (c.getCount() <= 3) {
                while (c.getPosition() != c.getCount()) {
//                ImgURL Add
                    ImgURL.add(c.getString(1));
                    if (c.getString(2).length() == 0) {
                        ImgTitle.add("No title.");
                    } else {
                        ImgTitle.add(c.getString(2));
                    }
                    ImgS_URL.add(c.getString(3));
                    DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                    ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                    c.moveToNext();
                }
                c.moveToFirst();
            }
            c.moveToFirst();
            // Second repeat, only for 2 rows or fewer.
            if (c.getCount() <= 2) {
                while (c.getPosition() != c.getCount()) {
//                    ImgURL Add
                    ImgURL.add(c.getString(1));
                    if (c.getString(2).length() == 0) {
                        ImgTitle.add("No title.");
                    } else {
                        ImgTitle.add(c.getString(2));
                    }
                    ImgS_URL.add(c.getString(3));
                    DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                    ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                    c.moveToNext();
                }
                c.moveToFirst();
            }
            c.moveToFirst();
            // Third repeat, only for a single row.
            if (c.getCount() <= 1) {
                while (c.getPosition() != c.getCount()) {
//                    ImgURL Add
                    ImgURL.add(c.getString(1));
                    if (c.getString(2).length() == 0) {
                        ImgTitle.add("No title.");
                    } else {
                        ImgTitle.add(c.getString(2));
                    }
                    ImgS_URL.add(c.getString(3));
                    DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                    ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                    c.moveToNext();
                }
                c.moveToFirst();
            }
            // The cursor is closed on both paths.
            c.close();

        } else {
            DBG.LogOut(3, "LoadDB", "getImgList NO PHOTO");
            c.close();
            return;
        }
    }

    /**
     * Returns the text after the last slash: a/b/c.jpg gives c.jpg, and a string with no slash
     * comes back whole. split drops a trailing empty piece, so a/b/ gives b.
     */
    private String getFileName(String s) {
        String[] ss = s.split("/");
        return ss[ss.length - 1];
    }

    /**
     * Lists photoPath and keeps files whose names end in .jpg, lower case only; ImgURL and
     * ImgS_URL stay empty. A missing or unreadable folder leaves all lists empty, which leads to
     * the no-photo alert.
     */
    private void LoadLocal() {
        ImgLocal = new ArrayList<String>();
        ImgTitle = new ArrayList<String>();
        ImgURL = new ArrayList<String>();
        ImgS_URL = new ArrayList<String>();
        String tmpstr;
        if (isSdCardWriteable()) {
            File file = new File(photoPath);
            // listFiles returns null when the path is not a directory or cannot be read.
            File[] files = file.listFiles();
            if (isSdCardWriteable()) {

                if (files != null) {
                    String[] filesList = file.list();
                    if (filesList.length > 0) {
                        for (int i = 0; i < filesList.length; i++) {
                            tmpstr = filesList[i];
                            DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                            // Names shorter than four characters cannot end in .jpg and are
                            // skipped.
                            if (tmpstr.length() >= 4) {
                                if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                    ImgLocal.add(photoPath + "/" + tmpstr);
                                    ImgTitle.add(tmpstr);
                                }
                            }
                        }
                        // Short lists are appended again, with up to three more passes while the
                        // count stays at 3 or below. 1 photo gives 4 entries, 2 give 4, 3 give 6,
                        // and none stays empty.
                        if (ImgTitle.size() <= 3) {
                            for (int i = 0; i < filesList.length; i++) {
                                tmpstr = filesList[i];
                                DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                                if (tmpstr.length() >= 4) {
                                    if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                        ImgLocal.add(photoPath + "/" + tmpstr);
                                        ImgTitle.add(tmpstr);
                                    }
                                }
                            }
                        }
                        if (ImgTitle.size() <= 3) {
                            for (int i = 0; i < filesList.length; i++) {
                                tmpstr = filesList[i];
                                DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                                if (tmpstr.length() >= 4) {
                                    if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                        ImgLocal.add(photoPath + "/" + tmpstr);
                                        ImgTitle.add(tmpstr);
                                    }
                                }
                            }
                        }
                        if (ImgTitle.size() <= 3) {
                            for (int i = 0; i < filesList.length; i++) {
                                tmpstr = filesList[i];
                                DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                                if (tmpstr.length() >= 4) {
                                    if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                        ImgLocal.add(photoPath + "/" + tmpstr);
                                        ImgTitle.add(tmpstr);
                                    }
                                }
                            }
                        }

                    }
                }
            } else {
                // Reached only if the card stops being writable between the two checks above.
                ToastMaster.cancelToast();
                Toast toast = Toast.makeText(this, getString(R.string.nmSD), Toast.LENGTH_LONG);
                toast.show();
                ToastMaster.setToast(toast);
            }

        }
    }



	/**
	 * Picks the ad container for layout umode: 0 and 1 use LLad1, 2 uses LLad2 and 3 uses LLad3,
	 * then the banner is placed. Any other value places none, and animationEnder is not run
	 * either.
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

	/**
	 * Daemon timer whose first tick comes after 1 second and then every adspan seconds. Each tick
	 * runs AdshowHide on the main thread through handler, since views may only be changed there.
	 */
	private void initAdtimer(){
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

	private void AdshowHide(){
		// Without a writable SD card onResume never places the banner, and the tick has nothing to
		// show or hide.
		if(adView==null)return;
		// adcounter runs 1, 2, 3, 4, 5, then 6 wraps to 0, and the banner shows only at 5. With
		// adspan 20 it is visible for 20 of every 120 seconds, first from about 81 seconds after
		// start.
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


	/**
	 * Adds a new banner to llad and requests an ad, then builds the animation listeners. The photo
	 * fade-in needs listenerP, so this must run before the first ShowPhoto.
	 */
	private void showad() {

		adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
		llad.addView(adView);
		adView.loadAd(new AdRequest());
		animationEnder();
	}


	private void setShow(){

		// SET_CHK_3 0 makes the window full screen.
		if(Util.loadParams(this, "SET_CHK_3").equals("0")){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		String mode =Util.loadParams(this, "SET_CMB_3"); 
		String COL =Util.loadParams(this, "SET_CMB_1");   
		String FONT =Util.loadParams(this, "SET_CMB_2");
		String flag1 =Util.loadParams(this, "SET_CHK_1"); 
		String flag2 =Util.loadParams(this, "SET_CHK_2");   


		String CROP =Util.loadParams(this, "SET_CMB_6");
		// Places the ad and, through showad, creates the animations before the settings below are
		// applied.
		setAdpos(mode);
		if(CROP.equals("0")){
			cropmode=0;
		}
		else{
			cropmode=1;
		}
		


		// SET_CHK_1 0 hides the date panel ShowD, and SET_CHK_2 0 hides the battery panel ShowB.
		if(flag1.equals("0")){
			ShowD.setVisibility(LinearLayout.GONE);
		}
		else{
			ShowD.setVisibility(LinearLayout.VISIBLE);
		}

		if(flag2.equals("0")){
			ShowB.setVisibility(LinearLayout.GONE);
		}
		else{
			ShowB.setVisibility(LinearLayout.VISIBLE);
		}

		DBG.LogOut(3,"setShow","LAYOUT:"+mode);
		DBG.LogOut(3,"setShow","COLOR:"+COL);
		DBG.LogOut(3,"setShow","FONT:"+FONT);

		// Layout 0 shows no clock and leaves the tables as they were, while 1, 2 and 3 choose the
		// BC, MR or BR tables by colour and font. A font outside 0 to 2 also leaves them as they
		// were, and firstclockset indexes them right after.
		if(mode.equals("0")){
			showFlag = false;
		}
		else if(mode.equals("1")){//BC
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
		// Fonts 0, 1 and 2 map to date paddings of 10, 15 and 3 units in setdatePadding.
		if(FONT.equals("0")){
			setdatePadding(0);
		}else if(FONT.equals("1")){
			setdatePadding(1);
		}else if(FONT.equals("2")){
			setdatePadding(2);
		}
	}


	/**
	 * Gives one date container a left padding by font (10, 15 or 3 times racio) and zeroes the
	 * other two. The container depends on the layout file: dcl6 for main, dcl9 for main1, dcl1 for
	 * main2. With racio 1.5 and font 1 the padding is 22 pixels after the int cast.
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

	/**
	 * Arranges the fade-out of the current photo toward move: under 100 ms it fades at once,
	 * otherwise after waits ms through a timer. Any earlier pending timer is cancelled, so only
	 * the latest request counts.
	 */
	private void alphaAnimePE(boolean  move,int waits){

		DBG.LogOut(3,"alphaAnimePE",move+":"+waits);

		waitTime=waits;
		NextDir = move;

		if (timer != null){
			timer.cancel() ;
			timer=null;
		}

		// goOther passes 10 and lands here; listenerP and alphaAnimeIAB pass Sspan and 5000, which
		// wait.
		if(waits<100){
			fadePhoto();
		}
		else{

			timer = new Timer(true) ;
			// Kept so the posted tick can tell whether this is still the current timer.
			final Timer fadeTimer = timer;
			// The timer thread only posts; the check and the fade run on the main thread through
			// handler. A current tick cancels the timer, so the 50-second repeat does not act
			// again.
			timer.schedule( new TimerTask(){
				public void run() {
					handler.post( new Runnable(){
						public void run() {
							// A tap may have cancelled or replaced this timer since the tick was posted.
							if(fadeTimer == timer && NextAlive()){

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


	/**
	 * Starts the fade-out only when FadeFlag is set, clearing it so a swipe and the timer cannot
	 * both fade the same photo. listenerPE then calls nextPhoto if the show is not paused.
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

	/**
	 * Toast shown when the next position is not downloaded yet.
	 */
	private void showNotif(){
		ToastMaster.cancelToast();
		Toast toast = Toast.makeText(this,  getString(R.string.still), Toast.LENGTH_LONG);
		toast.show();		
		ToastMaster.setToast(toast);
	}


	/**
	 * Moves NowPlaying by one in the NextDir direction, then shows that photo. Forward steps wrap
	 * to 0 past the last photo, ImgLocal.size()-1. Backward steps stop at 0.
	 */
	private void nextPhoto(){

		DBG.LogOut(3,"nextPhoto","NowPlaying:"+NowPlaying);
		DBG.LogOut(3,"nextPhoto","downloaded:"+downloaded);



		// At the last list index, a forward step wraps to 0 and a backward one goes to the index
		// before.
		if(NowPlaying==ImgLocal.size()-1){
			DBG.LogOut(3,"nextPhoto","MODE A");//past available
			if(NextDir){
				NowPlaying++;
				if(NowPlaying>=ImgLocal.size()){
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
			// The next position is not downloaded yet, so NowPlaying steps back two places
			// whatever NextDir says, stopping at 0, and the notice shows. With downloaded 3 and
			// NowPlaying 2 in a list of 10, it moves to 0.
			DBG.LogOut(3,"nextPhoto","MODE B");//still now loading
			NowPlaying--;
			if(NowPlaying<0){
				NowPlaying=0;
			}
			NowPlaying--;
			if(NowPlaying<0){
				NowPlaying=0;
			}
			// The notice is skipped when downloaded equals ImgLocal.size()-1.
			if(ImgLocal.size()-1!=downloaded){
				showNotif();
			}
		}
		else{
			// Normal step: forward wraps past the end, and backward stops at 0.
			DBG.LogOut(3,"nextPhoto","MODE C");
			if(NextDir){

				NowPlaying++;
				if(NowPlaying>=ImgLocal.size()){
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

	/**
	 * Swipe handling acts only while a photo is playing and not in the middle of a fade. It fades
	 * out at once, because 10 is under the 100 ms threshold in alphaAnimePE.
	 */
	protected void goOther(boolean move){
		DBG.LogOut(3,"goOther",":"+move+":"+NowPlaying+":"+FadeFlag);

		if(PlayingFlag && FadeFlag){
			alphaAnimePE(move,10);
		}
	}

    /**
     * Initializes and stores references to the views needed for the activity.
     */
    private void initViews() {

        // A fresh spinner view for each resume, since the old layout and its children were
        // cleared.
        ivkuru = new ImageView(this);
        ivkuru.setPadding(10, 10, 10, 10);

        loaders[0] = Util.getbyid(this, R.drawable.load_4);
        loaders[1] = Util.getbyid(this, R.drawable.load_1);
        loaders[2] = Util.getbyid(this, R.drawable.load_2);
        loaders[3] = Util.getbyid(this, R.drawable.load_3);

        // These ids must exist in whichever of main, main1 or main2 was inflated.
        cpos_mr = (LinearLayout) this.findViewById(R.id.LLMR);
        cpos_bc1 = (LinearLayout) this.findViewById(R.id.LLBC1);
        cpos_bc2 = (LinearLayout) this.findViewById(R.id.LLBC2);
        cpos_br1 = (LinearLayout) this.findViewById(R.id.LLBR1);
        cpos_br2 = (LinearLayout) this.findViewById(R.id.LLBR2);
        ivPhoto = (ImageView) this.findViewById(R.id.IVphoto);
        Overray = (LinearLayout) this.findViewById(R.id.LLinfo);
        Alart = (LinearLayout) this.findViewById(R.id.LLalart);
        // The overlay starts hidden; onKeyDown reads this visibility.
        Overray.setVisibility(View.GONE);
        // Taps and drags are ignored entirely while kuruFlag is set. touchSX holds the X position
        // at ACTION_DOWN, so the drag is measured horizontally.
        ivPhoto.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (!kuruFlag) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        draggingFlag = true;
                        touchSX = (int) event.getX();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (draggingFlag) {
                            DBG.LogOut(3, "Dragging",
                                    "TAP IT:" + String.valueOf(PlayingFlag));
                            if (PlayingFlag) {
                                ShowInfo();
                            } else {
                                unShowInfo();
                            }
                        }
                        draggingFlag = false;
                    }
                    if ((event.getAction() == MotionEvent.ACTION_MOVE)
                            && (draggingFlag) && (PlayingFlag)) {
                        int touchNX = (int) event.getX();
                        DBG.LogOut(3, "Dragging", ":" + (touchNX - touchSX));
                        // A drag right by more than Params.slide pixels steps back, and a drag
                        // left steps forward; the X of the move is compared with touchSX.
                        if ((touchNX - touchSX) > Params.slide) {
                            DBG.LogOut(3, "Dragging", "GO RIGHT");
                            goOther(false);
                            draggingFlag = false;
                        } else if ((touchSX - touchNX) > Params.slide) {
                            DBG.LogOut(3, "Dragging", "GO LEFT");
                            goOther(true);
                            draggingFlag = false;
                        }
                    }
                }
                // Returning false lets the view's own touch handling still run.
                return false;
            }
        });
        // Starting values only; setDates, setBattery1st and checkchanged replace these arrays
        // before their digits are compared again.
        clockint[0] = c1;
        clockint[1] = c2;
        clockint[2] = c3;
        clockint[3] = c4;
        hourint[0] = d1;
        hourint[1] = d2;
        hourint[2] = d3;
        hourint[3] = d4;
        hourint[4] = d5;
        hourint[5] = d6;
        hourint[6] = d7;
        hourint[7] = d8;
        hourint[8] = d9;
        battint[0] = b_d1;
        battint[1] = b_d2;
        battint[2] = b_d3;

        ftvt = (TextView) this.findViewById(R.id.tv_flow_title);
        fiv1 = (ImageView) this.findViewById(R.id.iv_flow_b1);
        fiv3 = (ImageView) this.findViewById(R.id.iv_flow_b3);
        // fiv1 opens the photo's source page, and fiv3 starts setting the photo as wallpaper.
        fiv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSite();
            }
        });
        fiv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWallPaper();
            }
        });

        ShowC = (LinearLayout) this.findViewById(R.id.LL_c);
        ShowD = (LinearLayout) this.findViewById(R.id.LL_d);
        ShowB = (LinearLayout) this.findViewById(R.id.LL_b);
        iv1 = (ImageView) this.findViewById(R.id.mr_iv0);
        iv2 = (ImageView) this.findViewById(R.id.mr_iv1);
        iv3 = (ImageView) this.findViewById(R.id.mr_iv2);
        iv4 = (ImageView) this.findViewById(R.id.mr_iv3);
        iv5 = (ImageView) this.findViewById(R.id.mr_iv4);
        cl1 = (LinearLayout) this.findViewById(R.id.mr_cll1);
        cl2 = (LinearLayout) this.findViewById(R.id.mr_cll2);
        cl3 = (LinearLayout) this.findViewById(R.id.mr_cll3);
        cl4 = (LinearLayout) this.findViewById(R.id.mr_cll4);
        cl5 = (LinearLayout) this.findViewById(R.id.mr_cll5);
        div1 = (ImageView) this.findViewById(R.id.div1);
        div2 = (ImageView) this.findViewById(R.id.div2);
        div3 = (ImageView) this.findViewById(R.id.div3);
        div4 = (ImageView) this.findViewById(R.id.div4);
        div5 = (ImageView) this.findViewById(R.id.divs1);
        div6 = (ImageView) this.findViewById(R.id.div5);
        div7 = (ImageView) this.findViewById(R.id.div6);
        div8 = (ImageView) this.findViewById(R.id.divs2);
        div9 = (ImageView) this.findViewById(R.id.div7);
        div10 = (ImageView) this.findViewById(R.id.div8);
        div11 = (ImageView) this.findViewById(R.id.divw);
        dcl1 = (LinearLayout) this.findViewById(R.id.d_ll1);
        dcl2 = (LinearLayout) this.findViewById(R.id.d_ll2);
        dcl3 = (LinearLayout) this.findViewById(R.id.d_ll3);
        dcl4 = (LinearLayout) this.findViewById(R.id.d_ll4);
        dcl5 = (LinearLayout) this.findViewById(R.id.d_ll5);
        dcl6 = (LinearLayout) this.findViewById(R.id.d_ll6);
        dcl7 = (LinearLayout) this.findViewById(R.id.d_ll7);
        dcl8 = (LinearLayout) this.findViewById(R.id.d_ll8);
        dcl9 = (LinearLayout) this.findViewById(R.id.d_ll9);
        dcl10 = (LinearLayout) this.findViewById(R.id.d_ll10);
        dcl11 = (LinearLayout) this.findViewById(R.id.d_ll11);
        biv1 = (ImageView) this.findViewById(R.id.biv1);
        biv2 = (ImageView) this.findViewById(R.id.biv2);
        biv3 = (ImageView) this.findViewById(R.id.biv3);
        bivb = (ImageView) this.findViewById(R.id.bivt);
        bivp = (ImageView) this.findViewById(R.id.bivp);
        bcl1 = (LinearLayout) this.findViewById(R.id.b_ll1);
        bcl2 = (LinearLayout) this.findViewById(R.id.b_ll2);
        bcl3 = (LinearLayout) this.findViewById(R.id.b_ll3);

        // iv3 is the separator between hours and minutes, drawn with imgsParts[0], so it is not
        // animated.
        ivclock[0] = iv1;
        ivclock[1] = iv2;
        ivclock[2] = iv4;
        ivclock[3] = iv5;

        // div5 and div8 are separators drawn with imgsParts[1]; positions 0 to 8 follow hourint
        // order.
        ivdate[0] = div1;
        ivdate[1] = div2;
        ivdate[2] = div3;
        ivdate[3] = div4;
        ivdate[4] = div6;
        ivdate[5] = div7;
        ivdate[6] = div9;
        ivdate[7] = div10;
        ivdate[8] = div11;

        ivbatt[0] = biv1;
        ivbatt[1] = biv2;
        ivbatt[2] = biv3;

        // Wrapper layouts, in the same order as the ImageView arrays above, so one index serves
        // both.
        LLs[0] = cl1;
        LLs[1] = cl2;
        LLs[2] = cl4;
        LLs[3] = cl5;

        LLd[0] = dcl1;
        LLd[1] = dcl2;
        LLd[2] = dcl3;
        LLd[3] = dcl4;
        LLd[4] = dcl6;
        LLd[5] = dcl7;
        LLd[6] = dcl9;
        LLd[7] = dcl10;
        LLd[8] = dcl11;

        LLb[0] = bcl1;
        LLb[1] = bcl2;
        LLb[2] = bcl3;
    }

    /**
     * Sets intent filters that receive the clock tick and battery changes.
     */
    private void IntentFilters() {
        // Minute ticks drive checkchanged and battery changes drive BatteryChanged; onStop
        // unregisters both.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        this.registerReceiver(intentReceiver, filter);
        IntentFilter filterB = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        this.registerReceiver(mBroadcastReceiver, filterB);

    }

    /**
     * Sets the initial clock display at app start time from the current date and time.
     */
    private void firstclockset() {
        // Draws every digit straight away without animation.
        d = new Date();
        setDates(d);
        // Date digits 0 to 7 use imgsHours. The weekday uses imgsWeeks, indexed 0 for Sunday
        // through 6 by Date.getDay.
        div1.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[0]]));
        div2.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[1]]));
        div3.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[2]]));
        div4.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[3]]));
        div6.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[4]]));
        div7.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[5]]));
        div9.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[6]]));
        div10.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[7]]));
        div11.setImageBitmap(Util.getbyid(ctx, imgsWeeks[hourint[8]]));
        div7.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[5]]));
        // Clock digits index the 10-entry imgsClock table.
        iv1.setImageBitmap(Util.getbyid(ctx, imgsClock[c1]));
        iv2.setImageBitmap(Util.getbyid(ctx, imgsClock[c2]));
        iv4.setImageBitmap(Util.getbyid(ctx, imgsClock[c3]));
        iv5.setImageBitmap(Util.getbyid(ctx, imgsClock[c4]));
        // Parts index 1 is the date separator and index 0 the clock separator.
        div5.setImageBitmap(Util.getbyid(ctx, imgsParts[1]));
        div8.setImageBitmap(Util.getbyid(ctx, imgsParts[1]));
        iv3.setImageBitmap(Util.getbyid(ctx, imgsParts[0]));
        // The panels are placed last, once they hold their images.
        SetLayout();

    }

    /**
     * Decodes the battery level into three digits and applies the image
     * resources for all battery icon-views.
     *
     * @param batterylevel2 the current battery percentage (0-100)
     */
    private void setBattery1st(int batterylevel2) {
        DBG.LogOut(3, "1stb", ":" + batterylevel2);
        // For example, level 57 gives digits 0, 5, 7, and level 8 gives 0, 0, 8. Each digit
        // indexes imgsBatts, so the level is expected to stay in 0 to 100.
        b_d1 = batterylevel2 / 100;
        b_d2 = batterylevel2 / 10 - (b_d1 * 10);
        b_d3 = (batterylevel2 % 10);
        if (batterylevel2 == 100) {
            b_d1 = 1;
            b_d2 = 0;
            b_d3 = 0;
        }
        // battint keeps these digits so setBatteryAfter can tell which ones change.
        battint[0] = b_d1;
        battint[1] = b_d2;
        battint[2] = b_d3;
        biv1.setImageBitmap(Util.getbyid(ctx, imgsBatts[b_d1]));
        biv2.setImageBitmap(Util.getbyid(ctx, imgsBatts[b_d2]));
        biv3.setImageBitmap(Util.getbyid(ctx, imgsBatts[b_d3]));
        // Parts 2 and 3 are drawn next to the digits on every first draw.
        bivb.setImageBitmap(Util.getbyid(ctx, imgsParts[2]));
        bivp.setImageBitmap(Util.getbyid(ctx, imgsParts[3]));

    }

    /**
     * Looks up the given date to know year month day DayOfWeek and renew the date array values,
     * and splits the hours and minutes into the clock digits.
     * @param dd Date to Parse
     */
    private void setDates(Date dd) {
        // Year digits come from the four-character year text, so 2024 gives 2, 0, 2, 4; the code
        // needs a four-digit year.
        int fy = dd.getYear() + 1900;
        String fys = Integer.toString(fy);
        int d1 = Integer.parseInt(fys.substring(0, 1));
        int d2 = Integer.parseInt(fys.substring(1, 2));
        int d3 = Integer.parseInt(fys.substring(2, 3));
        int d4 = Integer.parseInt(fys.substring(3, 4));
        // Month 12 gives 1 and 2, and month 7 gives 0 and 7; the tens digit of a month is at most
        // 1.
        int fm = dd.getMonth() + 1;
        int d5 = 0;
        if (fm >= 10) {
            d5 = 1;
        }
        int d6 = fm % 10;
        // Day 25 gives 2 and 5, and day 9 gives 0 and 9.
        int fd = dd.getDate();
        int d7 = 0;
        if (fd >= 10) {
            d7 = fd / 10;
        }
        int d8 = fd % 10;
        // Weekday 0 to 6 from Date.getDay indexes the 7-entry week table.
        int d9 = dd.getDay();
        // These locals shadow the fields d1 to d9, which keep their values; the results go into a
        // new hourint.
        hourint = new int[9];
        hourint[0] = d1;
        hourint[1] = d2;
        hourint[2] = d3;
        hourint[3] = d4;
        hourint[4] = d5;
        hourint[5] = d6;
        hourint[6] = d7;
        hourint[7] = d8;
        hourint[8] = d9;
        DBG.LogOut(3, "tmpds", ":" + fm + ":" + fd + ":" + d9);

        // At 14:07 the clock digits become 1, 4, 0, 7.
        int dd1 = dd.getHours();
        int dd2 = dd.getMinutes();
        c1 = dd1 / 10;
        c2 = (dd1 % 10);
        c3 = dd2 / 10;
        c4 = (dd2 % 10);
        DBG.LogOut(3, "setDates", c1 + ":" + c2 + ":" + c3 + ":" + c4);
        DBG.LogOut(3, "CLOCK", dd.toString());
    }

    /**
     * Called when the user presses a key. The menu key opens the settings;
     * the back key closes the activity, or hides the info overlay while it is shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DBG.LogOut(3, "ActShow", "keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            goMenu();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            DBG.LogOut(3, "keydown", ":" + kuruFlag + ":" + PlayingFlag);
            // While the spinner is up, back always leaves the activity.
            if (kuruFlag) {
                killMe();
            } else {
                if (Overray.getVisibility() != View.VISIBLE) {
                    killMe();
                } else {
                    unShowInfo();
                }
            }
        }

        return false;
    }

    /**
     * Opens the settings screen and finishes this activity.
     */
    private void goMenu() {
        Intent intentgo2 = new Intent(this, ActSet.class);
        intentgo2.setAction(Intent.ACTION_VIEW);
        this.startActivity(intentgo2);
        this.finish();
    }

    /**
     * Logs the registration result passed in by GetRegist.
     */
    public void gotRData(Boolean regiflag) {
        if (regiflag) {
            DBG.LogOut(3, "gotRData", "REGISTED!!!");
        } else {
            DBG.LogOut(3, "gotRData", "UNREGIST!!!");
        }
    }


/////////////////////////////////////////////////////////////////////////
// BATTERY PART
////////////////////////////////////////////////////////////////////////

    /**
     * Called when the battery level changes; initializes the battery display on the first call and animates a digit change afterwards.
     *
     * @param newb the new battery level (0-100)
     */
    private void BatteryChanged(int newb) {
        DBG.LogOut(3, "BATTERY", ":" + batterylevel + ":" + newb);
        // onResume sets FirstFlag again, so after each resume the sticky battery broadcast redraws
        // all three digits without fading.
        if (FirstFlag) {
            setBattery1st(newb);
            FirstFlag = false;
        } else {
            setBatteryAfter(newb);
        }
    }

    /**
     * Calculates the new digits for the given battery level and compares them
     * with the current digits to detect which digits changed, then starts the animation.
     *
     * @param batterylevel2 the new battery level (0-100)
     */
    private void setBatteryAfter(int batterylevel2) {
        // Same split as setBattery1st, with 100 forced to 1, 0, 0. Going from 100 to 99 changes
        // all three digits, while 57 to 56 changes only the last.
        int[] tmpbs = new int[3];
        tmpbs[0] = batterylevel2 / 100;
        tmpbs[1] = batterylevel2 / 10 - (tmpbs[0] * 10);
        tmpbs[2] = (batterylevel2 % 10);
        if (batterylevel2 == 100) {
            tmpbs[0] = 1;
            tmpbs[1] = 0;
            tmpbs[2] = 0;
        }

        DBG.LogOut(3, "setBatteryAfter1", batterylevel2 + ":" + tmpbs[0] + ":"
                + tmpbs[1] + ":" + tmpbs[2]);
        DBG.LogOut(3, "setBatteryAfter2", batterylevel2 + ":" + battint[0]
                + ":" + battint[1] + ":" + battint[2]);
        Bmotion = new ArrayList<Integer>();
        for (int i = 0; i < 3; i++) {
            DBG.LogOut(3, "BmotionA", battint[i] + ":" + tmpbs[i] + ":"
                    + Bmotion.size());
            if (battint[i] != tmpbs[i]) {
                DBG.LogOut(3, "BmotionB", battint[i] + ":" + tmpbs[i] + ":"
                        + Bmotion.size());
                Bmotion.add(i);
            }
        }
        // battint is replaced before the fades start, so newtimeB reads the new digits when alphaB
        // ends.
        battint = tmpbs;
        DBG.LogOut(3, "Bmotion", ":" + Bmotion.size());
        // Nothing animates when the level moved without changing a digit.
        if (Bmotion.size() > 0) {
            changetimeB();
        }

    }


    /**
     * Starts the alpha animation on the layout of each battery digit that changed.
     */
    private void changetimeB() {
        DBG.LogOut(3, "changetimeB", ":" + Bmotion.size());
        for (int i = 0; i < Bmotion.size(); i++) {
            DBG.LogOut(3, "changetimeB", i + ":" + Bmotion.get(i));

            LinearLayout tl = LLb[Bmotion.get(i)];
            // alphaB is one shared animation started on every changed layout; its listener runs
            // newtimeB.
            tl.startAnimation(alphaB);

        }

    }


    /**
     * Draws the new digit in each changed battery view and fades its layout back in. Unlike the
     * clock and date updates, it runs whether or not the show is paused.
     */
    private void newtimeB() {
        DBG.LogOut(3, "newtimeB", ":" + Bmotion.size());
        for (int i = 0; i < Bmotion.size(); i++) {
            DBG.LogOut(3, "newtimeB1", i + ":" + Bmotion.get(i) + ":"
                            + battint[Bmotion.get(i)]);
            ivbatt[Bmotion.get(i)]
                    .setImageBitmap(Util.getbyid(ctx,
                            imgsBatts[battint[Bmotion.get(i)]]));

            LLb[Bmotion.get(i)].startAnimation(AalphaB);
        }
    }

    /**
     * Runs on each minute tick: it finds which date positions and clock digits differ from the
     * screen and fades only those.
     */
    protected  void checkchanged(Date dd) {

        // Day Checker
        int fy = dd.getYear() + 1900;
        String fys = Integer.toString(fy);
        int fy1 = Integer.parseInt(fys.substring(0, 1));
        int fy2 = Integer.parseInt(fys.substring(1, 2));
        int fy3 = Integer.parseInt(fys.substring(2, 3));
        int fy4 = Integer.parseInt(fys.substring(3, 4));

        int fm = dd.getMonth() + 1;
        int fm1 = 0;
        if (fm >= 10) {
            fm1 = 1;
        }
        int fm2 = fm % 10;

        int fd = dd.getDate();
        int fd1 = 0;
        if (fd >= 10) {
            fd1 = fd / 10;
        }
        int fd2 = fd % 10;

        int fdw= dd.getDay();
        DBG.LogOut(3, "tmpds", ":" + fm+":" + fd+":"+fdw);
        // tmpds follows the hourint order: year digits, month tens and ones, day tens and ones,
        // then weekday.
        tmpds =new int[9];
        tmpds[0] = fy1;
        tmpds[1] = fy2;
        tmpds[2] = fy3;
        tmpds[3] = fy4;
        tmpds[4] = fm1;
        tmpds[5] = fm2;
        tmpds[6] = fd1;
        tmpds[7] = fd2;
        tmpds[8] = fdw;

        // collect the date digits that differ from the displayed ones
        Dmotion = new ArrayList<Integer>();
        // From 31 December to 1 January, the month digits go from 1, 2 to 0, 1, the day tens go
        // from 3 to 0, and the last year digit and the weekday change. The day ones digit stays 1,
        // so it is not listed.
        for (int i = 0; i < 9; i++) {
            if (hourint[i] != tmpds[i])
                Dmotion.add(i);
        }
        // hourint is replaced before the fades start, so newtimeD reads the new digits.
        hourint = tmpds;
        if (Dmotion.size() > 0) {
            changetimeD();
        }

        // c1 to c4 are not updated here; newtime sets them when a fade-out ends. From 12:59 to
        // 13:00 digits 2, 3 and 4 change, so changetime runs for those three.
        int dd1 = dd.getHours();
        int dd2 = dd.getMinutes();

        int td1 = dd1 / 10;
        int td2 = dd1 % 10;
        int td3 = dd2 / 10;
        int td4 = dd2 % 10;

        if (c1 != td1) {
            DBG.LogOut(3, "D1", c1 + ":" + td1);
            changetime(1);
        }
        if (c2 != td2) {
            DBG.LogOut(3, "D2", c2 + ":" + td2);
            changetime(2);

        }
        if (c3 != td3) {
            DBG.LogOut(3, "D3", c3 + ":" + td3);
            changetime(3);
        }
        if (c4 != td4) {
            DBG.LogOut(3, "D4", c4 + ":" + td4);
            changetime(4);
        }
    }

    private void changetimeD() {
        for (int i = 0; i < Dmotion.size(); i++) {
            DBG.LogOut(3, "changetimeD", ":" + Dmotion.get(i));
            // alphaD is shared by all changed date layouts, and its listener runs newtimeD.
            LLd[Dmotion.get(i)].startAnimation(alphaD);
        }

    }

    private void newtimeD() {
        // While paused, no new date images are drawn, and hourint already holds the new values.
        if(PlayingFlag)
        {
            for (int i = 0; i < Dmotion.size(); i++) {
                DBG.LogOut(3, "newtimeD1", i + ":" + Dmotion.get(i) + ":"
                                + hourint[i] + ":" + hourint[Dmotion.get(i)]);
                ImageView tmpiv = ivdate[Dmotion.get(i)];
                // Position 8 is the weekday and uses the 7-entry week table; the rest use the
                // digit table.
                if (Dmotion.get(i) == 8) {
                    tmpiv.setImageBitmap(Util.getbyid(ctx,
                            imgsWeeks[hourint[Dmotion.get(i)]]));
                } else {
                    tmpiv.setImageBitmap(Util.getbyid(ctx,
                            imgsHours[hourint[Dmotion.get(i)]]));
                }
                LinearLayout tl = LLd[Dmotion.get(i)];
                tl.startAnimation(AalphaD);
            }
        }
    }

    /**
     * pos runs 1 to 4 for hour tens, hour ones, minute tens and minute ones. The fade-out's
     * listener calls newtime(pos) when it ends.
     */
    private void changetime(int pos) {

        LLs[pos - 1].startAnimation(A1s[pos - 1]);

    }

    /**
     * Sets the digit at pos from the time read now, at the end of the fade, updates c1 to c4 and
     * fades the layout back in. While paused nothing changes, so c1 to c4 keep the old digits and
     * the next tick fades this digit out again.
     */
    private void newtime(int pos) {
        if(PlayingFlag) {
            DBG.LogOut(3, "newtime", pos + ":");
            int oldclock = clockint[pos - 1];
            oldclock++;

            Date dd = new Date();
            int dd1 = dd.getHours();
            int dd2 = dd.getMinutes();

            if (pos == 1)
                oldclock = dd1 / 10;
            if (pos == 2)
                oldclock = dd1 % 10;
            if (pos == 3)
                oldclock = dd2 / 10;
            if (pos == 4)
                oldclock = dd2 % 10;

            c1 = dd1 / 10;
            c2 = dd1 % 10;
            c3 = dd2 / 10;
            c4 = dd2 % 10;

            ivclock[pos - 1].setImageBitmap(Util.getbyid(ctx,
                    imgsClock[oldclock]));

            LLs[pos - 1].startAnimation(A2s[pos - 1]);
        }
    }

    /**
     * Builds every animation listener and the digit fades. It runs from showad, so each ad
     * placement rebuilds them.
     */
    private void animationEnder() {

        // The end of the overlay fade-out resumes the show.
        listenerIA = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd5");
                alphaAnimeIAB();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        DBG.LogOut(3, "ANI", "animationEnder");

        // listener1 to listener4 carry the digit number from the fade-out to newtime.
        listener1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd1");
                newtime(1);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart1");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart1");
            }
        };
        listener2 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd2");
                newtime(2);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat2");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart2");
            }
        };
        listener3 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd3");
                newtime(3);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat3");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart3");
            }
        };
        listener4 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd4");
                newtime(4);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat4");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart4");
            }
        };
        // IN
        listenerA1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd1A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        listenerA2 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd2A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        listenerA3 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd3A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        listenerA4 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd4A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        // Fade-outs for the four clock digits, each lasting span ms.
        AlphaAnimation alpha1 = new AlphaAnimation(1, 0);
        AlphaAnimation alpha2 = new AlphaAnimation(1, 0);
        AlphaAnimation alpha3 = new AlphaAnimation(1, 0);
        AlphaAnimation alpha4 = new AlphaAnimation(1, 0);

        alpha1.setDuration(span);
        alpha2.setDuration(span);
        alpha3.setDuration(span);
        alpha4.setDuration(span);

        alpha1.setAnimationListener(listener1);
        alpha2.setAnimationListener(listener2);
        alpha3.setAnimationListener(listener3);
        alpha4.setAnimationListener(listener4);

        // Matching fade-ins, started by newtime.
        AlphaAnimation Aalpha1 = new AlphaAnimation(0, 1);
        AlphaAnimation Aalpha2 = new AlphaAnimation(0, 1);
        AlphaAnimation Aalpha3 = new AlphaAnimation(0, 1);
        AlphaAnimation Aalpha4 = new AlphaAnimation(0, 1);

        Aalpha1.setDuration(span);
        Aalpha2.setDuration(span);
        Aalpha3.setDuration(span);
        Aalpha4.setDuration(span);

        Aalpha1.setAnimationListener(listenerA1);
        Aalpha2.setAnimationListener(listenerA2);
        Aalpha3.setAnimationListener(listenerA3);
        Aalpha4.setAnimationListener(listenerA4);

        A1s[0] = alpha1;
        A1s[1] = alpha2;
        A1s[2] = alpha3;
        A1s[3] = alpha4;

        A2s[0] = Aalpha1;
        A2s[1] = Aalpha2;
        A2s[2] = Aalpha3;
        A2s[3] = Aalpha4;

        // DateTime

        listenerD = new AnimationListener() {
            // The end of the date fade-out draws the new date digits.
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndD");
                newtimeD();
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat4");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart4");
            }
        };
        listenerD1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndDD");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };



        // The end of the battery fade-out draws the new battery digits.
        listenerB = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndB");
                newtimeB();
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat4");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart4");
            }
        };
        listenerB1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndBB");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };



        // Date fade-out and fade-in, each lasting span ms.
        alphaD = new AlphaAnimation(1, 0);
        alphaD.setDuration(span);
        alphaD.setAnimationListener(listenerD);

        AalphaD = new AlphaAnimation(0, 1);
        AalphaD.setDuration(span);
        AalphaD.setAnimationListener(listenerD1);



        // Battery fade-out and fade-in, each lasting span ms.
        alphaB = new AlphaAnimation(1, 0);
        alphaB.setDuration(span);
        alphaB.setAnimationListener(listenerB);

        AalphaB = new AlphaAnimation(0, 1);
        AalphaB.setDuration(span);
        AalphaB.setAnimationListener(listenerB1);

        // The end of a photo fade-in allows fades again and schedules the forward fade-out after
        // Sspan.
        listenerP = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "FADE", "true");
                FadeFlag = true;
                alphaAnimePE(true, Sspan);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        // The end of a photo fade-out steps to the next photo, unless the show was paused in the
        // meantime.
        listenerPE = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd3");
                if (PlayingFlag) {
                    nextPhoto();
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

    }

    /**
     * Sets the cropped image as wallpaper when the crop request succeeds; any other result or
     * request code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        DBG.LogOut(
                3,
                "onActivityResult",
                "onActivityResult:" + requestCode + ":" + resultCode + ":"
                        + Activity.RESULT_OK);
        if ((requestCode == REQUEST_CROP)
                && (resultCode == Activity.RESULT_OK)) {

            // set croped
            WallpaperManager wallman = WallpaperManager.getInstance(ctx);
            InputStream is;
            try {
                is = new FileInputStream(new File(Params.appFolder + "croped.jpg"));
                // setStream sets the wallpaper from the file. An IOException only prints the stack
                // trace and skips the toast.
                wallman.setStream(is);
                is.close();

                NotifComp();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the current photo as wallpaper without cropping.
     */
    private void NoCropMode() {
        WallpaperManager wallman = WallpaperManager.getInstance(ctx);

        InputStream is;
        try {
            is = new FileInputStream(new File(current_filename));
            wallman.setStream(is);
            is.close();

            NotifComp();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for one of two listed gallery packages among the installed apps and asks its crop
     * screen for a crop sized to the wallpaper's minimum. If neither is found, the photo is used
     * as it is.
     */
    private void StartTrim() {
        PackageManager pm = this.getPackageManager();

        // get list of installed programs
        List<ApplicationInfo> list = pm.getInstalledApplications(0);
        String[] apps = new String[] { "com.android.gallery",
                "com.cooliris.media" };
        String[] clss = new String[] { "com.android.camera.CropImage",
                "com.cooliris.media.CropImage" };

        int classtype = -1;
        // When both are installed, the one met later in the list wins.
        for (ApplicationInfo ai : list) {
            String s1 = ai.packageName;
            if (apps[0].equals(s1)) {
                classtype = 0;
            }
            if (apps[1].equals(s1)) {
                classtype = 1;
            }
        }

        Intent intent = new Intent();

        if (classtype >= 0) {
            intent.setClassName(apps[classtype], clss[classtype]);

            intent.putExtra("crop", "true");
            // aspectX and aspectY fix the crop box ratio at 4 to 3.
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 3);
            // Specify scaling and other attributes
            intent.putExtra("outputX", getWallpaperDesiredMinimumWidth());
            // The output size follows the wallpaper's desired minimum width and height.
            intent.putExtra("outputY", getWallpaperDesiredMinimumHeight());

            intent.putExtra("scale", true);
            intent.putExtra("noFaceDetection", true);
            // Save output image to disk using uri
            intent.putExtra("output", Util.getTempUri(1));

            // The input image is the file chosen in goWallPaper.
            intent.setData(Uri.fromFile(new File(current_filename)));

            // The result arrives in onActivityResult with REQUEST_CROP.
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            // no cropping app available
            NoCropMode();
        }
    }

    private void NotifComp() {

        ToastMaster.cancelToast();
        Toast toast = Toast.makeText(this, getString(R.string.wallcomp), Toast.LENGTH_LONG);
        toast.show();
        ToastMaster.setToast(toast);

    }

    /**
     * Records the current photo's file, tells the user the wallpaper is being set, and starts the
     * crop.
     */
    protected void goWallPaper() {

        current_filename = ImgLocal.get(Rlist[NowPlaying]);

        ToastMaster.cancelToast();
        Toast toast = Toast.makeText(this, getString(R.string.walling), Toast.LENGTH_SHORT);
        toast.show();
        ToastMaster.setToast(toast);
        StartTrim();

    }



	/**
	 * Fills every digit, weekday and separator table; it runs on each onResume before setShow
	 * chooses among them.
	 */
	private void offsetIMG(){
		// Parts tables hold four entries: index 0 for the clock separator, 1 for the date
		// separators, and 2 and 3 for the battery images bivb and bivp.
		HpartMRW = new int[4];
		HpartMRW[0] = R.drawable.mr_hw_xt_t1_dot;
		HpartMRW[1] = R.drawable.mr_hw_xt_slash;
		HpartMRW[2] = R.drawable.mr_hw_xt_battery;
		HpartMRW[3] = R.drawable.mr_hw_xt_per;
		
		HpartMRB = new int[4];
		HpartMRB[0] = R.drawable.mr_hb_xt_t1_dot;
		HpartMRB[1] = R.drawable.mr_hb_xt_slash;
		HpartMRB[2] = R.drawable.mr_hb_xt_battery;
		HpartMRB[3] = R.drawable.mr_hb_xt_per;

		FpartMRW = new int[4];
		FpartMRW[0] = R.drawable.mr_fw_xt_t1_dot;
		FpartMRW[1] = R.drawable.mr_fw_xt_slash;
		FpartMRW[2] = R.drawable.mr_fw_xt_battery;
		FpartMRW[3] = R.drawable.mr_fw_xt_per;

		FpartMRB = new int[4];
		FpartMRB[0] = R.drawable.mr_fb_xt_t1_dot;
		FpartMRB[1] = R.drawable.mr_fb_xt_slash;
		FpartMRB[2] = R.drawable.mr_fb_xt_battery;
		FpartMRB[3] = R.drawable.mr_fb_xt_per;

		TpartMRW = new int[4];
		TpartMRW[0] = R.drawable.mr_tw_xt_t1_dot;
		TpartMRW[1] = R.drawable.mr_tw_xt_slash;
		TpartMRW[2] = R.drawable.mr_tw_xt_battery;
		TpartMRW[3] = R.drawable.mr_tw_xt_per;
		
		TpartMRB = new int[4];
		TpartMRB[0] = R.drawable.mr_tb_xt_t1_dot;
		TpartMRB[1] = R.drawable.mr_tb_xt_slash;
		TpartMRB[2] = R.drawable.mr_tb_xt_battery;
		TpartMRB[3] = R.drawable.mr_tb_xt_per;

		HpartBRW = new int[4];
		HpartBRW[0] = R.drawable.b_hw_xt_t1_dot;
		HpartBRW[1] = R.drawable.b_hw_xt_slash;
		HpartBRW[2] = R.drawable.b_hw_xt_battery;
		HpartBRW[3] = R.drawable.b_hw_xt_per;

		HpartBRB = new int[4];
		HpartBRB[0] = R.drawable.b_hb_xt_t1_dot;
		HpartBRB[1] = R.drawable.b_hb_xt_slash;
		HpartBRB[2] = R.drawable.b_hb_xt_battery;
		HpartBRB[3] = R.drawable.b_hb_xt_per;

		FpartBRW = new int[4];
		FpartBRW[0] = R.drawable.b_fw_xt_t1_dot;
		FpartBRW[1] = R.drawable.b_fw_xt_slash;
		FpartBRW[2] = R.drawable.b_fw_xt_battery;
		FpartBRW[3] = R.drawable.b_fw_xt_per;

		FpartBRB = new int[4];
		FpartBRB[0] = R.drawable.b_fb_xt_t1_dot;
		FpartBRB[1] = R.drawable.b_fb_xt_slash;
		FpartBRB[2] = R.drawable.b_fb_xt_battery;
		FpartBRB[3] = R.drawable.b_fb_xt_per;

		TpartBRW = new int[4];
		TpartBRW[0] = R.drawable.b_tw_xt_t1_dot;
		TpartBRW[1] = R.drawable.b_tw_xt_slash;
		TpartBRW[2] = R.drawable.b_tw_xt_battery;
		TpartBRW[3] = R.drawable.b_tw_xt_per;

		TpartBRB = new int[4];
		TpartBRB[0] = R.drawable.b_tb_xt_t1_dot;
		TpartBRB[1] = R.drawable.b_tb_xt_slash;
		TpartBRB[2] = R.drawable.b_tb_xt_battery;
		TpartBRB[3] = R.drawable.b_tb_xt_per;

		HpartBCW = new int[4];
		HpartBCW[0] = R.drawable.b_hw_xt_t1_dot;
		HpartBCW[1] = R.drawable.b_hw_xt_slash;
		HpartBCW[2] = R.drawable.b_hw_xt_battery;
		HpartBCW[3] = R.drawable.b_hw_xt_per;

		HpartBCB = new int[4];
		HpartBCB[0] = R.drawable.b_hb_xt_t1_dot;
		HpartBCB[1] = R.drawable.b_hb_xt_slash;
		HpartBCB[2] = R.drawable.b_hb_xt_battery;
		HpartBCB[3] = R.drawable.b_hb_xt_per;

		FpartBCW = new int[4];
		FpartBCW[0] = R.drawable.b_fw_xt_t1_dot;
		FpartBCW[1] = R.drawable.b_fw_xt_slash;
		FpartBCW[2] = R.drawable.b_fw_xt_battery;
		FpartBCW[3] = R.drawable.b_fw_xt_per;

		FpartBCB = new int[4];
		FpartBCB[0] = R.drawable.b_fb_xt_t1_dot;
		FpartBCB[1] = R.drawable.b_fb_xt_slash;
		FpartBCB[2] = R.drawable.b_fb_xt_battery;
		FpartBCB[3] = R.drawable.b_fb_xt_per;

		TpartBCW = new int[4];
		TpartBCW[0] = R.drawable.b_tw_xt_t1_dot;
		TpartBCW[1] = R.drawable.b_tw_xt_slash;
		TpartBCW[2] = R.drawable.b_tw_xt_battery;
		TpartBCW[3] = R.drawable.b_tw_xt_per;

		TpartBCB = new int[4];
		TpartBCB[0] = R.drawable.b_tb_xt_t1_dot;
		TpartBCB[1] = R.drawable.b_tb_xt_slash;
		TpartBCB[2] = R.drawable.b_tb_xt_battery;
		TpartBCB[3] = R.drawable.b_tb_xt_per;

		// Digit tables hold ten entries, indexed by the digit 0 to 9.
		FimgsMR1W = new int[10];
		FimgsMR1W[0] = R.drawable.mr_fw_xt_t1_0;
		FimgsMR1W[1] = R.drawable.mr_fw_xt_t1_1;
		FimgsMR1W[2] = R.drawable.mr_fw_xt_t1_2;
		FimgsMR1W[3] = R.drawable.mr_fw_xt_t1_3;
		FimgsMR1W[4] = R.drawable.mr_fw_xt_t1_4;
		FimgsMR1W[5] = R.drawable.mr_fw_xt_t1_5;
		FimgsMR1W[6] = R.drawable.mr_fw_xt_t1_6;
		FimgsMR1W[7] = R.drawable.mr_fw_xt_t1_7;
		FimgsMR1W[8] = R.drawable.mr_fw_xt_t1_8;
		FimgsMR1W[9] = R.drawable.mr_fw_xt_t1_9;
		FimgsMR2W = new int[10];
		FimgsMR2W[0] = R.drawable.mr_fw_xt_t2_0;
		FimgsMR2W[1] = R.drawable.mr_fw_xt_t2_1;
		FimgsMR2W[2] = R.drawable.mr_fw_xt_t2_2;
		FimgsMR2W[3] = R.drawable.mr_fw_xt_t2_3;
		FimgsMR2W[4] = R.drawable.mr_fw_xt_t2_4;
		FimgsMR2W[5] = R.drawable.mr_fw_xt_t2_5;
		FimgsMR2W[6] = R.drawable.mr_fw_xt_t2_6;
		FimgsMR2W[7] = R.drawable.mr_fw_xt_t2_7;
		FimgsMR2W[8] = R.drawable.mr_fw_xt_t2_8;
		FimgsMR2W[9] = R.drawable.mr_fw_xt_t2_9;
		// Table 3, used for the battery digits, lists the same t2 resources as table 2.
		FimgsMR3W = new int[10];
		FimgsMR3W[0] = R.drawable.mr_fw_xt_t2_0;
		FimgsMR3W[1] = R.drawable.mr_fw_xt_t2_1;
		FimgsMR3W[2] = R.drawable.mr_fw_xt_t2_2;
		FimgsMR3W[3] = R.drawable.mr_fw_xt_t2_3;
		FimgsMR3W[4] = R.drawable.mr_fw_xt_t2_4;
		FimgsMR3W[5] = R.drawable.mr_fw_xt_t2_5;
		FimgsMR3W[6] = R.drawable.mr_fw_xt_t2_6;
		FimgsMR3W[7] = R.drawable.mr_fw_xt_t2_7;
		FimgsMR3W[8] = R.drawable.mr_fw_xt_t2_8;
		FimgsMR3W[9] = R.drawable.mr_fw_xt_t2_9;

		// BC and BR tables list the same b resources; only MR has its own.
		FimgsBC1W = new int[10];
		FimgsBC1W[0] = R.drawable.b_fw_xt_t1_0;
		FimgsBC1W[1] = R.drawable.b_fw_xt_t1_1;
		FimgsBC1W[2] = R.drawable.b_fw_xt_t1_2;
		FimgsBC1W[3] = R.drawable.b_fw_xt_t1_3;
		FimgsBC1W[4] = R.drawable.b_fw_xt_t1_4;
		FimgsBC1W[5] = R.drawable.b_fw_xt_t1_5;
		FimgsBC1W[6] = R.drawable.b_fw_xt_t1_6;
		FimgsBC1W[7] = R.drawable.b_fw_xt_t1_7;
		FimgsBC1W[8] = R.drawable.b_fw_xt_t1_8;
		FimgsBC1W[9] = R.drawable.b_fw_xt_t1_9;
		FimgsBC2W = new int[10];
		FimgsBC2W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBC2W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBC2W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBC2W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBC2W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBC2W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBC2W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBC2W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBC2W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBC2W[9] = R.drawable.b_fw_xt_t2_9;
		FimgsBC3W = new int[10];
		FimgsBC3W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBC3W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBC3W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBC3W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBC3W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBC3W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBC3W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBC3W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBC3W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBC3W[9] = R.drawable.b_fw_xt_t2_9;

		FimgsBR1W = new int[10];
		FimgsBR1W[0] = R.drawable.b_fw_xt_t1_0;
		FimgsBR1W[1] = R.drawable.b_fw_xt_t1_1;
		FimgsBR1W[2] = R.drawable.b_fw_xt_t1_2;
		FimgsBR1W[3] = R.drawable.b_fw_xt_t1_3;
		FimgsBR1W[4] = R.drawable.b_fw_xt_t1_4;
		FimgsBR1W[5] = R.drawable.b_fw_xt_t1_5;
		FimgsBR1W[6] = R.drawable.b_fw_xt_t1_6;
		FimgsBR1W[7] = R.drawable.b_fw_xt_t1_7;
		FimgsBR1W[8] = R.drawable.b_fw_xt_t1_8;
		FimgsBR1W[9] = R.drawable.b_fw_xt_t1_9;
		FimgsBR2W = new int[10];
		FimgsBR2W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBR2W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBR2W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBR2W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBR2W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBR2W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBR2W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBR2W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBR2W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBR2W[9] = R.drawable.b_fw_xt_t2_9;
		FimgsBR3W = new int[10];
		FimgsBR3W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBR3W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBR3W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBR3W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBR3W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBR3W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBR3W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBR3W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBR3W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBR3W[9] = R.drawable.b_fw_xt_t2_9;

		FimgsMR1B = new int[10];
		FimgsMR1B[0] = R.drawable.mr_fb_xt_t1_0;
		FimgsMR1B[1] = R.drawable.mr_fb_xt_t1_1;
		FimgsMR1B[2] = R.drawable.mr_fb_xt_t1_2;
		FimgsMR1B[3] = R.drawable.mr_fb_xt_t1_3;
		FimgsMR1B[4] = R.drawable.mr_fb_xt_t1_4;
		FimgsMR1B[5] = R.drawable.mr_fb_xt_t1_5;
		FimgsMR1B[6] = R.drawable.mr_fb_xt_t1_6;
		FimgsMR1B[7] = R.drawable.mr_fb_xt_t1_7;
		FimgsMR1B[8] = R.drawable.mr_fb_xt_t1_8;
		FimgsMR1B[9] = R.drawable.mr_fb_xt_t1_9;
		FimgsMR2B = new int[10];
		FimgsMR2B[0] = R.drawable.mr_fb_xt_t2_0;
		FimgsMR2B[1] = R.drawable.mr_fb_xt_t2_1;
		FimgsMR2B[2] = R.drawable.mr_fb_xt_t2_2;
		FimgsMR2B[3] = R.drawable.mr_fb_xt_t2_3;
		FimgsMR2B[4] = R.drawable.mr_fb_xt_t2_4;
		FimgsMR2B[5] = R.drawable.mr_fb_xt_t2_5;
		FimgsMR2B[6] = R.drawable.mr_fb_xt_t2_6;
		FimgsMR2B[7] = R.drawable.mr_fb_xt_t2_7;
		FimgsMR2B[8] = R.drawable.mr_fb_xt_t2_8;
		FimgsMR2B[9] = R.drawable.mr_fb_xt_t2_9;
		FimgsMR3B = new int[10];
		FimgsMR3B[0] = R.drawable.mr_fb_xt_t2_0;
		FimgsMR3B[1] = R.drawable.mr_fb_xt_t2_1;
		FimgsMR3B[2] = R.drawable.mr_fb_xt_t2_2;
		FimgsMR3B[3] = R.drawable.mr_fb_xt_t2_3;
		FimgsMR3B[4] = R.drawable.mr_fb_xt_t2_4;
		FimgsMR3B[5] = R.drawable.mr_fb_xt_t2_5;
		FimgsMR3B[6] = R.drawable.mr_fb_xt_t2_6;
		FimgsMR3B[7] = R.drawable.mr_fb_xt_t2_7;
		FimgsMR3B[8] = R.drawable.mr_fb_xt_t2_8;
		FimgsMR3B[9] = R.drawable.mr_fb_xt_t2_9;

		FimgsBC1B = new int[10];
		FimgsBC1B[0] = R.drawable.b_fb_xt_t1_0;
		FimgsBC1B[1] = R.drawable.b_fb_xt_t1_1;
		FimgsBC1B[2] = R.drawable.b_fb_xt_t1_2;
		FimgsBC1B[3] = R.drawable.b_fb_xt_t1_3;
		FimgsBC1B[4] = R.drawable.b_fb_xt_t1_4;
		FimgsBC1B[5] = R.drawable.b_fb_xt_t1_5;
		FimgsBC1B[6] = R.drawable.b_fb_xt_t1_6;
		FimgsBC1B[7] = R.drawable.b_fb_xt_t1_7;
		FimgsBC1B[8] = R.drawable.b_fb_xt_t1_8;
		FimgsBC1B[9] = R.drawable.b_fb_xt_t1_9;
		FimgsBC2B = new int[10];
		FimgsBC2B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBC2B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBC2B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBC2B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBC2B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBC2B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBC2B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBC2B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBC2B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBC2B[9] = R.drawable.b_fb_xt_t2_9;
		FimgsBC3B = new int[10];
		FimgsBC3B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBC3B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBC3B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBC3B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBC3B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBC3B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBC3B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBC3B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBC3B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBC3B[9] = R.drawable.b_fb_xt_t2_9;

		FimgsBR1B = new int[10];
		FimgsBR1B[0] = R.drawable.b_fb_xt_t1_0;
		FimgsBR1B[1] = R.drawable.b_fb_xt_t1_1;
		FimgsBR1B[2] = R.drawable.b_fb_xt_t1_2;
		FimgsBR1B[3] = R.drawable.b_fb_xt_t1_3;
		FimgsBR1B[4] = R.drawable.b_fb_xt_t1_4;
		FimgsBR1B[5] = R.drawable.b_fb_xt_t1_5;
		FimgsBR1B[6] = R.drawable.b_fb_xt_t1_6;
		FimgsBR1B[7] = R.drawable.b_fb_xt_t1_7;
		FimgsBR1B[8] = R.drawable.b_fb_xt_t1_8;
		FimgsBR1B[9] = R.drawable.b_fb_xt_t1_9;
		FimgsBR2B = new int[10];
		FimgsBR2B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBR2B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBR2B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBR2B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBR2B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBR2B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBR2B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBR2B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBR2B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBR2B[9] = R.drawable.b_fb_xt_t2_9;
		FimgsBR3B = new int[10];
		FimgsBR3B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBR3B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBR3B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBR3B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBR3B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBR3B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBR3B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBR3B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBR3B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBR3B[9] = R.drawable.b_fb_xt_t2_9;

		// Week tables hold seven entries, indexed by Date.getDay from 0 to 6.
		FimgsMRweekB = new int[7];
		FimgsMRweekB[0] = R.drawable.mr_fb_xt_w_1;
		FimgsMRweekB[1] = R.drawable.mr_fb_xt_w_2;
		FimgsMRweekB[2] = R.drawable.mr_fb_xt_w_3;
		FimgsMRweekB[3] = R.drawable.mr_fb_xt_w_4;
		FimgsMRweekB[4] = R.drawable.mr_fb_xt_w_5;
		FimgsMRweekB[5] = R.drawable.mr_fb_xt_w_6;
		FimgsMRweekB[6] = R.drawable.mr_fb_xt_w_7;
		FimgsMRweekW = new int[7];
		FimgsMRweekW[0] = R.drawable.mr_fw_xt_w_1;
		FimgsMRweekW[1] = R.drawable.mr_fw_xt_w_2;
		FimgsMRweekW[2] = R.drawable.mr_fw_xt_w_3;
		FimgsMRweekW[3] = R.drawable.mr_fw_xt_w_4;
		FimgsMRweekW[4] = R.drawable.mr_fw_xt_w_5;
		FimgsMRweekW[5] = R.drawable.mr_fw_xt_w_6;
		FimgsMRweekW[6] = R.drawable.mr_fw_xt_w_7;

		FimgsBCweekB = new int[7];
		FimgsBCweekB[0] = R.drawable.b_fb_xt_w_1;
		FimgsBCweekB[1] = R.drawable.b_fb_xt_w_2;
		FimgsBCweekB[2] = R.drawable.b_fb_xt_w_3;
		FimgsBCweekB[3] = R.drawable.b_fb_xt_w_4;
		FimgsBCweekB[4] = R.drawable.b_fb_xt_w_5;
		FimgsBCweekB[5] = R.drawable.b_fb_xt_w_6;
		FimgsBCweekB[6] = R.drawable.b_fb_xt_w_7;
		FimgsBCweekW = new int[7];
		FimgsBCweekW[0] = R.drawable.b_fw_xt_w_1;
		FimgsBCweekW[1] = R.drawable.b_fw_xt_w_2;
		FimgsBCweekW[2] = R.drawable.b_fw_xt_w_3;
		FimgsBCweekW[3] = R.drawable.b_fw_xt_w_4;
		FimgsBCweekW[4] = R.drawable.b_fw_xt_w_5;
		FimgsBCweekW[5] = R.drawable.b_fw_xt_w_6;
		FimgsBCweekW[6] = R.drawable.b_fw_xt_w_7;

		FimgsBRweekB = new int[7];
		FimgsBRweekB[0] = R.drawable.b_fb_xt_w_1;
		FimgsBRweekB[1] = R.drawable.b_fb_xt_w_2;
		FimgsBRweekB[2] = R.drawable.b_fb_xt_w_3;
		FimgsBRweekB[3] = R.drawable.b_fb_xt_w_4;
		FimgsBRweekB[4] = R.drawable.b_fb_xt_w_5;
		FimgsBRweekB[5] = R.drawable.b_fb_xt_w_6;
		FimgsBRweekB[6] = R.drawable.b_fb_xt_w_7;
		FimgsBRweekW = new int[7];
		FimgsBRweekW[0] = R.drawable.b_fw_xt_w_1;
		FimgsBRweekW[1] = R.drawable.b_fw_xt_w_2;
		FimgsBRweekW[2] = R.drawable.b_fw_xt_w_3;
		FimgsBRweekW[3] = R.drawable.b_fw_xt_w_4;
		FimgsBRweekW[4] = R.drawable.b_fw_xt_w_5;
		FimgsBRweekW[5] = R.drawable.b_fw_xt_w_6;
		FimgsBRweekW[6] = R.drawable.b_fw_xt_w_7;

		HimgsMR1W = new int[10];
		HimgsMR1W[0] = R.drawable.mr_hw_xt_t1_0;
		HimgsMR1W[1] = R.drawable.mr_hw_xt_t1_1;
		HimgsMR1W[2] = R.drawable.mr_hw_xt_t1_2;
		HimgsMR1W[3] = R.drawable.mr_hw_xt_t1_3;
		HimgsMR1W[4] = R.drawable.mr_hw_xt_t1_4;
		HimgsMR1W[5] = R.drawable.mr_hw_xt_t1_5;
		HimgsMR1W[6] = R.drawable.mr_hw_xt_t1_6;
		HimgsMR1W[7] = R.drawable.mr_hw_xt_t1_7;
		HimgsMR1W[8] = R.drawable.mr_hw_xt_t1_8;
		HimgsMR1W[9] = R.drawable.mr_hw_xt_t1_9;
		HimgsMR2W = new int[10];
		HimgsMR2W[0] = R.drawable.mr_hw_xt_t2_0;
		HimgsMR2W[1] = R.drawable.mr_hw_xt_t2_1;
		HimgsMR2W[2] = R.drawable.mr_hw_xt_t2_2;
		HimgsMR2W[3] = R.drawable.mr_hw_xt_t2_3;
		HimgsMR2W[4] = R.drawable.mr_hw_xt_t2_4;
		HimgsMR2W[5] = R.drawable.mr_hw_xt_t2_5;
		HimgsMR2W[6] = R.drawable.mr_hw_xt_t2_6;
		HimgsMR2W[7] = R.drawable.mr_hw_xt_t2_7;
		HimgsMR2W[8] = R.drawable.mr_hw_xt_t2_8;
		HimgsMR2W[9] = R.drawable.mr_hw_xt_t2_9;
		HimgsMR3W = new int[10];
		HimgsMR3W[0] = R.drawable.mr_hw_xt_t2_0;
		HimgsMR3W[1] = R.drawable.mr_hw_xt_t2_1;
		HimgsMR3W[2] = R.drawable.mr_hw_xt_t2_2;
		HimgsMR3W[3] = R.drawable.mr_hw_xt_t2_3;
		HimgsMR3W[4] = R.drawable.mr_hw_xt_t2_4;
		HimgsMR3W[5] = R.drawable.mr_hw_xt_t2_5;
		HimgsMR3W[6] = R.drawable.mr_hw_xt_t2_6;
		HimgsMR3W[7] = R.drawable.mr_hw_xt_t2_7;
		HimgsMR3W[8] = R.drawable.mr_hw_xt_t2_8;
		HimgsMR3W[9] = R.drawable.mr_hw_xt_t2_9;

		HimgsBC1W = new int[10];
		HimgsBC1W[0] = R.drawable.b_hw_xt_t1_0;
		HimgsBC1W[1] = R.drawable.b_hw_xt_t1_1;
		HimgsBC1W[2] = R.drawable.b_hw_xt_t1_2;
		HimgsBC1W[3] = R.drawable.b_hw_xt_t1_3;
		HimgsBC1W[4] = R.drawable.b_hw_xt_t1_4;
		HimgsBC1W[5] = R.drawable.b_hw_xt_t1_5;
		HimgsBC1W[6] = R.drawable.b_hw_xt_t1_6;
		HimgsBC1W[7] = R.drawable.b_hw_xt_t1_7;
		HimgsBC1W[8] = R.drawable.b_hw_xt_t1_8;
		HimgsBC1W[9] = R.drawable.b_hw_xt_t1_9;
		HimgsBC2W = new int[10];
		HimgsBC2W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBC2W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBC2W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBC2W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBC2W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBC2W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBC2W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBC2W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBC2W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBC2W[9] = R.drawable.b_hw_xt_t2_9;
		HimgsBC3W = new int[10];
		HimgsBC3W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBC3W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBC3W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBC3W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBC3W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBC3W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBC3W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBC3W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBC3W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBC3W[9] = R.drawable.b_hw_xt_t2_9;

		HimgsBR1W = new int[10];
		HimgsBR1W[0] = R.drawable.b_hw_xt_t1_0;
		HimgsBR1W[1] = R.drawable.b_hw_xt_t1_1;
		HimgsBR1W[2] = R.drawable.b_hw_xt_t1_2;
		HimgsBR1W[3] = R.drawable.b_hw_xt_t1_3;
		HimgsBR1W[4] = R.drawable.b_hw_xt_t1_4;
		HimgsBR1W[5] = R.drawable.b_hw_xt_t1_5;
		HimgsBR1W[6] = R.drawable.b_hw_xt_t1_6;
		HimgsBR1W[7] = R.drawable.b_hw_xt_t1_7;
		HimgsBR1W[8] = R.drawable.b_hw_xt_t1_8;
		HimgsBR1W[9] = R.drawable.b_hw_xt_t1_9;
		HimgsBR2W = new int[10];
		HimgsBR2W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBR2W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBR2W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBR2W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBR2W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBR2W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBR2W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBR2W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBR2W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBR2W[9] = R.drawable.b_hw_xt_t2_9;
		HimgsBR3W = new int[10];
		HimgsBR3W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBR3W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBR3W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBR3W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBR3W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBR3W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBR3W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBR3W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBR3W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBR3W[9] = R.drawable.b_hw_xt_t2_9;

		HimgsMR1B = new int[10];
		HimgsMR1B[0] = R.drawable.mr_hb_xt_t1_0;
		HimgsMR1B[1] = R.drawable.mr_hb_xt_t1_1;
		HimgsMR1B[2] = R.drawable.mr_hb_xt_t1_2;
		HimgsMR1B[3] = R.drawable.mr_hb_xt_t1_3;
		HimgsMR1B[4] = R.drawable.mr_hb_xt_t1_4;
		HimgsMR1B[5] = R.drawable.mr_hb_xt_t1_5;
		HimgsMR1B[6] = R.drawable.mr_hb_xt_t1_6;
		HimgsMR1B[7] = R.drawable.mr_hb_xt_t1_7;
		HimgsMR1B[8] = R.drawable.mr_hb_xt_t1_8;
		HimgsMR1B[9] = R.drawable.mr_hb_xt_t1_9;
		HimgsMR2B = new int[10];
		HimgsMR2B[0] = R.drawable.mr_hb_xt_t2_0;
		HimgsMR2B[1] = R.drawable.mr_hb_xt_t2_1;
		HimgsMR2B[2] = R.drawable.mr_hb_xt_t2_2;
		HimgsMR2B[3] = R.drawable.mr_hb_xt_t2_3;
		HimgsMR2B[4] = R.drawable.mr_hb_xt_t2_4;
		HimgsMR2B[5] = R.drawable.mr_hb_xt_t2_5;
		HimgsMR2B[6] = R.drawable.mr_hb_xt_t2_6;
		HimgsMR2B[7] = R.drawable.mr_hb_xt_t2_7;
		HimgsMR2B[8] = R.drawable.mr_hb_xt_t2_8;
		HimgsMR2B[9] = R.drawable.mr_hb_xt_t2_9;
		HimgsMR3B = new int[10];
		HimgsMR3B[0] = R.drawable.mr_hb_xt_t2_0;
		HimgsMR3B[1] = R.drawable.mr_hb_xt_t2_1;
		HimgsMR3B[2] = R.drawable.mr_hb_xt_t2_2;
		HimgsMR3B[3] = R.drawable.mr_hb_xt_t2_3;
		HimgsMR3B[4] = R.drawable.mr_hb_xt_t2_4;
		HimgsMR3B[5] = R.drawable.mr_hb_xt_t2_5;
		HimgsMR3B[6] = R.drawable.mr_hb_xt_t2_6;
		HimgsMR3B[7] = R.drawable.mr_hb_xt_t2_7;
		HimgsMR3B[8] = R.drawable.mr_hb_xt_t2_8;
		HimgsMR3B[9] = R.drawable.mr_hb_xt_t2_9;

		HimgsBC1B = new int[10];
		HimgsBC1B[0] = R.drawable.b_hb_xt_t1_0;
		HimgsBC1B[1] = R.drawable.b_hb_xt_t1_1;
		HimgsBC1B[2] = R.drawable.b_hb_xt_t1_2;
		HimgsBC1B[3] = R.drawable.b_hb_xt_t1_3;
		HimgsBC1B[4] = R.drawable.b_hb_xt_t1_4;
		HimgsBC1B[5] = R.drawable.b_hb_xt_t1_5;
		HimgsBC1B[6] = R.drawable.b_hb_xt_t1_6;
		HimgsBC1B[7] = R.drawable.b_hb_xt_t1_7;
		HimgsBC1B[8] = R.drawable.b_hb_xt_t1_8;
		HimgsBC1B[9] = R.drawable.b_hb_xt_t1_9;
		HimgsBC2B = new int[10];
		HimgsBC2B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBC2B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBC2B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBC2B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBC2B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBC2B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBC2B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBC2B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBC2B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBC2B[9] = R.drawable.b_hb_xt_t2_9;
		HimgsBC3B = new int[10];
		HimgsBC3B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBC3B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBC3B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBC3B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBC3B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBC3B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBC3B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBC3B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBC3B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBC3B[9] = R.drawable.b_hb_xt_t2_9;

		HimgsBR1B = new int[10];
		HimgsBR1B[0] = R.drawable.b_hb_xt_t1_0;
		HimgsBR1B[1] = R.drawable.b_hb_xt_t1_1;
		HimgsBR1B[2] = R.drawable.b_hb_xt_t1_2;
		HimgsBR1B[3] = R.drawable.b_hb_xt_t1_3;
		HimgsBR1B[4] = R.drawable.b_hb_xt_t1_4;
		HimgsBR1B[5] = R.drawable.b_hb_xt_t1_5;
		HimgsBR1B[6] = R.drawable.b_hb_xt_t1_6;
		HimgsBR1B[7] = R.drawable.b_hb_xt_t1_7;
		HimgsBR1B[8] = R.drawable.b_hb_xt_t1_8;
		HimgsBR1B[9] = R.drawable.b_hb_xt_t1_9;
		HimgsBR2B = new int[10];
		HimgsBR2B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBR2B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBR2B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBR2B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBR2B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBR2B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBR2B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBR2B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBR2B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBR2B[9] = R.drawable.b_hb_xt_t2_9;
		HimgsBR3B = new int[10];
		HimgsBR3B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBR3B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBR3B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBR3B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBR3B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBR3B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBR3B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBR3B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBR3B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBR3B[9] = R.drawable.b_hb_xt_t2_9;

		HimgsMRweekB = new int[7];
		HimgsMRweekB[0] = R.drawable.mr_hb_xt_w_1;
		HimgsMRweekB[1] = R.drawable.mr_hb_xt_w_2;
		HimgsMRweekB[2] = R.drawable.mr_hb_xt_w_3;
		HimgsMRweekB[3] = R.drawable.mr_hb_xt_w_4;
		HimgsMRweekB[4] = R.drawable.mr_hb_xt_w_5;
		HimgsMRweekB[5] = R.drawable.mr_hb_xt_w_6;
		HimgsMRweekB[6] = R.drawable.mr_hb_xt_w_7;
		HimgsMRweekW = new int[7];
		HimgsMRweekW[0] = R.drawable.mr_hw_xt_w_1;
		HimgsMRweekW[1] = R.drawable.mr_hw_xt_w_2;
		HimgsMRweekW[2] = R.drawable.mr_hw_xt_w_3;
		HimgsMRweekW[3] = R.drawable.mr_hw_xt_w_4;
		HimgsMRweekW[4] = R.drawable.mr_hw_xt_w_5;
		HimgsMRweekW[5] = R.drawable.mr_hw_xt_w_6;
		HimgsMRweekW[6] = R.drawable.mr_hw_xt_w_7;

		HimgsMRweekB = new int[7];
		HimgsMRweekB[0] = R.drawable.mr_hb_xt_w_1;
		HimgsMRweekB[1] = R.drawable.mr_hb_xt_w_2;
		HimgsMRweekB[2] = R.drawable.mr_hb_xt_w_3;
		HimgsMRweekB[3] = R.drawable.mr_hb_xt_w_4;
		HimgsMRweekB[4] = R.drawable.mr_hb_xt_w_5;
		HimgsMRweekB[5] = R.drawable.mr_hb_xt_w_6;
		HimgsMRweekB[6] = R.drawable.mr_hb_xt_w_7;
		HimgsMRweekW = new int[7];
		HimgsMRweekW[0] = R.drawable.mr_hw_xt_w_1;
		HimgsMRweekW[1] = R.drawable.mr_hw_xt_w_2;
		HimgsMRweekW[2] = R.drawable.mr_hw_xt_w_3;
		HimgsMRweekW[3] = R.drawable.mr_hw_xt_w_4;
		HimgsMRweekW[4] = R.drawable.mr_hw_xt_w_5;
		HimgsMRweekW[5] = R.drawable.mr_hw_xt_w_6;
		HimgsMRweekW[6] = R.drawable.mr_hw_xt_w_7;

		HimgsBCweekB = new int[7];
		HimgsBCweekB[0] = R.drawable.b_hb_xt_w_1;
		HimgsBCweekB[1] = R.drawable.b_hb_xt_w_2;
		HimgsBCweekB[2] = R.drawable.b_hb_xt_w_3;
		HimgsBCweekB[3] = R.drawable.b_hb_xt_w_4;
		HimgsBCweekB[4] = R.drawable.b_hb_xt_w_5;
		HimgsBCweekB[5] = R.drawable.b_hb_xt_w_6;
		HimgsBCweekB[6] = R.drawable.b_hb_xt_w_7;
		HimgsBCweekW = new int[7];
		HimgsBCweekW[0] = R.drawable.b_hw_xt_w_1;
		HimgsBCweekW[1] = R.drawable.b_hw_xt_w_2;
		HimgsBCweekW[2] = R.drawable.b_hw_xt_w_3;
		HimgsBCweekW[3] = R.drawable.b_hw_xt_w_4;
		HimgsBCweekW[4] = R.drawable.b_hw_xt_w_5;
		HimgsBCweekW[5] = R.drawable.b_hw_xt_w_6;
		HimgsBCweekW[6] = R.drawable.b_hw_xt_w_7;

		HimgsBRweekB = new int[7];
		HimgsBRweekB[0] = R.drawable.b_hb_xt_w_1;
		HimgsBRweekB[1] = R.drawable.b_hb_xt_w_2;
		HimgsBRweekB[2] = R.drawable.b_hb_xt_w_3;
		HimgsBRweekB[3] = R.drawable.b_hb_xt_w_4;
		HimgsBRweekB[4] = R.drawable.b_hb_xt_w_5;
		HimgsBRweekB[5] = R.drawable.b_hb_xt_w_6;
		HimgsBRweekB[6] = R.drawable.b_hb_xt_w_7;
		HimgsBRweekW = new int[7];
		HimgsBRweekW[0] = R.drawable.b_hw_xt_w_1;
		HimgsBRweekW[1] = R.drawable.b_hw_xt_w_2;
		HimgsBRweekW[2] = R.drawable.b_hw_xt_w_3;
		HimgsBRweekW[3] = R.drawable.b_hw_xt_w_4;
		HimgsBRweekW[4] = R.drawable.b_hw_xt_w_5;
		HimgsBRweekW[5] = R.drawable.b_hw_xt_w_6;
		HimgsBRweekW[6] = R.drawable.b_hw_xt_w_7;

		TimgsMR1W = new int[10];
		TimgsMR1W[0] = R.drawable.mr_tw_xt_t1_0;
		TimgsMR1W[1] = R.drawable.mr_tw_xt_t1_1;
		TimgsMR1W[2] = R.drawable.mr_tw_xt_t1_2;
		TimgsMR1W[3] = R.drawable.mr_tw_xt_t1_3;
		TimgsMR1W[4] = R.drawable.mr_tw_xt_t1_4;
		TimgsMR1W[5] = R.drawable.mr_tw_xt_t1_5;
		TimgsMR1W[6] = R.drawable.mr_tw_xt_t1_6;
		TimgsMR1W[7] = R.drawable.mr_tw_xt_t1_7;
		TimgsMR1W[8] = R.drawable.mr_tw_xt_t1_8;
		TimgsMR1W[9] = R.drawable.mr_tw_xt_t1_9;
		TimgsMR2W = new int[10];
		TimgsMR2W[0] = R.drawable.mr_tw_xt_t2_0;
		TimgsMR2W[1] = R.drawable.mr_tw_xt_t2_1;
		TimgsMR2W[2] = R.drawable.mr_tw_xt_t2_2;
		TimgsMR2W[3] = R.drawable.mr_tw_xt_t2_3;
		TimgsMR2W[4] = R.drawable.mr_tw_xt_t2_4;
		TimgsMR2W[5] = R.drawable.mr_tw_xt_t2_5;
		TimgsMR2W[6] = R.drawable.mr_tw_xt_t2_6;
		TimgsMR2W[7] = R.drawable.mr_tw_xt_t2_7;
		TimgsMR2W[8] = R.drawable.mr_tw_xt_t2_8;
		TimgsMR2W[9] = R.drawable.mr_tw_xt_t2_9;
		TimgsMR3W = new int[10];
		TimgsMR3W[0] = R.drawable.mr_tw_xt_t2_0;
		TimgsMR3W[1] = R.drawable.mr_tw_xt_t2_1;
		TimgsMR3W[2] = R.drawable.mr_tw_xt_t2_2;
		TimgsMR3W[3] = R.drawable.mr_tw_xt_t2_3;
		TimgsMR3W[4] = R.drawable.mr_tw_xt_t2_4;
		TimgsMR3W[5] = R.drawable.mr_tw_xt_t2_5;
		TimgsMR3W[6] = R.drawable.mr_tw_xt_t2_6;
		TimgsMR3W[7] = R.drawable.mr_tw_xt_t2_7;
		TimgsMR3W[8] = R.drawable.mr_tw_xt_t2_8;
		TimgsMR3W[9] = R.drawable.mr_tw_xt_t2_9;

		TimgsBC1W = new int[10];
		TimgsBC1W[0] = R.drawable.b_tw_xt_t1_0;
		TimgsBC1W[1] = R.drawable.b_tw_xt_t1_1;
		TimgsBC1W[2] = R.drawable.b_tw_xt_t1_2;
		TimgsBC1W[3] = R.drawable.b_tw_xt_t1_3;
		TimgsBC1W[4] = R.drawable.b_tw_xt_t1_4;
		TimgsBC1W[5] = R.drawable.b_tw_xt_t1_5;
		TimgsBC1W[6] = R.drawable.b_tw_xt_t1_6;
		TimgsBC1W[7] = R.drawable.b_tw_xt_t1_7;
		TimgsBC1W[8] = R.drawable.b_tw_xt_t1_8;
		TimgsBC1W[9] = R.drawable.b_tw_xt_t1_9;
		TimgsBC2W = new int[10];
		TimgsBC2W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBC2W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBC2W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBC2W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBC2W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBC2W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBC2W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBC2W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBC2W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBC2W[9] = R.drawable.b_tw_xt_t2_9;
		TimgsBC3W = new int[10];
		TimgsBC3W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBC3W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBC3W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBC3W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBC3W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBC3W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBC3W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBC3W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBC3W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBC3W[9] = R.drawable.b_tw_xt_t2_9;

		TimgsBR1W = new int[10];
		TimgsBR1W[0] = R.drawable.b_tw_xt_t1_0;
		TimgsBR1W[1] = R.drawable.b_tw_xt_t1_1;
		TimgsBR1W[2] = R.drawable.b_tw_xt_t1_2;
		TimgsBR1W[3] = R.drawable.b_tw_xt_t1_3;
		TimgsBR1W[4] = R.drawable.b_tw_xt_t1_4;
		TimgsBR1W[5] = R.drawable.b_tw_xt_t1_5;
		TimgsBR1W[6] = R.drawable.b_tw_xt_t1_6;
		TimgsBR1W[7] = R.drawable.b_tw_xt_t1_7;
		TimgsBR1W[8] = R.drawable.b_tw_xt_t1_8;
		TimgsBR1W[9] = R.drawable.b_tw_xt_t1_9;
		TimgsBR2W = new int[10];
		TimgsBR2W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBR2W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBR2W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBR2W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBR2W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBR2W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBR2W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBR2W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBR2W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBR2W[9] = R.drawable.b_tw_xt_t2_9;
		TimgsBR3W = new int[10];
		TimgsBR3W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBR3W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBR3W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBR3W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBR3W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBR3W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBR3W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBR3W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBR3W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBR3W[9] = R.drawable.b_tw_xt_t2_9;

		TimgsMR1B = new int[10];
		TimgsMR1B[0] = R.drawable.mr_tb_xt_t1_0;
		TimgsMR1B[1] = R.drawable.mr_tb_xt_t1_1;
		TimgsMR1B[2] = R.drawable.mr_tb_xt_t1_2;
		TimgsMR1B[3] = R.drawable.mr_tb_xt_t1_3;
		TimgsMR1B[4] = R.drawable.mr_tb_xt_t1_4;
		TimgsMR1B[5] = R.drawable.mr_tb_xt_t1_5;
		TimgsMR1B[6] = R.drawable.mr_tb_xt_t1_6;
		TimgsMR1B[7] = R.drawable.mr_tb_xt_t1_7;
		TimgsMR1B[8] = R.drawable.mr_tb_xt_t1_8;
		TimgsMR1B[9] = R.drawable.mr_tb_xt_t1_9;
		TimgsMR2B = new int[10];
		TimgsMR2B[0] = R.drawable.mr_tb_xt_t2_0;
		TimgsMR2B[1] = R.drawable.mr_tb_xt_t2_1;
		TimgsMR2B[2] = R.drawable.mr_tb_xt_t2_2;
		TimgsMR2B[3] = R.drawable.mr_tb_xt_t2_3;
		TimgsMR2B[4] = R.drawable.mr_tb_xt_t2_4;
		TimgsMR2B[5] = R.drawable.mr_tb_xt_t2_5;
		TimgsMR2B[6] = R.drawable.mr_tb_xt_t2_6;
		TimgsMR2B[7] = R.drawable.mr_tb_xt_t2_7;
		TimgsMR2B[8] = R.drawable.mr_tb_xt_t2_8;
		TimgsMR2B[9] = R.drawable.mr_tb_xt_t2_9;
		TimgsMR3B = new int[10];
		TimgsMR3B[0] = R.drawable.mr_tb_xt_t2_0;
		TimgsMR3B[1] = R.drawable.mr_tb_xt_t2_1;
		TimgsMR3B[2] = R.drawable.mr_tb_xt_t2_2;
		TimgsMR3B[3] = R.drawable.mr_tb_xt_t2_3;
		TimgsMR3B[4] = R.drawable.mr_tb_xt_t2_4;
		TimgsMR3B[5] = R.drawable.mr_tb_xt_t2_5;
		TimgsMR3B[6] = R.drawable.mr_tb_xt_t2_6;
		TimgsMR3B[7] = R.drawable.mr_tb_xt_t2_7;
		TimgsMR3B[8] = R.drawable.mr_tb_xt_t2_8;
		TimgsMR3B[9] = R.drawable.mr_tb_xt_t2_9;

		TimgsBC1B = new int[10];
		TimgsBC1B[0] = R.drawable.b_tb_xt_t1_0;
		TimgsBC1B[1] = R.drawable.b_tb_xt_t1_1;
		TimgsBC1B[2] = R.drawable.b_tb_xt_t1_2;
		TimgsBC1B[3] = R.drawable.b_tb_xt_t1_3;
		TimgsBC1B[4] = R.drawable.b_tb_xt_t1_4;
		TimgsBC1B[5] = R.drawable.b_tb_xt_t1_5;
		TimgsBC1B[6] = R.drawable.b_tb_xt_t1_6;
		TimgsBC1B[7] = R.drawable.b_tb_xt_t1_7;
		TimgsBC1B[8] = R.drawable.b_tb_xt_t1_8;
		TimgsBC1B[9] = R.drawable.b_tb_xt_t1_9;
		TimgsBC2B = new int[10];
		TimgsBC2B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBC2B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBC2B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBC2B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBC2B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBC2B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBC2B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBC2B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBC2B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBC2B[9] = R.drawable.b_tb_xt_t2_9;
		TimgsBC3B = new int[10];
		TimgsBC3B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBC3B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBC3B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBC3B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBC3B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBC3B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBC3B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBC3B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBC3B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBC3B[9] = R.drawable.b_tb_xt_t2_9;

		TimgsBR1B = new int[10];
		TimgsBR1B[0] = R.drawable.b_tb_xt_t1_0;
		TimgsBR1B[1] = R.drawable.b_tb_xt_t1_1;
		TimgsBR1B[2] = R.drawable.b_tb_xt_t1_2;
		TimgsBR1B[3] = R.drawable.b_tb_xt_t1_3;
		TimgsBR1B[4] = R.drawable.b_tb_xt_t1_4;
		TimgsBR1B[5] = R.drawable.b_tb_xt_t1_5;
		TimgsBR1B[6] = R.drawable.b_tb_xt_t1_6;
		TimgsBR1B[7] = R.drawable.b_tb_xt_t1_7;
		TimgsBR1B[8] = R.drawable.b_tb_xt_t1_8;
		TimgsBR1B[9] = R.drawable.b_tb_xt_t1_9;
		TimgsBR2B = new int[10];
		TimgsBR2B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBR2B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBR2B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBR2B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBR2B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBR2B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBR2B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBR2B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBR2B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBR2B[9] = R.drawable.b_tb_xt_t2_9;
		TimgsBR3B = new int[10];
		TimgsBR3B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBR3B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBR3B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBR3B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBR3B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBR3B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBR3B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBR3B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBR3B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBR3B[9] = R.drawable.b_tb_xt_t2_9;

		TimgsMRweekB = new int[7];
		TimgsMRweekB[0] = R.drawable.mr_tb_xt_w_1;
		TimgsMRweekB[1] = R.drawable.mr_tb_xt_w_2;
		TimgsMRweekB[2] = R.drawable.mr_tb_xt_w_3;
		TimgsMRweekB[3] = R.drawable.mr_tb_xt_w_4;
		TimgsMRweekB[4] = R.drawable.mr_tb_xt_w_5;
		TimgsMRweekB[5] = R.drawable.mr_tb_xt_w_6;
		TimgsMRweekB[6] = R.drawable.mr_tb_xt_w_7;
		TimgsMRweekW = new int[7];
		TimgsMRweekW[0] = R.drawable.mr_tw_xt_w_1;
		TimgsMRweekW[1] = R.drawable.mr_tw_xt_w_2;
		TimgsMRweekW[2] = R.drawable.mr_tw_xt_w_3;
		TimgsMRweekW[3] = R.drawable.mr_tw_xt_w_4;
		TimgsMRweekW[4] = R.drawable.mr_tw_xt_w_5;
		TimgsMRweekW[5] = R.drawable.mr_tw_xt_w_6;
		TimgsMRweekW[6] = R.drawable.mr_tw_xt_w_7;

		TimgsMRweekB = new int[7];
		TimgsMRweekB[0] = R.drawable.mr_tb_xt_w_1;
		TimgsMRweekB[1] = R.drawable.mr_tb_xt_w_2;
		TimgsMRweekB[2] = R.drawable.mr_tb_xt_w_3;
		TimgsMRweekB[3] = R.drawable.mr_tb_xt_w_4;
		TimgsMRweekB[4] = R.drawable.mr_tb_xt_w_5;
		TimgsMRweekB[5] = R.drawable.mr_tb_xt_w_6;
		TimgsMRweekB[6] = R.drawable.mr_tb_xt_w_7;
		TimgsMRweekW = new int[7];
		TimgsMRweekW[0] = R.drawable.mr_tw_xt_w_1;
		TimgsMRweekW[1] = R.drawable.mr_tw_xt_w_2;
		TimgsMRweekW[2] = R.drawable.mr_tw_xt_w_3;
		TimgsMRweekW[3] = R.drawable.mr_tw_xt_w_4;
		TimgsMRweekW[4] = R.drawable.mr_tw_xt_w_5;
		TimgsMRweekW[5] = R.drawable.mr_tw_xt_w_6;
		TimgsMRweekW[6] = R.drawable.mr_tw_xt_w_7;

		TimgsBCweekB = new int[7];
		TimgsBCweekB[0] = R.drawable.b_tb_xt_w_1;
		TimgsBCweekB[1] = R.drawable.b_tb_xt_w_2;
		TimgsBCweekB[2] = R.drawable.b_tb_xt_w_3;
		TimgsBCweekB[3] = R.drawable.b_tb_xt_w_4;
		TimgsBCweekB[4] = R.drawable.b_tb_xt_w_5;
		TimgsBCweekB[5] = R.drawable.b_tb_xt_w_6;
		TimgsBCweekB[6] = R.drawable.b_tb_xt_w_7;
		TimgsBCweekW = new int[7];
		TimgsBCweekW[0] = R.drawable.b_tw_xt_w_1;
		TimgsBCweekW[1] = R.drawable.b_tw_xt_w_2;
		TimgsBCweekW[2] = R.drawable.b_tw_xt_w_3;
		TimgsBCweekW[3] = R.drawable.b_tw_xt_w_4;
		TimgsBCweekW[4] = R.drawable.b_tw_xt_w_5;
		TimgsBCweekW[5] = R.drawable.b_tw_xt_w_6;
		TimgsBCweekW[6] = R.drawable.b_tw_xt_w_7;

		TimgsBRweekB = new int[7];
		TimgsBRweekB[0] = R.drawable.b_tb_xt_w_1;
		TimgsBRweekB[1] = R.drawable.b_tb_xt_w_2;
		TimgsBRweekB[2] = R.drawable.b_tb_xt_w_3;
		TimgsBRweekB[3] = R.drawable.b_tb_xt_w_4;
		TimgsBRweekB[4] = R.drawable.b_tb_xt_w_5;
		TimgsBRweekB[5] = R.drawable.b_tb_xt_w_6;
		TimgsBRweekB[6] = R.drawable.b_tb_xt_w_7;
		TimgsBRweekW = new int[7];
		TimgsBRweekW[0] = R.drawable.b_tw_xt_w_1;
		TimgsBRweekW[1] = R.drawable.b_tw_xt_w_2;
		TimgsBRweekW[2] = R.drawable.b_tw_xt_w_3;
		TimgsBRweekW[3] = R.drawable.b_tw_xt_w_4;
		TimgsBRweekW[4] = R.drawable.b_tw_xt_w_5;
		TimgsBRweekW[5] = R.drawable.b_tw_xt_w_6;
		TimgsBRweekW[6] = R.drawable.b_tw_xt_w_7;

	}

}
