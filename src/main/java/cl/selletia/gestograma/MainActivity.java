/*
 * Main screen with four tabs in a FragmentTabHost, a banner ad, and an interstitial ad that shows
 * as soon as it loads. The interstitial is requested at creation, and again on each restart unless
 * the third tab was current at the last tab change. Ad calls catch NoClassDefFoundError, so the
 * screen keeps working when the ads library classes can't be loaded.
 */
package cl.selletia.gestograma;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity extends FragmentActivity {
	private FragmentTabHost mTabHost;
	private PublisherInterstitialAd interstitial;
	/**
	 * Set by the tab listener and read by onRestart.
	 */
	private Boolean showad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		Resources res = getResources();
		
		// Ads are allowed until a tab change says otherwise.
		showad = true;
		
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must come before addTab.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String s) {
				// No mostrar anuncio si está en la pestaña Semanas
				if (mTabHost.getCurrentTab() == 2) showad = false;
				else showad = true;
			}
		 });
		
	    mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator("Gestograma", res.getDrawable(R.drawable.ic_gestograma)),GestogramaActivityTab.class,null);
	    mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator("Detalles", res.getDrawable(R.drawable.ic_detalles)),DetallesActivityTab.class,null);
	    mTabHost.addTab(mTabHost.newTabSpec("tab3").setIndicator("Semanas", res.getDrawable(R.drawable.ic_semanas)),SemanasActivityTab.class,null);
	    mTabHost.addTab(mTabHost.newTabSpec("tab4").setIndicator("Acerca de", res.getDrawable(R.drawable.ic_acerca)),AcercaActivityTab.class,null);

	    
	    PublisherAdView mAdView = (PublisherAdView)findViewById(R.id.adView);
	    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
	    
	    try {
	    mAdView.loadAd(adRequest);
	    } catch (NoClassDefFoundError e) {
	    	// Do nothing
	    }
	    
	    try {
	    interstitial = new PublisherInterstitialAd(getApplicationContext());
	    interstitial.setAdUnitId("/00000000/AD_UNIT_ID");
	    PublisherAdRequest interstitialAdRequest = new PublisherAdRequest.Builder().build();
	    interstitial.loadAd(interstitialAdRequest);
	    // show is called from onAdLoaded, so the interstitial appears whenever loading finishes,
	    // not at a chosen moment.
	    interstitial.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        super.onAdLoaded();
		        interstitial.show();
		    }
		});
	    } catch (NoClassDefFoundError e) {
	    }
	}
	
	// Se muestra un anuncio al volver a la aplicacion (no en la primera ejecucion)
	@Override
	public void onRestart() {
		super.onRestart();
		if (showad) {
			try {
		    // A new interstitial is built on each restart, replacing the earlier reference.
		    interstitial = new PublisherInterstitialAd(getApplicationContext());
			interstitial.setAdUnitId("/00000000/AD_UNIT_ID");
		    PublisherAdRequest interstitialAdRequest = new PublisherAdRequest.Builder().build();
		    interstitial.loadAd(interstitialAdRequest);
		    interstitial.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			        super.onAdLoaded();
			        interstitial.show();
			    }
			});
			} catch (NoClassDefFoundError e) {
				// Do nothing
			}
	    }
	}
	
	// Borrar referencia
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the reference held by this activity.
		interstitial = null;
	}
}
