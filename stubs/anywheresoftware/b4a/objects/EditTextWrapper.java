// Stand-in for the B4A runtime's EditTextWrapper (not served by any registry): a text field from a
// layout.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
	public void setText(String text) {
		getObject().setText(text);
	}
}
