/*
 * Shows the same pregnancy details as DetallesActivity, but as a support-library fragment that
 * shares the DetallesSingleton instance. onCreateView only inflates R.layout.detalle.
 * onActivityCreated then loads localized labels and per-week tables into the singleton, stamps
 * today's date and attaches one Informaciones listener to eighteen info images, all through the
 * fragment's own view. onResume recomputes the singleton and writes its static strings into that
 * view. The lifecycle order of onCreateView, then onActivityCreated, then onResume is what makes
 * the view and the loaded singleton available when each step needs them.
 */
package cl.selletia.gestograma;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/*
 *       
 *       Nombre: DetallesActivityTab
 *		Uso: Fragment que carga los datos del embarazo y los muestra
 *		
 */

public class DetallesActivityTab extends Fragment {

	/*****************
	 * Atributos *
	 *****************/

	DetallesSingleton ds;
	//Escucha de onclick todos los Images
	Informaciones info;
	
	/***************
	 * Métodos *
	 ***************/
	
	/**
	 * Infla la vista de detalles.
	 * 
	 * @param savedInstanceState
	 *            Instancia a recuperar
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Passing true would attach it a second time. The container is still
		// passed so the layout parameters of the root element are resolved against it.
		return inflater.inflate(R.layout.detalle, container, false);
	}

	/**
	 * Muestra los detalles del embarazo.
	 * 
	 * @param savedInstanceState
	 *            Instancia a recuperar
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() returns the view built in onCreateView, which has already run at this point.
		// All lookups go through it rather than through the host activity, so only this fragment's
		// copy of the layout is touched.
		View v = getView();

		// This is the same instance DetallesActivity uses. Loading it again just overwrites each
		// slot with the same resource values, and the fragment is attached here, so getString and
		// getResources can reach the host's resources.
		ds = DetallesSingleton.getInstance();
		// Labels fill fixed slots of the singleton's ten-entry text array. actualizarPropiedades
		// reads these slots when building its strings, so all ten keys must be set before onResume
		// runs.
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
		// Arrays replace the singleton's defaults outright. The week tables are indexed by week
		// number minus one, so every resource array needs an entry for each reachable week; week
		// 30 reads entry 29.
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

		// The date is set once here and is not refreshed in onResume, so it reflects the moment
		// the fragment's activity was created.
		TextView tv2 = (TextView) v.findViewById(R.id.label_fecha2);
		tv2.setText(Util.getFechaActual());
	
		
		// Unlike DetallesActivity, which passes itself, this version gives Informaciones the
		// application context rather than the fragment's host, and that context lives as long as
		// the application.
		info = Informaciones.getInstance(v.getContext().getApplicationContext());
		// Each of the eighteen images, info4 through info21, gets the same listener. Its layout
		// tag is passed with its help string, so the tags defined in R.layout.detalle distinguish
		// the images for the shared listener.
		ImageView iv = ((ImageView) v.findViewById(R.id.info4));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info4));

		iv = ((ImageView) v.findViewById(R.id.info5));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info5));
		
		iv = ((ImageView) v.findViewById(R.id.info6));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info6));
		
		iv = ((ImageView) v.findViewById(R.id.info7));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info7));
		
		iv = ((ImageView) v.findViewById(R.id.info8));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info8));
		
		iv = ((ImageView) v.findViewById(R.id.info9));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info9));
		
		iv = ((ImageView) v.findViewById(R.id.info10));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info10));
		
		iv = ((ImageView) v.findViewById(R.id.info11));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info11));
		
		iv = ((ImageView) v.findViewById(R.id.info12));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info12));
		
		iv = ((ImageView) v.findViewById(R.id.info13));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info13));
		
		iv = ((ImageView) v.findViewById(R.id.info14));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info14));
		
		iv = ((ImageView) v.findViewById(R.id.info15));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info15));
		
		iv = ((ImageView) v.findViewById(R.id.info16));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info16));
		
		iv = ((ImageView) v.findViewById(R.id.info17));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info17));
		
		iv = ((ImageView) v.findViewById(R.id.info18));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info18));
		
		iv = ((ImageView) v.findViewById(R.id.info19));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info19));
		
		iv = ((ImageView) v.findViewById(R.id.info20));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info20));
		
		iv = ((ImageView) v.findViewById(R.id.info21));
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(), getResources().getString(R.string.info21));
	}

	/**
	 * Recalcula los datos del embarazo y los muestra en los campos.
	 * 
	 * @see android.support.v4.app.Fragment#onResume()
	 * 
	 */
	@Override
	public void onResume() {
		super.onResume();
		// ds was assigned in onActivityCreated, which the fragment lifecycle runs before onResume.
		// Recomputing first means the fields below show values for the current date and any angle
		// stored through actualizar.
		ds.actualizarPropiedades();
		// Both this fragment and DetallesActivity inflate R.layout.detalle, so these ids match
		// theirs. Any field added to the layout needs a line in both screens' onResume.
		View v = getView();
		((EditText) v.findViewById(R.id.edit_fur2)).setText(ds.FUR);
		((EditText) v.findViewById(R.id.edit_parto2)).setText(ds.PARTO);
		((TextView) v.findViewById(R.id.label_semanas)).setText(ds.SEMANAS);
		((TextView) v.findViewById(R.id.label_faltan2)).setText(ds.FALTAN);
		((EditText) v.findViewById(R.id.edit_meses2)).setText(ds.MESES);
		((EditText) v.findViewById(R.id.edit_trimestre2)).setText(ds.TRIMESTRE);
		((EditText) v.findViewById(R.id.edit_zodiaco2)).setText(ds.ZODIACO);
		((EditText) v.findViewById(R.id.edit_gestacional2)).setText(ds.EDAD);
		((EditText) v.findViewById(R.id.edit_maxp95_12)).setText(ds.SIS_MAX);
		((EditText) v.findViewById(R.id.edit_minp5_12)).setText(ds.SIS_MIN);
		((EditText) v.findViewById(R.id.edit_maxp95_22)).setText(ds.DIA_MAX);
		((EditText) v.findViewById(R.id.edit_minp5_22)).setText(ds.DIA_MIN);
		((EditText) v.findViewById(R.id.edit_diametro2)).setText(ds.BDP);
		((EditText) v.findViewById(R.id.edit_longitud2)).setText(ds.LF);
		((EditText) v.findViewById(R.id.edit_peso2)).setText(ds.PESO);
		((EditText) v.findViewById(R.id.edit_talla2)).setText(ds.TALLA);
		((EditText) v.findViewById(R.id.edit_minp5_13)).setText(ds.PAF_MIN);
		((EditText) v.findViewById(R.id.edit_maxp95_13)).setText(ds.PAF_MAX);
		((EditText) v.findViewById(R.id.edit_minp25_12)).setText(ds.APA_MIN);
		((EditText) v.findViewById(R.id.edit_maxp90_12)).setText(ds.APA_MAX);
		((EditText) v.findViewById(R.id.edit_contracciones2))
				.setText(ds.CONTRACCIONES);
		((EditText) v.findViewById(R.id.edit_minp25_22)).setText(ds.AU_MIN);
		((EditText) v.findViewById(R.id.edit_maxp90_22)).setText(ds.AU_MAX);

	}// onResume

}// DetallesActivityTab
