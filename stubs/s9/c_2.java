// Stand-in for firebase-encoders' EncodingException (obfuscated s9.c_2; Firebase is not served on Maven Central).
package s9;

public class c_2 extends RuntimeException {

    public c_2(String message) {
        super(message);
    }
}
