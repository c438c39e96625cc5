// Stand-in for the Google Mobile Ads SDK's banner: a view that loads and shows nothing. See README.md.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PublisherAdView extends View {
	/**
	 * The attrs are handed to View only. The SDK's view also reads its ad size and unit id from
	 * them.
	 */
	public PublisherAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(PublisherAdRequest request) {
	}
}
