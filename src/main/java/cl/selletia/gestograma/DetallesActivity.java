/*
 * Shows the pregnancy details screen as a standalone activity, using the shared DetallesSingleton
 * for all values. onCreate copies localized labels and per-week string tables from resources into
 * the singleton. It also stamps today's date and attaches one Informaciones listener to eighteen
 * info images, each paired with its help text. onResume then has the singleton recompute and
 * copies its static result strings into the layout, so the figures are rebuilt every time the
 * screen comes back to the front. The singleton must be loaded before that recompute, which
 * Android guarantees by running onCreate before onResume.
 */
package cl.selletia.gestograma;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/*
 *       
 *       Nombre: DetallesActivity
 *		Uso: Activity que carga los datos del embarazo y los muestra
 *		
 */

public class DetallesActivity extends Activity {


	/*****************
	 * Atributos *
	 *****************/

	DetallesSingleton ds;
	//Escucha de onclick todos los Images
	Informaciones info;
	
	/***************
	 * Métodos *
	 ***************/

	// Métodos de enlace con Android
	/**
	 * Muestra los detalles del embarazo.
	 * 
	 * @param savedInstanceState
	 *            Instancia a recuperar
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout has to be set before any findViewById below, because until then those lookups
		// return null and the casts and calls on them fail.
		setContentView(R.layout.detalle);
		// DetallesActivityTab shares this instance and loads identical labels and tables, so
		// running this again only overwrites each slot with the same resource values.
		ds = DetallesSingleton.getInstance();
		// Each label goes into a fixed slot of the singleton's ten-entry text array.
		// actualizarPropiedades splices these into its result strings, for example the weeks label
		// after the week count, so every key must be filled before the first recompute.
		ds.addTexto(ds.TDIAS, this.getString(R.string.dias));
		ds.addTexto(ds.TSEMANAS, this.getString(R.string.semanas));
		ds.addTexto(ds.TTRIMESTRES, this.getString(R.string.trimestre));
		ds.addTexto(ds.TMESES, this.getString(R.string.meses));
		ds.addTexto(ds.TDIASEMBARAZO, this.getString(R.string.dias_embarazo));
		ds.addTexto(ds.TFALTAN, this.getString(R.string.faltan));
		ds.addTexto(ds.TSIS_MIN, this.getString(R.string.sistolica_min));
		ds.addTexto(ds.TSIS_MAX, this.getString(R.string.sistolica_max));
		ds.addTexto(ds.TDIA_MIN, this.getString(R.string.diastolica_min));
		ds.addTexto(ds.TDIA_MAX, this.getString(R.string.diastolica_max));
		// Whole arrays are handed over and replace the singleton's defaults. The week tables are
		// read at the week number minus one, so each resource array needs an entry for every week
		// the calculation can reach; week 20 reads entry 19.
		ds.addZodiaco(this.getResources().getStringArray(R.array.texto_zodiaco));
		ds.addDiametros(this.getResources().getStringArray(R.array.diametros));
		ds.addLongitudes(this.getResources().getStringArray(R.array.longitudes));
		ds.addPesos(this.getResources().getStringArray(R.array.pesos));
		ds.addTallas(this.getResources().getStringArray(R.array.tallas));
		ds.addAFPMin(this.getResources().getStringArray(R.array.afp_min));
		ds.addAFPMax(this.getResources().getStringArray(R.array.afp_max));
		ds.addAumentosMin(this.getResources()
				.getStringArray(R.array.aumentos_min));
		ds.addAumentosMax(this.getResources()
				.getStringArray(R.array.aumentos_max));
		ds.addContracciones(this.getResources().getStringArray(
				R.array.contracciones));
		ds.addAlturasMin(this.getResources()
				.getStringArray(R.array.alturas_min));
		ds.addAlturasMax(this.getResources()
				.getStringArray(R.array.alturas_max));

		// The date is written once at creation. Unlike the fields filled in onResume, it is not
		// rewritten when the activity resumes, so it only changes when the activity is created
		// again.
		TextView tv2 = (TextView) findViewById(R.id.label_fecha2);
		tv2.setText(Util.getFechaActual());
		

		// A single listener object serves all eighteen images, from info4 through info21. Each
		// setTextoInfo call passes the image's layout tag together with its help string, so the
		// tags in R.layout.detalle are what tell the images apart for the shared listener.
		info = Informaciones.getInstance(this);
		ImageView iv = ((ImageView) findViewById(R.id.info4));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info4));

		iv = ((ImageView) findViewById(R.id.info5));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info5));
		
		iv = ((ImageView) findViewById(R.id.info6));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info6));
		
		iv = ((ImageView) findViewById(R.id.info7));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info7));
		
		iv = ((ImageView) findViewById(R.id.info8));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info8));
		
		iv = ((ImageView) findViewById(R.id.info9));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info9));
		
		iv = ((ImageView) findViewById(R.id.info10));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info10));
		
		iv = ((ImageView) findViewById(R.id.info11));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info11));
		
		iv = ((ImageView) findViewById(R.id.info12));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info12));
		
		iv = ((ImageView) findViewById(R.id.info13));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info13));
		
		iv = ((ImageView) findViewById(R.id.info14));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info14));
		
		iv = ((ImageView) findViewById(R.id.info15));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info15));
		
		iv = ((ImageView) findViewById(R.id.info16));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info16));
		
		iv = ((ImageView) findViewById(R.id.info17));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info17));
		
		iv = ((ImageView) findViewById(R.id.info18));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info18));
		
		iv = ((ImageView) findViewById(R.id.info19));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info19));
		
		iv = ((ImageView) findViewById(R.id.info20));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info20));
		
		iv = ((ImageView) findViewById(R.id.info21));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info21));
	}

	/**
	 * Recalcula los datos del embarazo y los muestra en los campos.
	 * 
	 * @see android.app.Activity#onResume()
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Recomputing on every resume picks up any angle passed to DetallesSingleton.actualizar
		// while this screen was hidden. When Util reports the date out of range, every field below
		// receives the placeholder "  --" instead of a value.
		ds.actualizarPropiedades();
		((EditText) findViewById(R.id.edit_fur2)).setText(ds.FUR);
		((EditText) findViewById(R.id.edit_parto2)).setText(ds.PARTO);
		((TextView) findViewById(R.id.label_semanas)).setText(ds.SEMANAS);
		((TextView) findViewById(R.id.label_faltan2)).setText(ds.FALTAN);
		((EditText) findViewById(R.id.edit_meses2)).setText(ds.MESES);
		((EditText) findViewById(R.id.edit_trimestre2)).setText(ds.TRIMESTRE);
		((EditText) findViewById(R.id.edit_zodiaco2)).setText(ds.ZODIACO);
		((EditText) findViewById(R.id.edit_gestacional2)).setText(ds.EDAD);
		((EditText) findViewById(R.id.edit_maxp95_12)).setText(ds.SIS_MAX);
		((EditText) findViewById(R.id.edit_minp5_12)).setText(ds.SIS_MIN);
		((EditText) findViewById(R.id.edit_maxp95_22)).setText(ds.DIA_MAX);
		((EditText) findViewById(R.id.edit_minp5_22)).setText(ds.DIA_MIN);
		((EditText) findViewById(R.id.edit_diametro2)).setText(ds.BDP);
		((EditText) findViewById(R.id.edit_longitud2)).setText(ds.LF);
		((EditText) findViewById(R.id.edit_peso2)).setText(ds.PESO);
		((EditText) findViewById(R.id.edit_talla2)).setText(ds.TALLA);
		((EditText) findViewById(R.id.edit_minp5_13)).setText(ds.PAF_MIN);
		((EditText) findViewById(R.id.edit_maxp95_13)).setText(ds.PAF_MAX);
		((EditText) findViewById(R.id.edit_minp25_12)).setText(ds.APA_MIN);
		((EditText) findViewById(R.id.edit_maxp90_12)).setText(ds.APA_MAX);
		((EditText) findViewById(R.id.edit_contracciones2))
				.setText(ds.CONTRACCIONES);
		((EditText) findViewById(R.id.edit_minp25_22)).setText(ds.AU_MIN);
		((EditText) findViewById(R.id.edit_maxp90_22)).setText(ds.AU_MAX);

	}// onResume

}// DetallesActivity
