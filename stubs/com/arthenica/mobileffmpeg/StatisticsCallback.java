// Stand-in for mobile-ffmpeg's StatisticsCallback (com.arthenica:mobile-ffmpeg, not served on Maven Central):
// called from the worker thread while ffmpeg runs.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}
