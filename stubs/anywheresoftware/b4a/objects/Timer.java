// Stand-in for the B4A runtime's Timer (not served by any registry): raises <event>_tick every
// interval on the main thread while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private Runnable ticker;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	/** Enabling starts a new period; disabling drops the pending tick. */
	public void setEnabled(boolean enabled) {
		if (enabled == (ticker != null))
			return;
		if (!enabled) {
			BA.handler.removeCallbacks(ticker);
			ticker = null;
			return;
		}
		ticker = new Runnable() {
			public void run() {
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, eventName);
			}
		};
		BA.handler.postDelayed(ticker, interval);
	}
}
