// Stand-in for Play Core's review request (obfuscated o8.f_2; Play Core is not served on Maven Central):
// the request handed to the store's service connection, which this machine never has (o8.h_2.a is null).
package o8;

public class f_2 {

    public f_2(h_2 client, r8.h_2<?> taskSource, r8.h_2<?> resultSource) {
    }
}
