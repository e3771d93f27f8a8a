// Stand-in for a Crashlytics component taking a message (obfuscated b9.a_2; Firebase is not served on Maven Central).
package b9;

public interface a_2 {

    void a(String message);
}
