// Stand-in for firebase-components' Provider (obfuscated x9.b_2; Firebase is not served on Maven Central).
package x9;

public interface b_2<T> {

    T get();
}
