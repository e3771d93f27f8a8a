/*
 * A processing failure caused by a bad state, catchable as ProcessingException.
 */
package app.errors;

public class ProcessingStateException extends ProcessingException {
  public ProcessingStateException(String message) {
    super(message);
  }
}
