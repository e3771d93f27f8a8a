// Stand-in for Google Mobile Ads' OnInitializationCompleteListener under its obfuscated name c_2
// (not served on Maven Central): a = onInitializationComplete.
package a6;

public interface c_2 {
    void a(b_2 status);
}
