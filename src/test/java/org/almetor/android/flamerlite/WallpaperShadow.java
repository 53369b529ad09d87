/*
 * Keeps the decoded image in a static field, so a test can read it after the app sets a wallpaper.
 */
package org.almetor.android.flamerlite;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper service for the wallpaper test: Robolectric's own shadow of
 * WallpaperManager does not load on SDK 35 (it names a class of a later SDK). It keeps the image
 * it is given.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
	/**
	 * Holds the last image set, across instances and tests, and is never cleared here.
	 */
	static Bitmap wallpaper;

	@Implementation
	protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
		wallpaper = BitmapFactory.decodeStream(data);
		// A nonzero result is a wallpaper id, which callers read as success; 0 would mean failure.
		return 1;
	}
}
