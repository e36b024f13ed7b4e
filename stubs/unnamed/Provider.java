// Replacement for the ads SDK's provider: creates an object, or wraps a provider to create it once.
package unnamed;

public interface Provider {
    Object create();

    static LazyValue lazy(Provider provider) {
        return new LazyValue(provider);
    }
}
