// Stand-in for firebase-components' Publisher (obfuscated v9.c_2; Firebase is not served on Maven Central).
package v9;

public interface c_2 {
}
