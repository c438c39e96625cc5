/*
 * Plain JUnit tests of Util's static date arithmetic, with today fixed by GestogramaTest.hoy. Each
 * test sets the counting direction, or writes Util's date fields directly, and then reads the
 * derived counts. The counts read the FUR left either by getFechaFur or by a direct set of
 * fechaFur. Everything is static, so each test sets what it relies on.
 */
package cl.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

public class UtilTest {

	@Before
	public void setUp() {
		GestogramaTest.hoy();
	}

	@Test
	public void contandoAntihorarioElAnguloSeMideDesdeUnoDeEnero() {
		Util.sentido = Util.SENTIDO_ANTIHORARIO;
		assertEquals(" 1 - 1 - 2026", Util.getFechaFur(0));
		// 360 - 85 = 275 degrees, 278 days after 1 January
		assertEquals(" 6 - 10 - 2026", Util.getFechaFur(85));
		assertEquals(" 13 - 7 - 2027", Util.getFechaParto());
		assertEquals(10, Util.getSemanas());
		// 71 days is the 10 weeks above plus 1: 10 * 7 + 1.
		assertEquals(71, Util.getDias());
		assertEquals(2, Util.getMeses());
		assertEquals(1, Util.getTrimestre());
	}

	@Test
	public void contandoHorarioElAnguloSeMideDesdeElTreintaYUnoDeDiciembre() {
		Util.sentido = Util.SENTIDO_HORARIO;
		assertEquals(" 27 - 3 - 2026", Util.getFechaFur(85));
		assertEquals(" 1 - 1 - 2027", Util.getFechaParto());
		assertEquals(37, Util.getSemanas());
		// getDiasRestantes is the whole count, not a remainder: 15 days is 2 weeks, which
		// getSemanasRestantes gives, and 1 day.
		assertEquals(2, Util.getSemanasRestantes());
		assertEquals(15, Util.getDiasRestantes());
		assertEquals(3, Util.getTrimestre());
	}

	@Test
	public void unaFurPosteriorAHoyRetrocedeUnAno() {
		// With today moved earlier in the year, this angle's FUR falls in the previous year, 17
		// weeks back.
		Util.fechaActual.set(2026, Calendar.MARCH, 1, 12, 0, 0);
		Util.sentido = Util.SENTIDO_HORARIO;
		assertEquals(" 31 - 10 - 2025", Util.getFechaFur(300));
		assertEquals(17, Util.getSemanas());
	}

	@Test
	public void fueraDeRangoPasadasCuarentaYDosSemanasOFuturo() {
		long hoy = Util.fechaActual.getTimeInMillis();
		// CONSTANTE_SEMANA is added to getTimeInMillis values, so it counts a week in
		// milliseconds. Exactly 42 weeks is still in range.
		Util.fechaFur.setTimeInMillis(hoy - 42 * Util.CONSTANTE_SEMANA);
		assertEquals(42, Util.getSemanas());
		assertFalse(Util.isFueraDeRango());

		Util.fechaFur.setTimeInMillis(hoy - 43 * Util.CONSTANTE_SEMANA);
		// One week more and getSemanas and the other counts drop to 0, with isFueraDeRango true.
		assertEquals(0, Util.getSemanas());
		assertTrue(Util.isFueraDeRango());
		assertEquals(0, Util.getDias());
		assertEquals(0, Util.getMeses());
		assertEquals(0, Util.getTrimestre());

		Util.fechaFur.setTimeInMillis(hoy + 8 * Util.CONSTANTE_SEMANA);
		assertTrue(Util.isFueraDeRango());
	}

	@Test
	public void elSignoEsElDeLaFechaDeParto() {
		// The indices follow the sign list DetallesSingletonTest loads: 0 is the first, 3 the
		// fourth and 11 the last. The switch from 11 to 0 falls between the two January days set
		// here, and a late December date still gives 11, so the index wraps at the year's end.
		Util.fechaParto.set(2027, Calendar.JANUARY, 21);
		assertEquals(0, Util.getIndiceZodiaco());
		Util.fechaParto.set(2027, Calendar.JANUARY, 20);
		assertEquals(11, Util.getIndiceZodiaco());
		Util.fechaParto.set(2027, Calendar.DECEMBER, 25);
		assertEquals(11, Util.getIndiceZodiaco());
		Util.fechaParto.set(2027, Calendar.MAY, 4);
		assertEquals(3, Util.getIndiceZodiaco());
	}
}
