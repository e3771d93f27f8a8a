// Stand-in for javax.inject's Provider as Dagger's factories use it (obfuscated ib.a_2; shipped with Firebase,
// which is not served on Maven Central).
package ib;

public interface a_2 {

    Object get();
}
