// Stand-in for Firebase's FirebaseApp (Firebase is not served on Maven Central): its application context and
// options (nothing deletes an app here).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private Context applicationContext;
    private FirebaseOptions options;

    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
