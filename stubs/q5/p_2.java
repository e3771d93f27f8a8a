// Stand-in for datatransport's SQLiteEventStore (obfuscated q5.p_2; Firebase is not served on Maven Central):
// its default encoding, its Function type and its metadata entry.
package q5;

public class p_2 {

    public static final i5.a_2 r = new i5.a_2("proto");

    /** SQLiteEventStore.Function */
    public interface b_2 {
        Object a(Object input);
    }

    /** A metadata entry (key, value) of an event; nothing here reads it. */
    public static final class c_2 {
        public c_2(String key, String value, Object unused) {
        }
    }
}
