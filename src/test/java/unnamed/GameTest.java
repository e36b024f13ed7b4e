/*
 * Robolectric tests that launch the real activity, then step the same engine frame by frame
 * through a second GameRenderer driven by hand. step() backdates lastFrameTime by 50 ms before
 * each onDrawFrame, so every frame advances about 50 ms of game time whatever the wall clock does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import com.jwo.mobile.jwospace.MainActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private MainActivity activity;
    private GameEngine game;
    private GameRenderer renderer;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = activity.game;
        prefs = game.preferences.prefs;
        renderer = new GameRenderer(activity, game);
        renderer.onSurfaceCreated(null, null);
        // A 1080 by 2340 surface, with null in place of the GL interface arguments.
        renderer.onSurfaceChanged(null, 1080, 2340);
    }

    private void step(int frames) {
        for (int i = 0; i < frames; i++) {
            renderer.lastFrameTime = System.nanoTime() - 50_000_000L;
            renderer.onDrawFrame(null);
        }
    }

    @Test
    public void launchShowsMenu() {
        assertEquals(GameState.MENU, game.state);
        assertEquals("Start", activity.start.getText().toString());
        assertEquals(View.VISIBLE, activity.start.getVisibility());
        assertEquals("Score 0 Best 0 Wave 1 x2\nHull 100 Shield 100 Kills 0", activity.hud.getText().toString());
    }

    @Test
    public void startTapClearsTheLastGameAndPlays() throws InterruptedException {
        game.score = 900;
        game.enemies.add(new Enemy(EnemyType.BASIC, 0f, 0f, 1f));
        game.player.hull = -5f;
        game.player.destroyed = true;
        game.player.deathTimer = 2f;
        activity.start.performClick();
        // Start queues reset on the activity's own GLSurfaceView thread rather than through this
        // renderer, so the test polls up to 250 times 20 ms, five seconds, for PLAYING.
        for (int i = 0; i < 250 && game.stateHolder.getValue().state() != GameState.PLAYING; i++) Thread.sleep(20);
        GameStateSnapshot s = game.stateHolder.getValue();
        assertEquals(GameState.PLAYING, s.state());
        assertEquals(0, s.score());
        assertEquals(0, s.enemies());
        assertEquals(100f, s.hull(), 0f);
        assertEquals(100f, s.shield(), 0f);
        assertEquals(1, s.wave());
        assertEquals(0f, game.player.deathTimer, 0f);
        assertFalse(game.player.destroyed);
        assertEquals(1, prefs.getInt("games_played", 0));
        // 100 ms of main-looper time lets show() run and update the buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, activity.start.getVisibility());
        assertEquals(View.VISIBLE, activity.fire.getVisibility());
    }

    @Test
    public void playSpawnsWavesBossShotsAndKills() {
        assertNotNull(renderer.bossMesh);
        game.reset();
        game.autoFire = true;
        boolean boss = false, enemyShot = false, drop = false;
        // 4000 frames is about 200 s of play; invulnerability is renewed every frame so the player
        // survives, and autoFire does the shooting.
        for (int i = 0; i < 4000; i++) {
            game.player.invulnerable = 1f;
            step(1);
            for (Enemy e : game.enemies) boss |= e.type == EnemyType.BOSS;
            for (Laser l : game.lasers) enemyShot |= !l.fromPlayer;
            drop |= !game.powerups.isEmpty();
        }
        assertTrue(game.wave.wave >= 6);
        assertTrue(boss && enemyShot && drop);
        assertTrue(game.kills > 20);
        // At least 250 times 20, which is 5000, plus 100 per kill, 100 being the lowest EnemyType
        // score.
        assertTrue(game.score >= 250 * (2 + 3 + 4 + 5 + 6) + 100 * game.kills);
        assertEquals(game.score, game.stateHolder.getValue().score());
    }

    @Test
    public void fireShootsTwoOrThreeLasersAndCoolsDown() {
        game.reset();
        game.fireLaser();
        // The second call falls inside the 0.18 cooldown and adds nothing, leaving the pair at x
        // -0.95 and 0.95.
        game.fireLaser();
        assertEquals(2, game.lasers.size());
        assertEquals(-0.95f, game.lasers.get(0).x, 1e-6f);
        assertEquals(0.95f, game.lasers.get(1).x, 1e-6f);
        assertEquals(1f, game.lasers.get(0).damage, 0f);
        assertEquals(0.18f, game.player.fireCooldown, 0f);
        // Four 50 ms frames outlast the 0.18 cooldown.
        step(4);
        game.lasers.clear();
        game.player.activePower = PowerUpType.TRIPLE_LASER;
        game.fireLaser();
        assertEquals(3, game.lasers.size());
        game.player.fireCooldown = 0f;
        game.player.activePower = PowerUpType.RAPID_FIRE;
        game.fireLaser();
        assertEquals(0.10f, game.player.fireCooldown, 0f);
    }

    @Test
    public void deathEndsTheGameAfterADelayAndStoresBests() {
        for (int round = 0; round < 2; round++) {
            game.reset();
            game.score = 1234;
            game.wave.wave = 3;
            // Shield 100 absorbs 100 of 150 and hull falls to 50; the repeat lands during the 1 of
            // invulnerability and changes nothing.
            game.player.takeDamage(150f);
            assertEquals(0f, game.player.shield, 0f);
            assertEquals(50f, game.player.hull, 0f);
            game.player.takeDamage(150f);
            assertEquals(50f, game.player.hull, 0f);
            game.player.invulnerable = 0f;
            // Hull 50 minus 60 is -10, so the ship is destroyed.
            game.player.takeDamage(60f);
            assertTrue(game.player.destroyed);
            // Still playing after 36 frames, about 1.8 s, and over within two more.
            step(36);
            assertEquals(GameState.PLAYING, game.state);
            step(2);
            assertEquals(GameState.GAME_OVER, game.stateHolder.getValue().state());
        }
        // The same 1234 and wave 3 from both rounds end up stored as the bests.
        assertEquals(1234, prefs.getInt("high_score", 0));
        assertEquals(3, prefs.getInt("highest_wave", 0));
    }

    @Test
    public void achievementUnlocksOnceWithABanner() {
        game.reset();
        game.kills = 1;
        // One kill unlocks first_blood, stores it and shows its banner with a 3.5 timer.
        game.checkAchievements();
        assertTrue(prefs.getBoolean("achievement_first_blood", false));
        assertEquals("First Blood", game.pendingBanner.title());
        assertEquals(3.5f, game.bannerTimer, 0f);
        game.pendingBanner = null;
        // The stored preference stops a second unlock, so no banner returns.
        game.checkAchievements();
        assertNull(game.pendingBanner);
    }

    @Test
    public void lasersWearEnemiesDownAndEnemyShotsHitTheShieldFirst() {
        game.reset();
        // No pending spawns and long break and spawn timers keep new enemies out; the HEAVY
        // neither moves nor shoots.
        game.wave.pendingSpawns = 0;
        game.wave.breakTimer = 99f;
        game.spawnInterval = 99f;
        Enemy heavy = new Enemy(EnemyType.HEAVY, 0f, 3f, 1f);
        heavy.speed = 0f;
        heavy.shootCd = 99f;
        game.enemies.add(heavy);
        // Mask 200 gives damage 1, so three hits take the HEAVY's life from 4 to 1.
        for (int i = 0; i < 3; i++) game.lasers.add(new Laser(true, 0f, 3f, 0f, 0f, 0f, 200));
        step(1);
        assertEquals(1f, heavy.life, 0f);
        game.lasers.add(new Laser(true, 0f, 3f, 0f, 0f, 0f, 200));
        // Mask 136 keeps damage 22; the fourth player hit kills for 250, and this shot takes the
        // shield from 100 to 78 while hull stays 100.
        game.lasers.add(new Laser(false, 0f, -7.5f, 0f, 0f, 22f, 136));
        step(1);
        assertEquals(1, game.kills);
        assertEquals(250, game.score);
        assertEquals(78f, game.player.shield, 0f);
        assertEquals(100f, game.player.hull, 0f);
    }

    @Test
    public void pickupsRefillShieldRaiseMultiplierToFiveAndTimeOut() {
        game.reset();
        game.wave.breakTimer = 99f;
        // Long break and invulnerability keep enemies and damage out of the way.
        game.player.invulnerable = 99f;
        game.player.shield = 10f;
        game.powerups.add(new PowerUpItem(PowerUpType.SHIELD, 0f, -7.5f));
        for (int i = 0; i < 4; i++) game.powerups.add(new PowerUpItem(PowerUpType.MULTIPLIER, 0f, -7.5f));
        step(1);
        assertEquals(100f, game.player.shield, 0f);
        assertEquals(5, game.multiplier);
        assertEquals(PowerUpType.SHIELD, game.stateHolder.getValue().power());
        // 161 more frames, about 8.05 s after pickup, outlast the 8000 ms duration, so the power
        // is cleared.
        step(161);
        assertNull(game.player.activePower);
    }

    @Test
    public void largeAsteroidSplitsInTwoAndSmallOnesVanish() {
        game.reset();
        Asteroid big = new Asteroid(1f, 5f, 0f, 0.5f, -2f, 1.6f, true);
        game.asteroids.add(big);
        // The large asteroid becomes two, each 0.55 of its scale, 0.88, and not large.
        game.onAsteroidExploded(big);
        assertEquals(2, game.asteroids.size());
        Asteroid half = game.asteroids.get(0);
        assertEquals(1.6f * 0.55f, half.scale, 1e-6f);
        assertFalse(half.large);
        // A small one does not split, leaving one; scores are 150 for the large and 75 for the
        // small.
        game.onAsteroidExploded(half);
        assertEquals(1, game.asteroids.size());
        assertEquals(150 + 75, game.score);
    }
}
