package com.google.ads;

import android.app.Activity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: a plain view of the banner's
 * size that shows the word "Ad" once an ad is requested. It fetches nothing.
 */
public class AdView extends TextView {
	/**
	 * adUnitId is ignored here, while the real AdView uses it to request ads.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
