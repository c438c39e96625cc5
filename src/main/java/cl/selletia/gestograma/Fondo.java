/*
 * Draws a background image with the twelve month names set around a circle into an off-screen
 * bitmap once, at construction, then paints that bitmap rotated by the current angle on every
 * draw. Dragging computes the finger's angle around the pivot and turns the bitmap relative to
 * where it was grabbed. Each move pushes the new angle to both singletons, and lifting the finger
 * saves it to shared preferences. setDimensiones must run before layout and drawing, since the
 * measured size, pivot and draw position all start at zero.
 */
package cl.selletia.gestograma;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

// Los meses se dibujan una sola vez sobre un Bitmap, que luego se rota en onDraw.
public class Fondo extends ImageView implements View.OnTouchListener {
	private static final String TAG = "RUEDA";
	/**
	 * Extra degrees added only to the drawn rotation; it is not part of angulo, so it never
	 * reaches the singletons or the saved preferences.
	 */
	private int offset; 
	/**
	 * Field initializers run after the ImageView constructor, so getResources is available here;
	 * bc is a blank bitmap of the same size that crearBitmap paints into.
	 */
	private Bitmap bt = BitmapFactory.decodeResource(getResources(), R.drawable.gestograma_fondo);
	private Bitmap bc = Bitmap.createBitmap(bt.getWidth(), bt.getHeight(),Bitmap.Config.ARGB_8888);

	private float bw = bt.getWidth();
	private float bh = bt.getHeight();
	/**
	 * bx and by are the bitmap's top-left when drawn; bpx and bpy are the rotation pivot and also
	 * the origin for touch angles.
	 */
	private float by = 0;
	private float bx = 0;
	private float bpy = 0;
	private float bpx = 0;
	/**
	 * Measured view size, filled in by setDimensiones.
	 */
	private float ch = 0;
	private float cw = 0;
	private float y = 0, x = 0;
	private float angulo = 0;
	GestogramaSingleton gs = GestogramaSingleton.getInstance();
	DetallesSingleton ds = DetallesSingleton.getInstance();

	/**
	 * Difference between the finger's angle at ACTION_DOWN and angulo, so a drag turns the ring
	 * from where it was grabbed instead of snapping to the finger.
	 */
	float clickAngulo = 0;
	float ultimoAngulo = 0;
	float tmp = 0;
	Path rutaTexto = new Path();
	Paint formatoTexto = new Paint();
	Paint drawPaint = new Paint();
	String[] meses;
	
	public Fondo (Context context, AttributeSet set) {
		super(context,set);
		// Setear pintura
		drawPaint.setAntiAlias(true);
		drawPaint.setFilterBitmap(true);
		drawPaint.setDither(true);
		
		// Must be loaded before crearBitmap, which reads meses[0] through meses[11].
		meses = getContext().getResources().getStringArray(R.array.meses);
		
		crearBitmap(bc);
	}

	private void update() {
		gs.actualizar(angulo);
		ds.actualizar(angulo);
	}
	
	// Utilizar Preferences para permitir persistencia de angulo luego de rotacion o fin de app
	private void updateSetting() {
		// clear removes every other key in this preferences file, so only "angulo" is left; mode 0
		// is MODE_PRIVATE, and commit writes synchronously.
		SharedPreferences conf = getContext().getSharedPreferences(GestogramaActivityTab.PREFS_NAME, 0);
		SharedPreferences.Editor edit = conf.edit();
		edit.clear();
		edit.putFloat("angulo", angulo);
		edit.commit();
	}

