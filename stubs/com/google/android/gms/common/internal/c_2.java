// Stand-in for Google Play services' Preconditions under its obfuscated name c_2 (not served on
// Maven Central): i = checkNotNull.
package com.google.android.gms.common.internal;

public final class c_2 {
    private c_2() {
    }

    public static <T> T i(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
