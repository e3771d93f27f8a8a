// Stand-in for Google Play services' ObjectWrapper under its obfuscated name b_2 (not served on
// Maven Central); nothing here unwraps it.
package t6;

public class b_2<T> {
    public b_2(T wrapped) {
    }
}
