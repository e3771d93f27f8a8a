// Stand-in for Google Mobile Ads' InitializationStatus (not served on Maven Central).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
