// Stand-in for the B4A runtime's PanelWrapper (not served by any registry): a panel from a layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
}
