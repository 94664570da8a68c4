/*
 * Runs one full-screen activity that plays live TV streams and local video files in a video view,
 * alongside station and country lists, a help text, a web view and screenshots. The Android
 * lifecycle methods build a process-wide BA, wait for the first layout and then raise the named
 * events globals, activity_create, activity_resume, activity_pause and activity_keypress, which
 * reach the static underscore subs below. Those subs share state through static fields and through
 * the views that mostCurrent holds, so they expect a current activity. Five timers drive the
 * playback status, the sliding of the control panel, a loading timeout and the reset of key
 * repeats. list1 holds the rows of the station file, and list2 to list4 hold columns of it kept in
 * step with the rows of vsgrid2.
 */
package obverel.dsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import flm.media.browser.MediaBrowser;

import java.lang.ref.WeakReference;

import uk.co.jalmevik.b4a.vitamio.widget.MediaControllerWrapper;
import uk.co.jalmevik.b4a.vitamio.widget.VideoViewWrapper;

public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate finishes it when
     * a different instance starts, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * True until the first activity_create has run in this process. onCreate builds processBA only
	 * while it is true, and afterFirstLayout passes it to activity_create as the firsttime
	 * argument.
	 */
	static boolean isFirst = true;

    /**
     * The instance that is resumed. onCreate and onResume set it and onPause sets it to null. The
     * static subs reach every view through it, and isAnyActivityVisible tests it against null.
     */
    public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so the create and resume events are
	 * raised only once for each onCreate.
	 */
	static boolean afterFirstLayout;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by all instances. Timers, events and the static subs use it, so it
	 * must exist before any sub runs.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Set to 1 near the end of activity_create, after the video view was set up. No code shown
	 * here reads it.
	 */
	public static int _viton = 0;
/**
 * 0 while activity_create is running and 1 once it has finished. Until then activity_resume
 * returns at once, so resume never touches views that create has not yet placed.
 */
public static int _allow1 = 0;
/**
 * 1 when the starting intent carries an ARTI1 extra. In that case a tap, the back key, focus on
 * the left strip, the end of playback and the loading timeout all call doe_einde1.
 */
public static int _artidone1 = 0;
/**
 * Touch coordinates that gd_panel3 records: vor holds the values at finger down and pos the values
 * at finger up.
 */
public static long _bu1xpos1 = 0L;
public static long _bu1xvor1 = 0L;
public static long _bu1ypos1 = 0L;
public static long _bu1yvor1 = 0L;
/**
 * Set by move events in gd_panel3 to 1 or 2 once the finger has passed 35 percent in one
 * direction. They are reset on each finger down.
 */
public static int _bu1xmod1 = 0;
public static int _bu1ymod1 = 0;
public static long _dag1 = 0L;
public static String _dagnu1 = "";
public static int _first1 = 0;
public static String _dirfotos1 = "";
public static String _helpinhoud1 = "";
public static long _jaar1 = 0L;
public static String _jaardag1 = "";
public static String _jaarnu1 = "";
public static String _mediafile1 = "";
public static String _mediapath1 = "";
public static long _min1 = 0L;
public static String _minnu1 = "";
public static long _mnd1 = 0L;
public static String _mndnu1 = "";
public static String _tlingo1 = "";
public static String _taal = "";
/**
 * Key code of the current press and of the previous one. The two are compared so that a repeated
 * modifier or function key goes back to the system.
 */
public static int _toetnow1 = 0;
public static int _toetvor1 = 0;
/**
 * 0 lists stations by country and 1 lists them by letter. The value picks how laad_vsgrid1 builds
 * its rows and how vsgrid1_itemclick matches them.
 */
public static int _tvmode1 = 0;
/**
 * Last clicked row in vsgrid1, vsgrid2 and vsgrid3. They index list2 and list4 for stations and
 * vidmap1 for local videos.
 */
public static long _vsgridrow1 = 0L;
public static long _vsgridrow2 = 0L;
public static long _vsgridrow3 = 0L;
public static int _orient1 = 0;
/**
 * Time of the last position toast. toon_positie1 uses it to show at most one toast every 3
 * seconds.
 */
public static long _pticks1 = 0L;
public static long _sec1 = 0L;
public static String _secnu1 = "";
public static String _sourceweb1 = "";
public static long _ticks1 = 0L;
public static long _ticks2 = 0L;
/**
 * Tick counters: tijdje2 times the slide-out of timer2, tijdje3 holds the slide-in position of
 * timer3 and tijdje4 counts loading ticks in timer4.
 */
public static long _tijdje1 = 0L;
public static long _tijdje2 = 0L;
public static long _tijdje3 = 0L;
public static long _tijdje4 = 0L;
/**
 * gticks1 is the time of the last create or resume. Focus changes on butleft1 are measured against
 * it, and gticks2 holds the time of the latest change.
 */
public static long _gticks1 = 0L;
public static long _gticks2 = 0L;
public static int _tvpro1 = 0;
public static long _uur1 = 0L;
public static String _uurnu1 = "";
public static String _wdag1 = "";
/**
 * Start and current time used by the busy wait in wacht1.
 */
public static long _wticks1 = 0L;
public static long _wticks2 = 0L;
/**
 * xwidth1 is the displayed video width worked out by timer1, and xwidvor1 is its value from the
 * previous tick. A toast with the video size appears whenever the two differ.
 */
public static long _xwidth1 = 0L;
public static long _ywidth1 = 0L;
public static long _xwidvor1 = 0L;
public static long _ywidvor1 = 0L;
public MediaControllerWrapper _vitamiomediacontroller1 = null;
public VideoViewWrapper _vitamiovideoview1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _buttonimg1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _buttonimg2 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _buttonimg3 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _buttonimg4 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _buttonimg5 = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _gd = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutval = null;
/**
 * list1 holds one String array per row of the tab-separated station file. list2, list3 and list4
 * hold columns 1, 3 and 4 of the rows that laad_vsgrid2 keeps.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.collections.List _list2 = null;
public anywheresoftware.b4a.objects.collections.List _list3 = null;
public anywheresoftware.b4a.objects.collections.List _list4 = null;
public MediaBrowser _mb = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
public anywheresoftware.b4a.objects.IntentWrapper _sintent1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _status1 = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.objects.Timer _timer3 = null;
public anywheresoftware.b4a.objects.Timer _timer4 = null;
public anywheresoftware.b4a.objects.Timer _timer5 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _vsgrid1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _vsgrid2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _vsgrid3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _text1 = null;
/**
 * Result of the media query in explo_video1. It holds keys such as DisplayName0 and Location0 for
 * each video found.
 */
public anywheresoftware.b4a.objects.collections.Map _vidmap1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
/**
 * One-percent-wide edit fields at the right and left edges. Focus is moved onto butright1, and
 * when focus reaches butleft1 the sub butleft1_focuschanged runs.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _butright1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _butleft1 = null;
public Common __c = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and binds this class's subs by
        // name. Later creations reuse it and finish a previous instance that is still alive and is
        // not this one.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "obverel.dsh", "obverel.dsh.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set before the layout is made so that WaitForLayout and the static subs can find this
        // instance.
        mostCurrent = this;
        // Drops the link to the previous activity BA. afterFirstLayout links the new one once it
        // exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Views have no size until the first layout pass. So the create events are not raised
        // here, and WaitForLayout polls for the size instead.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }
 
    /**
     * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
     * the measured size and runs afterFirstLayout. It stops without doing anything if that already
     * ran or if the activity paused in the meantime, which sets mostCurrent to null.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
    /**
     * Builds the activity BA and its wrapper, then raises the globals, activity_create and
     * activity_resume events in that order. The opening guard stops an instance that is no longer
     * current from running the events.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obverel.dsh", "obverel.dsh.main");
        
        // Kept as a weak reference, so the shared process BA can reach the current activity BA
        // without holding it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the events SHELL and CREATE are raised first, and the activity wrapper is
        // then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obverel.dsh.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run only once per process, guarded by a flag. The globals event runs on
        // every create and resets all activity state before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so a later onCreate skips building processBA and instead
		// finishes the previous instance.
		isFirst = false;
		// Checked again because activity_create runs a long body, during which another instance
		// can become current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 and up, so that
        // menu items added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
	/**
	 * Menu items are collected here, and onCreateOptionsMenu turns them into Android menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}	 
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Turns a menu click into the event eventName_click, passing the item title as sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives CallSubDelayed the class on which to find subs by name.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Whether the key subs exist, looked up on the first key press and cached afterwards; null
	 * means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key. A null or true result consumes the key. A false result
	 * for the back key finishes the activity, and for any other key it returns false so the system
	 * handles the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity only weakly. When the message runs, it does nothing unless that same
     * activity is still current, so a resume posted just before a pause is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub, which replaces all activity-level objects and resets the static
	 * state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * True only while an instance is current, that is, between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Runs process_globals at most once per process and wraps any checked exception in a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * Runs through CallSubDelayed after a short tap on panel3. A tap ends playback only when an ARTI1
 * extra started the activity, and otherwise does nothing.
 */
