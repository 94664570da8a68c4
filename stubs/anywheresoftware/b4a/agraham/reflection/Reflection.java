// Stand-in for the B4A Reflection library (not served by any registry): calls methods and reads
// fields by name on Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	/** One argument, given as a string and read as the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> cls = classOf(type);
		Object value = arg;
		if (cls == int.class)
			value = Integer.parseInt(arg);
		else if (cls == long.class)
			value = Long.parseLong(arg);
		else if (cls == float.class)
			value = Float.parseFloat(arg);
		else if (cls == boolean.class)
			value = Boolean.parseBoolean(arg);
		return RunMethod4(method, new Object[] { value }, new String[] { type });
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args,
				types == null ? new String[0] : types);
	}

	private static Object invoke(Class<?> cls, Object target, String method, Object[] args, String[] types)
			throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = classOf(types[i]);
		Method m = cls.getMethod(method, classes);
		return m.invoke(target, args);
	}

	/** Type names such as java.lang.int stand for primitives. */
	private static Class<?> classOf(String type) throws ClassNotFoundException {
		switch (type) {
		case "java.lang.int":
			return int.class;
		case "java.lang.long":
			return long.class;
		case "java.lang.float":
			return float.class;
		case "java.lang.boolean":
			return boolean.class;
		default:
			return Class.forName(type);
		}
	}

	/** A field of Target, public or not, of its class or one above it. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public BA GetActivityBA(BA ba) {
		return ba.sharedProcessBA.activityBA.get();
	}
}
