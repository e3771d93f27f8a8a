// Stand-in for Google Mobile Ads' LoadAdError (not served on Maven Central): the error every ad
// load ends with here (code 3, no fill). The renamed AdEvent classes extend it.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** A copy, for the subclasses that stand for this class under other names. */
    protected LoadAdError(LoadAdError error) {
        this(error.code, error.message, error.domain);
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message + " Domain: " + domain;
    }
}
