package app.result;

/** The component whose deferred handle carries a ResultValue. */
public interface ResultSource {
}
