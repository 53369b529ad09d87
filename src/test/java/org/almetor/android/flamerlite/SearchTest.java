/*
 * Runs ActSearch and ActShow against PhotoServiceStub, started over a temporary root with one
 * folder of JPEGs per user. alice gets cat1, cat2 and bird, and bob gets cat3 and dog, so a
 * keyword search for cat finds three photos and a user search for alice finds three. Tests wait on
 * the image in iv_search for a search's end state. They then check the rows DB stored under the
 * search key and the settings ActSearch saved. External storage is mounted so that ActShow can
 * download into .flamerlite under the key.
 */
package org.almetor.android.flamerlite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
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

import photoservice.PhotoServiceStub;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void startStub() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Photos.write(new File(tmp.getRoot(), "alice"), "cat1", "cat2", "bird");
		Photos.write(new File(tmp.getRoot(), "bob"), "cat3", "dog");
		// Started only after the files exist, over the same root.
		PhotoServiceStub.start(tmp.getRoot());
	}

	@After
	public void stopStub() {
		PhotoServiceStub.stop();
	}

	/** Runs ActSearch as ActSet opens it and waits until it shows the state image. */
	private ActSearch search(String service, String key, int mode, int stateImage) throws Exception {
		// SET_CMB_0 picks the service, "0" or "1", before ActSearch starts; the intent carries the
		// same extras that ActSet.goSearch sets.
		Util.saveParams(ctx, service, "SET_CMB_0");
		Intent intent = new Intent(ctx, ActSearch.class).putExtra("key", key).putExtra("mode", mode);
		ActSearch search = Robolectric.buildActivity(ActSearch.class, intent).setup().get();
		ImageView state = (ImageView) search.findViewById(R.id.iv_search);
		// set_s_t4 marks stored hits, set_s_t6 and set_s_t3 other endings, and alart_nouser an
		// unknown user; if the image never comes, waitFor fails after 15 s.
		Photos.waitFor(() -> Photos.imageOf(state) == stateImage);
		return search;
	}

	private int rows(String key) {
		Cursor c = DB.getphotoData(ctx, key, 0);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void repeatedFlickrKeywordSearchStoresItsHitsOnceAndMakesThemTheSource() throws Exception {
		// The search runs twice, so the second run must not add the same three hits again.
		search("0", "cat", 0, R.drawable.set_s_t4);
		ActSearch search = search("0", "cat", 0, R.drawable.set_s_t4);
		assertEquals(3, rows("cat"));
		assertEquals("cat", Util.loadParams(ctx, "SET_p_search"));
		// A successful keyword search also makes its term the show's source, SET_RADIO_1 "0", just
		// as a user search saves "2".
		assertEquals("0", Util.loadParams(ctx, "SET_RADIO_1"));
		assertEquals(View.VISIBLE, search.findViewById(R.id.ivgop).getVisibility());
	}

	@Test
	public void flickrUserSearchResolvesTheNameThenStoresThatUsersPhotosOnce() throws Exception {
		search("0", "alice", 1, R.drawable.set_s_t4);
		search("0", "alice", 1, R.drawable.set_s_t4);
		assertEquals(3, rows("alice"));
		assertEquals("alice", Util.loadParams(ctx, "SET_p_user"));
		assertEquals("2", Util.loadParams(ctx, "SET_RADIO_1"));
	}

	@Test
	public void comingBackToTheSearchScreenRepeatsTheSearchAndShowsItsStateAgain() throws Exception {
		Util.saveParams(ctx, "0", "SET_CMB_0");
		Intent intent = new Intent(ctx, ActSearch.class).putExtra("key", "alice").putExtra("mode", 1);
		ActivityController<ActSearch> search = Robolectric.buildActivity(ActSearch.class, intent).setup();
		ImageView state = (ImageView) search.get().findViewById(R.id.iv_search);
		Photos.waitFor(() -> Photos.imageOf(state) == R.drawable.set_s_t4);
		// Leaving and coming back reruns the search: the state image passes through set_s_t2
		// before reaching set_s_t4 again, and the row count stays at three.
		search.pause().stop().restart().resume();
		Photos.waitFor(() -> Photos.imageOf(state) == R.drawable.set_s_t2);
		Photos.waitFor(() -> Photos.imageOf(state) == R.drawable.set_s_t4);
		assertEquals(3, rows("alice"));
	}

	@Test
	public void unknownFlickrUserShowsUserNotFound() throws Exception {
		search("0", "carol", 1, R.drawable.alart_nouser);
		assertEquals(0, rows("carol"));
	}

	@Test
	public void keywordWithNoHitsShowsNoResults() throws Exception {
		search("0", "horse", 0, R.drawable.set_s_t6);
		// The same hitless keyword ends on set_s_t6 with service "0" and on set_s_t3 with service
		// "1".
		search("1", "horse", 0, R.drawable.set_s_t3);
		// A search with no hits leaves SET_p_search at "0", the unsaved value that ActSet shows as
		// empty.
		assertEquals("0", Util.loadParams(ctx, "SET_p_search"));
	}

	@Test
	public void picasaKeywordAndUserSearchesStoreTheirHits() throws Exception {
		search("1", "cat", 0, R.drawable.set_s_t4);
		assertEquals(3, rows("cat"));
		search("1", "bob", 1, R.drawable.set_s_t4);
		assertEquals(2, rows("bob"));
		assertEquals("2", Util.loadParams(ctx, "SET_RADIO_1"));

		Photos.write(new File(tmp.getRoot(), "bob"), "red fox");
		// The stub is started again after the new file is written; the keyword with a space must
		// match that one file only.
		PhotoServiceStub.start(tmp.getRoot());
		search("1", "red fox", 0, R.drawable.set_s_t4);
		assertEquals(1, rows("red fox"));
	}

	@Test
	public void showDownloadsTheFoundPhotosThenPlaysThem() throws Exception {
		// A body that is no image at all is saved and skipped, not taken for a failed download.
		Files.write(new File(tmp.getRoot(), "bob/cat4.jpg").toPath(), "no image".getBytes());
		PhotoServiceStub.start(tmp.getRoot());
		search("0", "cat", 0, R.drawable.set_s_t4);
		ActShow show = Robolectric.setupActivity(ActShow.class);
		ImageView photo = (ImageView) show.findViewById(R.id.IVphoto);
		Photos.waitFor(() -> photo.getDrawable() != null);
		File folder = new File(Environment.getExternalStorageDirectory(), ".flamerlite/cat");
		// Four files: the three cats plus cat4, whose body is saved although it is no image, and
		// the alert stays hidden.
		assertEquals(4, folder.list().length);
		assertEquals(View.GONE, show.findViewById(R.id.LLalart).getVisibility());
	}

	@Test
	public void failedDownloadShowsTheNetworkAlert() throws Exception {
		search("0", "cat", 0, R.drawable.set_s_t4);
		// Each of the three faults below must bring up the network alert on a freshly built
		// ActShow.
		PhotoServiceStub.stop();
		showsTheNetworkAlert();

		// The service is up but no longer has the photos: it answers 404.
		PhotoServiceStub.start(tmp.newFolder("none"));
		showsTheNetworkAlert();

		// The service has them, but one can't be written: a folder stands at its file's path.
		PhotoServiceStub.start(tmp.getRoot());
		Cursor c = DB.getphotoData(ctx, "cat", 0);
		c.moveToFirst();
		// The first stored hit's file name comes from the last part of its column 1 address; a
		// folder created at that path makes writing the file fail.
		new File(Environment.getExternalStorageDirectory(), ".flamerlite/cat/" + new File(c.getString(1)).getName()).mkdirs();
		c.close();
		showsTheNetworkAlert();
	}

	private static void showsTheNetworkAlert() throws Exception {
		ActShow show = Robolectric.setupActivity(ActShow.class);
		LinearLayout alert = (LinearLayout) show.findViewById(R.id.LLalart);
		// The network image is the alert's child 1; waiting for two children first keeps
		// getChildAt(1) from returning null.
		Photos.waitFor(() -> alert.getChildCount() > 1 && Photos.imageOf(alert.getChildAt(1)) == R.drawable.alart_net);
		assertEquals(View.VISIBLE, alert.getVisibility());
	}

	@Test
	public void serviceDownShowsTheError() throws Exception {
		PhotoServiceStub.stop();
		// With the stub stopped, the search ends on set_s_t3 and stores no rows.
		search("0", "cat", 0, R.drawable.set_s_t3);
		assertEquals(0, rows("cat"));
	}
}
