package com.android.internal.util;

/** Test-only: Fresco 1.5.0 uses this hidden framework interface, which android-all 15 no longer has. */
public interface Predicate<T> {
    /**
     * The name and signature must match what the library links against.
     */
    boolean apply(T t);
}
