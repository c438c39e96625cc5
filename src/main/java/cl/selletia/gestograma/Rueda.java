/*
 * Wheel ring view. At construction it composes the wheel image into one bitmap, adding the centre
 * image when the view's tag is "activo", and then draws that bitmap rotated about a pivot.
 * Dragging turns it the same way as Fondo and pushes each new angle to both singletons, but the
 * angle is not saved on release. setDimensiones chooses the size and pivot for the tablet or phone
 * layout and must run before measuring.
 */
package cl.selletia.gestograma;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Rueda extends View implements View.OnTouchListener {
	private static final String TAG = "RUEDA";
	private int offset; 
	private Bitmap bt = BitmapFactory.decodeResource(getResources(), R.drawable.gestograma_rueda);
	private Bitmap bl = BitmapFactory.decodeResource(getResources(), R.drawable.gestograma_centro);
	private Bitmap bc = Bitmap.createBitmap(bt.getWidth(), bt.getHeight(),
			Bitmap.Config.ARGB_8888);

	private float bw = bt.getWidth();
	private float bh = bt.getHeight();
	private float by = 0;
	private float bx = 0;
	private float bpy = 0;
	private float bpx = 0;
	private float ch = 0;
	private float cw = 0;
	private float y = 0, x = 0;
	private float angulo = 0;

	float clickAngulo = 0;
	float ultimoAngulo = 0;
	float tmp = 0;

	private Paint drawPaint = new Paint();
	GestogramaSingleton gs;
	DetallesSingleton ds;

	public Rueda(Context context, AttributeSet set) {
		super(context, set);
		// Setear pintura
		drawPaint.setAntiAlias(true);
		drawPaint.setFilterBitmap(true);
		drawPaint.setDither(true);

		gs = GestogramaSingleton.getInstance();
		ds = DetallesSingleton.getInstance();

		crearBitmap(bc);
	}
	
	// Si el anillo es el activo, dibuja la imagen del centro encima de la rueda
	private void crearBitmap(Bitmap c) {
		Canvas canvas = new Canvas(bc);
		canvas.drawBitmap(bt, 0, 0, drawPaint);
		// The tag is read during construction, so it must be set as a String in the layout XML.
		if (((String) getTag()).contentEquals("activo")) {
			// The centre image is centred using half the size difference, computed in integer
			// division.
			canvas.drawBitmap(bl,(bt.getWidth()-bl.getWidth())/2,(bt.getHeight()-bl.getHeight())/2,drawPaint);
		}
	}

	// Actualiza los singletons con el angulo actual.
	private void update() {
		gs.actualizar(angulo);
		ds.actualizar(angulo);
	}

	// Dibuja rueda
	@Override
	protected void onDraw(Canvas canvas) {
		// Rotates about the pivot by angulo plus offset, so the offset never reaches the
		// singletons.
		canvas.rotate(angulo + offset, bpx, bpy);
		canvas.drawBitmap(bc, bx, by, drawPaint);
	}

	@Override
	protected void onMeasure(int w, int h) {
		setMeasuredDimension((int) cw, (int) ch);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX() - bpx;
			y = event.getY() - bpy;
			tmp = (float) (Math.atan2(y, x) * 180.0 / Math.PI);
			// Grab offset, so the ring keeps its position under the finger.
			clickAngulo = tmp - angulo;
			break;
		case MotionEvent.ACTION_MOVE:
			x = event.getX() - bpx;
			y = event.getY() - bpy;
			tmp = (float) (Math.atan2(y, x) * 180.0 / Math.PI);
			ultimoAngulo = angulo;
			angulo = tmp - clickAngulo;
			// Wrapped into [0, 360): for example, -45 % 360 is -45, and adding 360 gives 315.
			angulo = angulo % 360;
			if (angulo < 0)
				angulo += 360;
			update();
			invalidate();

			break;
		}
		return true;
	}

	public float getAngulo() {
		return angulo;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public void setAnguloInicial(float angulo) {
		this.angulo = angulo;
		update();
	}

	public void setDimensiones(float dw, float dh, float refw, float refh, boolean tablet) {
		// En tablet las dimensiones vienen del anillo de referencia
		if (tablet) {
			// Tablet: the view takes the reference bitmap's size, this bitmap is centred in it,
			// and the pivot is the view's centre.
			this.cw = refw;
			this.ch = refh;
			this.bpx = cw / 2f;
			this.bpy = ch / 2f;
			this.bx = (cw - bw) / 2f;
			this.by = (ch - bh) / 2f;
		} else { // Para celular prepara el anillo para animacion
			this.cw = dw/2f; 
			this.ch = dh;
			// Phone: margen is how much wider the reference bitmap is. Shifting left by half of it
			// puts this ring's centre on the reference's centre; for example, cw 390, bw 500 and
			// refw 600 give bpx 90 and bx -160.
			float margen = refw-bw;
			this.bpx = cw-bw/2f-margen/2f;
			this.bpy = ch/2f;
			this.bx = cw- bw-margen/2f;
			this.by = (ch-bh)/2f;
		}

	}
}
