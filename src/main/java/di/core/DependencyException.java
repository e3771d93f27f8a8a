package di.core;

/** A component's dependencies can't be met. */
public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
