// Stand-in for Crashlytics' Utils (obfuscated e9.m0_2; Firebase is not served on Maven Central): its shared executor.
package e9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m0_2 {

    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
