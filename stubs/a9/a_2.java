// Stand-in for Crashlytics' AnalyticsDeferredProxy (obfuscated a9.a_2; Firebase is not served on Maven Central):
// the event logger, the breadcrumb source and the breadcrumb handlers waiting for it.
package a9;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public c9.c_2 b;
    public m2.e_2 c;
    public final List<d9.a_2> d = new ArrayList<>();
}
