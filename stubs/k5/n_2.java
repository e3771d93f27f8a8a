// Stand-in for datatransport cct's LogResponse parser (obfuscated k5.n_2; Firebase is not served on Maven Central):
// reads "nextRequestWaitMillis" from the JSON reply; 0 when it is absent.
package k5;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class n_2 {

    public static h_2 a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            text.append(line);
        }
        try {
            return new h_2(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
