/*
 * Holds one asteroid's position, fixed drift velocity and size, plus health and per-axis rotation
 * that change over its life. Health starts at twice the scale, so scale 1.6 gives 3.2, and each
 * spin rate is drawn once from [-60, 60).
 */
package unnamed;

public final class Asteroid {
    public float x, y, z;
    public final float vx, vy, scale;
    public final boolean large;
    public float health, rotX, rotY, rotZ;
    public final float spinX, spinY, spinZ;
    public boolean exploded;

    public Asteroid(float x, float y, float z, float vx, float vy, float scale, boolean large) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.vx = vx;
        this.vy = vy;
        this.scale = scale;
        this.large = large;
        health = 2f * scale;
        spinX = (float) GameRandom.random.nextRange(-60.0, 60.0);
        spinY = (float) GameRandom.random.nextRange(-60.0, 60.0);
        spinZ = (float) GameRandom.random.nextRange(-60.0, 60.0);
    }
}
