// Stand-in for the Google Mobile Ads SDK's interstitial: every request counts as filled, and
// onAdLoaded reaches the listener on the main thread after loadAd returns; show() only logs.
// See README.md.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
	public static final String TAG = "PublisherInterstitialAd";
	private AdListener listener;
	private String adUnitId;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * No ad unit id is needed here, whereas the SDK's loadAd throws IllegalStateException when
	 * none was set.
	 */
	public void loadAd(PublisherAdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public void show() {
		Log.i(TAG, "shown: " + adUnitId);
	}
}