	// Dibujar los nombres de los meses a lo largo de un circulo, uno por cada doceavo del arco.
	private void crearBitmap(Bitmap b) {
		Canvas canvas = new Canvas(bc);

		// The radius is inset from the bitmap edge by bw/13; for example, a 390 px wide bitmap
		// gives radius 195 - 30 = 165 and a circumference of about 1036.7 px.
		rutaTexto.addCircle(bw/2, bh/2, bw/2f - bw/13f, Path.Direction.CW);
		// arco is one twelfth of that circumference (about 86.4 px in the example), and margen is
		// half a slot.
		float arco = (float)((bw/2f - bw/13f)*2f*Math.PI/12);
		float margen = arco/2;

		formatoTexto.setColor(Color.BLACK);
		formatoTexto.setTextSize(20);
		formatoTexto.setStyle(Paint.Style.FILL_AND_STROKE);
		formatoTexto.setAntiAlias(true);

		canvas.drawBitmap(bt, 0, 0, drawPaint);
		// Horizontal offset = slot start + half a slot - half the text width, which centres each
		// name in its slot; the run starts with meses[3] and wraps to meses[0..2] in the last
		// three slots.
		canvas.drawTextOnPath(meses[3], rutaTexto, margen-formatoTexto.measureText(meses[3])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[4], rutaTexto, arco+margen-formatoTexto.measureText(meses[4])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[5], rutaTexto, 2f*arco+margen-formatoTexto.measureText(meses[5])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[6], rutaTexto, 3f*arco+margen-formatoTexto.measureText(meses[6])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[7], rutaTexto, 4f*arco+margen-formatoTexto.measureText(meses[7])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[8], rutaTexto, 5f*arco+margen-formatoTexto.measureText(meses[8])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[9], rutaTexto, 6f*arco+margen-formatoTexto.measureText(meses[9])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[10], rutaTexto, 7f*arco+margen-formatoTexto.measureText(meses[10])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[11], rutaTexto, 8f*arco+margen-formatoTexto.measureText(meses[11])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[0],  rutaTexto, 9f*arco+margen-formatoTexto.measureText(meses[0])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[1],  rutaTexto, 10f*arco+margen-formatoTexto.measureText(meses[1])/2, 0, formatoTexto);
		canvas.drawTextOnPath(meses[2],  rutaTexto, 11f*arco+margen-formatoTexto.measureText(meses[2])/2, 0, formatoTexto);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Rotates about the pivot by angulo plus offset, then draws the prepared bitmap at its
		// fixed top-left.
		canvas.rotate(angulo + offset,bpx,bpy);
		canvas.drawBitmap(bc, bx,by,drawPaint);
	}

	@Override
	protected void onMeasure(int w, int h){
		// Ignores the parent's specs and reports the size from setDimensiones, which is 0 by 0
		// before that call.
		setMeasuredDimension((int)cw,(int)ch);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x = event.getX() - bpx; y = event.getY() - bpy;
				// atan2 gives degrees in -180..180 from the pivot; screen y grows downward, so
				// clockwise angles are positive.
				tmp = (float)(Math.atan2(y,x)*180.0/Math.PI);
				clickAngulo = tmp-angulo;
				break;
			case MotionEvent.ACTION_UP:
				// The angle is saved only on release, not on every move.
				updateSetting();
				break;
			case MotionEvent.ACTION_MOVE:
				x = event.getX() - bpx; y = event.getY() - bpy;
				tmp = (float)(Math.atan2(y,x)*180.0/Math.PI);
				ultimoAngulo = angulo;
				angulo = tmp - clickAngulo;
				// Java % keeps the sign, so a negative remainder is shifted up; for example, -30
				// becomes 330, which keeps angulo in [0, 360).
				angulo = angulo % 360; if(angulo<0) angulo+=360;
				update();
				invalidate();

				break;
		} 
		return true;
	}

	public float getAngulo() {
		return angulo;
	}

	public float getBw() {
		return bw;
	}

	public float getBh() {
		return bh;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setDimensiones(float dw, float dh, boolean tablet) {
		// The view takes half of dw and all of dh, and the bitmap's right edge meets the view's
		// right edge; for example, dw 780 and bw 600 give cw 390, bx -210 and pivot x 90, so part
		// of the ring lies off the left side.
		this.cw = dw/2f;
		this.ch = dh;
		
		this.bpx = cw - bw/2f;
		this.bpy = ch/2f;
		this.bx = cw - bw;
		this.by = (ch-bh)/2f;
	}

	/**
	 * Sets the angle without redrawing or saving, and pushes it to the singletons so the fields
	 * match.
	 */
	public void setAnguloInicial(float angulo) {
		this.angulo = angulo;
		update();
	}
}
