package app.factory;

/** The object DescriptorProvider creates. */
public final class Descriptor {
}
