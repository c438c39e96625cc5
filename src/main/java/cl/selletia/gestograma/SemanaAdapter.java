/*
 * Adapter pairing each string in one array with the drawable at the same index of a TypedArray,
 * one row per string. The row count comes only from the text array, so the typed array needs at
 * least as many entries.
 */
package cl.selletia.gestograma;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

// Adaptador para ListView con imagen y texto por semana
public class SemanaAdapter extends BaseAdapter {
	private String[] mTextos;
	private TypedArray mImagenes;
	private int mViewResourceId;
	private LayoutInflater mInflater;

	public SemanaAdapter(Context ctx, int viewResourceId, String[] textos, TypedArray imagenes) {
		mInflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mTextos = textos;
		mImagenes = imagenes;
		mViewResourceId = viewResourceId;
	}
	
	@Override
	public int getCount() {
		return mTextos.length;
	}

	@Override
	public Object getItem(int posicion) {
		return mTextos[posicion];
	}

	@Override
	public long getItemId(int posicion) {
		// The position doubles as the id, so ids hold only while the array stays unchanged.
		return posicion;
	}

	@Override
	public View getView(int posicion, View view, ViewGroup parent) {
		// Recycled rows are reused, and only their image and text are replaced.
		if (view == null)
			view = mInflater.inflate(mViewResourceId,null);
		ImageView iv = (ImageView) view.findViewById(R.id.imagen);
		// The drawable is read from the typed array by position each time a row is bound.
		iv.setImageDrawable(mImagenes.getDrawable(posicion));
		TextView tv = (TextView) view.findViewById(R.id.texto);
		tv.setText(mTextos[posicion]);
		
		return view;
	}

}
