package app.alternate;

/** The component whose deferred handle carries an AlternateResultValue. */
public interface AlternateResultSource {
}
