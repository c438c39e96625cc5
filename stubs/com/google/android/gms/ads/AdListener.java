// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and an ad server:
// only the members this app calls. See README.md.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
