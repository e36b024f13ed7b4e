// Stand-in for the rich-text saver's trailing element: a duration and a value.
package unnamed;

public final class DurationElement {
    public final int duration;
    public final Object value;

    public DurationElement(int duration, Object value) {
        this.duration = duration;
        this.value = value;
    }
}