public static String  _aangetikt1() throws Exception{
if (_artidone1==1) { 
_doe_einde1();
 };
return "";
}
/**
 * Builds the whole screen. It loads the layout and the button images, reads the help text and
 * language, picks the orientation, creates the video view, the three lists, the web view, the
 * panels, the edge fields and the timers, then loads the station list and shows the control panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_allow1 = (int) (0);};
// The layout file fills the view fields, such as the buttons, panels and text fields, that the
// code below places and styles.
mostCurrent._activity.LoadLayout("tvstat1",mostCurrent.activityBA);
if (mostCurrent._buttonimg1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonimg1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micro-on2.png").getObject()));};
if (mostCurrent._buttonimg2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonimg2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"butmenu1.png").getObject()));};
if (mostCurrent._buttonimg3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonimg3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buthelp1.png").getObject()));};
if (mostCurrent._buttonimg4.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonimg4.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"butweb2.png").getObject()));};
if (mostCurrent._buttonimg5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonimg5.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"butvid1.png").getObject()));};
mostCurrent._button1.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonimg1.getObject()));
mostCurrent._button2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonimg2.getObject()));
mostCurrent._button3.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonimg3.getObject()));
mostCurrent._button4.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonimg4.getObject()));
mostCurrent._button5.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonimg5.getObject()));
// The media browser is initialised here, because explo_video1 queries it for videos.
mostCurrent._mb.Initialize(processBA,"MB");
// The help text comes from an asset file and is shown later by doe_user_guide1.
_helpinhoud1 = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"usertvidnl1.dsh");
_tvmode1 = (int) (0);
_tvpro1 = (int) (0);
_laad_taal1();
// Starts the 4-second window during which focus changes on butleft1 are ignored.
_gticks1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// 0 = landscape, 1 = portrait; small screens always portrait
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// On an 800 x 480 screen the value is 0, and on 480 x 800 it is 1. A 300 x 200 screen is wider
// than it is tall, yet it ends at 1 because the width check runs last.
if (mostCurrent._layoutval.Width>mostCurrent._layoutval.Height) { 
_orient1 = (int) (0);};
if (mostCurrent._layoutval.Width<=mostCurrent._layoutval.Height) { 
_orient1 = (int) (1);};
if (mostCurrent._layoutval.Width<320) { 
_orient1 = (int) (1);};
mostCurrent._phone1.SetScreenOrientation(processBA,_orient1);
// Touches on panel3 go to gd_panel3 and are turned into taps and swipes there.
mostCurrent._gd.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._panel3.getObject()),"GD_Panel3");
if (_firsttime) { 
// The fotos folder is made only on the first create. print_screen1 writes its screenshots into it.
_first1 = (int) (1);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"/fotos/");
 };
// Globals clear _dirfotos1 on every create, so it is set each time; the folder is made once.
_dirfotos1 = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/fotos/";
// The video view is created, placed and given a controller only when CheckVitamioLibs returns
// true.
if (mostCurrent._vitamiovideoview1.CheckVitamioLibs(mostCurrent.activityBA)) { 
mostCurrent._vitamiovideoview1.Initialize(mostCurrent.activityBA,"VitamioVideoView1");
if (mostCurrent._layoutval.Width<320) { 
// On narrow screens the view starts 10 percent of the width to the left and is 120 percent wide
// and tall. On a screen 300 wide it therefore runs from x = -30 to x = 330.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vitamiovideoview1.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
 };
if (mostCurrent._layoutval.Width>=320) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vitamiovideoview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
mostCurrent._vitamiomediacontroller1.Initialize(mostCurrent.activityBA,"VitamioMediaController1");
mostCurrent._vitamiovideoview1.SetMediaController(mostCurrent._vitamiomediacontroller1.getObject());
mostCurrent._vitamiovideoview1.SetVideoQuality(VideoViewWrapper.VIDEO_QUALITY_HIGH);
// An initial stream path is set here. activity_resume replaces it before anything is shown.
mostCurrent._vitamiovideoview1.SetVideoPath("rtmp://media.terena.org/webcam/webcam.stream");
mostCurrent._butright1.RequestFocus();
 };
_viton = (int) (1);
// vsgrid1 takes the right 39 percent from x = 61 percent, vsgrid2 the left 60 percent and vsgrid3
// the full screen. All three start hidden.
mostCurrent._vsgrid1.Initialize(mostCurrent.activityBA,"VSgrid1");
mostCurrent._vsgrid2.Initialize(mostCurrent.activityBA,"VSgrid2");
mostCurrent._vsgrid3.Initialize(mostCurrent.activityBA,"VSgrid3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vsgrid1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vsgrid2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vsgrid3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Gives vsgrid3 a 2 dip blue-grey divider through reflection.
_setdivider(mostCurrent._vsgrid3,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (80),(int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._status1.setVisible(false);
mostCurrent._vsgrid1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vsgrid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vsgrid3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vsgrid1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (60)));
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading3.gif");
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"Webview1");
mostCurrent._mediaplayer1.Initialize();
// The web view is added full screen and hidden here. toon_webview1 later re-adds it over the
// bounds of text1.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.setVisible(false);
// panel1 and panel2 share a strip from 88 percent to 100 percent of the width at the right. panel3
// covers the left 86 percent by 80 percent and receives the gestures.
mostCurrent._panel1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._panel1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._panel1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
mostCurrent._panel1.setVisible(true);
mostCurrent._panel1.BringToFront();
mostCurrent._panel2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._panel2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._panel2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._panel2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
mostCurrent._panel3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._panel3.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._panel3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA));
mostCurrent._panel3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._panel3.setVisible(true);
mostCurrent._panel3.BringToFront();
// The two edge fields are 1 percent wide and 90 percent tall from y = 10 percent, at the far left
// and the far right. Only their focus is used.
mostCurrent._butleft1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._butleft1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._butleft1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._butleft1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._butright1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._butright1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA));
mostCurrent._butright1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._butright1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// In landscape the five buttons are 18 percent tall and start every 18 percent from 2, so the last
// one ends at 74 + 18 = 92 percent.
if (_orient1==0) { 
mostCurrent._button1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._button2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._button3.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._button4.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56),mostCurrent.activityBA));
mostCurrent._button5.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA));
mostCurrent._button1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._button2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._button3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._button4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._button5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
 };
// In portrait the buttons are 10 percent tall and start every 12 percent from 2, so the last one
// ends at 60 percent.
if (_orient1==1) { 
mostCurrent._button1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._button2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._button3.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._button4.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._button5.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._button1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA));
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
// The help text covers 98 percent of the screen but starts hidden behind the other views.
mostCurrent._text1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._text1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._text1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA));
mostCurrent._text1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
mostCurrent._text1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (220)));
mostCurrent._text1.setVisible(false);
mostCurrent._text1.SendToBack();
// Intervals: timer1 checks playback every 250 ms, timers 2 and 3 animate the panel every 30 ms,
// timer4 counts loading every 800 ms and timer5 clears the last key after 1.2 s. All start
// disabled.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (250));
mostCurrent._timer1.setEnabled(false);
mostCurrent._timer2.Initialize(processBA,"Timer2",(long) (30));
mostCurrent._timer2.setEnabled(false);
mostCurrent._timer3.Initialize(processBA,"Timer3",(long) (30));
mostCurrent._timer3.setEnabled(false);
mostCurrent._timer4.Initialize(processBA,"Timer4",(long) (800));
mostCurrent._timer4.setEnabled(false);
mostCurrent._timer5.Initialize(processBA,"Timer5",(long) (1200));
mostCurrent._timer5.setEnabled(false);
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// The lists are initialised only if they are not already, so that Clear and Add in the loaders
// have a list to work on.
if (mostCurrent._list1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list1.Initialize();};
if (mostCurrent._list2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list2.Initialize();};
if (mostCurrent._list3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list3.Initialize();};
if (mostCurrent._list4.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list4.Initialize();};
// The station file is loaded first and vsgrid2 is filled before vsgrid1. In mode 0, laad_vsgrid1
// takes vsgrid2's row count as its loop bound, and it also clears the header rows that
// laad_vsgrid2 adds to vsgrid1.
_laad_tvlist1();
_laad_vsgrid2();
_laad_vsgrid1();
// Shows the control panel and starts its slide-in and delayed slide-out.
_panel2_click();
// From here on activity_resume may run. It is reached on the same pass because afterFirstLayout
// raises resume right after create.
_allow1 = (int) (1);
return "";
}
/**
 * Returns true to consume the key and false to let the system also handle it. Back and menu are
 * consumed; every other key goes back to the system after it is handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _reserved = false;
_reserved = true;
// Back stops and hides the video. When an ARTI1 extra started the activity it ends it; otherwise
// it shows the station lists. An exception while ending plays a beep and falls through to the
// lists.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._vitamiovideoview1.StopPlayback();
mostCurrent._vitamiovideoview1.SendToBack();
mostCurrent._vitamiovideoview1.setVisible(false);
try { 
if (_artidone1==1) { 
_doe_einde1();
return _reserved;
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_sound1("beepje1.mp3",(int) (1));
 };
_toon_vsgrid1();
_toon_vsgrid2();
}else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
return _reserved;
 }else {
// _toetvor1 holds the previous key until timer5 resets it to 0, 1.2 s after the last key.
_toetnow1 = _keycode;
// repeated modifier and function keys are passed on to the system
if (_toetnow1==_toetvor1) { 
if (_toetnow1==KeyEvent.KEYCODE_ALT_LEFT) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_ALT_RIGHT) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_SHIFT_LEFT) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_SHIFT_RIGHT) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_FORWARD_DEL) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_CTRL_LEFT) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_CAPS_LOCK) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_META_LEFT) { 
return false;};
if (_toetnow1==KeyEvent.KEYCODE_INSERT) { 
return false;};
if (_toetnow1>=KeyEvent.KEYCODE_F1 && _toetnow1<=KeyEvent.KEYCODE_F12) { 
return false;};
 };
// Restarting timer5 by switching it off and on moves its 1.2 s reset forward to count from this
// key.
_toetvor1 = _toetnow1;
mostCurrent._timer5.setEnabled(false);
mostCurrent._timer5.setEnabled(true);
// Up and page up seek forward 300 s and 900 s through the pagedn subs; down and page down seek
// back through the pageup subs.
if (_toetnow1==KeyEvent.KEYCODE_DPAD_UP) { 
// The seek subs cap at the duration going forward and at 0 going back, and a failing seek is
// stored as the last exception instead of being thrown.
_doe_pagedn1();
 };
if (_toetnow1==KeyEvent.KEYCODE_DPAD_DOWN) { 
_doe_pageup1();
 };
if (_toetnow1==KeyEvent.KEYCODE_DPAD_LEFT) { 
_doe_prev1();
 };
if (_toetnow1==KeyEvent.KEYCODE_DPAD_RIGHT) { 
_doe_next1();
 };
if (_toetnow1==KeyEvent.KEYCODE_PAGE_UP) { 
_doe_pagedn2();
 };
if (_toetnow1==KeyEvent.KEYCODE_PAGE_DOWN) { 
_doe_pageup2();
 };
// Home and End jump to the start and the end of the video.
if (_toetnow1==KeyEvent.KEYCODE_MOVE_HOME) { 
_doe_home1();
 };
if (_toetnow1==KeyEvent.KEYCODE_MOVE_END) { 
_doe_end1();
 };
// Buttons 5 and 6 do the same as up and down.
if (_toetnow1==KeyEvent.KEYCODE_BUTTON_5) { 
_doe_pagedn1();
 };
if (_toetnow1==KeyEvent.KEYCODE_BUTTON_6) { 
_doe_pageup1();
 };
// Escape always calls doe_einde1, whether or not an ARTI1 extra started the activity.
if (_toetnow1==KeyEvent.KEYCODE_ESCAPE) { 
_doe_einde1();};
// A second press of the same function key within 1.2 s returns earlier, so F1 to F4 act only when
// the key differs from the last one or after the reset.
if (_toetnow1==KeyEvent.KEYCODE_F1) { 
_doe_user_guide1();};
if (_toetnow1==KeyEvent.KEYCODE_F2) { 
_toon_tvlist1();};
if (_toetnow1==KeyEvent.KEYCODE_F3) { 
_explo_video1();};
if (_toetnow1==KeyEvent.KEYCODE_F4) { 
_toon_dshinfo1();};
_reserved = false;
 }
;
return _reserved;
}
/**
 * Playback is stopped on every pause, so a stream never runs in the background.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._vitamiovideoview1.IsPlaying()) { 
mostCurrent._vitamiovideoview1.StopPlayback();
 };
return "";
}
/**
 * Chooses what to play each time the activity resumes: an ARTI1 stream passed by another app,
 * otherwise a path read from tvstream1.dsh, otherwise a built-in stream. It then shows the video
 * with the panels, and arms timer1 and, for an external start, timer4.
 */
