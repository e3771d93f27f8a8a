/*
 * Marks a failure while uploading data as an I/O error carrying a message.
 */
package app.errors;

import java.io.IOException;

public class UploadIoException extends IOException {
  public UploadIoException(String message) {
    super(message);
  }
}
