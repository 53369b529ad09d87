/*
 * Drives the settings screens together under Robolectric. ActShow's menu key opens ActSet, and
 * ActSet's rows open ActSetD, ActFolD, Actbuy and ActSearch. Started activities do not run by
 * themselves: each test reads the intent a screen started and builds the next activity from it. It
 * then checks what was saved through Util and what ActSet shows afterwards. The power-connected
 * receiver and ActTest's walk of its bundled feed are checked here as well.
 */
package org.almetor.android.flamerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * Returns the resource id the view's drawable was created from, so the view must already hold
	 * a drawable.
	 */
	private static int imageOf(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Opens the ActSetD that the tapped ActSet row asked for, and taps one of its rows. */
	private void choose(ActivityController<ActSet> set, int row, int choice) {
		// The row's click only starts ActSetD. The helper builds ActSetD from that intent and taps
		// a choice, which must finish it. Pausing and resuming ActSet then lets onResume redraw
		// from the saved value.
		set.get().findViewById(row).performClick();
		Intent open = next(set.get());
		ActSetD d = Robolectric.buildActivity(ActSetD.class, open).setup().get();
		d.findViewById(choice).performClick();
		assertTrue(d.isFinishing());
		set.pause().resume();
	}

	@Test
	public void menuKeyOpensSettingsAndChosenValuesShowOnReturn() {
		ActShow show = Robolectric.setupActivity(ActShow.class);
		show.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		Intent menu = next(show);
		assertEquals(ActSet.class.getName(), menu.getComponent().getClassName());
		// ActShow finishes when it opens settings, which is why ActSet.goShow has to start it
		// again.
		assertTrue(show.isFinishing());

		ActivityController<ActSet> set = Robolectric.buildActivity(ActSet.class, menu).setup();
		// Before any choice, position shows set_pos_1; choosing row s_ll_4 saves "3", and index 3
		// of that row is set_pos_4.
		assertEquals(R.drawable.set_pos_1, imageOf(set.get(), R.id.cmb_iv_3));
		choose(set, R.id.ll_s_3, R.id.s_ll_4);
		assertEquals("3", Util.loadParams(ctx, "SET_CMB_3"));
		assertEquals(R.drawable.set_pos_4, imageOf(set.get(), R.id.cmb_iv_3));

		choose(set, R.id.ll_s_0, R.id.s_ll_2);
		assertEquals("1", Util.loadParams(ctx, "SET_CMB_0"));
		assertEquals(R.drawable.set_svc_2, imageOf(set.get(), R.id.cmb_iv_0));
		// Choosing the second service also raises a toast with the attentionsvc text.
		assertEquals(ctx.getString(R.string.attentionsvc), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkAndSourceRowsSaveTheirValues() {
		ActSet set = Robolectric.setupActivity(ActSet.class);
		// Two taps flip SET_CHK_4 to "1" and back to "0", and the mark follows each time.
		set.findViewById(R.id.s_vs_4).performClick();
		assertEquals("1", Util.loadParams(ctx, "SET_CHK_4"));
		assertEquals(R.drawable.check_on, imageOf(set, R.id.s_ck_4));
		set.findViewById(R.id.s_vs_4).performClick();
		assertEquals("0", Util.loadParams(ctx, "SET_CHK_4"));
		assertEquals(R.drawable.check_off, imageOf(set, R.id.s_ck_4));

		// The third source row saves "2" and turns on only its own mark.
		set.findViewById(R.id.s_ll_3).performClick();
		assertEquals("2", Util.loadParams(ctx, "SET_RADIO_1"));
		assertEquals(R.drawable.radio_on, imageOf(set, R.id.s_r_3));
		assertEquals(R.drawable.radio_off, imageOf(set, R.id.s_r_1));
	}

	@Test
	public void searchRowOpensSearchForAResultAndGoStartsTheShow() {
		ActSet set = Robolectric.setupActivity(ActSet.class);
		((android.widget.EditText) set.findViewById(R.id.Sch_tx2)).setText("alice");
		set.findViewById(R.id.srh_bt2).performClick();
		Intent search = next(set);
		assertEquals(ActSearch.class.getName(), search.getComponent().getClassName());
		assertEquals("alice", search.getStringExtra("key"));
		assertEquals(1, search.getIntExtra("mode", -1));

		// "res" 1 starts nothing; only "res" 2 starts ActShow and finishes ActSet.
		shadowOf(set).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("res", 1));
		assertNull(next(set));
		shadowOf(set).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("res", 2));
		assertEquals(ActShow.class.getName(), next(set).getComponent().getClassName());
		assertTrue(set.isFinishing());
	}

	@Test
	public void folderWithJpgIsSavedAsTheSourceAndOneWithoutOnlyWarns() throws Exception {
		File photos = tmp.newFolder("photos");
		new File(photos, "a.jpg").createNewFile();
		// ActFolD opens at the saved folder, the temporary root, which holds no jpg, only the
		// photos folder.
		Util.saveParams(ctx, tmp.getRoot().getPath(), "SET_p_folder");

		ActFolD fol = Robolectric.setupActivity(ActFolD.class);
		LinearLayout list = (LinearLayout) fol.findViewById(R.id.LLlist);
		fol.findViewById(R.id.f_iv_s).performClick();
		// Selecting a folder without jpg files only warns and keeps the screen open.
		assertEquals("No jpg file here.select other folder.", ShadowToast.getTextOfLatestToast());
		assertFalse(fol.isFinishing());

		// Rows: the parent folder, a separator, then "photos".
		list.getChildAt(2).performClick();
		fol.findViewById(R.id.f_iv_s).performClick();
		// Selecting a folder with a jpg saves its path, switches the source to the folder ("1")
		// and closes ActFolD.
		assertEquals(tmp.getRoot().getPath() + "/photos", Util.loadParams(ctx, "SET_p_folder"));
		assertEquals("1", Util.loadParams(ctx, "SET_RADIO_1"));
		assertTrue(fol.isFinishing());
	}

	@Test
	public void fullVersionSelectOpensTheStoreListing() {
		ActSet set = Robolectric.setupActivity(ActSet.class);
		set.findViewById(R.id.LLCon).performClick();
		Actbuy buy = Robolectric.buildActivity(Actbuy.class, next(set)).setup().get();
		// Actbuy's select button opens the store listing with a view intent and then finishes.
		buy.findViewById(R.id.f_iv_s).performClick();
		Intent store = next(buy);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://market.android.com/details?id=org.almetor.android.flamer"), store.getData());
		assertTrue(buy.isFinishing());
	}

	@Test
	public void powerConnectedStartsTheShowOnlyWhenChargingStartIsOn() {
		Intent power = new Intent(Intent.ACTION_POWER_CONNECTED);
		Util.saveParams(ctx, "0", "SET_CHK_4");
		// The receiver is called directly with the application context; with SET_CHK_4 at "0",
		// nothing starts.
		new getEvent().onReceive(ctx, power);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		Util.saveParams(ctx, "1", "SET_CHK_4");
		new getEvent().onReceive(ctx, power);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActShow.class.getName(), started.getComponent().getClassName());
		// The show is started from a non-activity context, so it needs FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void bundledFeedIsWalked() throws Exception {
		ActTest test = Robolectric.setupActivity(ActTest.class);
		// going is private and is read through reflection; it must be 2 once setup has walked the
		// feed.
		Field going = ActTest.class.getDeclaredField("going");
		going.setAccessible(true);
		assertEquals(2, going.getInt(test));
	}
}
