/*
 * A checked base error for processing failures, built with or without a message and cause.
 */
package app.errors;

public class ProcessingException extends Exception {
  public ProcessingException() {}

  public ProcessingException(String message) {
    super(message);
  }

  public ProcessingException(String message, Throwable cause) {
    super(message, cause);
  }
}
