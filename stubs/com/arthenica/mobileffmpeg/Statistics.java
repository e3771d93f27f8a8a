// Stand-in for mobile-ffmpeg's Statistics (com.arthenica:mobile-ffmpeg, not served on Maven Central):
// only the time reached in the output, in milliseconds.
package com.arthenica.mobileffmpeg;

public class Statistics {

    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
