/*
 * Drives the app one activity at a time. reach builds an activity from an intent and takes it
 * through setup. run then polls two things after every tenth of a second of looper time: the toast
 * count and the application's queue of started activities. Each new intent it finds goes back to
 * reach.
 */
package org.almetor.android.flamerlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import photoservice.PhotoServiceStub;

/**
 * The start: runs the app in Robolectric as a phone's launcher would, and prints each activity
 * reached and each toast shown.
 *
 *   mvn -B test -Dtest=Start -Dstart.seconds=5 [-Dstart.photos=DIR]
 *
 * It mounts external storage (the device's part), brings up the photo-service stub on DIR when
 * one is given (stubs/README), starts ActSplash and idles the main looper for start.seconds,
 * starting each activity that the app starts. The help screen waits for a tap; the start gives
 * it one, as its text asks.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		String photos = System.getProperty("start.photos");
		if (photos != null) {
			PhotoServiceStub.start(new File(photos));
		}
		// This is set before the splash is built, so any storage check during its setup already
		// sees mounted storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity current = reach(new Intent(RuntimeEnvironment.getApplication(), ActSplash.class));
		int toasts = 0;
		// Each step idles 100 ms of looper time, so start.seconds gives ten steps per second; the
		// default of 5 makes 50 steps.
		for (int tenth = 0; tenth < 10 * Integer.getInteger("start.seconds", 5); tenth++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			// shownToastCount counts every toast so far. If two toasts appear within one step,
			// only the latest text is printed.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// getNextStartedActivity removes the intent it returns, so each one is reached only
			// once. An intent without a component, such as an implicit one, is passed over.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				current = reach(next);
			} else if (current instanceof ActHowto && !current.isFinishing()) {
				System.out.println("tap: the help image");
				current.findViewById(R.id.ImageView02).performClick();
			}
		}
		// If the stub was never started, stop finds no server and does nothing.
		PhotoServiceStub.stop();
	}

	@SuppressWarnings("unchecked")
	private static Activity reach(Intent intent) throws Exception {
		// A component class that is not on the test classpath makes Class.forName throw, which
		// fails the run.
		Class<? extends Activity> type =
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume. The previous activity is left
		// as it was.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("activity: " + type.getSimpleName());
		return activity;
	}
}
