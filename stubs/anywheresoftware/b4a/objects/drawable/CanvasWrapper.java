// Stand-in for the B4A runtime's CanvasWrapper (not served by any registry): a canvas over a
// bitmap, and the bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	public Canvas canvas;

	/** Draws on the given mutable bitmap. */
	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Not a bitmap: " + fileName);
				setObject(b);
			}
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
