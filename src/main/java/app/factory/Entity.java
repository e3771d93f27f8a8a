package app.factory;

/** The object EntityProvider creates. */
public final class Entity {
}