public static String  _activity_resume() throws Exception{
String _xvideo = "";
// Skips everything until activity_create has finished.
if (_allow1==0) { 
return "";};
_gticks1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The orientation is worked out again with the same rules as in create, because the layout values
// can change between pauses.
mostCurrent._layoutval = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
if (mostCurrent._layoutval.Width>mostCurrent._layoutval.Height) { 
_orient1 = (int) (0);};
if (mostCurrent._layoutval.Width<=mostCurrent._layoutval.Height) { 
_orient1 = (int) (1);};
if (mostCurrent._layoutval.Width<320) { 
_orient1 = (int) (1);};
mostCurrent._phone1.SetScreenOrientation(processBA,_orient1);
// The starting intent is kept in sintent1, and doe_einde1 starts it again when it ends.
mostCurrent._sintent1 = mostCurrent._activity.GetStartingIntent();
_artidone1 = (int) (0);
_xvideo = "";
// started by another app with a stream to play
if (mostCurrent._sintent1.HasExtra("ARTI1")) { 
_artidone1 = (int) (1);
_xvideo = BA.ObjectToString(mostCurrent._sintent1.GetExtra("ARTI1"));
 }else {
if (mostCurrent._taal.equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Raak de rechter kant van het scherm aan om de bedieningsknoppen te tonen!",true);};
if (mostCurrent._taal.equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Touch the right side of the screen to show the controls!",true);};
// The file is read from the root of external storage, and only when it exists. A file holding only
// spaces counts as empty and leads to the built-in stream.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tvstream1.dsh")) { 
_xvideo = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tvstream1.dsh");
 };
if ((_xvideo.trim()).equals("")) { 
_xvideo = "http://l2cmd5e06780750055356c7f000000.0ba6823bc9259f08.smoote1d.npostreaming.nl/d/live/npo/thematv/journaal24/journaal24.isml/journaal24-audio=128000-video=900000.m3u8";
 };
 };
// Only an empty ARTI1 extra can leave the path blank here, and in that case nothing is started.
if ((_xvideo.trim()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Loading...",true);
mostCurrent._vitamiovideoview1.BringToFront();
mostCurrent._vitamiovideoview1.setVisible(true);
mostCurrent._vitamiovideoview1.SetVideoPath(_xvideo);
mostCurrent._vitamiovideoview1.SetVideoQuality(VideoViewWrapper.VIDEO_QUALITY_HIGH);
mostCurrent._butright1.RequestFocus();
mostCurrent._button1.BringToFront();
mostCurrent._vsgrid1.setVisible(false);
mostCurrent._vsgrid1.SendToBack();
mostCurrent._vsgrid2.setVisible(false);
mostCurrent._vsgrid2.SendToBack();
mostCurrent._panel2.setVisible(true);
mostCurrent._panel2.BringToFront();
mostCurrent._panel3.setVisible(true);
mostCurrent._panel3.BringToFront();
// The loading count starts at 0. timer4 is armed here only for an external start, whereas a list
// click arms it in every case.
_tijdje4 = (long) (0);
mostCurrent._timer1.setEnabled(true);
if (_artidone1==1) { 
mostCurrent._timer4.setEnabled(true);};
_first1 = (int) (0);
 };
return "";
}
/**
 * Focus reaching the left edge field ends playback when an ARTI1 extra started the activity, once
 * at least 4000 ms have passed since gticks1. A focus change 3999 ms after the last create or
 * resume is ignored.
 */
public static String  _butleft1_focuschanged(boolean _hasfocus) throws Exception{
_gticks2 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// ignore focus changes during the first seconds after loading
if (_gticks2>=_gticks1+4000L) { 
if (_hasfocus) { 
_doe_butleft1();};
 };
return "";
}
/**
 * Focus on the right edge field calls doe_butright1, which returns at once, so that field only
 * parks the focus.
 */
public static String  _butright1_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_doe_butright1();};
return "";
}
/**
 * Hides the lists and the web view, which uncovers the video behind them.
 */
public static String  _button1_click() throws Exception{
_hide_vsgrids();
_hide_webview1();
return "";
}
/**
 * A long press on button1 saves a screenshot.
 */
