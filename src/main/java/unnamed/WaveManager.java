/*
 * Tracks the current wave and its spawns left; for example, wave 3 queues 10 spawns and wave 5
 * queues 15, boss included.
 */
package unnamed;

public final class WaveManager {
    public int wave, pendingSpawns;
    public float breakTimer, spawnTimer;
    public boolean boss;

    // Every fifth wave adds a boss as its last spawn.
    public void startWave(int n) {
        wave = n;
        boss = n % 5 == 0;
        pendingSpawns = 4 + 2 * n + (boss ? 1 : 0);
    }
}
