/*
 * A pickup on the field: its type, fixed x, movable y and spin, a life starting at 10 and a
 * collected flag.
 */
package unnamed;

public final class PowerUpItem {
    public final PowerUpType type;
    public final float x;
    public float y, spin;
    public float life = 10f;
    public boolean collected;

    public PowerUpItem(PowerUpType type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
