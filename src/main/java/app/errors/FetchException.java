/*
 * A checked error for a failed fetch, carrying only a message.
 */
package app.errors;

public class FetchException extends Exception {
  public FetchException(String errorMessage) {
    super(errorMessage);
  }
}
