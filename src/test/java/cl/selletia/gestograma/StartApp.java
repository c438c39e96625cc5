/*
 * Renders MainActivity offscreen and writes a picture of it. The shadows declared inside take the
 * place of Robolectric's TabHost ones. The requested tab is selected and the looper idled, then
 * the decor view is drawn into a bitmap of its own size and compressed to PNG.
 */
package cl.selletia.gestograma;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Starts the app as its Android host would: MainActivity created, started, resumed and drawn,
 * then the screen saved as target/gestograma.png. Run it with the README's start command; the
 * test command does not pick it up. Pass -Dtab=N (0-3) to show another tab first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	// Robolectric's TabHost shadow leaves the tab strip empty; these, named in
	// robolectric.properties, let the real one fill and draw it.
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(Integer.getInteger("tab", 0));
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already be laid out
		// here.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		String file = "target/gestograma.png";
		// FileOutputStream fails if the target folder does not exist. The try block closes the
		// stream even when compress throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("MainActivity started and shown; screen saved to " + file);
	}
}
