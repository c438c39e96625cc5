/*
 * Lazily created single holder for the three views showing the FUR date, the due date and the week
 * count. Each actualizar call stores the angle and rewrites those views from Util. Views must be
 * registered under FUR, PARTO and SEMANAS before actualizar runs.
 */
package cl.selletia.gestograma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class GestogramaSingleton {
	private static GestogramaSingleton gestogramaSingleton = null;
	public static final String FUR = "fur";
	public static final String PARTO = "parto";
	public static final String SEMANAS = "semanas";
	
	/**
	 * Keyed by the FUR, PARTO and SEMANAS constants; registering a key again replaces the earlier
	 * view.
	 */
	private Map<String,View> editables = new HashMap<String,View>(3);
	public long semanas;
	float angulo;
	
	private GestogramaSingleton () { 
	}

	public static GestogramaSingleton getInstance() {
		if (gestogramaSingleton == null)
			gestogramaSingleton = new GestogramaSingleton();

		return gestogramaSingleton;
	}
	
	public void agregarEditable(String tag, View v) {
		editables.put(tag, v);
	}
	
	public void actualizar(float angulo) {
		this.angulo = angulo;
		
		((EditText)editables.get(FUR)).setText(Util.getFechaFur(angulo));
		semanas = Util.getSemanas();
		// When Util reports out of range, the due date and weeks show dashes instead of values.
		if (Util.isFueraDeRango()) {
			((EditText)editables.get(PARTO)).setText("  --");
			((TextView)editables.get(SEMANAS)).setText("--");
		} else {
			((EditText)editables.get(PARTO)).setText(Util.getFechaParto());
			((TextView)editables.get(SEMANAS)).setText(Long.toString(semanas));
		}
	}
	
	public float getAngulo() {
		return angulo;
	}
	
	public long getSemanas() {
		return semanas;
	}
}
