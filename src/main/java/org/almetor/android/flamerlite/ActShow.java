package org.almetor.android.flamerlite;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

public class ActShow extends Activity {

	// Receives the registration result broadcast and reports it to the activity
	class GetRegist extends BroadcastReceiver {
		private ActShow act;
		public Bundle rst;

		public void init(ActShow _act) {
			act = _act;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			DBG.LogOut(Log.DEBUG, "BroadcastREGIST", "onReceive");
			// With false, no empty Bundle is created, so a reply without extras is reported as a
			// failed result.
			rst = getResultExtras(false);
			if (rst == null) {
				rst = null;
				act.gotRData(false);
			} else {
				act.gotRData(true);
			}
		}
	}

	AdView adView ;

	private int cropmode = 0;
	private String classname="WaitCall";
	
	private Boolean photoMode=true; // true: 写真を表示 
	
	private String BasePath = "";
	private String photoPath= "";
	private int photoType = 0;

	private int downloaded = 0;
	private Boolean PlayingFlag = true; // SDカードチェック
	private boolean draggingFlag = false;
	private int touchSY = 0;
	private LinearLayout Overray;
	
	private ImageView[] ivclock = new ImageView[4];
	private ImageView[] ivdate = new ImageView[9];
	private ImageView[] ivbatt = new ImageView[3];
	private Bitmap[] loaders = new Bitmap[4];
	private Bitmap[] loaders2 = new Bitmap[3];
	
	private int ctr=0, ctr2=0;
	private int c1=0,c2=0,c3=0,c4=0,
			d1=0,d2=0,d3=0,d4=0,d5=0,d6=0,d7=0,d8=0,d9=0;
	private int[] clockint=new int[4];
	private int[] hourint=new int[9];
	private int[] battint=new int[3];
	private LinearLayout[] LLs=new LinearLayout[4];
	private LinearLayout[] LLd=new LinearLayout[9];
	private LinearLayout[] LLb=new LinearLayout[3];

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
	private int span=500;
	private int Sspan=2000;
	private int Pspan=500;
	private int Fspan=200;
	
	private PowerManager.WakeLock wl;
	private int b_d1=1,b_d2=0,b_d3=0,nb_d1=0,nb_d2=0,nb_d3=0;
	private int NowPlaying=0;
	private String param_cmb5="";
	private int[] imgsClock;
	private int[] imgsWeeks,imgsHours;
	private int[] imgsBatts;
	private int[] imgsParts;
	private Boolean showFlag=true;
	private Boolean StayingFlag=true;
	private Boolean AliveFlag =true;
	private Boolean kuruFlag=false;
	// リソースチェック用
	private Boolean TestMode=false;
	private KeyguardManager.KeyguardLock mKeyguardLock;
	// ROTATE MODE
	private int[] Rlist;
	private Boolean Rmode=false;
	private Boolean FirstFlag=true;
	
	private float racio;
	private Handler handler2;
	private Boolean FadeFlag=true;
	private boolean NextDir=true;

	private int WindowW=320;
	private int WindowH=480;
	private long waitTime ; 
	
	//ＡＤ用
	private Handler handler = new Handler();
	
	//広告設定（経過時間）
	private int adcounter=0;
	private int adspan=20;
	Handler mHandler = new Handler();

	View rootView;

	private AlphaAnimation AalphaB;
	private AlphaAnimation AalphaD;
	private AlphaAnimation alphaB;
	private AlphaAnimation alphaD;
	private LinearLayout Alart;
	private ArrayList<Integer> Bmotion;
	private ArrayList<Integer> Dmotion;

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

	private ArrayList<String> ImgLocal;
	private ArrayList<String> ImgS_URL;
	private ArrayList<String> ImgTitle;
	private ArrayList<String> ImgURL;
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
	private LinearLayout cpos_bc1;
	private LinearLayout cpos_bc2;
	private LinearLayout cpos_br1;
	private LinearLayout cpos_br2;
	private LinearLayout cpos_mr;
	private Context ctx;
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
	private LinearLayout llad;
	private GetRegist registReceiver;
	private Timer timer;
	private Timer timer5;
	private Timer timerKURU;
	private int[] tmpds;
	private TextView tvAlart;

