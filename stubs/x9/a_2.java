// Stand-in for firebase-components' Deferred (obfuscated x9.a_2; Firebase is not served on Maven Central):
// only its handler type is used.
package x9;

public interface a_2<T> {

    /** DeferredHandler: called once the provider is available. */
    interface a_3<T> {
        void f(b_2<T> provider);
    }
}