public static String  _button1_longclick() throws Exception{
_print_screen1();
return "";
}
public static String  _button2_click() throws Exception{
// Rebuilds and shows both station lists.
_toon_tvlist1();
return "";
}
/**
 * Long press on button2 goes back to country mode and reloads the station file, vsgrid2 and then
 * vsgrid1.
 */
public static String  _button2_longclick() throws Exception{
// The long-press mode switch only works when _tvpro1 is 2 or more, and nothing sets that value.
if (_tvpro1>=2) { 
_tvmode1 = (int) (0);
_laad_tvlist1();
_laad_vsgrid2();
_laad_vsgrid1();
 };
return "";
}
public static String  _button3_click() throws Exception{
_doe_user_guide1();
return "";
}
/**
 * Long press on button3 switches to letter mode. It loads tvstations0.dsh directly and rebuilds
 * vsgrid2 before vsgrid1.
 */
public static String  _button3_longclick() throws Exception{
if (_tvpro1>=2) { 
_tvmode1 = (int) (1);
_loadlist1(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tvstations0.dsh");
_laad_vsgrid2();
_laad_vsgrid1();
 };
return "";
}
/**
 * Opens the web page stored in column 4 for the last clicked station row. A value of zero or one
 * character, such as a flag code like "x", falls back to a fixed page.
 */
public static String  _button4_click() throws Exception{
_hide_vsgrids();
_sourceweb1 = BA.ObjectToString(mostCurrent._list4.Get((int) (_vsgridrow2)));
if (_sourceweb1.length()<=1) { 
_sourceweb1 = "http://www.publisher.example/BrainzNL1.htm";};
_toon_webview1(_sourceweb1,(int) (0));
return "";
}
/**
 * Lists the local videos in vsgrid3.
 */
public static String  _button5_click() throws Exception{
_explo_video1();
return "";
}
/**
 * Scans the installed package names for one that equals pname, ignoring case. It returns 1 at the
 * first match and 0 otherwise, and an empty package list skips the loop and gives 0.
 */
public static int  _check_package1(String _pname) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _apps = null;
int _count = 0;
int _aantal = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_apps = new anywheresoftware.b4a.objects.collections.List();
_count = 0;
_aantal = 0;
_count = (int) (0);
_apps = _pm.GetInstalledPackages();
{
final int step5 = 1;
final int limit5 = (int) (_apps.getSize()-1);
_aantal = (int) (0) ;
for (;_aantal <= limit5 ;_aantal = _aantal + step5 ) {
if ((BA.ObjectToString(_apps.Get(_aantal))).toLowerCase().equals(_pname.toLowerCase())) { 
_count = (int) (1);
break;
 };
 }
};
return _count;
}
/**
 * Compares the data string of the starting intent with that of each of four apps' launch intents,
 * in the order written. It returns the first package whose data matches, or an empty string when
 * none does.
 */
public static String  _compare_intents1() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.objects.IntentWrapper _intent2 = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent2 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent2 = mostCurrent._activity.GetStartingIntent();
_intent1 = _pm.GetApplicationIntent("arti4android1.demo1.dsh");
if ((_getintentdata(_intent1)).equals(_getintentdata(_intent2))) { 
return "arti4android1.demo1.dsh";
 };
_intent1 = _pm.GetApplicationIntent("arti1.dsh");
if ((_getintentdata(_intent1)).equals(_getintentdata(_intent2))) { 
return "arti1.dsh";
 };
_intent1 = _pm.GetApplicationIntent("brainz1.dsh");
if ((_getintentdata(_intent1)).equals(_getintentdata(_intent2))) { 
return "brainz1.dsh";
 };
_intent1 = _pm.GetApplicationIntent("brainz2.dsh");
if ((_getintentdata(_intent1)).equals(_getintentdata(_intent2))) { 
return "brainz2.dsh";
 };
return "";
}
/**
 * Reads all the date and time parts from a single call to now, so the parts always agree, then
 * pads each text part to two digits. For example, minute 7 becomes "07". It also sets the date
 * format for the whole process to dd/MM/yyyy.
 */
public static String  _datum_tijd_hulp1() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_ticks1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_sec1 = anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_ticks1);
_min1 = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_ticks1);
_uur1 = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_ticks1);
_dag1 = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_ticks1);
_mnd1 = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_ticks1);
mostCurrent._wdag1 = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_ticks1));
_jaar1 = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_ticks1);
mostCurrent._jaardag1 = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(_ticks1));
mostCurrent._mndnu1 = BA.NumberToString(_mnd1);
mostCurrent._dagnu1 = BA.NumberToString(_dag1);
mostCurrent._uurnu1 = BA.NumberToString(_uur1);
mostCurrent._minnu1 = BA.NumberToString(_min1);
mostCurrent._secnu1 = BA.NumberToString(_sec1);
mostCurrent._jaarnu1 = BA.NumberToString(_jaar1);
// pad to two digits
if (mostCurrent._mndnu1.length()==1) { 
mostCurrent._mndnu1 = "0"+mostCurrent._mndnu1;};
if (mostCurrent._dagnu1.length()==1) { 
mostCurrent._dagnu1 = "0"+mostCurrent._dagnu1;};
if (mostCurrent._uurnu1.length()==1) { 
mostCurrent._uurnu1 = "0"+mostCurrent._uurnu1;};
if (mostCurrent._minnu1.length()==1) { 
mostCurrent._minnu1 = "0"+mostCurrent._minnu1;};
if (mostCurrent._secnu1.length()==1) { 
mostCurrent._secnu1 = "0"+mostCurrent._secnu1;};
return "";
}
/**
 * Ends playback when an ARTI1 extra started the activity. An exception while doing so is stored as
 * the last exception and not rethrown.
 */
