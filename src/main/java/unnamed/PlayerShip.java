/*
 * Player ship state; damage is ignored while destroyed or invulnerable and drains shield before
 * hull.
 */
package unnamed;

public final class PlayerShip {
    public float x, y, vx, vy, yaw, pitch, hull, shield, invulnerable, deathTimer, fireCooldown, powerTime;
    public PowerUpType activePower;
    public boolean destroyed;

    public void takeDamage(float amount) {
        if (destroyed || invulnerable > 0f) return;
        // Example: shield 100 and a hit of 150 leave shield 0 and hull 50 lower.
        float absorbed = Math.min(shield, amount);
        shield -= absorbed;
        hull -= amount - absorbed;
        invulnerable = 1f;
        if (hull <= 0f) destroyed = true;
    }
}
