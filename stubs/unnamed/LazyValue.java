// Replacement for the ads SDK's lazy value: creates its object on the first get and keeps it.
package unnamed;

public final class LazyValue implements ValueSupplier {
    private Provider provider;
    private Object value;

    public LazyValue(Provider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.create();
            provider = null;
        }
        return value;
    }
}
