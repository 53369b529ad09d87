/*
 * Plays ActShow under Robolectric. Most tests build a local show over four JPEGs and drive it with
 * touch events, key presses, broadcasts and the main looper's clock. ActShow's private NowPlaying
 * (the playing index) and Rlist (the play order) are read by reflection. Together the tests pin
 * down timing, alerts, the clock and battery digits, gestures, the overlay buttons, the ways a
 * show ends, and how receivers, the wake lock, the play order and the banner hold up across pause,
 * calls and rotation.
 */
package org.almetor.android.flamerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Reads a private ActShow field by name; a renamed field makes the test fail with
	 * NoSuchFieldException.
	 */
	private static Object field(Object target, String name) throws Exception {
		Field f = ActShow.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	/**
	 * Looks up a drawable id from a built name, so a test can ask for the digit image of the
	 * current hour, year or weekday.
	 */
	private static int drawable(String name) throws Exception {
		return R.drawable.class.getField(name).getInt(null);
	}

	/**
	 * Advances only the main looper's clock and gives worker threads no real time, unlike
	 * Photos.waitFor.
	 */
	private static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/**
	 * ActShow on a local folder of four photos, playing the first one. The folder stays after the
	 * test, as a show's timers run on after it.
	 */
	private ActivityController<ActShow> localShow() throws Exception {
		// The folder lies in external storage and is shared by every local show; Photos.write
		// replaces files of the same name.
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/photos");
		Photos.write(dir, "p0", "p1", "p2", "p3");
		// Source "1" makes the show read the folder saved in SET_p_folder.
		Util.saveParams(ctx, "1", "SET_RADIO_1");
		Util.saveParams(ctx, dir.getPath(), "SET_p_folder");
		ActivityController<ActShow> show = Robolectric.buildActivity(ActShow.class).setup();
		// 600 ms of looper time lets the show's start-up steps run before a test reads its state.
		idle(600);
		return show;
	}

	private static void touch(View view, int action, float x) {
		// Down time 0 and y fixed at 200, so only x and the action change and every gesture is
		// purely horizontal.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0));
	}

	/** A swipe to the left, one step on, and the fade that follows it. */
	private static void swipeOn(View photo) {
		// Down at x 300 and up at x 100 is a 200-pixel move to the left.
		touch(photo, MotionEvent.ACTION_DOWN, 300);
		touch(photo, MotionEvent.ACTION_MOVE, 100);
		touch(photo, MotionEvent.ACTION_UP, 100);
		idle(1200);
	}

	private static void back(ActShow show) {
		show.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void localShowPlaysAPhotoAndMovesOnAfterTheSetInterval() throws Exception {
		// With SET_CMB_4 at "0", the photo must not change for at least 9500 ms of real time.
		Util.saveParams(ctx, "0", "SET_CMB_4");
		ActShow show = localShow().get();
		ImageView photo = (ImageView) show.findViewById(R.id.IVphoto);
		Drawable first = photo.getDrawable();
		assertNotNull(first);
		assertEquals(ctx.getString(R.string.localmode) + Environment.getExternalStorageDirectory() + "/DCIM/photos",
				ShadowToast.getTextOfLatestToast());
		long start = System.nanoTime();
		// waitFor advances real time and the looper clock together, so waited measures both.
		Photos.waitFor(() -> photo.getDrawable() != first && photo.getDrawable() != null);
		long waited = (System.nanoTime() - start) / 1000000;
		assertTrue("moved on after " + waited + " ms", waited >= 9500);
		// Moving on goes to index 1, so the show plays index 0 first.
		assertEquals(1, field(show, "NowPlaying"));
	}

	@Test
	public void emptyFolderAndUnmountedStorageShowTheirAlertsAndBackLeavesThem() throws Exception {
		Util.saveParams(ctx, "1", "SET_RADIO_1");
		Util.saveParams(ctx, tmp.newFolder("empty").getPath(), "SET_p_folder");
		ActShow show = Robolectric.setupActivity(ActShow.class);
		LinearLayout alert = (LinearLayout) show.findViewById(R.id.LLalart);
		assertEquals(View.VISIBLE, alert.getVisibility());
		// For an empty folder, the last child of the alert is the no-photos image.
		assertEquals(R.drawable.alart_nop, Photos.imageOf(alert.getChildAt(alert.getChildCount() - 1)));
		back(show);
		assertTrue(show.isFinishing());
		idle(300);

		// With storage removed, the first child of the alert is the storage image instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		show = Robolectric.setupActivity(ActShow.class);
		alert = (LinearLayout) show.findViewById(R.id.LLalart);
		assertEquals(View.VISIBLE, alert.getVisibility());
		assertEquals(R.drawable.alart_sd, Photos.imageOf(alert.getChildAt(0)));
		// Past the ad timer's first tick, and past the 5 s after which a show that had only hidden
		// its overlay would go on to a photo it does not have.
		Thread.sleep(5200);
		// A short idle runs whatever the sleep let fall due; the show must still be open, and only
		// back ends it.
		idle(10);
		assertFalse(show.isFinishing());
		back(show);
		assertTrue(show.isFinishing());
	}

	@Test
	public void clockDateAndBatteryTakeTheSavedStyleAndFollowTicks() throws Exception {
		// SET_CMB_3 "2", SET_CMB_1 "0" and SET_CMB_2 "1" choose the styles this test expects,
		// including the clock layout LL_c sitting inside LLMR.
		Util.saveParams(ctx, "2", "SET_CMB_3");
		Util.saveParams(ctx, "0", "SET_CMB_1");
		Util.saveParams(ctx, "1", "SET_CMB_2");
		ActShow show = localShow().get();
		Date now = new Date();
		// Digit images are named by set and digit: at 14 o'clock the hour's tens shows
		// mr_fw_xt_t1_1. Weekday images count from 1, because getDay gives 0 for Sunday.
		assertEquals(drawable("mr_fw_xt_t1_" + now.getHours() / 10), Photos.imageOf(show.findViewById(R.id.mr_iv0)));
		assertEquals(drawable("mr_fw_xt_t2_" + (now.getYear() + 1900) % 10), Photos.imageOf(show.findViewById(R.id.div4)));
		assertEquals(drawable("mr_fw_xt_w_" + (now.getDay() + 1)), Photos.imageOf(show.findViewById(R.id.divw)));
		assertEquals(show.findViewById(R.id.LLMR), show.findViewById(R.id.LL_c).getParent());

		// A minute of looper time and then a TIME_TICK broadcast make the clock redraw; the
		// minute's last digit is read afterwards.
		idle(60000);
		show.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle(1200);
		now = new Date();
		assertEquals(drawable("mr_fw_xt_t1_" + now.getMinutes() % 10), Photos.imageOf(show.findViewById(R.id.mr_iv4)));

		show.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100));
		idle(100);
		// Level 57 of 100 puts 7 in biv3; 56 then shows 6 in biv3 and 5 in biv2, so biv2 holds the
		// tens and biv3 the units.
		assertEquals(R.drawable.mr_fw_xt_t2_7, Photos.imageOf(show.findViewById(R.id.biv3)));
		show.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 56).putExtra("scale", 100));
		idle(1200);
		assertEquals(R.drawable.mr_fw_xt_t2_6, Photos.imageOf(show.findViewById(R.id.biv3)));
		assertEquals(R.drawable.mr_fw_xt_t2_5, Photos.imageOf(show.findViewById(R.id.biv2)));
	}

	@Test
	public void dateOrderPicksTheLayoutAndPadsItsFirstGroup() throws Exception {
		// The expected first child of LL_d for date orders 0, 1 and 2; each first group must also
		// get left padding.
		int[] first = { R.id.d_ll6, R.id.d_ll9, R.id.d_ll1 };
		for (int order = 0; order < 3; order++) {
			Util.saveParams(ctx, Integer.toString(order), "SET_CMB_5");
			ActShow show = Robolectric.setupActivity(ActShow.class);
			LinearLayout date = (LinearLayout) show.findViewById(R.id.LL_d);
			assertEquals(first[order], date.getChildAt(0).getId());
			assertTrue(date.getChildAt(0).getPaddingLeft() > 0);
		}
	}

	@Test
	public void swipeStepsBackAndOnThroughEveryPhoto() throws Exception {
		ActShow show = localShow().get();
		View photo = show.findViewById(R.id.IVphoto);
		swipeOn(photo);
		assertEquals(1, field(show, "NowPlaying"));
		// A step also hides the title overlay LLinfo.
		assertEquals(View.GONE, show.findViewById(R.id.LLinfo).getVisibility());

		// A down at 100 and a move to 300, with no up, already steps back to index 0.
		touch(photo, MotionEvent.ACTION_DOWN, 100);
		touch(photo, MotionEvent.ACTION_MOVE, 300);
		idle(1200);
		assertEquals(0, field(show, "NowPlaying"));

		// Four steps on through the four photos come back to the first.
		int[] shown = new int[4];
		for (int step = 0; step < 4; step++) {
			swipeOn(photo);
			shown[step] = (int) field(show, "NowPlaying");
		}
		// Stepping on from index 3 wraps to 0, and the latest toast must not be the still text.
		assertArrayEquals(new int[] { 1, 2, 3, 0 }, shown);
		assertNotEquals(ctx.getString(R.string.still), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapShowsTheTitleAndBackHidesIt() throws Exception {
		ActShow show = localShow().get();
		View photo = show.findViewById(R.id.IVphoto);
		// A down and an up at the same x is a tap, not a swipe; it shows LLinfo with the file name
		// as the title.
		touch(photo, MotionEvent.ACTION_DOWN, 200);
		touch(photo, MotionEvent.ACTION_UP, 200);
		idle(300);
		assertEquals(View.VISIBLE, show.findViewById(R.id.LLinfo).getVisibility());
		String title = ((TextView) show.findViewById(R.id.tv_flow_title)).getText().toString();
		assertTrue(title, title.matches("p[0-3]\\.jpg"));
		// The page button iv_flow_b1 stays hidden in a local show.
		assertEquals(View.GONE, show.findViewById(R.id.iv_flow_b1).getVisibility());

		// With the overlay up, back only hides it and the show keeps running.
		back(show);
		idle(300);
		assertEquals(View.GONE, show.findViewById(R.id.LLinfo).getVisibility());
		assertFalse(show.isFinishing());
	}

	@Test
	public void pageButtonOpensThePhotosPageInSearchMode() throws Exception {
		// Four stored hits whose files are already downloaded.
		File dir = new File(Environment.getExternalStorageDirectory(), ".flamerlite/cat");
		android.database.sqlite.SQLiteDatabase db = DB.InphotoData2_init(ctx);
		for (int i = 0; i < 4; i++) {
			DB.InphotoData2(ctx, new JSONObject().put("id", "" + i).put("owner", "o1").put("secret", "s")
					.put("server", "1").put("farm", "1").put("title", "cat " + i), "cat", db, 0);
			// Each file is written as <id>_s.jpg, which matches the last part of the image address
			// stored for id i and secret "s".
			Photos.write(dir, i + "_s");
		}
		DB.InphotoData2_end(ctx, db);
		Util.saveParams(ctx, "cat", "SET_p_search");
		Util.saveParams(ctx, "0", "SET_RADIO_1");
		ActShow show = Robolectric.setupActivity(ActShow.class);
		ImageView photo = (ImageView) show.findViewById(R.id.IVphoto);
		Photos.waitFor(() -> photo.getDrawable() != null);
		idle(600);
		touch(photo, MotionEvent.ACTION_DOWN, 200);
		touch(photo, MotionEvent.ACTION_UP, 200);
		// Read after the tap, so the title is the one for the photo that is playing.
		String title = ((TextView) show.findViewById(R.id.tv_flow_title)).getText().toString();

		show.findViewById(R.id.iv_flow_b1).performClick();
		Intent page = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The title is "cat " plus the id, so "cat 2" gives "2" through substring(4); the page
		// opens for owner o1 and that id.
		assertEquals(Uri.parse("http://www.flickr.com/photos/o1/" + title.substring(4)), page.getData());
	}

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void wallpaperButtonSetsTheWallpaperWithoutACropApp() throws Exception {
		ActShow show = localShow().get();
		show.findViewById(R.id.iv_flow_b3).performClick();
		// Without a crop app, the button sets the wallpaper itself and toasts wallcomp; the width
		// of 64 is that of the test JPEG.
		assertEquals(ctx.getString(R.string.wallcomp), ShadowToast.getTextOfLatestToast());
		assertEquals(64, WallpaperShadow.wallpaper.getWidth());
	}

	@Test
	public void backScreenOffAndARingingCallEachEndTheShow() throws Exception {
		ActShow show = localShow().get();
		back(show);
		assertTrue(show.isFinishing());

		show = Robolectric.setupActivity(ActShow.class);
		// SCREEN_OFF sent through the application reaches the receiver the show registered, and
		// the show finishes.
		ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(10);
		assertTrue(show.isFinishing());

		show = Robolectric.setupActivity(ActShow.class);
		// A ringing call, set on the shadow telephony service, must also end a newly built show.
		shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		idle(10);
		assertTrue(show.isFinishing());
	}

	@Test
	public void aShowResumedAgainKeepsOneScreenOffReceiverAndACallLetsGoOfItsWakeLock() throws Exception {
		ActivityController<ActShow> show = localShow();
		show.pause().resume();
		Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
		// Pausing and resuming must leave exactly one SCREEN_OFF receiver and keep the wake lock
		// held.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(screenOff).size());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		idle(10);
		show.pause().stop().destroy();
		// After a call and destroy, the wake lock is released and no SCREEN_OFF receiver remains.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(screenOff).size());
	}

	@Test
	public void rotationKeepsTheShuffledOrder() throws Exception {
		ActivityController<ActShow> show = localShow();
		int[] order = (int[]) field(show.get(), "Rlist");
		ActShow before = show.get();
		// recreate builds a new ActShow as a rotation would; its Rlist must be the same play order
		// as before.
		show.recreate();
		assertNotSame(before, show.get());
		assertArrayEquals(order, (int[]) field(show.get(), "Rlist"));
	}

	@Test
	public void bannerGoesInTheContainerOfTheSavedPosition() throws Exception {
		// Positions 0 and 1 both put the banner in LLad1, 2 in LLad2 and 3 in LLad3, always as the
		// container's first child.
		int[] containers = { R.id.LLad1, R.id.LLad1, R.id.LLad2, R.id.LLad3 };
		for (int pos = 0; pos < 4; pos++) {
			Util.saveParams(ctx, Integer.toString(pos), "SET_CMB_3");
			ActShow show = Robolectric.setupActivity(ActShow.class);
			LinearLayout box = (LinearLayout) show.findViewById(containers[pos]);
			assertTrue(box.getChildAt(0) instanceof AdView);
		}
	}
}
