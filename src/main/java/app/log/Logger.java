package app.log;

import f.r_2;

/** The Play Core logger under the name PackageNameChecker gives it; the int is not used. */
public class Logger extends r_2 {
    public Logger(String tag, int unused) {
        super(tag);
    }
}
