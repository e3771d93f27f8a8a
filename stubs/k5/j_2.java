// Stand-in for datatransport cct's BatchedLogRequest (obfuscated k5.j_2; Firebase is not served on Maven Central).
package k5;

public class j_2 {
}
