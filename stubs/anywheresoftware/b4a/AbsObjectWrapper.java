// Stand-in for the B4A runtime's AbsObjectWrapper (not served by any registry): the object that a
// B4A wrapper holds.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
