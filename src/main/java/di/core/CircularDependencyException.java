/*
 * Reports a dependency cycle. It keeps the list of bindings in the cycle and puts each binding's
 * toString form into the message.
 */
package di.core;

import java.util.Arrays;
import java.util.List;

public class CircularDependencyException extends DependencyException {
    public final List<Binding<?>> dependencies;

    public CircularDependencyException(List<Binding<?>> dependencies) {
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.dependencies = dependencies;
    }
}
