/*
 * Returns a new Descriptor on every get() call. Holder creates one shared provider the first time
 * it is accessed.
 */
package app.factory;

import ib.a_2;

public final class DescriptorProvider implements a_2 {

    @Override
    public Object get() {
        return new Descriptor();
    }

    public static final class Holder {
        public static final DescriptorProvider INSTANCE = new DescriptorProvider();
    }
}
