package db;

import java.security.GeneralSecurityException;

/**
 * Decodes the app's hidden strings. The key is not part of this build, so nothing is decoded:
 * every call throws and the callers keep the encoded text.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String encoded) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key to decode hidden strings");
    }
}
