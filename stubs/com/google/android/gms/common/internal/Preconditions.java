// Stand-in for Google Play services' Preconditions (not served on Maven Central): checkNotNull,
// as called at the start of the inlined AdLoader.Builder.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
