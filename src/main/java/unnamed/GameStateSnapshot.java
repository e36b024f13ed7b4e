/*
 * Immutable copy of everything the HUD shows, read by the activity every 100 ms on the main
 * thread.
 */
package unnamed;

public record GameStateSnapshot(GameState state, int score, int highScore, int wave, int enemies, float hull, float shield,
        int multiplier, PowerUpType power, float powerLeft, boolean bossActive, float bossHealth, String bossName,
        AchievementBanner banner, int kills, boolean autoFire, float sfxVolume, boolean vibration) {
}
