// Stand-in for datatransport's Encoding (obfuscated i5.a_2; Firebase is not served on Maven Central): a named encoding.
package i5;

public class a_2 {

    public final String a;

    public a_2(String name) {
        this.a = name;
    }
}