public static String  _doe_butleft1() throws Exception{
try { 
if (_artidone1==1) { 
_doe_einde1();
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
return "";
}
public static String  _doe_butright1() throws Exception{
return "";
}
/**
 * Stops the video and both playback timers, plays a beep to its end and waits one more second. It
 * then starts the intent that started this activity and finishes. The timers are stopped first so
 * their ticks do not run during the DoEvents loops in sound1 and wacht1.
 */
public static String  _doe_einde1() throws Exception{
if (mostCurrent._vitamiovideoview1.IsPlaying()) { 
mostCurrent._vitamiovideoview1.StopPlayback();};
mostCurrent._timer1.setEnabled(false);
mostCurrent._timer4.setEnabled(false);
_sound1("beeper17.mp3",(int) (1));
_wacht1((long) (1000));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._sintent1.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Seeks to the reported duration and shows the new position, subject to the 3-second limit on
 * toasts.
 */
public static String  _doe_end1() throws Exception{
try { 
mostCurrent._vitamiovideoview1.setPosition((int) (mostCurrent._vitamiovideoview1.GetDuration()));
_toon_positie1();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
return "";
}
public static String  _doe_home1() throws Exception{
try { 
mostCurrent._vitamiovideoview1.setPosition((int) (0));
_toon_positie1();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
return "";
}
/**
 * Goes back to country mode and rebuilds the station file and both lists, vsgrid2 before vsgrid1.
 */
public static String  _doe_hoofdmenu1() throws Exception{
_tvmode1 = (int) (0);
_laad_tvlist1();
_laad_vsgrid2();
_laad_vsgrid1();
return "";
}
/**
 * Skips 30 s forward, capped at the duration. At 590000 ms of a 600000 ms video the target of
 * 620000 becomes 600000.
 */
public static String  _doe_next1() throws Exception{
long _zk = 0L;
try { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()+30*1000);
if (_zk>mostCurrent._vitamiovideoview1.GetDuration()) { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetDuration());};
mostCurrent._vitamiovideoview1.setPosition((int) (_zk));
_toon_positie1();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
/**
 * Skips 300 s forward, capped at the duration. Up, button 5 and an upward swipe all lead here.
 */
public static String  _doe_pagedn1() throws Exception{
long _zk = 0L;
try { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()+300*1000);
if (_zk>mostCurrent._vitamiovideoview1.GetDuration()) { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetDuration());};
mostCurrent._vitamiovideoview1.setPosition((int) (_zk));
_toon_positie1();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
/**
 * Skips 900 s forward, capped at the duration. Page up leads here.
 */
public static String  _doe_pagedn2() throws Exception{
long _zk = 0L;
try { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()+900*1000);
if (_zk>mostCurrent._vitamiovideoview1.GetDuration()) { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetDuration());};
mostCurrent._vitamiovideoview1.setPosition((int) (_zk));
_toon_positie1();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
/**
 * Skips 300 s back, with a floor of 0. At 120000 ms the target of -180000 becomes 0.
 */
public static String  _doe_pageup1() throws Exception{
long _zk = 0L;
try { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()- 300*1000);
if (_zk<0) { 
_zk = (long) (0);};
mostCurrent._vitamiovideoview1.setPosition((int) (_zk));
_toon_positie1();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
/**
 * Skips 900 s back, with a floor of 0. Page down leads here.
 */
public static String  _doe_pageup2() throws Exception{
long _zk = 0L;
try { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()- 900*1000);
if (_zk<0) { 
_zk = (long) (0);};
mostCurrent._vitamiovideoview1.setPosition((int) (_zk));
_toon_positie1();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
/**
 * Skips 30 s back, with a floor of 0. At 10000 ms the target of -20000 becomes 0.
 */
public static String  _doe_prev1() throws Exception{
long _zk = 0L;
try { 
_zk = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()-30*1000);
if (_zk<0) { 
_zk = (long) (0);};
mostCurrent._vitamiovideoview1.setPosition((int) (_zk));
_toon_positie1();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
/**
 * Hides the lists, the web view and the video, then shows the help text with the control panel in
 * front of it.
 */
public static String  _doe_user_guide1() throws Exception{
_hide_vsgrids();
_hide_webview1();
mostCurrent._vitamiovideoview1.SendToBack();
mostCurrent._vitamiovideoview1.setVisible(false);
mostCurrent._text1.setText(_helpinhoud1);
mostCurrent._text1.setVisible(true);
mostCurrent._text1.BringToFront();
mostCurrent._panel1.BringToFront();
return "";
}
/**
 * Asks the media browser for all videos sorted by display name and fills vsgrid3 with one row per
 * video. The name is on the first line, the location on the second and a fixed icon beside them.
 * Any exception hides the progress dialog and shows a short error toast.
 */
public static String  _explo_video1() throws Exception{
int _aantal = 0;
try { 
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Loading....",false);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._vidmap1 = mostCurrent._mb.GetMediaVideoList(true,"_display_name COLLATE UNICODE");
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"video1.png");
mostCurrent._vsgrid3.Clear();
{
final double step11 = 1;
// The map holds six entries per video, so a map of 18 entries gives videos 0 to 2. An empty map
// gives a limit of -1, and no rows are added.
final double limit11 = (double) (mostCurrent._vidmap1.getSize()/(double)6-1);
_aantal = (int) (0) ;
// Adding 0.0000001 before the cast keeps a fractional step from rounding down to the same index.
for (;(step11 > 0 && _aantal <= limit11) || (step11 < 0 && _aantal >= limit11) ;_aantal = (int) (((double)(_aantal + step11) + 0.0000001))) {
mostCurrent._vsgrid3.AddTwoLinesAndBitmap(BA.ObjectToString(mostCurrent._vidmap1.Get((Object)("DisplayName"+BA.NumberToString(_aantal)))),BA.ObjectToString(mostCurrent._vidmap1.Get((Object)("Location"+BA.NumberToString(_aantal)))),(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
 }
};
_hide_vsgrid1();
_hide_vsgrid2();
_toon_vsgrid3();
_hide_webview1();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error ",false);
 };
return "";
}
/**
 * Turns touches on panel3 into actions. A short tap ends an externally started playback. A
 * horizontal swipe of more than 35 percent of the width seeks 30 s, and a vertical swipe of more
 * than 35 percent of the height seeks 300 s. Always returns true, so panel3 keeps every touch.
 */
public static boolean  _gd_panel3(Object _view,int _pointerid,int _action,float _x,float _y) throws Exception{
int _xx = 0;
int _yy = 0;
_xx = (int) (_x);
_yy = (int) (_y);
// Finger down starts a new gesture: the start point is stored and both direction flags are reset.
if (_action==mostCurrent._gd.ACTION_DOWN) { 
_bu1xmod1 = (int) (0);
_bu1ymod1 = (int) (0);
_bu1xvor1 = _xx;
_bu1yvor1 = _yy;
 };
if (_action==mostCurrent._gd.ACTION_MOVE) { 
if (_xx>_bu1xvor1+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)) { 
_bu1xmod1 = (int) (1);};
if (_xx<_bu1xvor1-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)) { 
_bu1xmod1 = (int) (2);};
if (_yy>_bu1yvor1+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)) { 
_bu1ymod1 = (int) (1);};
if (_yy<_bu1yvor1-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)) { 
_bu1ymod1 = (int) (2);};
 };
if (_action==mostCurrent._gd.ACTION_UP) { 
// The start point and the finger-up point decide the gesture. On a 1000 x 720 screen, going from x
// 200 to x 600 is more than 350 to the right, and a drift of 30 is under 86.4, so DOE_NEXT1 is
// called.
_bu1xpos1 = _xx;
_bu1ypos1 = _yy;
// short tap, otherwise a horizontal or vertical swipe
if (anywheresoftware.b4a.keywords.Common.Abs(_bu1xpos1-_bu1xvor1)<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1ypos1-_bu1yvor1)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)) { 
// CallSubDelayed runs the sub after this handler returns, so a slow action does not hold up the
// touch event.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(getObject()),"AANGETIKT1");
 }else {
if (_bu1xpos1-_bu1xvor1>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1ypos1-_bu1yvor1)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(getObject()),"DOE_NEXT1");
 };
if (_bu1xvor1-_bu1xpos1>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1ypos1-_bu1yvor1)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(getObject()),"DOE_PREV1");
 };
// A downward swipe seeks back through DOE_PAGEUP1 and an upward swipe seeks forward through
// DOE_PAGEDN1. For vertical swipes, the allowed sideways drift is 12 percent of the height.
if (_bu1ypos1-_bu1yvor1>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1xpos1-_bu1xvor1)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(getObject()),"DOE_PAGEUP1");
 };
if (_bu1yvor1-_bu1ypos1>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1xpos1-_bu1xvor1)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(getObject()),"DOE_PAGEDN1");
 };
if (_bu1ypos1-_bu1yvor1>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1xpos1-_bu1xvor1)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)) { 
 };
if (_bu1yvor1-_bu1ypos1>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA) && anywheresoftware.b4a.keywords.Common.Abs(_bu1xpos1-_bu1xvor1)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)) { 
 };
 };
 };
return true;
}
/**
 * Reads the intent's data string through reflection with getDataString.
 */
public static String  _getintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_intent1.getObject());
return BA.ObjectToString(_r.RunMethod("getDataString"));
}
/**
 * Runs before every activity_create. It replaces every view wrapper and collection with a fresh
 * object and sets the shared counters, flags and texts back to zero or empty, so no state from an
 * earlier instance is kept.
 */
