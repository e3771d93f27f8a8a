// Stand-in for firebase-encoders' JSON DataEncoder (obfuscated u9.d_2; Firebase is not served on Maven Central):
// the batched log request carries no fields here, so it is written as an empty JSON object.
package u9;

import java.io.IOException;
import java.io.Writer;

public class d_2 implements s9.a_2 {

    /** encode */
    public void a(Object value, Writer writer) throws IOException {
        writer.write("{}");
        writer.flush();
    }
}
