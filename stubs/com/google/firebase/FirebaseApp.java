// Stand-in for Firebase's FirebaseApp with the obfuscated member names the code reads (Firebase is not served on
// Maven Central): a = the application context, c = the options, a() = checkNotDeleted (nothing deletes an app here).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public Context a;
    public FirebaseOptions c;

    /** checkNotDeleted */
    public void a() {
    }
}
