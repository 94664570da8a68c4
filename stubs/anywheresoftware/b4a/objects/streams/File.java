// Stand-in for the B4A runtime's File (not served by any registry): files in the assets and in
// folders.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
	/** The name that stands for the app's assets. */
	public String getDirAssets() {
		return "AssetsDir";
	}

	public String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).getPath();
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public boolean Exists(String dir, String fileName) {
		if (!dir.equals(getDirAssets()))
			return new java.io.File(dir, fileName).exists();
		try {
			OpenInput(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(getDirAssets()))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = OpenInput(dir, fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