public static String  _globals() throws Exception{
mostCurrent._vitamiomediacontroller1 = new MediaControllerWrapper();
mostCurrent._vitamiovideoview1 = new VideoViewWrapper();
_viton = (int) (0);
_allow1 = (int) (0);
_artidone1 = (int) (0);
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonimg1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._buttonimg2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._buttonimg3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._buttonimg4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._buttonimg5 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bu1xpos1 = 0L;
_bu1xvor1 = 0L;
_bu1ypos1 = 0L;
_bu1yvor1 = 0L;
_bu1xmod1 = (int) (0);
_bu1ymod1 = (int) (0);
_dag1 = 0L;
mostCurrent._dagnu1 = "";
_first1 = (int) (0);
mostCurrent._dirfotos1 = "";
mostCurrent._gd = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._helpinhoud1 = "";
_jaar1 = 0L;
mostCurrent._jaardag1 = "";
mostCurrent._jaarnu1 = "";
mostCurrent._layoutval = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list3 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list4 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mb = new MediaBrowser();
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediafile1 = "";
mostCurrent._mediapath1 = "";
_min1 = 0L;
mostCurrent._minnu1 = "";
_mnd1 = 0L;
mostCurrent._mndnu1 = "";
mostCurrent._stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._sintent1 = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._status1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer2 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer3 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer4 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer5 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tlingo1 = "";
mostCurrent._taal = "";
_toetnow1 = (int) (0);
_toetvor1 = (int) (0);
_tvmode1 = (int) (0);
mostCurrent._vsgrid1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vsgrid2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vsgrid3 = new anywheresoftware.b4a.objects.ListViewWrapper();
_vsgridrow1 = 0L;
_vsgridrow2 = 0L;
_vsgridrow3 = 0L;
_orient1 = (int) (0);
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_pticks1 = 0L;
_sec1 = 0L;
mostCurrent._secnu1 = "";
mostCurrent._sourceweb1 = "";
mostCurrent._text1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ticks1 = 0L;
_ticks2 = 0L;
_tijdje1 = 0L;
_tijdje2 = 0L;
_tijdje3 = 0L;
_tijdje4 = 0L;
_gticks1 = 0L;
_gticks2 = 0L;
_tvpro1 = (int) (0);
_uur1 = 0L;
mostCurrent._uurnu1 = "";
mostCurrent._vidmap1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._wdag1 = "";
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_wticks1 = 0L;
_wticks2 = 0L;
_xwidth1 = 0L;
_ywidth1 = 0L;
_xwidvor1 = 0L;
_ywidvor1 = 0L;
mostCurrent._butright1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._butleft1 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Each hide sub makes a view invisible and also sends it to the back, so it cannot cover the views
 * that remain shown.
 */
public static String  _hide_vsgrid1() throws Exception{
mostCurrent._vsgrid1.setVisible(false);
mostCurrent._vsgrid1.SendToBack();
return "";
}
public static String  _hide_vsgrid2() throws Exception{
mostCurrent._vsgrid2.setVisible(false);
mostCurrent._vsgrid2.SendToBack();
return "";
}
public static String  _hide_vsgrid3() throws Exception{
mostCurrent._vsgrid3.setVisible(false);
mostCurrent._vsgrid3.SendToBack();
return "";
}
/**
 * Hides all three lists in the order vsgrid1, vsgrid2, vsgrid3.
 */
public static String  _hide_vsgrids() throws Exception{
_hide_vsgrid1();
_hide_vsgrid2();
_hide_vsgrid3();
return "";
}
public static String  _hide_webview1() throws Exception{
mostCurrent._webview1.setVisible(false);
mostCurrent._webview1.SendToBack();
return "";
}
/**
 * Reads the default locale's language through reflection. "nl" and "en" set the language code, and
 * any other language, such as "de", keeps the default code "0".
 */
public static String  _laad_taal1() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// "0" = Dutch (default), "1" = English
mostCurrent._taal = "0";
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._tlingo1 = BA.ObjectToString(_r.RunMethod("getLanguage"));
if (mostCurrent._tlingo1.equals("nl")) { 
mostCurrent._taal = "0";};
if (mostCurrent._tlingo1.equals("en")) { 
mostCurrent._taal = "1";};
return "";
}
public static String  _laad_tvlist1() throws Exception{
// _tvpro1 is only ever set to 0, so tvstations0.dsh is the list loaded.
if (_tvpro1==1) { 
_loadlist1(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tvstations3.dsh");};
if (_tvpro1==0) { 
_loadlist1(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tvstations0.dsh");};
return "";
}
/**
 * Fills vsgrid1 with the entries used to jump within vsgrid2. In mode 1 these are single
 * characters. In mode 0 they are the header rows of the station file, each with its flag image, or
 * the list image when no flag file exists.
 */
public static String  _laad_vsgrid1() throws Exception{
String _landen = "";
int _aantal = 0;
String _flag = "";
_landen = "";
_aantal = 0;
_flag = "";
mostCurrent._vsgrid1.Clear();
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landenlijst1.png");
if (_tvmode1==1) { 
{
final int step8 = 1;
final int limit8 = (int) (27);
_aantal = (int) (1) ;
for (;_aantal <= limit8 ;_aantal = _aantal + step8 ) {
// The characters run from Chr(64) for index 1 to Chr(90), which is Z, for index 27.
_landen = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_aantal+63)));
mostCurrent._vsgrid1.AddTwoLinesAndBitmap(_landen,"",(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
 }
};
 }else {
// country headers start with ">", shown with their flag
{
final int step11 = 1;
// Bounded by vsgrid2's row count but reading list1 rows at the same index, so vsgrid2 must already
// be filled for the current file.
final int limit11 = (int) (mostCurrent._vsgrid2.getSize()-1);
_aantal = (int) (0) ;
for (;_aantal <= limit11 ;_aantal = _aantal + step11 ) {
_landen = _lees_list1(_aantal,(long) (0));
if (_landen.startsWith(">")) { 
_landen = _landen.replace(">","");
// The flag file name is built from column 4 of the header row, in the form "flag" + code + ".jpg".
_flag = "flag"+_lees_list1(_aantal,(long) (4))+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_flag)) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_flag);}
else {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landenlijst1.png");};
mostCurrent._vsgrid1.AddTwoLinesAndBitmap(_landen,"",(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
 };
 }
};
 };
return "";
}
/**
 * Rebuilds vsgrid2 and the column lists from list1. Rows containing ">" are headers: they lose the
 * ">", get a flag and are also added to vsgrid1. Other rows get the television icon.
 */
public static String  _laad_vsgrid2() throws Exception{
String _lijn = "";
int _aantal = 0;
String _city = "";
String _flag = "";
_lijn = "";
_aantal = 0;
_city = "";
_flag = "";
mostCurrent._vsgrid2.Clear();
mostCurrent._list2.Clear();
mostCurrent._list3.Clear();
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"television1.png");
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._list1.getSize()-1);
_aantal = (int) (0) ;
for (;_aantal <= limit6 ;_aantal = _aantal + step6 ) {
_lijn = _lees_list1(_aantal,(long) (0));
if (_lijn.indexOf(">")>-1) { 
_lijn = _lijn.replace(">","");
_flag = "flag"+_lees_list1(_aantal,(long) (4))+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_flag)) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_flag);}
else {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landenlijst1.png");};
mostCurrent._vsgrid1.AddTwoLinesAndBitmap(_lijn,"",(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
 }else {
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"television1.png");
 };
// Rows whose name is one character or shorter after the ">" is removed are skipped in vsgrid2,
// list2, list3 and list4 alike, so row n of vsgrid2 matches entry n of list2.
if (_lijn.length()>1) { 
mostCurrent._vsgrid2.AddTwoLinesAndBitmap(_lijn,"",(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
// columns: 1 = stream path, 3 = mime type, 4 = web page / flag
mostCurrent._list2.Add((Object)(_lees_list1(_aantal,(long) (1))));
mostCurrent._list3.Add((Object)(_lees_list1(_aantal,(long) (3))));
mostCurrent._list4.Add((Object)(_lees_list1(_aantal,(long) (4))));
 };
 }
};
return "";
}
/**
 * Returns column mr of row lr of the loaded station file. A row index or a column index outside
 * the file throws.
 */
public static String  _lees_list1(long _lr,long _mr) throws Exception{
String[] _an = null;
_an = new String[(int) (6)];
java.util.Arrays.fill(_an,"");
_an = (String[])(mostCurrent._list1.Get((int) (_lr)));
return _an[(int) (_mr)];
}
/**
 * Replaces list1 with a new list of the file's rows, so the rows of any earlier file are gone.
 */
public static String  _loadlist1(String _pad,String _naam) throws Exception{
// tab-separated station list
mostCurrent._list1 = mostCurrent._stringutils1.LoadCSV(_pad,_naam,anywheresoftware.b4a.keywords.Common.Chr((int) (9)));
return "";
}
/**
 * Shows the control panel panel1, hides panel2 and panel3 and stops the playback check. It then
 * starts the slide-in from 100 percent, via timer3, and the slide-out countdown from 0, via
 * timer2.
 */
public static String  _panel2_click() throws Exception{
mostCurrent._panel1.setVisible(true);
mostCurrent._panel1.BringToFront();
mostCurrent._panel2.setVisible(false);
mostCurrent._panel2.SendToBack();
mostCurrent._panel3.setVisible(false);
mostCurrent._panel3.SendToBack();
mostCurrent._timer1.setEnabled(false);
_tijdje2 = (long) (0);
mostCurrent._timer2.setEnabled(true);
_tijdje3 = (long) (100);
mostCurrent._timer3.setEnabled(true);
return "";
}
/**
 * Saves the current screen as a PNG at quality 100 in the fotos folder, overwriting any file of
 * the same name. The name follows the pattern day-month-year_hour-minute-second.png, each part in
 * two digits.
 */
