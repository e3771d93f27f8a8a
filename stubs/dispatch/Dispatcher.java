// Stand-in for datatransport's producer interface under the renamed name dispatch.Dispatcher.Handler
// (Firebase is not served on Maven Central): e() produces a value.
package dispatch;

public final class Dispatcher {

    public interface Handler {
        Object e();
    }
}
