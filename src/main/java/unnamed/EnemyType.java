/*
 * Sets each enemy type's kill score, radius and base life; a HEAVY's life of 4 survives three hits
 * of 1 and falls to the fourth.
 */
package unnamed;

public enum EnemyType {
    BASIC(100, 1f, 1f), HEAVY(250, 1.3f, 4f), AGILE(150, 1f, 1f), SHOOTER(200, 1f, 2f), BOSS(1000, 3f, 40f);

    public final int score;
    public final float radius, lifetime;
    public final float gravity = 0f;

    EnemyType(int score, float radius, float lifetime) {
        this.score = score;
        this.radius = radius;
        this.lifetime = lifetime;
    }
}
