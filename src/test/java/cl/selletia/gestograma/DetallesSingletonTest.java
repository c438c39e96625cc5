/*
 * Plain JUnit tests, run without Robolectric, of the texts DetallesSingleton builds from a wheel
 * angle. No Android resources are loaded, so setUp fixes today, the counting direction and every
 * label and week table by hand. girar then moves Util and the singleton in the order the views
 * use, and each test reads the static fields DetallesSingleton publishes. The singleton and Util
 * are both shared static state, so setUp must run again before every test.
 */
package cl.selletia.gestograma;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class DetallesSingletonTest {
	DetallesSingleton ds = DetallesSingleton.getInstance();

	@Before
	public void setUp() {
		GestogramaTest.hoy();
		Util.sentido = Util.SENTIDO_HORARIO;
		// Slots 0-9 hold the labels the singleton formats with. The last four are the numbers
		// DetallesTest sees with " mmHg" appended.
		String[] textos = {"días", "semanas", "Trimestre", "meses", "días", "faltan", "90", "139", "60", "89"};
		for (int i = 0; i < textos.length; i++)
			ds.addTexto(i, textos[i]);
		// Each table gets "s1" to "s42", so an asserted " sN" shows which of the 42 rows was read.
		String[] semanas = new String[42];
		for (int i = 0; i < 42; i++)
			semanas[i] = "s" + (i + 1);
		ds.addZodiaco("Acuario Piscis Aries Tauro Géminis Cáncer Leo Virgo Libra Escorpio Sagitario Capricornio".split(" "));
		ds.addDiametros(semanas);
		ds.addLongitudes(semanas);
		ds.addPesos(semanas);
		ds.addTallas(semanas);
		ds.addAFPMin(semanas);
		ds.addAFPMax(semanas);
		ds.addAumentosMin(semanas);
		ds.addAumentosMax(semanas);
		ds.addAlturasMin(semanas);
		ds.addAlturasMax(semanas);
		ds.addContracciones(semanas);
	}

	/** Turns the wheel as Fondo and Rueda do: the singletons of the wheel first, then this one. */
	void girar(float angulo) {
		Util.getFechaFur(angulo);
		ds.actualizar(angulo);
		ds.actualizarPropiedades();
	}

	@Test
	public void laSemanaCeroLeeLaPrimeraFilaYLaCuarentaYDosLaUltima() {
		girar(345); // FUR 15 December 2026
		// At 0 weeks 1 day the first row, s1, is read. The age stays at 0 instead of running two
		// weeks behind SEMANAS, as it does at 42 weeks (age 40).
		assertEquals(" 0 semanas, 1 días", DetallesSingleton.SEMANAS);
		assertEquals(" s1", DetallesSingleton.BDP);
		assertEquals(" 0 semanas", DetallesSingleton.EDAD);

		girar(55); // FUR 24 February 2026
		assertEquals(" 42 semanas, 1 días", DetallesSingleton.SEMANAS);
		assertEquals(" s42", DetallesSingleton.BDP);
		assertEquals(" s42", DetallesSingleton.CONTRACCIONES);
		assertEquals(" 40 semanas", DetallesSingleton.EDAD);
		assertEquals(" Trimestre 3", DetallesSingleton.TRIMESTRE);
		// Past the due date, FALTAN stops at zero and does not go negative.
		assertEquals("(faltan 0 semanas, 0 días)", DetallesSingleton.FALTAN);
	}

	@Test
	public void losDiasQueFaltanSeRedondean() {
		girar(85); // 15 days to the due date: 15 % 7 = 1, shown as 2
		assertEquals("(faltan 2 semanas, 2 días)", DetallesSingleton.FALTAN);
		// The shown remainder and SEMANAS add up to 40 weeks: 37w5d is 264 days, 2w2d is 16, total
		// 280.
		assertEquals(" 37 semanas, 5 días", DetallesSingleton.SEMANAS);
		assertEquals(" s37", DetallesSingleton.BDP);
		assertEquals(" Trimestre 3", DetallesSingleton.TRIMESTRE);
		assertEquals(" 8 meses", DetallesSingleton.MESES);
		assertEquals(" Capricornio", DetallesSingleton.ZODIACO);

		girar(83); // 13 days: 13 % 7 = 6, shown as 7, rounded up to a whole week
		// The carry adds to the weeks: 13 / 7 = 1, plus 1 gives 2 weeks, 0 days.
		assertEquals("(faltan 2 semanas, 0 días)", DetallesSingleton.FALTAN);
	}

	@Test
	public void fueraDeRangoTodoEsGuion() {
		// This first turn fills every field, so the dashes below prove each field is overwritten,
		// not left from the start.
		girar(200); // FUR 19 July 2026: in range
		girar(20); // FUR 20 January 2026: 47 weeks back
		assertEquals("  --", DetallesSingleton.FUR);
		assertEquals("  --", DetallesSingleton.SEMANAS);
		assertEquals("  --", DetallesSingleton.FALTAN);
		assertEquals("  --", DetallesSingleton.ZODIACO);
		assertEquals("  --", DetallesSingleton.SIS_MIN);
		assertEquals("  --", DetallesSingleton.BDP);
		assertEquals("  --", DetallesSingleton.CONTRACCIONES);
	}
}
