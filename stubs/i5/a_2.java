// Stand-in for datatransport's Encoding (obfuscated i5.a_2; Firebase is not served on Maven Central);
// nothing here reads its name.
package i5;

public class a_2 {

    public a_2(String name) {
    }
}
