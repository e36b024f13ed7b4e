// Stand-in for Compose's FontWeight: a weight value, NORMAL 400 and BOLD 700.
package unnamed;

public final class PitchValue {
    public static final PitchValue NORMAL = new PitchValue(400);
    public static final PitchValue BOLD = new PitchValue(700);

    public final int value;

    /**
     * Accepts any weight, while Compose's FontWeight throws outside 1 to 1000.
     */
    public PitchValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PitchValue && value == ((PitchValue) other).value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
