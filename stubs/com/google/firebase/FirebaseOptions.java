// Stand-in for Firebase's FirebaseOptions with the obfuscated field names the code reads (Firebase is not served on
// Maven Central): b = applicationId, e = gcmSenderId.
package com.google.firebase;

public class FirebaseOptions {

    public String b;
    public String e;
}
