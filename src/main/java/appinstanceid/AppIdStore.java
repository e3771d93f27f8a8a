/*
 * Derives a short id from an RSA public key kept in shared preferences, and resolves a sender id
 * once at construction. The constructor opens the preferences file and fixes senderId. getAppId
 * later reads the stored key under a lock on those preferences, hashes its X.509 encoding and
 * returns 11 URL-safe Base64 characters, or null when no usable key is stored.
 */
package appinstanceid;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class AppIdStore {
    public static final String[] SCOPES;
    /**
     * Opened once in the constructor with mode 0 (private) and also used as the lock in getAppId.
     */
    public final SharedPreferences prefs;
    /**
     * Holds the configured GCM sender id, or part of the application id, or the whole application
     * id, or null, and never changes after construction.
     */
    public final String senderId;

    public AppIdStore(FirebaseApp app) {
        super();
        prefs = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        String senderId = app.getOptions().getGcmSenderId();
        if (senderId == null) {
            senderId = app.getOptions().getApplicationId();
            // Fall back to the second part of a four-part application id
            if (senderId.startsWith("1:") || senderId.startsWith("2:")) {
                // Example: "1:1234:android:abcd" splits into four parts and yields "1234". Any
                // other part count, or an empty second part, gives null, while an id without the
                // prefix is kept whole.
                String[] parts = senderId.split(":");
                if (parts.length != 4) {
                    senderId = null;
                } else {
                    String secondPart = parts[1];
                    senderId = !secondPart.isEmpty() ? secondPart : null;
                }
            }
        }

        this.senderId = senderId;
    }

    public final String getAppId() {
        // Synchronizing on the shared prefs object keeps concurrent calls on this store from
        // interleaving their reads.
        synchronized (prefs) {
            final String value = prefs.getString("|S||P|", null);
            if (value == null) {
                return null;
            }
            PublicKey publicKey = null;
            try {
                // Bad Base64 or an invalid key spec ends in a null id rather than an exception.
                final byte[] decodedKey = Base64.decode(value, Base64.URL_SAFE);
                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                e.toString();
            }
            if (publicKey == null) {
                return null;
            }
            // The key is re-encoded from the parsed object, so the hash covers its X.509 form
            // rather than the stored text.
            final byte[] encodedKey = publicKey.getEncoded();
            try {
                // The id is derived from the SHA-1 of the stored public key
                final byte[] digest = MessageDigest.getInstance("SHA1").digest(encodedKey);
                // The first byte keeps only its low four bits plus 112, so it lands in 112..127;
                // for example 0x3A becomes 112 + 10 = 122.
                digest[0] = (byte) (112 + (digest[0] & 0xF) & 0xFF);
                // Encodes the first 8 digest bytes, giving 11 characters.
                return Base64.encodeToString(digest, 0, 8, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            } catch (NoSuchAlgorithmException ex) {
                return null;
            }
        }
    }

    static {
        SCOPES = new String[]{"*", "FCM", "GCM", ""};
    }
}
