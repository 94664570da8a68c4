// Stand-in for Vitamio's OutlineTextView (Vitamio is not served by any registry): a plain text view.
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Draws no outline, unlike Vitamio's.
 */
public class OutlineTextView extends TextView {
	public OutlineTextView(Context context) {
		super(context);
	}
}
