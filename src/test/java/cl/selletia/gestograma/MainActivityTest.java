/*
 * Robolectric tests of MainActivity's four tabs and of when it shows its interstitial ad. A tab is
 * clicked and the main looper idled so that the tab's fragment is in place before its views are
 * checked. Ad shows are counted from the lines the ad class logs under its TAG, one per show().
 * The ad test drives the activity lifecycle with an ActivityController and reads that running
 * count after each step.
 */
package cl.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static int anunciosMostrados() {
		// Idle first: onAdLoaded arrives through a post to the main looper, so any show it
		// triggers happens only when the queue runs. ShadowLog keeps earlier entries within a
		// test, so the count grows: 1, then 2.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag(PublisherInterstitialAd.TAG).size();
	}

	/** Taps tab n, as a user would, and lets the fragment transaction run. */
	static void pestana(FragmentTabHost tabs, int n) {
		// FragmentTabHost commits the tab's fragment transaction without running it, hence the
		// idle.
		tabs.getTabWidget().getChildTabViewAt(n).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void abreCuatroPestanasYCadaUnaMuestraSuPantalla() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		FragmentTabHost tabs = (FragmentTabHost) a.findViewById(android.R.id.tabhost);
		assertEquals(4, tabs.getTabWidget().getTabCount());
		for (int n = 0; n < 4; n++)
			assertTrue(tabs.getTabWidget().getChildTabViewAt(n).findViewById(android.R.id.icon).isShown());
		assertEquals("tab1", tabs.getCurrentTabTag());
		assertTrue(a.findViewById(R.id.fondo1).isShown());

		pestana(tabs, 1);
		assertTrue(a.findViewById(R.id.edit_fur2).isShown());
		pestana(tabs, 2);
		assertTrue(a.findViewById(R.id.listView1).isShown());
		pestana(tabs, 3);
		// The about fragment is found by its tag, "tab4". The first child of its view holds the
		// acerca text.
		ViewGroup acerca = (ViewGroup) a.getSupportFragmentManager().findFragmentByTag("tab4").getView();
		assertTrue(acerca.isShown());
		assertEquals(a.getString(R.string.acerca), ((TextView) acerca.getChildAt(0)).getText().toString());
		pestana(tabs, 0);
		assertTrue(a.findViewById(R.id.fondo1).isShown());
	}

	@Test
	public void elInterstitialSeMuestraAlIniciarYAlVolverSalvoEnSemanas() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, anunciosMostrados());

		// A full trip to the background and back shows one more interstitial.
		c.pause().stop().restart().start().resume();
		assertEquals(2, anunciosMostrados());

		// With tab 2 current, the same trip shows none, so the count stays at 2.
		pestana((FragmentTabHost) c.get().findViewById(android.R.id.tabhost), 2);
		c.pause().stop().restart().start().resume();
		assertEquals(2, anunciosMostrados());
	}
}
