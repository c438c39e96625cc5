/*
 * Fragment for the about tab. It inflates R.layout.acerca and keeps no state.
 */
package cl.selletia.gestograma;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Pestaña "Acerca de": muestra el texto de la aplicacion
public class AcercaActivityTab extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// false, because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.acerca, container, false);
	}
}