	// バッテリー残量の変化を受信
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
				int level = intent.getIntExtra("level", 0);
				int scale = intent.getIntExtra("scale", 0);
				Log.v("level", String.valueOf(level));
				Log.v("scale", String.valueOf(scale));
				// Integer division happens before Math.round, so the result is already truncated.
				// For example, level 45 of scale 50 gives 90, and level 1 of scale 3 gives 33.
				int newb = Math.round(level * 100 / scale);
				BatteryChanged(newb);
			}
		}
	};

	// 時刻の変化を受信
	private final BroadcastReceiver intentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			d = new Date();
			DBG.LogOut(Log.DEBUG, "CLOCK", d.toString());
			checkchanged(d);
		}
	};

	private int REQUEST_PICK_CONTACT2 = 45323;
	private String current_filename = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ctx = this;
		mKeyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("kgFlamer");
	    DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		racio=metrics.scaledDensity;
        // The stored size is twice the display size. A 480x800 screen gives 960x1600.
        WindowW=metrics.widthPixels*2;
        WindowH=metrics.heightPixels*2;
        initAdtimer();

		if (isSdCardWriteable() == true){
			PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "flamer");
			setWaitCall();
			// A non-null KeepInfo means the activity was recreated after a configuration change.
			// The saved shuffle order and the current position are reused, and onResume then skips
			// setRandom.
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

	protected void killMe() {
		// The wake lock is null when no writable SD card was found in onCreate. Release is called
		// only while the lock is held.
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
	   // Carries the shuffled order and the playing position into the recreated activity so a
	   // rotation does not reshuffle.
	   final KeepInfo data = new KeepInfo(NowPlaying,Rlist);
	   DBG.LogOut(Log.DEBUG, "ROT", ":" + NowPlaying);
	   return data;
	}	
	
	private void wakeup(){
		if (wl!=null){
			// Acquired on every onResume and released in killMe.
			wl.acquire();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cleanupView(rootView);
	}
	
	/**
	 * Inflate a view from a resource and add it to rootView.
	 * Releases any previously created view.
	 * 
	 * @param rid resource id
	 */
	private void setNewContentView(final int rid) {
		
		// onResume inflates a new layout every time. The previous tree is cleared first so its
		// drawables can be released.
		if (rootView != null) {
			cleanupView(rootView);
			rootView = null;
		}

		rootView = getLayoutInflater().inflate(rid, null);
		setContentView(rootView);
		
		
	}
	
	@Override
	public void onResume() {
		
		param_cmb5 = Util.loadParams(this, "SET_CMB_5");
		

		// SET_CMB_5 selects the layout: "0" and any unknown value give main, "1" gives main1 and
		// "2" gives main2.
		if (param_cmb5.equals("0")) {
			setNewContentView(R.layout.main);
		} else if (param_cmb5.equals("1")) {
			setNewContentView(R.layout.main1);
		} else if (param_cmb5.equals("2")) {
			setNewContentView(R.layout.main2);
		} else {
			setNewContentView(R.layout.main);
		}
		
		offsetIMG();
		ints();
		
		wakeup();
		// The keyguard is disabled while the activity is in front and re-enabled in onPause.
		mKeyguardLock.disableKeyguard();

		super.onResume();

		if (isSdCardWriteable() == true){

			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
			// Registered on the application context. When the screen turns off, the wake lock is
			// released and the activity finishes.
			getApplicationContext().registerReceiver(new BroadcastReceiver() {
	            @Override
	            public void onReceive(Context context, Intent intent) {
	            	DBG.LogOut(Log.DEBUG, "filter", ":" + "Intent.ACTION_SCREEN_ON");
	            	killMe();
	            } }, filter);
			
	        FirstFlag=true;
			setShow();
			if(showFlag==true){
				firstclockset();
				IntentFilters();
			} else {
				ShowC.setVisibility(8);
				ShowD.setVisibility(8);
				ShowB.setVisibility(8);
			}
			LoadConfig();
			getImgList();
			
		    DBG.LogOut(Log.DEBUG, "onResume", ":" + Rmode + ":" + ImgTitle.size() );
		    if (ImgTitle.size()>0) {
		    	// Only a fresh start shuffles. A restored Rlist keeps the order it had before
		    	// rotation.
		    	if (Rmode==false) {
					setRandom();
		    	}
				// In photo mode, only files already saved on the card count as ready. Otherwise
				// every title is treated as available.
				if (photoMode==true) {
					downloaded = 0;
					CheckSaved(); 
				} else {
					downloaded = ImgTitle.size();
				}
				// Playback starts only once more than Params.minDL items are ready. Until then the
				// buffering view is shown.
				if (downloaded>Params.minDL) {
		    		ShowPhoto();
		    	} else {
		    		StayingFlag=true;
		    		showBuffering();
		    	}
				// A download is started only while some items are still missing, so NextDownload
				// never reads past the end of Rlist.
				if (downloaded != ImgTitle.size()) NextDownload();
			} else {
				NoPhotoMode();
			}
			
		} else {
			// Without a writable SD card, nothing is shown or downloaded, and only the SD alert
			// image appears.
			PlayingFlag=false;
			ivAlart = new ImageView(this);			
			ivAlart.setImageBitmap(Util.getbyid(this,R.drawable.alart_sd));

			Alart.addView(ivAlart);
			Alart.setVisibility(LinearLayout.VISIBLE);
		}

	}
	

	
	/**
	 * Walks the files in Rlist order and stops at the first missing one. downloaded ends up as the
	 * index of the last file found, not a count. If the files for positions 0, 1 and 2 exist but 3
	 * does not, it is 2. If position 0 is missing, it stays 0.
	 */
	private void CheckSaved() {
		// FILE IO
		for(int i1 = 0; i1 < ImgTitle.size(); i1++ ){
			String tmpstr=ImgLocal.get(Rlist[i1]);
			File tmpfl = new File(tmpstr);
			if (tmpfl.exists()){
				DBG.LogOut(Log.DEBUG, "CheckSaved","ALIVE:" + tmpstr);
				downloaded=i1;
			} else {
				DBG.LogOut(Log.DEBUG, "CheckSaved","DEAD:" + tmpstr);
				break;
			}
		}
		DBG.LogOut(Log.DEBUG, "CheckSaved","downloaded:" + downloaded);
	}

	private void setRandom() {
		// Rlist holds one entry per title. Its values are used as indexes into ImgLocal and ImgURL
		// by CheckSaved and NextDownload.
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
	 * Each position i is swapped with a strictly earlier index t, because Math.random() * i
	 * truncates to 0..i-1. For i = 3, t is 0, 1 or 2. Arrays of length 0 or 1 are left unchanged.
	 */
	public static void shuffle(int[] arr) {
		for (int i = arr.length - 1; i > 0; i--) {
			int t = (int) (Math.random() * i);
			// swap
			int tmp = arr[i];
			arr[i] = arr[t];
			arr[t] = tmp;
		}
	}

	@Override
	public void onPause() {
		DBG.LogOut(Log.DEBUG, "pause", "pause");
		// Cleared so that work still running can tell the activity has left the foreground.
		AliveFlag = false;
		super.onPause();
	    mKeyguardLock.reenableKeyguard();
	}

	@Override
	public void onStart() {
		super.onStart();
		// This session is closed by FlurryAgent.onEndSession in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
		DBG.LogOut(Log.DEBUG, "onStop", "onStop");
		super.onStop();
		// 受信不要になった時点で受信停止
		try {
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
		// Clearing image and background drawables lets their bitmaps be reclaimed. The recursion
		// visits every child before the group is emptied.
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
			vg.removeAllViews();
			return;
		}
	}		

	// 着信を検知したら終了する
	private void setWaitCall(){
		//通話検知用リスナー
		PhoneStateListener mListener = new PhoneStateListener() {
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
		    		// Only the ringing state ends the show. The idle and off-hook states are
		    		// ignored.
		    		DBG.LogOut(Log.DEBUG, classname,"CALL_STATE_RINGING");
		    		KillMe();
		    		break;
		    	}
		    }
		 };
		 TelephonyManager telManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		 telManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Clears AliveFlag and showFlag before finishing. It is used when an incoming call starts
	 * ringing.
	 */
	protected void KillMe(){
		AliveFlag = false;
		showFlag = false;
		this.finish();

	}

	private void NextDownload(){
		DBG.LogOut(Log.DEBUG, "NextDownload","NextDownload:" + downloaded);

		// Fetches the item at position downloaded in the shuffled order, not the item at that list
		// index.
		String fileURL1 = ImgURL.get(Rlist[downloaded]);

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

}
