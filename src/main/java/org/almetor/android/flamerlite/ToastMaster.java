/*
 * Holds the last toast in one static slot shared by every caller; setToast replaces it, and
 * cancelToast cancels it and empties the slot.
 */
package org.almetor.android.flamerlite;

import android.widget.Toast;

/**
 * Keeps the toast that was shown last, so that cancelToast can take it off the screen before a
 * new message is shown instead of queueing the new one behind it.
 */
public class ToastMaster {
	private static Toast sToast = null;

	public static void setToast(Toast toast) {
		sToast = toast;
	}

	public static void cancelToast() {
		if (sToast != null) {
			sToast.cancel();
		}
		sToast = null;
	}
}
