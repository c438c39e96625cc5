/*
 * Shows the week list as a full screen. Three resource arrays are loaded, the texts and images go
 * to SemanaAdapter to build list_row rows, and a tap starts WebActivity with that row's page and
 * title as extras.
 */
package cl.selletia.gestograma;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SemanasActivityFrame extends FragmentActivity {

	
	
	/**
	 * Extra keys that WebActivity reads. TITULO carries the row text and PAGINA the page address
	 * to load.
	 */
	public static final String TITULO="titulo";
	public static final String PAGINA="pagina";

	
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
		String[] paginas;
		String[] textos;
		TypedArray imagenes;
		
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.semanas);
		final Context ctx = getApplicationContext();
		final Resources res = ctx.getResources();
		textos=res.getStringArray(R.array.texto_semanas);
		imagenes=res.obtainTypedArray(R.array.imagen_semanas);
		paginas=res.getStringArray(R.array.paginas);

		ListView listView1; 
		
		listView1 = (ListView) findViewById(R.id.listView1); 
		
		listView1.setAdapter( 
				new SemanaAdapter(ctx, 
						R.layout.list_row, 
						textos, imagenes)); 
		
		listView1.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion,
					long id) {
				Intent intent= new Intent(v.getContext(), WebActivity.class);
				
				// The tapped position indexes paginas and textos directly, so those arrays must
				// line up with texto_semanas entry for entry.
				intent.putExtra(SemanasActivityFrame.PAGINA, paginas[posicion] );
				intent.putExtra(SemanasActivityFrame.TITULO, textos[posicion]);
				startActivity(intent);
				
			}
		});

    }

}
