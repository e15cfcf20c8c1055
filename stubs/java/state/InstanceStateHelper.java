// Stand-in for the state-saving helper (package state, InstanceStateHelper), not served here; written from this app's calls.
package state;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Saves the fields marked {@link State} of
 * an activity or fragment (and its app superclasses) into the instance-state bundle and restores them
 * from it. Field values must be Parcelable or Serializable (primitives are).
 */
public final class InstanceStateHelper {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface State {
    }

    private InstanceStateHelper() {
    }

    public static void saveInstanceState(Object target, Bundle outState) {
        if (outState == null) {
            return;
        }
        for (Class<?> c = target.getClass(); isAppClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isState(field)) {
                    continue;
                }
                Object value = read(field, target);
                String key = key(c, field);
                if (value instanceof Parcelable) {
                    outState.putParcelable(key, (Parcelable) value);
                } else if (value == null || value instanceof Serializable) {
                    outState.putSerializable(key, (Serializable) value);
                } else {
                    throw new IllegalArgumentException(key + " is neither Parcelable nor Serializable");
                }
            }
        }
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        for (Class<?> c = target.getClass(); isAppClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = key(c, field);
                if (isState(field) && savedInstanceState.containsKey(key)) {
                    try {
                        field.setAccessible(true);
                        field.set(target, savedInstanceState.get(key));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(key, e);
                    }
                }
            }
        }
    }

    /** Framework and library classes hold no marked fields and are not searched. */
    private static boolean isAppClass(Class<?> c) {
        return c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java.");
    }

    private static boolean isState(Field field) {
        return field.isAnnotationPresent(State.class) && !Modifier.isStatic(field.getModifiers());
    }

    private static Object read(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(field.getName(), e);
        }
    }

    private static String key(Class<?> c, Field field) {
        return c.getName() + "#" + field.getName();
    }
}
