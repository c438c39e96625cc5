/*
 * Holds the pregnancy figures for the details screens as one shared instance plus public static
 * result strings. Screens first load localized labels through addTexto and per-week string tables
 * through the other add methods, and actualizar stores an angle. actualizarPropiedades then
 * combines all of these with values from Util into display text. The result strings start as
 * "none", become "  --" when Util reports the date out of range, and otherwise hold labels, counts
 * and the table row for the current week. Callers read the static fields directly after each
 * recompute.
 */
package cl.selletia.gestograma;

public class DetallesSingleton {

	/**
	 * This instance is created by getInstance on its first call and returned on every later call.
	 * Because the constructor is private, no other instance can be made.
	 */
	private static DetallesSingleton detallesSingleton = null;
	/**
	 * The angle starts at 0 and changes only through actualizar. actualizarPropiedades passes it
	 * to Util.getFechaFur.
	 */
	private float angulo = 0;
	
	/**
	 * Each of these 23 strings holds "none" until the first actualizarPropiedades call. That call
	 * sets every one of them, either to computed text or to "  --".
	 */
	public static String FUR = "none";
	public static String PARTO = "none";
	public static String SEMANAS = "none";
	public static String FALTAN = "none";
	public static String MESES = "none";
	public static String TRIMESTRE = "none";
	public static String ZODIACO = "none";
	public static String EDAD = "none";
	public static String SIS_MIN = "none";
	public static String SIS_MAX = "none";
	public static String DIA_MIN = "none";
	public static String DIA_MAX = "none";
	public static String BDP = "none";
	public static String LF = "none";
	public static String PESO = "none";
	public static String TALLA = "none";
	public static String PAF_MIN = "none";
	public static String PAF_MAX = "none";
	public static String APA_MIN = "none";
	public static String APA_MAX = "none";
	public static String AU_MIN = "none";
	public static String AU_MAX = "none";
	public static String CONTRACCIONES = "none";
	

	/**
	 * The slots are filled through the T* keys.
	 */
	private String[] textos = new String[TMAXTEXTOS];
	/**
	 * Twelve slots by default. addZodiaco replaces the whole array, and actualizarPropiedades
	 * reads the entry at Util.getIndiceZodiaco().
	 */
	private String[] zodiaco = new String[12];
	/**
	 * These default tables contain only nulls. The add methods must replace them before
	 * actualizarPropiedades runs, or the concatenation there renders the text null.
	 */
	private String[] diametros = new String[TMAXSEMANAS];
	private String[] longitudes = new String[TMAXSEMANAS];
	private String[] pesos = new String[TMAXSEMANAS];
	private String[] tallas = new String[TMAXSEMANAS];

	private String[] aumentos_min = new String[TMAXSEMANAS];
	private String[] aumentos_max = new String[TMAXSEMANAS];

	private String[] alturas_min = new String[TMAXSEMANAS];
	private String[] alturas_max = new String[TMAXSEMANAS];

	private String[] contracciones = new String[TMAXSEMANAS];

	private String[] afp_min = new String[TMAXSEMANAS];
	private String[] afp_max = new String[TMAXSEMANAS];

	private DetallesSingleton() {
	}

	/**
	 * The first call creates the instance and later calls return that same object, so every screen
	 * reads and writes one shared set of tables.
	 */
	public static DetallesSingleton getInstance() {
		if (detallesSingleton == null)
			detallesSingleton = new DetallesSingleton();
		return detallesSingleton;
	}

	/**
	 * Keys 0 to 9 index textos, and addTexto with any other key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int TMAXTEXTOS = 10;
	public static final int TDIAS = 0;
	public static final int TSEMANAS = 1;
	public static final int TTRIMESTRES = 2;
	public static final int TMESES = 3;
	public static final int TDIASEMBARAZO = 4;
	public static final int TFALTAN = 5;
	public static final int TSIS_MIN = 6;
	public static final int TSIS_MAX = 7;
	public static final int TDIA_MIN = 8;
	public static final int TDIA_MAX = 9;
	/**
	 * The default length of the week tables.
	 */
	private static final int TMAXSEMANAS = 42;
	
	/**
	 * This only stores the angle for the next actualizarPropiedades call and does not rebuild any
	 * string itself.
	 */
	public void actualizar(float angulo) {
		this.angulo  = angulo;
	}
	
	public void addTexto(int clave, String valor) {
		textos[clave] = valor;
	}

	/**
	 * The field keeps the caller's array rather than a copy. The length of the new array, not
	 * TMAXSEMANAS or 12, then decides which indices can be looked up.
	 */
	public void addZodiaco(String[] zodiaco) {
		this.zodiaco = zodiaco;
	}

	public void addDiametros(String[] diametros) {
		this.diametros = diametros;
	}

	public void addLongitudes(String[] longitudes) {
		this.longitudes = longitudes;
	}

	public void addPesos(String[] pesos) {
		this.pesos = pesos;
	}

	public void addTallas(String[] tallas) {
		this.tallas = tallas;
	}

	public void addAumentosMin(String[] aumentos_min) {
		this.aumentos_min = aumentos_min;
	}

	public void addAumentosMax(String[] aumentos_max) {
		this.aumentos_max = aumentos_max;
	}

	public void addAlturasMin(String[] alturas_min) {
		this.alturas_min = alturas_min;
	}

	public void addAlturasMax(String[] alturas_max) {
		this.alturas_max = alturas_max;
	}

