/*
 * Marks a failure while downloading data as an I/O error carrying a message.
 */
package app.errors;

import java.io.IOException;

public class DownloadIoException extends IOException {
  public DownloadIoException(String message) {
    super(message);
  }
}
