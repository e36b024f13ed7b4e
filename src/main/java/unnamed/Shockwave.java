/*
 * Plain state for one shockwave: centre, radius and alpha, with no behaviour.
 */
package unnamed;

public final class Shockwave {
    public float x, y, radius, alpha;
}
