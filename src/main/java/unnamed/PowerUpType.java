/*
 * Four power-up kinds, each lasting 8000 ms; ENTRIES lists them in declaration order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public enum PowerUpType {
    RAPID_FIRE, TRIPLE_LASER, SHIELD, MULTIPLIER;

    public final long durationMs = 8000;

    public static final List<PowerUpType> ENTRIES = Arrays.asList(values());
}
