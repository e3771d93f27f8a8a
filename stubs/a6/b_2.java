// Stand-in for Google Mobile Ads' InitializationStatus under its obfuscated name b_2 (not served
// on Maven Central).
package a6;

public interface b_2 {
}
