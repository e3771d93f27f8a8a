/*
 * A checked error that wraps another throwable, with an optional message and cause.
 */
package app.errors;

public class WrappedException extends Exception {
  public WrappedException() {}

  public WrappedException(String message) {
    super(message);
  }

  public WrappedException(String message, Throwable cause) {
    super(message, cause);
  }

  public WrappedException(Throwable cause) {
    super(cause);
  }
}
