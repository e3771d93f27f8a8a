// Stand-in for Play Core's TaskCompletionSource (obfuscated r8.h_2; Play Core is not served on Maven Central):
// the task it completes.
package r8;

public class h_2<T> {

    public final k_2<T> a = new k_2<>();
}
