// Stand-in for the B4A runtime's WebViewWrapper (not served by any registry): a web view that keeps
// the pages it opens.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			WebView wv = new WebView(ba.context);
			// This stub raises no PageFinished or OverrideUrl events, unlike B4A's WebView.
			wv.setWebViewClient(new WebViewClient());
			setObject(wv);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
