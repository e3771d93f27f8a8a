package app.result;

/** The result component a ResultSubscriber keeps once it is available. */
public interface ResultValue {
}
