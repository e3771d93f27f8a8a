/*
 * Dependency error that carries only a message.
 */
package di.core;

public class MissingDependencyException extends DependencyException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
