/*
 * One shared instance passing calls to Kotlin's Random.Default; nextRange includes from and
 * excludes until, and nextInt returns 0 up to until minus one.
 */
package unnamed;

import kotlin.random.Random;

public final class GameRandom {
    public static final GameRandom random = new GameRandom();

    public double nextRange(double from, double until) {
        return Random.Default.nextDouble(from, until);
    }

    public float nextFloat() {
        return Random.Default.nextFloat();
    }

    public int nextInt(int until) {
        return Random.Default.nextInt(until);
    }
}
