/*
 * Unchecked exception built from a message and an optional cause, both passed straight to
 * RuntimeException.
 */
package di.core;

public class ProviderRuntimeException extends RuntimeException {
    public ProviderRuntimeException(String message) {
        super(message);
    }

    public ProviderRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
