// Stand-in for a datatransport producer (obfuscated q5.c_2; Firebase is not served on Maven Central):
// e() produces its value.
package q5;

public interface c_2 {

    Object e();
}
