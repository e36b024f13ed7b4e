/*
 * A player or enemy shot with fixed velocity and damage, a life starting at 3 and a destroyed
 * flag.
 */
package unnamed;

public final class Laser {
    public final boolean fromPlayer;
    public float x, y;
    public final float vx, vy, damage;
    public float life = 3f;
    public boolean destroyed;

    // defaults is a Kotlin default-argument mask: bit 6 leaves damage at its default of 1.
    public Laser(boolean fromPlayer, float x, float y, float vx, float vy, float damage, int defaults) {
        this.fromPlayer = fromPlayer;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        // Mask 200 has bit 6 set and gives 1; mask 136 does not and keeps the damage passed.
        this.damage = (defaults & 64) != 0 ? 1f : damage;
    }
}
