// Stand-in for the B4A runtime's ButtonWrapper (not served by any registry): a button from a layout.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
