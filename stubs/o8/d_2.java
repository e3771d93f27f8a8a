// Stand-in for Play Core's ReviewManager (obfuscated o8.d_2; Play Core is not served on Maven Central):
// holds its review service client.
package o8;

public class d_2 {

    public final h_2 a;

    public d_2(h_2 client) {
        this.a = client;
    }
}
