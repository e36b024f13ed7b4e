// Replacement for the ads SDK's value holder: a fixed value handed to factories.
package unnamed;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
