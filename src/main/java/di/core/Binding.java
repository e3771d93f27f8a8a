package di.core;

/** A component registered with the container, as a dependency cycle lists it. */
public final class Binding<T> {
}
