/*
 * Holds the live state of one shooter round: the player ship, entity lists, score, kills,
 * multiplier and wave counter. Event methods such as fireLaser, onEnemyDestroyed and
 * onAsteroidExploded change the lists and score, play sounds, spawn particles and write lifetime
 * counters to SharedPreferences. publishState copies the current values into an immutable
 * GameStateSnapshot and pushes it to stateStore, which observers read through the read-only
 * stateHolder. Observers only see a change after publishState runs. The constructor leaves the
 * game in MENU, and only reset switches it to PLAYING, which fireLaser requires.
 */
package unnamed;

import android.content.SharedPreferences;

import com.jwo.mobile.jwospace.MainActivity;
import com.jwo.mobile.jwospace.R;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GameEngine {
    public final MainActivity activity;
    public final SoundPlayer soundPlayer;
    public final GamePreferences preferences;
    public final PlayerShip player;
    /**
     * Copy-on-write lists let a loop keep iterating over a snapshot while handlers like
     * onEnemyDestroyed add or remove elements from the same list.
     */
    public final CopyOnWriteArrayList<Enemy> enemies;
    public final CopyOnWriteArrayList<Asteroid> asteroids;
    public final CopyOnWriteArrayList<Laser> lasers;
    public final CopyOnWriteArrayList<Particle> particles;
    public final CopyOnWriteArrayList<PowerUpItem> powerups;
    public final CopyOnWriteArrayList debris;
    public final CopyOnWriteArrayList<Shockwave> shockwaves = new CopyOnWriteArrayList<>();
    public final WaveManager wave;
    public GameState state;
    public int score;
    public int kills;
    public int multiplier;
    public float spawnInterval;
    public boolean autoFire;
    public float sensitivity;
    /**
     * Writable side of the snapshot flow; stateHolder on the next line exposes the same flow
     * without setValue.
     */
    public final MutableStateFlow<GameStateSnapshot> stateStore;
    public final StateFlow<GameStateSnapshot> stateHolder;
    /**
     * Set by unlockAchievement together with bannerTimer = 3.5; this class publishes the banner
     * but never clears it or counts the timer down.
     */
    public AchievementBanner pendingBanner;
    public float bannerTimer;

    public GameEngine(MainActivity activity, SoundPlayer soundPlayer, GamePreferences preferences) {
        this.activity = activity;
        this.soundPlayer = soundPlayer;
        this.preferences = preferences;

        PlayerShip ship = new PlayerShip();
        // Same starting position that reset restores.
        ship.y = -7.5f;
        ship.hull = 100f;
        ship.shield = 100f;
        this.player = ship;
        this.enemies = new CopyOnWriteArrayList<>();
        this.asteroids = new CopyOnWriteArrayList<>();
        this.lasers = new CopyOnWriteArrayList<>();
        this.particles = new CopyOnWriteArrayList<>();
        this.powerups = new CopyOnWriteArrayList<>();
        this.debris = new CopyOnWriteArrayList<>();
        WaveManager waveManager = new WaveManager();
        waveManager.wave = 1;
        this.wave = waveManager;
        this.multiplier = 2;
        this.spawnInterval = 3.0f;
        this.state = GameState.MENU;
        this.autoFire = true;
        this.sensitivity = 1.0f;
        // Placeholder snapshot that lets the flow exist before the preferences are read;
        // publishState at the end of the constructor replaces it.
        this.stateStore = StateFlowKt.MutableStateFlow(
                new GameStateSnapshot(state, 0, 0, 1, 0, 100f, 100f, 0,
                        null, 0f, false, 0f, "", null, 0, false, 1f, true));
        this.stateHolder = FlowKt.asStateFlow(stateStore);
        SharedPreferences prefs = preferences.prefs;
        // The preference wins over the field value set above, and defaults to false when never
        // stored.
        autoFire = prefs.getBoolean("auto_fire", false);
        sensitivity = prefs.getFloat("sensitivity", 1.0f);
        publishState();
    }

    /**
     * Checks seven achievement conditions against run values and persisted counters. Held keys are
     * skipped by unlockAchievement, so this can be called after every kill. When several unlock in
     * one call, each later one replaces pendingBanner.
     */
    public final void checkAchievements() {
        MainActivity activity = this.activity;
        String title1 = activity.getString(R.string.ach_first_blood_title);
        String desc1 = activity.getString(R.string.ach_first_blood_desc);
        unlockAchievement("first_blood", title1, desc1, this.kills >= 1);

        String title2 = activity.getString(R.string.ach_wave_5_title);
        String desc2 = activity.getString(R.string.ach_wave_5_desc);
        unlockAchievement("wave_5", title2, desc2, this.wave.wave >= 5);

        String title3 = activity.getString(R.string.ach_wave_10_title);
        String desc3 = activity.getString(R.string.ach_wave_10_desc);
        unlockAchievement("wave_10", title3, desc3, this.wave.wave >= 10);

        String title4 = activity.getString(R.string.ach_destroy_100_title);
        String desc4 = activity.getString(R.string.ach_destroy_100_desc);
        SharedPreferences prefs = this.preferences.prefs;
        // Unlocks from either the lifetime counter or the current run's kills, whichever reaches
        // 100 first.
        unlockAchievement("destroy_100", title4, desc4, prefs.getInt("enemies_destroyed", 0) >= 100 || this.kills >= 100);

        String title5 = activity.getString(R.string.ach_destroy_500_title);
        String desc5 = activity.getString(R.string.ach_destroy_500_desc);
        unlockAchievement("destroy_500", title5, desc5, prefs.getInt("enemies_destroyed", 0) >= 500);

        String title6 = activity.getString(R.string.ach_score_10k_title);
        String desc6 = activity.getString(R.string.ach_score_10k_desc);
        unlockAchievement("score_10k", title6, desc6, this.score >= 10000);

        String title7 = activity.getString(R.string.ach_new_record_title);
        String desc7 = activity.getString(R.string.ach_new_record_desc);
        // Compares with the stored high_score, which this class only reads, so it holds only while
        // the run is above the saved record.
        boolean unlocked7 = this.score > 0 && this.score > prefs.getInt("high_score", 0);
        unlockAchievement("new_record", title7, desc7, unlocked7);
    }

    /**
     * Does nothing unless condition is true and the key is not yet held. Otherwise it stores
     * "achievement_" + key as true (for example "achievement_wave_5"), queues a banner shown for
     * 3.5, and plays the "powerup" sound.
     */
    public final void unlockAchievement(String key, String title, String desc, boolean condition) {
        if (condition) {
            if (!this.preferences.hasAchievement(key)) {
                if (!this.preferences.hasAchievement(key)) {
                    SharedPreferences.Editor editor = this.preferences.prefs.edit();
                    editor.putBoolean("achievement_".concat(key), true);
                    editor.apply();
                    pendingBanner = new AchievementBanner(key, title, desc, true);
                    this.bannerTimer = 3.5f;
                    this.soundPlayer.play("powerup", 1.0f);
                }
            }
        }
    }

    /**
     * Removes the asteroid and scores 150 if it was large, otherwise 75. A large one splits into
     * two small ones with scale × 0.55. For scale 2, each child gets scale 1.1, placed 0.6 left or
     * right, with vx shifted by ∓1.2 or ±1.2 and vy × 1.1 or × 0.9. Children are created with
     * large = false, so they never split again.
     */
    public final void onAsteroidExploded(Asteroid asteroid) {
        asteroids.remove(asteroid);
        score += asteroid.large ? 150 : 75;
        soundPlayer.play("explosion_small", 1.0f);
        soundPlayer.vibrate(30);
        // Spark speed grows with the asteroid's scale; the count stays fixed at 15.
        spawnSparks(asteroid.x, asteroid.y, 1.0f * asteroid.scale, 15);

        if (asteroid.large) {
            float s = asteroid.scale * 0.55f;
            asteroids.add(new Asteroid(
                    asteroid.x - 0.6f, asteroid.y, 0.0f,
                    asteroid.vx - 1.2f,
                    asteroid.vy * 1.1f, s, false));
            asteroids.add(new Asteroid(
                    asteroid.x + 0.6f, asteroid.y, 0.0f,
                    asteroid.vx + 1.2f,
                    asteroid.vy * 0.9f, s, false));
        }
    }

    /**
     * Kills and the persisted enemies_destroyed counter are raised before checkAchievements runs
     * on either return path, so the destroy thresholds see this kill.
     */
    public final void onEnemyDestroyed(Enemy enemy) {
        enemies.remove(enemy);
        kills++;
        SharedPreferences prefs = preferences.prefs;
        int prevDestroyed = prefs.getInt("enemies_destroyed", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("enemies_destroyed", prevDestroyed + 1);
        editor.apply();
        // Base score comes from the enemy type; a boss adds a flat 1000 on top.
        score += enemy.type.score;

        boolean isBoss = enemy.type == EnemyType.BOSS;
        if (isBoss) {
            soundPlayer.play("explosion_big", 1.0f);
            soundPlayer.vibrate(100L);
            spawnSparks(enemy.x, enemy.y, 3.5f, 60);
            score += 1000;
        } else {
            soundPlayer.play("explosion_small", 1.0f);
            soundPlayer.vibrate(30);
            spawnSparks(enemy.x, enemy.y, 1.2f, 18);
            // Bosses always drop a power-up, other enemies only with a 15% chance
            if (!(GameRandom.random.nextFloat() < 0.15f)) {
                // A non-dropping kill still checks achievements before leaving early.
                checkAchievements();
                return;
            }
        }
        // Picks a power-up type uniformly from every enum entry; the guard throws
        // NoSuchElementException if the enum has none.
        PowerUpType[] types = PowerUpType.ENTRIES.toArray(new PowerUpType[0]);
        if (types.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        PowerUpType ptype = types[GameRandom.random.nextInt(types.length)];
        PowerUpItem p = new PowerUpItem(ptype, enemy.x, enemy.y);
        powerups.add(p);
        checkAchievements();
    }

    /**
     * Fires only while PLAYING, the ship is alive and fireCooldown has fallen to 0 or below. The
     * cooldown is 0.10 with RAPID_FIRE and 0.18 otherwise, so shots can come about 10 or about 5.6
     * times per second of cooldown.
     */
    public final void fireLaser() {
        if (state != GameState.PLAYING || player.destroyed || player.fireCooldown > 0f) return;
        player.fireCooldown = player.activePower == PowerUpType.RAPID_FIRE ? 0.10f : 0.18f;
        soundPlayer.play("laser", 1.0f);
        float y = player.y + 1.2f;
        // TRIPLE_LASER fires a centre shot 0.3 higher and faster (28), plus two outer shots at
        // ±0.7 that spread sideways at ±2.5. Otherwise two parallel shots fire at ±0.95.
        if (player.activePower == PowerUpType.TRIPLE_LASER) {
            lasers.add(new Laser(true, player.x - 0.7f, y, -2.5f, 26f, 0f, 200));
            lasers.add(new Laser(true, player.x, y + 0.3f, 0f, 28f, 0f, 200));
            lasers.add(new Laser(true, player.x + 0.7f, y, 2.5f, 26f, 0f, 200));
        } else {
            lasers.add(new Laser(true, player.x - 0.95f, y, 0f, 26f, 0f, 200));
            lasers.add(new Laser(true, player.x + 0.95f, y, 0f, 26f, 0f, 200));
        }
        // Two exhaust particles under the ship, 1.2 below and 0.25 either side.
        spawnTrail(player.x - 0.25f, player.y - 1.2f);
        spawnTrail(player.x + 0.25f, player.y - 1.2f);
    }

    /**
     * Sends count particles in uniformly random directions with speed 2 to 9 times intensity; for
     * a boss (3.5) that is 7 to 31.5. One roll picks the extra values: below 0.2 gives 0.9 and
     * 0.2, 0.2 to 0.4 gives 0.9 and 0, otherwise 0.4 and 0.
     */
    public final void spawnSparks(float x, float y, float intensity, int count) {
        for (int i = 0; i < count; i++) {
            double a = GameRandom.random.nextRange(0.0, Math.PI * 2.0);
            double s = GameRandom.random.nextRange(2.0, 9.0) * intensity;
            float vx = (float) (Math.cos(a) * s);
            float vy = (float) (Math.sin(a) * s);
            float az = (float) GameRandom.random.nextRange(-3.0, 3.0);
            float colorRoll = GameRandom.random.nextFloat();
            float colorHex = colorRoll < 0.4f ? 0.9f : 0.4f;
            float glowHex = colorRoll < 0.2f ? 0.2f : 0f;
            Particle p = new Particle(x, y, 0f, vx, vy, az, 1.0f, colorHex, glowHex, 1.0f,
                    (float) GameRandom.random.nextRange(8.0, 18.0),
                    (float) GameRandom.random.nextRange(0.4, 0.9));
            particles.add(p);
        }
    }

    /**
     * Five short particles with each velocity axis drawn independently from −4 to 4, giving a
     * square rather than circular spread.
     */
    public final void spawnBurst(float x, float y) {
        for (int i = 0; i < 5; i++) {
            float vx = (float) GameRandom.random.nextRange(-4.0, 4.0);
            float vy = (float) GameRandom.random.nextRange(-4.0, 4.0);
            Particle p = new Particle(x, y, 0f, vx, vy, 0f, 0f, 0.9f, 1f, 1f, 6f, 0.25f);
            particles.add(p);
        }
    }

    /**
     * One particle with ±0.1 x jitter, moving downward at 4 to 8 with slight sideways drift.
     */
    public final void spawnTrail(float x, float y) {
        Particle p = new Particle(
                x + ((float) GameRandom.random.nextRange(-0.1, 0.1)),
                y, 0.2f,
                (float) GameRandom.random.nextRange(-0.5, 0.5),
                (float) GameRandom.random.nextRange(-8.0, -4.0),
                0f, 1.0f, 0.6f, 0.1f, 0.9f,
                7f, 0.25f);
        particles.add(p);
    }

    /**
     * Restores the player to its starting values and empties the enemy, asteroid, laser, particle,
     * power-up and debris lists. It zeroes score and kills, restores multiplier and spawnInterval,
     * and restarts the wave at 1.
     */
    public final void reset() {
        player.x = 0f;
        player.y = -7.5f;
        player.vx = 0f;
        player.vy = 0f;
        player.yaw = 0f;
        player.pitch = 0f;
        player.hull = 100f;
        player.shield = 100f;
        player.deathTimer = 0f;
        player.fireCooldown = 0f;
        player.activePower = null;
        player.powerTime = 0f;
        player.destroyed = false;
        player.invulnerable = 0f;

        enemies.clear();
        asteroids.clear();
        lasers.clear();
        particles.clear();
        powerups.clear();
        debris.clear();
        score = 0;
        kills = 0;
        multiplier = 2;
        spawnInterval = 3f;
        wave.wave = 1;
        wave.startWave(1);
        SharedPreferences prefs = preferences.prefs;
        // Each reset counts as one game played in the persisted games_played counter.
        int gamesPlayed = prefs.getInt("games_played", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("games_played", gamesPlayed + 1);
        editor.apply();
        // State switches to PLAYING only after everything is reset, so fireLaser and observers
        // never see a half-reset round.
        state = GameState.PLAYING;
        publishState();
    }

    /**
     * Finds the first boss in enemies, if any, and builds a snapshot. High score, SFX volume and
     * vibration are reread from preferences every time, so outside changes appear on the next
     * call.
     */
    public final void publishState() {
        Enemy boss = null;
        Iterator iterator = enemies.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            Enemy e = (Enemy) iterator.next();
            if (e.type == EnemyType.BOSS) {
                boss = e;
                break;
            }
        }
        GameState st = this.state;
        int sc = this.score;
        SharedPreferences prefs = preferences.prefs;
        int hs = prefs.getInt("high_score", 0);
        int wn = this.wave.wave;
        int ec = enemies.size();
        float hull = player.hull;
        float shield = player.shield;
        int mult = this.multiplier;
        PowerUpType pu = player.activePower;
        float pt;
        if (pu != null) {
            // Fraction of the power-up time: powerTime / (durationMs / 1000), clamped to 0..1.
            // With durationMs 8000 and powerTime 2, the result is 2 / 8 = 0.25.
            float dur = pu.durationMs / 1000.0f;
            pt = RangesKt.coerceIn(player.powerTime / dur, 0f, 1f);
        } else {
            pt = 0f;
        }
        boolean hasBoss = boss != null;
        float hpPercent;
        String bossName;
        if (boss != null) {
            // Boss health as a 0..1 fraction; life 150 of initialLife 600 gives 0.25.
            hpPercent = RangesKt.coerceIn(boss.life / boss.initialLife, 0f, 1f);
            bossName = activity.getString(R.string.boss_name);
        } else {
            hpPercent = 0f;
            bossName = "";
        }
        AchievementBanner banner = this.pendingBanner;
        int kills = this.kills;
        boolean autoFire = this.autoFire;
        float sfx = prefs.getFloat("sfx_volume", 1.0f);
        boolean vib = prefs.getBoolean("vibration_enabled", true);
        GameStateSnapshot snap = new GameStateSnapshot(
                st, sc, hs, wn, ec, hull, shield, mult, pu, pt,
                hasBoss, hpPercent, bossName, banner, kills, autoFire, sfx, vib);
        this.stateStore.setValue(snap);
    }
}
