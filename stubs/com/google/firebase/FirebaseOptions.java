// Stand-in for Firebase's FirebaseOptions (Firebase is not served on Maven Central): the application id and the
// GCM sender id.
package com.google.firebase;

public class FirebaseOptions {

    private String applicationId;
    private String gcmSenderId;

    public String getApplicationId() {
        return applicationId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
