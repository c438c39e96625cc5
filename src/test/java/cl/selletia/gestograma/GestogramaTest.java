/*
 * Robolectric tests of the wheel on the main screen, plus the helpers that the other test classes
 * import. A turn is made by feeding a view a down, move and up touch around its pivot. The dates
 * and weeks the labels then show are checked, along with the angle kept in shared preferences for
 * a new activity and the tablet wheel's clockwise count. Util's today is static, so it is fixed
 * before every test.
 */
package cl.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GestogramaTest {

	/** Today, for Util, is 16 December 2026 at noon. */
	static void hoy() {
		// Util.fechaActual is static, so every test class that depends on today calls this in its
		// own setUp.
		Util.fechaActual.set(2026, Calendar.DECEMBER, 16, 12, 0, 0);
	}

	static void toque(View v, int accion, float x, float y) {
		// dispatchTouchEvent runs synchronously, so the view has handled the event by the time
		// this returns.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, accion, x, y, 0));
	}

	/** Puts a finger on v at 0 degrees around (px, py), turns it by grados and lifts it. */
	static void girar(View v, float px, float py, double grados) {
		// Only the start and end points are sent, so the turn is taken modulo 360: 285 degrees
		// ends where -75 would, and 85 + 285 gives the same position as 85 - 75 = 10. Screen y
		// grows downward, so positive degrees turn clockwise: 90 ends 100 px below the pivot.
		double r = Math.toRadians(grados);
		float x = px + (float) (100 * Math.cos(r)), y = py + (float) (100 * Math.sin(r));
		toque(v, MotionEvent.ACTION_DOWN, px + 100, py);
		toque(v, MotionEvent.ACTION_MOVE, x, y);
		toque(v, MotionEvent.ACTION_UP, x, y);
	}

	/** Turns the month ring of the phone layout. */
	static void girarAnillo(Activity a, double grados) {
		Fondo f = (Fondo) a.findViewById(R.id.fondo1);
		// getWidth and getHeight are 0 before layout, so this needs an activity that is already
		// laid out, as after Robolectric.setupActivity.
		girar(f, f.getWidth() - f.getBw() / 2, f.getHeight() / 2f, grados);
	}

	static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Before
	public void setUp() {
		hoy();
	}

	@Test
	public void girarElAnilloCambiaFurPartoYSemanasYSeGuarda() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertEquals(" 16 - 12 - 2026", texto(a, R.id.label_fecha));

		girarAnillo(a, 85);
		assertEquals(" 6 - 10 - 2026", texto(a, R.id.edit_fur));
		assertEquals(" 13 - 7 - 2027", texto(a, R.id.edit_parto));
		assertEquals("10", texto(a, R.id.label_semanas));
		// The turn is stored under "angulo" in the PREFS_NAME preferences. The default of -1 comes
		// back only if nothing was stored.
		float guardado = a.getSharedPreferences(GestogramaActivityTab.PREFS_NAME, Context.MODE_PRIVATE)
				.getFloat("angulo", -1);
		assertEquals(85, guardado, 0.01);

		// The second activity starts from the saved 85 degrees, so a further turn adds to it.
		MainActivity otra = Robolectric.setupActivity(MainActivity.class);
		assertEquals(" 6 - 10 - 2026", texto(otra, R.id.edit_fur));
		assertEquals(" 13 - 7 - 2027", texto(otra, R.id.edit_parto));
		assertEquals("10", texto(otra, R.id.label_semanas));

		// 85 + 285 = 10 degrees: a FUR 51 weeks back is out of range
		girarAnillo(otra, 285);
		// Out of range the FUR still shows. parto gets "  --" and label_semanas gets "--", with no
		// leading spaces.
		assertEquals(" 21 - 12 - 2025", texto(otra, R.id.edit_fur));
		assertEquals("  --", texto(otra, R.id.edit_parto));
		assertEquals("--", texto(otra, R.id.label_semanas));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void enTabletGiraLaRuedaEnSentidoHorario() {
		// The sw600dp qualifier loads the tablet layout, whose wheel rueda1 carries the tag
		// "activo".
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertEquals("activo", a.findViewById(R.id.rueda1).getTag());
		View r = a.findViewById(R.id.rueda1);
		// The same 85 degrees gives UtilTest's clockwise dates and 37 weeks here. The phone ring's
		// 10 weeks match UtilTest's counter-clockwise case.
		girar(r, r.getWidth() / 2f, r.getHeight() / 2f, 85);
		assertEquals(" 27 - 3 - 2026", texto(a, R.id.edit_fur));
		assertEquals(" 1 - 1 - 2027", texto(a, R.id.edit_parto));
		assertEquals("37", texto(a, R.id.label_semanas));
	}

	/** Taps each icon and checks that the popup shows its text and that a touch closes it. */
	static void iconosMuestranSuTexto(Activity a, int primero, int ultimo) throws Exception {
		for (int n = primero; n <= ultimo; n++) {
			// Ids and strings are found by reflection as "info" + n. Every n in the range needs
			// both an R.id and an R.string of that name, or getField throws NoSuchFieldException.
			View icono = a.findViewById(R.id.class.getField("info" + n).getInt(null));
			icono.performClick();
			// The click listener is an Informaciones, and its popup field is read to check the
			// window.
			Informaciones info = (Informaciones) shadowOf(icono).getOnClickListener();
			assertTrue(info.popup.isShowing());
			String esperado = a.getString(R.string.class.getField("info" + n).getInt(null));
			assertEquals(esperado, ((TextView) info.popup.getContentView().findViewById(R.id.txInfo)).getText());
			// A touch on the popup's root should close it. The looper is idled so that queued work
			// runs before isShowing is checked.
			toque(info.popup.getContentView().getRootView(), MotionEvent.ACTION_DOWN, 1, 1);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(info.popup.isShowing());
		}
	}

	@Test
	public void losIconosDeLaRuedaMuestranSuTexto() throws Exception {
		iconosMuestranSuTexto(Robolectric.setupActivity(MainActivity.class), 1, 3);
	}
}
