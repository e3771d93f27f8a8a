/*
 * Builds a new Entity on every get() call, and Holder keeps one shared provider created on first
 * access.
 */
package app.factory;

import ib.a_2;

public final class EntityProvider implements a_2 {

    @Override
    public Object get() {
        return new Entity();
    }

    public static final class Holder {
        public static final EntityProvider INSTANCE = new EntityProvider();
    }
}
