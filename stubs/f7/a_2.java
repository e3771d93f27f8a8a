// Stand-in for Play services Tasks' Continuation (obfuscated f7.a_2; not served on Maven Central).
package f7;

public interface a_2 {

    Object g(g_2 task) throws Exception;
}
