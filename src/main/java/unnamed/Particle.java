/*
 * Stores one particle's position, constant velocity, colour, size and remaining life, and update
 * steps it forward in time.
 */
package unnamed;

public final class Particle {
    public float x, y, z;
    public final float vx, vy, vz, red, green, blue, alpha, size;
    public float life;

    public Particle(float x, float y, float z, float vx, float vy, float vz, float red, float green, float blue, float alpha, float size, float life) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.size = size;
        this.life = life;
    }

    /**
     * Euler step: x=1, vx=2, dt=0.5 gives x=2; life drops by dt and may go below zero.
     */
    public void update(float dt) {
        x += vx * dt;
        y += vy * dt;
        z += vz * dt;
        life -= dt;
    }
}
