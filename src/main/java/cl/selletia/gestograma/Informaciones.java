/*
 * One popup window holding a text view, used as the click listener for info icons. setTextoInfo
 * maps a view tag to a text, and onClick shows that text below the clicked view. A touch down
 * inside the popup, or a touch outside it, dismisses it.
 */
package cl.selletia.gestograma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class Informaciones implements View.OnClickListener {
	PopupWindow popup;
	View layout;
	Map<Object,String> textoInfo = new HashMap<Object,String>();
	static Context context;
	private static Informaciones info = null;
	LayoutInflater inflater;
	
	private Informaciones(Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.dialogo, null, false);

		// 210 px wide; the height wraps the text.
		popup = new PopupWindow(layout, 210, LayoutParams.WRAP_CONTENT);
		popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gradient_bg));
		popup.setOutsideTouchable(true);
		popup.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns true for every event, so the popup's content never handles touches
				// itself.
				if ((event.getAction() == MotionEvent.ACTION_DOWN) ||
						(event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
					popup.dismiss();
				}
				return true;
			}
		});
	}
	
	public void setTextoInfo(Object tag, String texto) {
		textoInfo.put(tag, texto);
	}
	
	/**
	 * Both branches build a new instance with a fresh text map, so texts registered before a call
	 * must be set again afterwards.
	 */
	public static Informaciones getInstance(Context context) {
		if (info == null) {
			info = new Informaciones(context);
		} else {
			info = new Informaciones(context);
		}
		return info;
	}
	
	@Override
	public void onClick (View v) {
		TextView tv = (TextView) popup.getContentView().findViewById(R.id.txInfo);
		// The lookup uses the clicked view's tag, matched by equals against the keys given to
		// setTextoInfo.
		tv.setText(textoInfo.get(v.getTag()));

		popup.showAsDropDown(v,0,0);
	}
}
