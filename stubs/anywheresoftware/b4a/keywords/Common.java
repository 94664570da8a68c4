// Stand-in for the B4A runtime's keywords (not served by any registry): the B4A language's
// built-in functions, written from their callers in this project.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Colors Colors = new Colors();
	public static final KeyCodes KeyCodes = new KeyCodes();
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	public static class KeyCodes {
		public final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
		public final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
	}

	/** Times are milliseconds since 1970, read in the device's time zone. */
	public static class DateTime {
		/** The pattern dates are written in; this program writes none. */
		private String dateFormat = "MM/dd/yyyy";

		public long getNow() {
			return System.currentTimeMillis();
		}

		public void setDateFormat(String pattern) {
			dateFormat = pattern;
		}

		private static int get(long ticks, int field) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(field);
		}

		public int GetSecond(long ticks) {
			return get(ticks, Calendar.SECOND);
		}

		public int GetMinute(long ticks) {
			return get(ticks, Calendar.MINUTE);
		}

		public int GetHour(long ticks) {
			return get(ticks, Calendar.HOUR_OF_DAY);
		}

		public int GetDayOfMonth(long ticks) {
			return get(ticks, Calendar.DAY_OF_MONTH);
		}

		public int GetMonth(long ticks) {
			return get(ticks, Calendar.MONTH) + 1;
		}

		public int GetDayOfWeek(long ticks) {
			return get(ticks, Calendar.DAY_OF_WEEK);
		}

		public int GetYear(long ticks) {
			return get(ticks, Calendar.YEAR);
		}

		public int GetDayOfYear(long ticks) {
			return get(ticks, Calendar.DAY_OF_YEAR);
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper bw = new BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	/** A percentage of the activity's width. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, String text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		Msgbox.show(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Runs the main thread's message that is due now, as the looper would take it, without waiting
	 * for later ones; when none is due it yields the thread for a millisecond, so a loop around it
	 * lets time pass.
	 */
	public static void DoEvents() {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Message m = (Message) field(MessageQueue.class, "mMessages").get(queue);
			// a barrier (no target) holds back all but asynchronous messages
			if (m != null && m.getTarget() == null)
				while (m != null && !m.isAsynchronous())
					m = (Message) field(Message.class, "next").get(m);
			if (m == null || m.getWhen() > SystemClock.uptimeMillis()) {
				SystemClock.sleep(1);
				return;
			}
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message msg = (Message) next.invoke(queue);
			msg.getTarget().dispatchMessage(msg);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Method next;

	private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Starts an activity from an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent is accepted in this stub, unlike B4A, whose StartActivity also takes an
		// activity module or its name as a string.
		Intent i = (Intent) activity;
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** Runs the sub after the current event. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(component, sub);
			}
		});
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** A random number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}
}
