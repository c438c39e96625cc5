/*
 * Robolectric tests of the details screen, reached both as tab 1 of MainActivity and as
 * DetallesActivity on its own. The ring is turned through GestogramaTest.girarAnillo. texto then
 * reads each TextView and compares it with literal values and with rows of the real week tables.
 * The icons' popups are checked with GestogramaTest.iconosMuestranSuTexto. setUp fixes today so
 * that the dates in the expected strings hold.
 */
package cl.selletia.gestograma;

import static cl.selletia.gestograma.GestogramaTest.girarAnillo;
import static cl.selletia.gestograma.GestogramaTest.iconosMuestranSuTexto;
import static cl.selletia.gestograma.GestogramaTest.texto;
import static cl.selletia.gestograma.MainActivityTest.pestana;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetallesTest {
	/**
	 * Paired by index with CAMPOS: the row of TABLAS[i] appears in field CAMPOS[i]. Both arrays
	 * must keep the same order and length.
	 */
	static final int[] TABLAS = {R.array.diametros, R.array.longitudes, R.array.pesos, R.array.tallas,
			R.array.afp_min, R.array.afp_max, R.array.aumentos_min, R.array.aumentos_max,
			R.array.alturas_min, R.array.alturas_max, R.array.contracciones};
	static final int[] CAMPOS = {R.id.edit_diametro2, R.id.edit_longitud2, R.id.edit_peso2, R.id.edit_talla2,
			R.id.edit_minp5_13, R.id.edit_maxp95_13, R.id.edit_minp25_12, R.id.edit_maxp90_12,
			R.id.edit_minp25_22, R.id.edit_maxp90_22, R.id.edit_contracciones2};

	@Before
	public void setUp() {
		GestogramaTest.hoy();
	}

	/** Every week table shows week n's row, item n-1. */
	static void muestraLaFila(Activity a, int n) {
		// Arrays are zero-based, so week 20 reads item 19. The leading space matches the prefix
		// every field carries.
		for (int i = 0; i < TABLAS.length; i++)
			assertEquals(" " + a.getResources().getStringArray(TABLAS[i])[n - 1], texto(a, CAMPOS[i]));
	}

	/** The screen for a FUR of 28 July 2026: 20 weeks and 1 day, due 4 May 2027. */
	static void muestraLaSemanaVeinte(Activity a) {
		// label_fecha2 shows today as set by hoy, not a date derived from the angle.
		assertEquals(" 16 - 12 - 2026", texto(a, R.id.label_fecha2));
		assertEquals(" 28 - 7 - 2026", texto(a, R.id.edit_fur2));
		assertEquals(" 4 - 5 - 2027", texto(a, R.id.edit_parto2));
		// 20w1d is 141 days and the remaining 19w6d is 139, together 280. The age below runs two
		// weeks behind, at 18.
		assertEquals(" 20 semanas, 1 días", texto(a, R.id.label_semanas));
		assertEquals("(faltan 19 semanas, 6 días)", texto(a, R.id.label_faltan2));
		assertEquals(" 4 meses", texto(a, R.id.edit_meses2));
		assertEquals(" Trimestre 2", texto(a, R.id.edit_trimestre2));
		assertEquals(" Tauro", texto(a, R.id.edit_zodiaco2));
		assertEquals(" 18 semanas", texto(a, R.id.edit_gestacional2));
		assertEquals(" 90 mmHg", texto(a, R.id.edit_minp5_12));
		assertEquals(" 139 mmHg", texto(a, R.id.edit_maxp95_12));
		assertEquals(" 60 mmHg", texto(a, R.id.edit_minp5_22));
		assertEquals(" 89 mmHg", texto(a, R.id.edit_maxp95_22));
		// Also checked as a literal, so item 19 of the diametros resource must read "48 mm" as
		// well as match muestraLaFila.
		assertEquals(" 48 mm", texto(a, R.id.edit_diametro2));
		muestraLaFila(a, 20);
	}

	@Test
	public void laPestanaMuestraLasCifrasDeLaRuedaYLasRenueva() throws Exception {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		FragmentTabHost tabs = (FragmentTabHost) a.findViewById(android.R.id.tabhost);
		// The ring lives in tab 0, which is current at start, so the test returns there before
		// each further turn. Each return to tab 1 checks that the fields are recomputed and not
		// kept from the previous visit.
		girarAnillo(a, 154);
		pestana(tabs, 1);
		muestraLaSemanaVeinte(a);
		iconosMuestranSuTexto(a, 4, 21);

		pestana(tabs, 0);
		girarAnillo(a, 30); // 184 degrees: FUR 28 June 2026
		pestana(tabs, 1);
		assertEquals(" 28 - 6 - 2026", texto(a, R.id.edit_fur2));
		assertEquals(" 24 semanas, 3 días", texto(a, R.id.label_semanas));
		muestraLaFila(a, 24);

		pestana(tabs, 0);
		girarAnillo(a, 186); // 10 degrees: 51 weeks back
		pestana(tabs, 1);
		// Out of range, the dated fields and all eleven table fields show "  --", with two leading
		// spaces.
		for (int id : new int[] {R.id.edit_fur2, R.id.edit_parto2, R.id.label_semanas, R.id.label_faltan2,
				R.id.edit_meses2, R.id.edit_trimestre2, R.id.edit_zodiaco2, R.id.edit_gestacional2,
				R.id.edit_minp5_12, R.id.edit_maxp95_12, R.id.edit_minp5_22, R.id.edit_maxp95_22})
			assertEquals("  --", texto(a, id));
		for (int id : CAMPOS)
			assertEquals("  --", texto(a, id));
	}

	@Test
	public void detallesActivityMuestraLaMismaPantalla() throws Exception {
		// The angle set by turning MainActivity's ring carries over to a DetallesActivity started
		// afterwards, which must show the same week 20 screen and popups.
		girarAnillo(Robolectric.setupActivity(MainActivity.class), 154);
		DetallesActivity d = Robolectric.setupActivity(DetallesActivity.class);
		muestraLaSemanaVeinte(d);
		iconosMuestranSuTexto(d, 4, 21);
	}
}