	public void addContracciones(String[] contracciones) {
		this.contracciones = contracciones;
	}

	public void addAFPMin(String[] afp_min) {
		this.afp_min = afp_min;
	}

	public void addAFPMax(String[] afp_max) {
		this.afp_max = afp_max;
	}
	
	public void actualizarPropiedades() {
		// When Util reports the date out of range, every field is overwritten with "  --" and none
		// of the table lookups below are performed.
		if (Util.isFueraDeRango()) {
			 setDefaults();
		} else {
			
			FUR = Util.getFechaFur(angulo);
			PARTO = Util.getFechaParto();
			// With 10 weeks and 73 days, 73 % 7 = 3, so the text reads " 10", the weeks label, ",
			// 3" and then the days label.
			SEMANAS = " " + Util.getSemanas() + " " + textos[TSEMANAS] + ", "
					+ (Util.getDias() % 7) + " " + textos[TDIASEMBARAZO];
			
			// The remainder is in 0..6, and it rises to 1..7 before week 40, or is forced to 0
			// from week 40 on. For example, 13 days remaining gives 13%7=6, then 7, which rounds
			// up to the next full week with 0 days. A remainder of 3 becomes 4 and shows 4 days.
			long diasRestantes = Util.getDiasRestantes()%7;
			if (Util.getSemanas()<40)
				diasRestantes++;
			else
				diasRestantes = 0;
			if (diasRestantes < 7)
				FALTAN = "(" + textos[TFALTAN] + " "
					+ Util.getSemanasRestantes() + " " + textos[TSEMANAS]
							+ ", " + diasRestantes + " " + textos[TDIAS] + ")";
			else //Mostrar siempre una semana completa
				FALTAN = "(" + textos[TFALTAN] + " "
						+ (Util.getSemanasRestantes() + 1) + " " + textos[TSEMANAS]
								+ ", 0 " + textos[TDIAS] + ")";
			
			MESES = " " + Util.getMeses() + " " + textos[TMESES];
			TRIMESTRE = " " + textos[TTRIMESTRES] + " " + Util.getTrimestre();
			ZODIACO = " " + zodiaco[Util.getIndiceZodiaco()];
			// Two weeks are subtracted from the count and the result is clamped at zero, so 10
			// weeks shows 8 and 1 week shows 0.
			long semanas = Util.getSemanas() - 2;
			if (semanas < 0)
				semanas = 0;
			EDAD = " " + semanas + " " + textos[TSEMANAS];
			// These four strings are just the stored labels with a leading space and do not depend
			// on the week.
			SIS_MIN = " " + textos[TSIS_MIN];
			SIS_MAX = " " + textos[TSIS_MAX];
			DIA_MIN = " " + textos[TDIA_MIN];
			DIA_MAX = " " + textos[TDIA_MAX];

			/*
			 * BDP/LF:Biparietal,Longitud Fémur Peso/Talla PAF P5/P95:
			 * perímetro abdominal fetal Min P25/max P90: APA y
			 * Altura del fondo uterino
			 */
			int indice_semana = (int) Util.getSemanas();
			// The row read is the week number minus one, so week 12 reads slot 11. Week 0 would
			// give -1, so it is sent to slot 0, the same row as week 1.
			if ((int) Util.getSemanas() == 0) {
				BDP = " " + diametros[0];
				LF = " " + longitudes[0];
				PESO = " " + pesos[0];
				TALLA = " " + tallas[0];
				PAF_MIN = " " + afp_min[0];
				PAF_MAX = " " + afp_max[0];
				APA_MIN = " " + aumentos_min[0];
				APA_MAX = " " + aumentos_max[0];
				AU_MIN = " " + alturas_min[0];
				AU_MAX = " " + alturas_max[0];
				CONTRACCIONES = " " + contracciones[0];
			} else {
				BDP = " " + diametros[indice_semana - 1];
				LF = " " + longitudes[indice_semana - 1];
				PESO = " " + pesos[indice_semana - 1];
				TALLA = " " + tallas[indice_semana - 1];
				PAF_MIN = " " + afp_min[indice_semana - 1];
				PAF_MAX = " " + afp_max[indice_semana - 1];
				APA_MIN = " " + aumentos_min[indice_semana - 1];
				APA_MAX = " " + aumentos_max[indice_semana - 1];
				AU_MIN = " " + alturas_min[indice_semana - 1];
				AU_MAX = " " + alturas_max[indice_semana - 1];
				CONTRACCIONES = " " + contracciones[indice_semana - 1];
			}
		}
	}

	/**
	 * All 23 display strings get the same placeholder, so no value from an earlier in-range
	 * computation stays on screen.
	 */
	private void setDefaults() {
		FUR = "  --";
		PARTO = "  --";
		SEMANAS = "  --";
		FALTAN = "  --";
		MESES = "  --";
		TRIMESTRE = "  --";
		ZODIACO = "  --";
		EDAD = "  --";
		SIS_MIN = "  --";
		SIS_MAX = "  --";
		DIA_MIN = "  --";
		DIA_MAX = "  --";
		BDP = "  --";
		LF = "  --";
		PESO = "  --";
		TALLA = "  --";
		PAF_MIN = "  --";
		PAF_MAX = "  --";
		APA_MIN = "  --";
		APA_MAX = "  --";
		AU_MIN = "  --";
		AU_MAX = "  --";
		CONTRACCIONES = "  --";
	}

	
}