public static String  _print_screen1() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _op = null;
String _fotonaam = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_fotonaam = "";
_datum_tijd_hulp1();
_fotonaam = mostCurrent._dagnu1+"-"+mostCurrent._mndnu1+"-"+mostCurrent._jaarnu1+"_"+mostCurrent._uurnu1+"-"+mostCurrent._minnu1+"-"+mostCurrent._secnu1+".png";
// draw the activity's root view onto a bitmap
_r.Target = _r.GetActivityBA(processBA);
_r.Target = _r.GetField("vg");
_bm.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_cs.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
_r2.Target = _cs;
_r2.Target = _r2.GetField("canvas");
_r.RunMethod4("draw",new Object[]{_r2.Target},new String[]{"android.graphics.Canvas"});
// The file is written to the fotos folder made on first create.
_op = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._dirfotos1,_fotonaam,false);
_bm.WriteToStream((java.io.OutputStream)(_op.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_op.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Screenshot saved at: "+mostCurrent._dirfotos1+_fotonaam,true);
return "";
}
/**
 * Holds no process-wide state, so the one-time process initialisation does nothing else.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets a list's divider to a solid color drawable through reflection, then sets its height in
 * pixels, which callers give through DipToCurrent.
 */
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _mlist,int _color,int _hoog) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _jo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _divcolor = null;
_jo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_divcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_jo.Target = (Object)(_mlist.getObject());
_divcolor.Initialize(_color,(int) (0));
_jo.RunMethod4("setDivider",new Object[]{(Object)(_divcolor.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_jo.RunMethod2("setDividerHeight",BA.NumberToString(_hoog),"java.lang.int");
return "";
}
/**
 * Plays a sound only when the asset exists. Mode 1 blocks until playback ends, mode 2 blocks until
 * the position reaches the duration minus 2 ms, and any other mode, such as the 0 used by timer4,
 * returns as soon as playback starts.
 */
public static String  _sound1(String _soundfile,int _mode) throws Exception{
long _zk = 0L;
long _spos = 0L;
// mode 1: wait until playback ends, mode 2: wait until just before the end
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_soundfile)) { 
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_soundfile);
_zk = 0L;
_spos = 0L;
_zk = (long) (mostCurrent._mediaplayer1.getDuration()-2);
mostCurrent._mediaplayer1.Play();
// A 1000 ms sound gives a stop point of 998 ms, and a duration under 2 ms is clamped to 0.
if (_zk<0) { 
_zk = (long) (0);};
if (_mode==1) { 
while (mostCurrent._mediaplayer1.IsPlaying()) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 };
if (_mode==2) { 
_spos = mostCurrent._mediaplayer1.getPosition();
// The loop also ends when the position reads 0, so a sound that has not started yet does not keep
// it spinning.
while (_spos<_zk && _spos!=0) {
anywheresoftware.b4a.keywords.Common.DoEvents();
_spos = mostCurrent._mediaplayer1.getPosition();
 }
;
 };
 };
return "";
}
/**
 * Plays the video at the last clicked row of vsgrid3 and switches to the playback screen. Both
 * timers are armed and the loading count starts at 0.
 */
public static String  _speel_video1() throws Exception{
mostCurrent._mediafile1 = BA.ObjectToString(mostCurrent._vidmap1.Get((Object)("DisplayName"+BA.NumberToString(_vsgridrow3))));
mostCurrent._mediapath1 = BA.ObjectToString(mostCurrent._vidmap1.Get((Object)("Location"+BA.NumberToString(_vsgridrow3))));
// The folder is found by removing the file name from the location. For /a/b/clip.mp4 named
// clip.mp4 this gives /a/b/, and the two are joined again for the path. Every occurrence of the
// name is removed.
mostCurrent._mediapath1 = mostCurrent._mediapath1.replace(mostCurrent._mediafile1,"");
// force the resolution toast on the next tick
_xwidvor1 = (long) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (25000)));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Loading...",true);
mostCurrent._vitamiovideoview1.BringToFront();
mostCurrent._vitamiovideoview1.setVisible(true);
mostCurrent._vitamiovideoview1.SetVideoPath(mostCurrent._mediapath1+mostCurrent._mediafile1);
mostCurrent._vitamiovideoview1.SetVideoQuality(VideoViewWrapper.VIDEO_QUALITY_HIGH);
mostCurrent._butright1.RequestFocus();
_tijdje4 = (long) (0);
mostCurrent._timer1.setEnabled(true);
mostCurrent._timer4.setEnabled(true);
mostCurrent._text1.setVisible(false);
mostCurrent._text1.SendToBack();
_hide_vsgrid1();
_hide_vsgrid2();
_hide_vsgrid3();
mostCurrent._panel1.setVisible(false);
mostCurrent._panel1.SendToBack();
mostCurrent._panel2.setVisible(true);
mostCurrent._panel2.BringToFront();
mostCurrent._panel3.setVisible(true);
mostCurrent._panel3.BringToFront();
return "";
}
/**
 * While the video plays, each tick hides the loading dialog and places the video. Stream sizes of
 * 0, typical of audio-only streams, show a radio image. In landscape the scaled video is centred,
 * and in portrait it is full width. The size toast appears only when the worked-out width has
 * changed.
 */
public static String  _timer1_tick() throws Exception{
double _ratio = 0;
long _xleft = 0L;
int _vw = 0;
int _vh = 0;
String _strtekst = "";
if (mostCurrent._vitamiovideoview1.IsPlaying()) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_ratio = mostCurrent._vitamiovideoview1.GetVideoAspectRatio();
_xleft = 0L;
_vw = mostCurrent._vitamiovideoview1.GetVideoWidth();
_vh = mostCurrent._vitamiovideoview1.GetVideoHeight();
mostCurrent._vitamiovideoview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_strtekst = BA.NumberToString(_vw)+" x "+BA.NumberToString(_vh);
// For an audio stream xwidth1 keeps its last value, so no size toast is shown.
if (_vw==0 || _vh==0) { 
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio1.png");
mostCurrent._vitamiovideoview1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
mostCurrent._vitamiovideoview1.setLeft((int) (0));
 }else {
if (_orient1==0) { 
// landscape: center the scaled video horizontally
_xwidth1 = (long) (_vw*((double)mostCurrent._layoutval.Height/(double)_vh));
// A 4:3 video on a 1280 x 720 screen is 960 wide, so its left offset is (1280 - 960) / 2 = 160; a
// video wider than the screen gives a negative offset, which is clamped to 0.
_xleft = (long) ((mostCurrent._layoutval.Width-_xwidth1)/(double)2);
if (_xleft<0) { 
_xleft = (long) (0);};
mostCurrent._vitamiovideoview1.setLeft((int) (_xleft));
 };
// In portrait the displayed width is taken to be the screen width, so the toast appears only when
// that differs from the previous value.
if (_orient1==1) { 
_xwidth1 = mostCurrent._layoutval.Width;
mostCurrent._vitamiovideoview1.setLeft((int) (0));
 };
if (_xwidth1!=_xwidvor1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_strtekst,true);};
 };
_xwidvor1 = _xwidth1;
 };
return "";
}
/**
 * Counts 30 ms ticks. After 100 ticks, about 3 s, it moves panel1 from 89 to 100 percent of the
 * width, one percent per tick, and stops when the value would pass 100. At tick 105 the panel sits
 * at 93 percent.
 */
public static String  _timer2_tick() throws Exception{
long _xx = 0L;
// For an external start the panel is pushed off the right edge on every tick, and the timer is
// never stopped here.
if (_artidone1==1) { 
mostCurrent._panel1.setLeft(mostCurrent._layoutval.Width);
mostCurrent._panel2.setVisible(true);
mostCurrent._panel2.BringToFront();
 }else {
_tijdje2 = (long) (_tijdje2+1);
// after a delay slide the control panel out to the right
if (_tijdje2>100) { 
_xx = 0L;
_xx = (long) (_tijdje2-100+88);
if (_xx>100) { 
mostCurrent._timer2.setEnabled(false);
 }else {
mostCurrent._panel1.setLeft((int) (_xx*mostCurrent._layoutval.Width/(double)100));
mostCurrent._panel2.setVisible(true);
mostCurrent._panel2.BringToFront();
 };
 };
 };
return "";
}
/**
 * Moves panel1 one percent to the left per tick, from 99 percent down to 88 percent, which takes
 * 12 ticks or about 360 ms. It stops once the count drops below 88. Focus is moved onto the right
 * edge field each step.
 */
public static String  _timer3_tick() throws Exception{
_tijdje3 = (long) (_tijdje3-1);
if (_tijdje3<0) { 
_tijdje3 = (long) (0);};
// slide the control panel in from the right
if (_tijdje3>=88) { 
mostCurrent._panel1.setLeft((int) (_tijdje3*mostCurrent._layoutval.Width/(double)100));
mostCurrent._panel1.setVisible(true);
mostCurrent._panel1.BringToFront();
mostCurrent._butright1.RequestFocus();
 }else {
mostCurrent._timer3.setEnabled(false);
 };
return "";
}
public static String  _timer4_tick() throws Exception{
// loading timeout: 30 ticks of 800 ms
if (mostCurrent._vitamiovideoview1.IsPlaying()==false) { 
if (_artidone1==1) { 
_sound1("tiktok1.mp3",(int) (0));};
_tijdje4 = (long) (_tijdje4+1);
// At 30 ticks, about 24 s, the timer stops and the loading dialog closes. The two failure sounds
// play only when the count is exactly 30, and an externally started activity then ends.
if (_tijdje4>=30) { 
mostCurrent._timer4.setEnabled(false);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_tijdje4==30) { 
_sound1("beeptos11.mp3",(int) (1));
_sound1("mislukt1.mp3",(int) (1));
 };
if (_artidone1==1) { 
_doe_einde1();};
 };
 };
