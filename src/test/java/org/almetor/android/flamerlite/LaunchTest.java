/*
 * Drives the splash screen on a fresh app. The first launch seeds default settings and opens
 * ActHowto; a later launch opens ActShow and keeps the values the user saved.
 */
package org.almetor.android.flamerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Builds the splash and runs the main looper's clock for the given time. It returns the
	 * activity the splash itself started, or null if none.
	 */
	private static Intent launchAndWait(long millis) {
		Activity splash = Robolectric.setupActivity(ActSplash.class);
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstRunSeedsDefaultsAndShowsHelpThenLaterRunsGoToTheShow() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Nothing has started by 900 ms; 100 ms more lets the first launch start the help screen,
		// which shows up on the application's record rather than the splash's.
		assertNull(launchAndWait(900));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(ActHowto.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertEquals("3", Util.loadParams(ctx, "SET_CMB_3"));
		assertEquals("1", Util.loadParams(ctx, "SET_RADIO_1"));
		assertEquals("/sdcard/DCIM/Camera", Util.loadParams(ctx, "SET_p_folder"));

		// A value different from the default is saved before the second launch, to show that a
		// later launch does not reset it to "3".
		Util.saveParams(ctx, "2", "SET_CMB_3");
		assertEquals(ActShow.class.getName(), launchAndWait(1000).getComponent().getClassName());
		assertEquals("2", Util.loadParams(ctx, "SET_CMB_3"));
	}

	@Test
	public void tapOnTheHelpImageOpensTheShow() {
		ActHowto howto = Robolectric.setupActivity(ActHowto.class);
		howto.findViewById(R.id.ImageView02).performClick();
		assertEquals(ActShow.class.getName(),
				shadowOf(howto).getNextStartedActivity().getComponent().getClassName());
		// The help screen finishes itself once it has started the show.
		assertTrue(howto.isFinishing());
	}
}
