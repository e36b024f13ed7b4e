/*
 * Holds one enemy's type, position, motion and timers; life starts at the type's lifetime times
 * the speed multiplier and hit() wears it down.
 */
package unnamed;

public final class Enemy {
  public final EnemyType type;
  public float x, y;
  public float velocityX, velocityY;
  public float life;
  public final float initialLife;
  public float speed, spin;
  public boolean dead;
  public float age, shootCd, roll;

  public final float gravity;

  public Enemy(EnemyType config, float startX, float startY, float speedMultiplier) {
    this.type = config;
    this.x = startX;
    this.y = startY;
    // Lifetime scales with the multiplier: lifetime 2 at multiplier 1.5 gives 3.
    initialLife = config.lifetime * speedMultiplier;
    life = initialLife;
    gravity = -config.gravity;
    // Random initial speed between -1.5 and -3.0 (downwards)
    speed = -((float) Math.random() * 1.5f + 1.5f);
  }

  /**
   * Subtracts its argument from life: a HEAVY at multiplier 1 starts at 4 and dies on the fourth
   * hit of 1.
   */
  public final boolean hit(float dt) {
    // Returns true on every tick once life reaches zero, not just the first.
    life -= dt;
    if (life <= 0) {
      dead = true;
      return true;
    }
    return false;
  }
}
