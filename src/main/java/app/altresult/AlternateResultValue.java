package app.altresult;

/** The alternate result component an AlternateResultSubscriber keeps once it is available. */
public interface AlternateResultValue {
}
