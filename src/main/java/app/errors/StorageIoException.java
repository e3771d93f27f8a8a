/*
 * Marks a storage read or write failure as an I/O error carrying a message.
 */
package app.errors;

import java.io.IOException;

public class StorageIoException extends IOException {
  public StorageIoException(String message) {
    super(message);
  }
}
