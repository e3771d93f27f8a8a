// Stand-in for firebase-encoders' DataEncoder (obfuscated s9.a_2; Firebase is not served on Maven Central).
package s9;

public interface a_2 {
}
