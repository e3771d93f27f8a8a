/*
 * An unchecked error for a bad state, so callers need not declare it.
 */
package app.errors;

public class UncheckedStateException extends RuntimeException {
  public UncheckedStateException(String message) {
    super(message);
  }
}
