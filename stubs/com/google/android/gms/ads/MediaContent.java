// Stand-in for Google Mobile Ads' MediaContent (not served on Maven Central): the media of a
// native ad; no ad is ever served here.
package com.google.android.gms.ads;

public interface MediaContent {
}
