/*
 * Fragment for the wheel tab. It inflates its layout once and reuses it. When the activity exists,
 * it registers the date fields with GestogramaSingleton, sizes both rings from the screen metrics,
 * and picks which ring turns from the background view's tag. The saved angle is restored into that
 * ring, and three info icons get popup texts keyed by their tags.
 */
package cl.selletia.gestograma;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class GestogramaActivityTab extends Fragment {
	View theView;	
	private static final String TAG = "MAIN";
	public static final String PREFS_NAME = "GestogramaPrefs";
	GestogramaSingleton gs;
	Informaciones info;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The same view is kept across recreations of the fragment view; if it is still attached
		// to an old parent, it is detached first, because a view can't have two parents.
		if (theView == null) {
			theView = inflater.inflate(R.layout.gestograma, container, false);
		} else if (theView.getParent() != null) {
			((ViewGroup)theView.getParent()).removeView(theView);
		}
		return theView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		View v = getView();
		Activity A = getActivity();
		
		// Para persistir el estado de la rueda
		SharedPreferences conf = A.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
		// Defaults to 0 when nothing has been saved yet.
		float angulo = conf.getFloat("angulo", 0f);
		
		// Campos que muestran FUR, fecha de parto y semanas
		gs = GestogramaSingleton.getInstance();
		gs.agregarEditable(GestogramaSingleton.FUR,v.findViewById(R.id.edit_fur));
		gs.agregarEditable(GestogramaSingleton.PARTO,v.findViewById(R.id.edit_parto));
		gs.agregarEditable(GestogramaSingleton.SEMANAS,v.findViewById(R.id.label_semanas));
		// The fields must be registered before this first refresh and before setAnguloInicial
		// below, because actualizar casts each registered view.
		gs.actualizar(0);
		
		DisplayMetrics d = A.getResources().getDisplayMetrics();
		Fondo f = (Fondo) v.findViewById(R.id.fondo1);
		Rueda r = (Rueda) v.findViewById(R.id.rueda1);
		
		int width = d.widthPixels;
		int height = d.heightPixels;

		// The tag comes from the layout and must be a String. Phone: the background turns with a
		// 90 degree offset. Tablet: the wheel turns with no offset.
		if (((String) f.getTag()).contentEquals("activo")) { // Layout telefono, el fondo es el que gira
			f.setDimensiones(width + 60, height, false);
			f.setOffset(90);
			r.setDimensiones(width + 60, height, f.getBw(), f.getBh(),false);
			r.setOffset(90);
			// This static setting is set before the initial angle is applied, since applying the
			// angle triggers the first date update through the singletons.
			Util.sentido = Util.SENTIDO_ANTIHORARIO;
			f.setAnguloInicial(angulo);
			// Only the turning view gets a touch listener, and it acts as its own listener.
			f.setOnTouchListener(f);
		} else { // Layout tablet, la rueda es la que gira
			f.setDimensiones(width, height, true);
			f.setOffset(0);
			r.setDimensiones(width, height, f.getBw(), f.getBh(), true);
			r.setOffset(0);
			Util.sentido = Util.SENTIDO_HORARIO;
			r.setAnguloInicial(angulo);
			r.setOnTouchListener(r);
		}
		
		// Se actualiza la fecha en texto informativo
		TextView tv = (TextView) v.findViewById(R.id.label_fecha);
		tv.setText(Util.getFechaActual());
	    
		// Texto informativo 1
		info = Informaciones.getInstance(v.getContext().getApplicationContext());
		ImageView iv = (ImageView) v.findViewById(R.id.info1);
		iv.setOnClickListener(info);
		// Texts are stored under the icon's tag, which onClick looks up, so each icon needs a
		// distinct tag.
		info.setTextoInfo(iv.getTag(),A.getResources().getString(R.string.info1));
		// Texto informativo 2
		iv = (ImageView) v.findViewById(R.id.info2);
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(),A.getResources().getString(R.string.info2));
		//Texto informativo 3
		iv = (ImageView) v.findViewById(R.id.info3);
		iv.setOnClickListener(info);
		info.setTextoInfo(iv.getTag(),A.getResources().getString(R.string.info3));
	}
}
