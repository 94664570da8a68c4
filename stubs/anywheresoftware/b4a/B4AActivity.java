// Stand-in for the B4A runtime's B4AActivity (not served by any registry): marks an activity
// written as B4A writes it.
package anywheresoftware.b4a;

public interface B4AActivity {
}
