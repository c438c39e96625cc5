/*
 * Screen listing one row per entry of the week text array, each with its image. Tapping a row
 * opens WebActivity with the page string and text at that row's index, passed under PAGINA and
 * TITULO.
 */
package cl.selletia.gestograma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SemanasActivity extends Activity {
	public static final String PAGINA = "pagina";
	public static final String TITULO = "titulo";
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.semanas);
		
		Context ctx = getApplicationContext();
		Resources res = ctx.getResources();
		
		// The three arrays are indexed together by row position, so they must keep the same length
		// and order.
		final String[] textos = res.getStringArray(R.array.texto_semanas);
		// Handed to the adapter, which reads from it on every row bind.
		TypedArray imagenes = res.obtainTypedArray(R.array.imagen_semanas);
		final String[] paginas = res.getStringArray(R.array.paginas);
		
		ListView lista = (ListView) findViewById(R.id.listView1);
		lista.setAdapter(new SemanaAdapter(ctx, R.layout.list_row, textos, imagenes));
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() { // Cargar WebActivity con la pagina de la semana elegida
			@Override
			public void onItemClick(AdapterView<?> av, View view, int posicion,long id) {
				// The context is taken from the clicked row view.
				Intent intent = new Intent(view.getContext(),WebActivity.class);
				intent.putExtra(PAGINA, paginas[posicion]);
				intent.putExtra(TITULO, textos[posicion]);
				startActivity(intent);
			}
		});
	}
}
