// Stand-in for Crashlytics' native component (obfuscated x8.a_2; Firebase is not served on Maven Central).
package x8;

public interface a_2 {
}
