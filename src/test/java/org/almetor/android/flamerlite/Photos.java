/*
 * Helpers shared by the Robolectric tests. write makes real JPEG files with the JDK's ImageIO.
 * imageOf reads back, through Robolectric's bitmap shadow, which resource an ImageView's bitmap
 * came from. waitFor alternates real sleeping with advancing the main looper, so results that
 * worker threads post get run.
 */
package org.almetor.android.flamerlite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Test helpers: small JPEG files, the image a view shows, and waiting for work that other threads post to the main looper. */
final class Photos {

	/** Writes dir/name.jpg for each name, each a 64x48 image of one colour. */
	static void write(File dir, String... names) throws Exception {
		dir.mkdirs();
		for (int i = 0; i < names.length; i++) {
			BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 64; x++) {
				for (int y = 0; y < 48; y++) {
					// Every pixel of file i gets the same colour, the base value times i+1, so the
					// files written in one call differ from one another.
					image.setRGB(x, y, 0x203040 * (i + 1));
				}
			}
			ImageIO.write(image, "jpg", new File(dir, names[i] + ".jpg"));
		}
	}

	/** The drawable resource that the image view's bitmap was decoded from, 0 when it shows none. */
	static int imageOf(View view) {
		// A view with no drawable, or one that is not a bitmap, counts as 0, so a wait on a state
		// image can poll before anything is set.
		if (!(((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
			return 0;
		}
		return shadowOf(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()).getCreatedFromResId();
	}

	/**
	 * Lets real time and the main looper's clock run on together, 50 ms a step, until done holds,
	 * for at most 15 s.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			// Both clocks are needed: the sleep gives other threads time to finish, and the idle
			// runs the work they posted plus the looper's own timers.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Checked once more after the loop, so a condition that becomes true on the last step
		// still passes.
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
