/*
 * Fragment version of the week list for a tab. onCreateView only inflates the semanas layout, and
 * onActivityCreated then fills it as the full-screen activity does: it loads the three arrays,
 * binds SemanaAdapter and opens WebActivity on a tap.
 */
package cl.selletia.gestograma;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class SemanasActivityTab extends Fragment {

	
	
	public static final String TITULO="titulo";
	public static final String PAGINA="pagina";

	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		// false leaves attaching to the fragment machinery, while passing container still lets the
		// layout's root parameters apply.
		return inflater.inflate(R.layout.semanas, container, false);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView returns the view built in onCreateView, which runs before this callback.
		View v= this.getView();
		
		String[] paginas;
		String[] textos;
		TypedArray imagenes;
		
		final Context ctx = getActivity().getApplicationContext();
		final Resources res = ctx.getResources();
		textos=res.getStringArray(R.array.texto_semanas);
		imagenes=res.obtainTypedArray(R.array.imagen_semanas);
		paginas=res.getStringArray(R.array.paginas);

		ListView listView1; 
		
		listView1 = (ListView) v.findViewById(R.id.listView1); 
		
		listView1.setAdapter( 
				new SemanaAdapter(ctx, 
						R.layout.list_row, 
						textos, imagenes)); 
		
		listView1.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion,
					long id) {
				Intent intent= new Intent(v.getContext(), WebActivity.class);
				
				// These keys hold the same strings as SemanasActivityFrame's, which is the name
				// WebActivity reads them under, so the values must stay equal.
				intent.putExtra(SemanasActivityTab.PAGINA, paginas[posicion] );
				intent.putExtra(SemanasActivityTab.TITULO, textos[posicion]);
				startActivity(intent);
				
			}
		});
		
		
	}

}
