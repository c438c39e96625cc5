/*
 * Robolectric tests that the weeks list has 40 rows and opens each week's page in WebActivity. The
 * list is shown as tab 2 of MainActivity, as SemanasActivity and as SemanasActivityFrame. One
 * helper serves all three hosts, so they must share the ids listView1, texto and imagen. For each
 * sampled row it builds the view, clicks it, catches the started Intent and runs WebActivity with
 * it to check the title, URL and JavaScript setting.
 */
package cl.selletia.gestograma;

import static cl.selletia.gestograma.MainActivityTest.pestana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SemanasTest {

	/** Checks the 40 rows, then taps the first, a middle and the last and checks the page each opens. */
	static void listaYAbrePaginas(Activity a) {
		ListView lista = (ListView) a.findViewById(R.id.listView1);
		assertTrue(lista.isShown());
		assertEquals(40, lista.getAdapter().getCount());
		String[] textos = a.getResources().getStringArray(R.array.texto_semanas);
		String[] paginas = a.getResources().getStringArray(R.array.paginas);
		// 0, 19 and 39 are the first, middle and last rows. Row n is labelled with week n + 1 and
		// pairs with item n of both arrays.
		for (int n : new int[] {0, 19, 39}) {
			// Passing null as the view to reuse asks the adapter for a new row.
			View fila = lista.getAdapter().getView(n, null, lista);
			assertEquals("Semana " + (n + 1), ((TextView) fila.findViewById(R.id.texto)).getText());
			assertNotNull(((ImageView) fila.findViewById(R.id.imagen)).getDrawable());
			lista.performItemClick(fila, n, n);

			// getNextStartedActivity removes the intent it returns, so each loop step sees only
			// its own click.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
			// Robolectric does not launch the started activity, so it is built here from the
			// caught intent.
			WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
			assertEquals(textos[n], ((TextView) web.findViewById(R.id.titulo)).getText().toString());
			WebView engine = (WebView) web.findViewById(R.id.web_engine);
			assertEquals(paginas[n], shadowOf(engine).getLastLoadedUrl());
			assertTrue(engine.getSettings().getJavaScriptEnabled());
		}
	}

	@Test
	public void laPestanaSemanasAbreLaPaginaDeCadaSemana() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		pestana((FragmentTabHost) a.findViewById(android.R.id.tabhost), 2);
		listaYAbrePaginas(a);
	}

	@Test
	public void semanasActivityAbreLaPaginaDeCadaSemana() {
		listaYAbrePaginas(Robolectric.setupActivity(SemanasActivity.class));
	}

	@Test
	public void semanasActivityFrameAbreLaPaginaDeCadaSemana() {
		listaYAbrePaginas(Robolectric.setupActivity(SemanasActivityFrame.class));
	}
}
