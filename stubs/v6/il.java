// Stand-in for the Google Mobile Ads SDK's internal flag reader holder (obfuscated il, not served
// on Maven Central): il.d.c.a(flag) reads a flag, which always has its default value here.
package v6;

public class il {
    public static final il d = new il();

    public final Reader c = new Reader();

    public static class Reader {
        public <T> T a(so<T> flag) {
            return flag.defaultValue;
        }
    }
}