return "";
}
/**
 * Forgets the last key, so the next press of the same key counts as new.
 */
public static String  _timer5_tick() throws Exception{
_toetvor1 = (int) (0);
mostCurrent._timer5.setEnabled(false);
return "";
}
/**
 * Opens the fixed info page in the web view.
 */
public static String  _toon_dshinfo1() throws Exception{
mostCurrent._sourceweb1 = "http://www.publisher.example/";
_toon_webview1(mostCurrent._sourceweb1,(int) (0));
return "";
}
public static String  _toon_positie1() throws Exception{
long _posisie = 0L;
long _minuten = 0L;
// show the position at most every 3 seconds
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_pticks1+3000) { 
_pticks1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Both values come from the current position. At 1800000 ms of a 3600000 ms video, the toast says
// 30 minutes and 50 percent.
_posisie = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()/(double)mostCurrent._vitamiovideoview1.GetDuration()*100);
_minuten = (long) (mostCurrent._vitamiovideoview1.GetCurrentPosition()/(double)60000);
if (mostCurrent._taal.equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pos: "+BA.NumberToString(_minuten)+" minuten = "+BA.NumberToString(_posisie)+"%",false);};
if (mostCurrent._taal.equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pos: "+BA.NumberToString(_minuten)+" minutes = "+BA.NumberToString(_posisie)+"%",false);};
 };
return "";
}
/**
 * Resets the slide-out countdown, rebuilds vsgrid2 and then vsgrid1, and shows both. It hides the
 * help text, the web view, vsgrid3 and the video.
 */
public static String  _toon_tvlist1() throws Exception{
_tijdje2 = (long) (0);
mostCurrent._text1.setVisible(false);
mostCurrent._text1.SendToBack();
mostCurrent._webview1.setVisible(false);
mostCurrent._webview1.SendToBack();
_laad_vsgrid2();
_laad_vsgrid1();
_toon_vsgrid1();
_toon_vsgrid2();
_hide_vsgrid3();
_hide_webview1();
mostCurrent._vitamiovideoview1.SendToBack();
mostCurrent._vitamiovideoview1.setVisible(false);
return "";
}
public static String  _toon_vsgrid1() throws Exception{
mostCurrent._vsgrid1.setVisible(true);
mostCurrent._vsgrid1.BringToFront();
return "";
}
public static String  _toon_vsgrid2() throws Exception{
mostCurrent._vsgrid2.setVisible(true);
mostCurrent._vsgrid2.BringToFront();
return "";
}
/**
 * Sets colors for vsgrid3 and widens its two text lines to 1500 and 1200 px, so long names and
 * paths stay on one line.
 */
public static String  _toon_vsgrid3() throws Exception{
mostCurrent._vsgrid3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (225),(int) (250)));
mostCurrent._vsgrid3.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (20),(int) (20),(int) (120)));
mostCurrent._vsgrid3.getTwoLinesAndBitmap().Label.setWidth((int) (1500));
mostCurrent._vsgrid3.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (128)));
mostCurrent._vsgrid3.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (1200));
mostCurrent._vsgrid3.setVisible(true);
mostCurrent._vsgrid3.BringToFront();
return "";
}
/**
 * Removes the web view and adds it again over text1's bounds, which is 98 percent of the screen,
 * then loads the URL and brings the view to the front. Any exception shows a short error toast.
 */
public static String  _toon_webview1(String _url,int _mode) throws Exception{
try { 
mostCurrent._sourceweb1 = _url;
mostCurrent._webview1.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),mostCurrent._text1.getLeft(),mostCurrent._text1.getTop(),mostCurrent._text1.getWidth(),mostCurrent._text1.getHeight());
mostCurrent._webview1.LoadUrl(mostCurrent._sourceweb1);
mostCurrent._webview1.BringToFront();
mostCurrent._webview1.setVisible(true);
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error ",false);
 };
return "";
}
/**
 * The controller and video events below only write to the log, except for complete, error and
 * info.
 */
public static String  _vitamiomediacontroller1_hidden() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("VitamioMediaController1_Hidden");
return "";
}
public static String  _vitamiomediacontroller1_shown() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("VitamioMediaController1_Shown");
return "";
}
public static String  _vitamiovideoview1_buffering(int _percentcompleted) throws Exception{
return "";
}
/**
 * When a video ends, the activity ends too, but only if an ARTI1 extra started it.
 */
public static String  _vitamiovideoview1_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("VitamioVideoView1_Complete");
if (_artidone1==1) { 
_doe_einde1();};
return "";
}
/**
 * Returns true, reporting the error to the video view as handled.
 */
public static boolean  _vitamiovideoview1_error(int _what) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("VitamioVideoView1_Error");
return true;
}
/**
 * Returns false, so info events are left to the video view's own handling.
 */
public static boolean  _vitamiovideoview1_info(int _what,int _extra) throws Exception{
return false;
}
public static String  _vitamiovideoview1_prepared() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("VitamioVideoView1_Prepared");
return "";
}
public static String  _vitamiovideoview1_seekcomplete() throws Exception{
return "";
}
public static String  _vitamiovideoview1_textsubtitleupdated(String _data) throws Exception{
return "";
}
/**
 * Jumps vsgrid2 to the first station that matches the clicked entry. In mode 0 the match is a
 * case-insensitive substring of the country name, and in mode 1 it is the row starting with the
 * letter, so "B" selects the first row beginning with "B" or "b". Without a match the selection
 * stays where it was.
 */
public static String  _vsgrid1_itemclick(int _index,Object _value) throws Exception{
String _landen = "";
int _index2 = 0;
String _landen2 = "";
_vsgridrow1 = _index;
_landen = BA.ObjectToString(mostCurrent._vsgrid1.GetItem((int) (_vsgridrow1)));
// scroll the station list to the chosen country or letter
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._vsgrid2.getSize()-1);
_index2 = (int) (0) ;
for (;_index2 <= limit3 ;_index2 = _index2 + step3 ) {
_landen2 = BA.ObjectToString(mostCurrent._vsgrid2.GetItem(_index2))+"    ";
if (_tvmode1==0 && _landen2.toLowerCase().indexOf(_landen.toLowerCase())>-1) { 
mostCurrent._vsgrid2.SetSelection(_index2);
break;
 };
if (_tvmode1==1 && _landen2.toUpperCase().startsWith(_landen.toUpperCase())) { 
mostCurrent._vsgrid2.SetSelection(_index2);
break;
 };
 }
};
return "";
}
/**
 * Starts the stream held in list2 for the clicked row. It arms the playback check and the loading
 * timeout, hides the lists and shows the playback panels, and leaves panel1 hidden.
 */
public static String  _vsgrid2_itemclick(int _index,Object _value) throws Exception{
String _pad = "";
_vsgridrow2 = _index;
// Country headers have no stream in list2 (laad_vsgrid2 strips their ">"); choosing one only beeps.
if ((BA.ObjectToString(mostCurrent._list2.Get((int) (_vsgridrow2)))).trim().length()==0) { 
_sound1("beeptos11.mp3",(int) (1));
return "";
 };
_pad = BA.ObjectToString(mostCurrent._list2.Get((int) (_vsgridrow2)));
// A random earlier width makes it almost certain that the first playing tick shows the size toast.
_xwidvor1 = (long) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (25000)));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Loading...",true);
mostCurrent._vitamiovideoview1.BringToFront();
mostCurrent._vitamiovideoview1.setVisible(true);
mostCurrent._vitamiovideoview1.SetVideoPath(_pad);
mostCurrent._vitamiovideoview1.SetVideoQuality(VideoViewWrapper.VIDEO_QUALITY_HIGH);
mostCurrent._butright1.RequestFocus();
_tijdje4 = (long) (0);
mostCurrent._timer1.setEnabled(true);
mostCurrent._timer4.setEnabled(true);
_hide_vsgrid1();
_hide_vsgrid2();
mostCurrent._panel1.setVisible(false);
mostCurrent._panel1.SendToBack();
mostCurrent._panel2.setVisible(true);
mostCurrent._panel2.BringToFront();
mostCurrent._panel3.setVisible(true);
mostCurrent._panel3.BringToFront();
return "";
}
/**
 * Stores the row so speel_video1 can look up that video's name and location in vidmap1.
 */
public static String  _vsgrid3_itemclick(int _index,Object _value) throws Exception{
_vsgridrow3 = _index;
_speel_video1();
return "";
}
/**
 * Returns once the clock has passed the start time plus millis, so a call with 1000 holds the
 * caller for at least one second, with DoEvents letting queued events run in between.
 */
public static String  _wacht1(long _millis) throws Exception{
// busy wait while still processing events
_wticks1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_wticks2 = (long) (0);
while (_wticks2<_wticks1+_millis) {
_wticks2 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
