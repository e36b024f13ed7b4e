/*
 * Runs the game loop and draws it with OpenGL ES 2.0 through the three GLSurfaceView.Renderer
 * callbacks. onSurfaceCreated compiles three shader programs (lit meshes, particle points and star
 * points), builds every mesh in code, fills the star array and allocates the particle buffer.
 * onSurfaceChanged sets the viewport and projection. Each onDrawFrame measures a clamped frame
 * time, advances the shared GameEngine state through updateSimulation (player, waves, enemies,
 * asteroids, lasers, pickups, collisions), then draws stars, meshes, lasers and shockwaves, and
 * particles in that order. The draw methods share the four scratch matrices and the uniform and
 * attribute locations found in compileShaders, so compileShaders must run before any drawing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.collections.CollectionsKt;

/**
 * GLSurfaceView calls these renderer methods on its own render thread, so the game state that
 * updateSimulation changes is also changed on that thread, in the same call as the drawing that
 * reads it.
 */
public final class GameRenderer implements GLSurfaceView.Renderer {

    public final Context context;
    public final GameEngine game;

    /**
     * Matrices are 16-float arrays in android.opengl.Matrix layout. modelMatrix is rebuilt by each
     * draw method for one object, viewMatrix is set once per frame in onDrawFrame,
     * projectionMatrix is set in onSurfaceChanged, and mvpMatrix holds the product that is sent to
     * the current program.
     */
    public final float[] modelMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];

    // Stars parameters
    public final float[] starData = new float[1500 * 8];
    /**
     * starData holds eight floats per star in the order x, y, z, red, green, blue, alpha, size, as
     * initStars fills them. starSpeeds holds the matching downward speed of each star in units per
     * second, drawn from 8 to 22.
     */
    public final float[] starSpeeds = new float[1500];
    /**
     * Direct float buffer of 1500 × 8 floats that drawStars refills from starData every frame
     * before pointing the star attributes at it.
     */
    public FloatBuffer starBuffer;

    // Particle parameters
    public final float[] particleData = new float[600 * 8];
    /**
     * particleData uses the same eight-float layout as starData, with room for 600 particles.
     * particleBuffer is created in initParticles with that same capacity, which is why
     * drawParticles caps its count at 600.
     */
    public FloatBuffer particleBuffer;

    /**
     * Built once in loadGeometries. SHOOTER enemies reuse basicEnemyMesh, and shockwaves reuse
     * powerUpMesh scaled up by their radius.
     */
    public Mesh playerMesh, basicEnemyMesh, heavyEnemyMesh, agileEnemyMesh, bossMesh;
    public Mesh asteroidMesh, playerLaserMesh, enemyLaserMesh, powerUpMesh;

    /**
     * Program handles and shader locations, all filled in compileShaders. A location of -1 means
     * the name was not found in that program, and GL ignores uniform writes to -1.
     */
    public int meshProgram, particleProgram, starProgram;
    public int mvpLoc, modelLoc, lightPosLoc, cameraPosLoc;
    public int ambientColorLoc, lightColorLoc, emissiveLoc, alphaLoc;
    public int positionAttrib, normalAttrib, colorAttrib;
    public int particleMvpLoc, particlePositionAttrib, particleColorAttrib, particleSizeAttrib;
    public int starMvpLoc, starPositionAttrib, starColorAttrib, starSizeAttrib;

    /**
     * nanoTime of the previous frame. It is reset in onSurfaceCreated, so the first frame's delta
     * covers only the time since setup rather than the time since construction.
     */
    public long lastFrameTime;

    /**
     * Stores references only. All GL work waits for onSurfaceCreated, when a GL context exists on
     * the render thread.
     */
    public GameRenderer(Context context, GameEngine game) {
        this.context = context;
        this.game = game;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Clear colour for the background behind the stars. LEQUAL lets a fragment at exactly the
        // stored depth pass as well.
        GLES20.glClearColor(0.024f, 0.035f, 0.075f, 1.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);

        // Order matters: the programs and locations must exist before drawing, and initStars and
        // initParticles must create starBuffer and particleBuffer before the first onDrawFrame
        // writes into them.
        compileShaders();
        loadGeometries();
        initStars();
        initParticles();

        lastFrameTime = System.nanoTime();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float fov = 52.0f;
        float nearPlane = 1.0f;
        float farPlane = 100.0f;
        // Math.max(1, height) avoids dividing by zero for a zero-height surface. For a 1080 × 2400
        // surface the aspect is 0.45, so the 52-degree field of view is vertical and the
        // horizontal view is narrow.
        float aspect = (float) width / (float) Math.max(1, height);
        // Anything nearer than 1 unit or farther than 100 units from the camera is clipped.
        Matrix.perspectiveM(projectionMatrix, 0, fov, aspect, nearPlane, farPlane);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long currentTime = System.nanoTime();
        // Nanoseconds converted to seconds, for example 16,666,667 ns gives about 0.0167 s.
        float deltaTime = (currentTime - lastFrameTime) / 1000000000.0f;
        lastFrameTime = currentTime;

        // A long stall, such as 0.3 s, advances the simulation by only 0.05 s. Fast objects
        // therefore cannot jump far between collision checks, the easing factors in
        // updateSimulation stay below 1, and play slows down below 20 frames per second.
        if (deltaTime > 0.05f) deltaTime = 0.05f;

        // The simulation runs before drawing, so each frame shows the state after this step.
        updateSimulation(deltaTime);

        // Clear buffers
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Shift camera position for parallax
        float px = game.player.x * 0.15f;
        // The camera sits below and in front of the play plane (y -15.5, z 12.5) and follows the
        // player sideways at 0.15 of the player's x. It looks at a point that follows at 0.25 of
        // x. At player x = 6.5 the eye is at x 0.975 and the target at x 1.625, which gives a
        // slight parallax shift.
        float py = -15.5f;
        float pz = 12.5f;

        float lookX = game.player.x * 0.25f;
        Matrix.setLookAtM(viewMatrix, 0, px, py, pz, lookX, 2.0f, 0f, 0f, 1f, 0f);

        // Stars are drawn first, with the depth test off and additive blending. Overlapping stars
        // brighten each other, and with the depth test disabled GL writes no depth, so the meshes
        // drawn next are tested only against the cleared depth buffer.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        drawStars(deltaTime);

        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // drawStars leaves starProgram bound, so the mesh program must be bound again here.
        // Standard alpha blending lets the player's blink alpha of 0.45 show the background
        // through the ship.
        GLES20.glUseProgram(meshProgram);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Lighting uniforms are set once per frame and shared by every mesh draw. The camera
        // position passed here is the same eye point used for viewMatrix, so the specular
        // highlights match the view.
        GLES20.glUniform3f(lightPosLoc, 8.0f, 10.0f, 15.0f);
        GLES20.glUniform3f(cameraPosLoc, px, py, pz);
        GLES20.glUniform3f(ambientColorLoc, 0.28f, 0.32f, 0.42f); // ambient
        GLES20.glUniform3f(lightColorLoc, 0.85f, 0.88f, 0.95f);

        // 1. Asteroids
        for (Asteroid asteroid : game.asteroids) {
            drawAsteroid(asteroid);
        }

        // 2. Enemy ships
        for (Enemy enemy : game.enemies) {
            drawEnemy(enemy);
        }

        // 3. PowerUp items
        for (PowerUpItem pu : game.powerups) {
            drawPowerUpItem(pu);
        }

        // 4. Player Ship
        if (!game.player.destroyed) {
            drawPlayer(game.player);
        }

        // 5. Projectiles and shockwaves
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // Lasers and shockwaves are drawn with additive blending. drawLaser never sets uEmissive,
        // so lasers inherit this 1.0, at which the mesh shader ignores lighting and outputs the
        // vertex colour × 1.5.
        GLES20.glUniform1f(emissiveLoc, 1.0f);

        for (Laser laser : game.lasers) {
            drawLaser(laser);
        }
        for (Shockwave shockwave : game.shockwaves) {
            drawShockwave(shockwave);
        }

        // 6. Particle Sprites
        drawParticles();

        // Puts the blend function back to standard alpha, so the state left after onDrawFrame
        // matches the mesh pass.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Advances the game by dt seconds, reading and writing GameEngine state directly. The order of
     * the steps decides what one frame sees: the player moves first, then waves and asteroids
     * spawn, everything moves, and only then are collisions tested at the new positions.
     * publishState is called once at the end of a PLAYING step, or once at the switch to
     * GAME_OVER.
     */
    private void updateSimulation(float dt) {
        // Outside PLAYING, only particles keep moving and fading, so effects can finish behind
        // other screens. Nothing else advances and publishState is not called.
        if (game.state != GameState.PLAYING) {
            for (Particle p : game.particles) {
                p.update(dt);
                if (p.life <= 0f) game.particles.remove(p);
            }
            return;
        }

        // A destroyed player only accumulates deathTimer. A living one regenerates shield at 3 per
        // second, capped at 100: a shield of 99 with dt 0.5 reaches 100.5 and is stored as 100.
        if (game.player.destroyed) {
            game.player.deathTimer += dt;
        } else {
            if (game.player.shield < 100f) {
                float shield = dt * 3f + game.player.shield;
                game.player.shield = shield > 100f ? 100f : shield;
            }
            // These timers are only tested for being above zero, so they may end slightly
            // negative. The power timer clears activePower on the frame it runs out.
            if (game.player.invulnerable > 0f) game.player.invulnerable -= dt;
            if (game.player.fireCooldown > 0f) game.player.fireCooldown -= dt;
            if (game.player.powerTime > 0f) {
                game.player.powerTime -= dt;
                if (game.player.powerTime <= 0f) game.player.activePower = null;
            }
            // Target yaw comes from sideways velocity and is clamped to ±40: vx 10 gives -28 and
            // vx 20 gives -56, which becomes -40. Each frame closes a fraction 12·dt of the gap,
            // about 20 % at 60 fps. Because dt is capped at 0.05, the fraction stays at or below
            // 0.6 and the easing never overshoots. Pitch works the same way with ±15 and a rate of
            // 8.
            float targetYaw = Math.max(-40, Math.min(40, -game.player.vx * 2.8f));
            game.player.yaw += (targetYaw - game.player.yaw) * 12f * dt;
            float targetPitch = Math.max(-15, Math.min(15, game.player.vy * 1.5f));
            game.player.pitch += (targetPitch - game.player.pitch) * 8f * dt;
            // Position is integrated and then clamped to the play area, x in [-6.5, 6.5] and y in
            // [-10.5, 4.0].
            game.player.x += game.player.vx * dt;
            game.player.y += game.player.vy * dt;
            game.player.x = Math.max(-6.5f, Math.min(6.5f, game.player.x));
            game.player.y = Math.max(-10.5f, Math.min(4.0f, game.player.y));
            // Velocity decays by the factor 1 − 8·dt, which is 0.87 at 60 fps and 0.6 at the 0.05
            // cap. Math.max keeps the factor from going negative for any dt above 0.125.
            game.player.vx *= Math.max(0f, 1f - dt * 8f);
            game.player.vy *= Math.max(0f, 1f - dt * 8f);
        }

        // fireLaser is called on every PLAYING frame while autoFire is on and the ship is alive.
        // fireCooldown is counted down above, before this call.
        if (game.autoFire && !game.player.destroyed) game.fireLaser();

        if (game.player.destroyed) {
            // The first frame after destruction plays the explosion sequence
            if (game.player.deathTimer == dt) {
                game.soundPlayer.play("explosion_big", 1.0f);
                game.soundPlayer.vibrate(100L);
                game.soundPlayer.play("game_over", 1.0f);
                game.soundPlayer.vibrate(250L);
                game.spawnSparks(game.player.x, game.player.y, 2.5f, 40);
            }
            // After 1.8 s of death the state becomes GAME_OVER, and the high score and highest
            // wave are written only when beaten. The stored defaults are 0 and 1, so a score of 0
            // or a run ending on wave 1 writes nothing. The early return skips spawning, movement
            // and collisions for this frame.
            if (game.player.deathTimer > 1.8f) {
                game.state = GameState.GAME_OVER;
                int score = game.score;
                if (score > game.preferences.prefs.getInt("high_score", 0)) {
                    SharedPreferences.Editor editor = game.preferences.prefs.edit();
                    editor.putInt("high_score", score);
                    editor.apply();
                }
                int reachedWave = game.wave.wave;
                SharedPreferences prefs = game.preferences.prefs;
                if (reachedWave > prefs.getInt("highest_wave", 1)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("highest_wave", reachedWave);
                    editor.apply();
                }
                game.publishState();
                return;
            }
        }

        // --- Wave Spawning ---
        Enemy spawned = null;
        // Nothing spawns while the break between waves runs. After it, one enemy appears each time
        // spawnTimer expires. The interval is max(0.6, 1.8 − 0.08·wave): 1.72 s on wave 1, 1.0 s
        // on wave 10, and the 0.6 s floor from wave 15 on. At most one enemy spawns per frame.
        if (game.wave.breakTimer > 0f) {
            game.wave.breakTimer -= dt;
        } else if (game.wave.pendingSpawns > 0) {
            game.wave.spawnTimer -= dt;
            if (game.wave.spawnTimer <= 0f) {
                game.wave.spawnTimer = Math.max(0.6f, 1.8f - game.wave.wave * 0.08f);
                game.wave.pendingSpawns--;
                // Speed factor for normal spawns: 1.0 on wave 1 and 1.6 on wave 5. xPos is drawn
                // for every spawn, including the boss, which does not use it.
                float speedScale = 1f + (game.wave.wave - 1) * 0.15f;
                float xPos = (float) GameRandom.random.nextRange(-5.5, 5.5);
                // On boss waves the last pending spawn is the boss, at x 0 and y 14. Its factor
                // uses integer division: 1 + (wave/5 − 1)·0.35 gives 1.0 on wave 5 and 1.35 on
                // wave 10, and wave 7 also gives 1.0 because 7/5 is 1.
                if (game.wave.boss && game.wave.pendingSpawns == 0) {
                    float scale = 1f + (game.wave.wave / 5 - 1) * 0.35f;
                    spawned = new Enemy(EnemyType.BOSS, 0f, 14f, scale);
                } else {
                    EnemyType type;
                    // Type mix by wave, each nested branch taking a fresh random number. Wave 1 is
                    // all BASIC. Wave 2 is 35 % AGILE. Wave 3 is 35 % SHOOTER, 39 % AGILE and 26 %
                    // BASIC. Wave 4 is 30 % HEAVY, 38.5 % SHOOTER, 25.2 % AGILE and 6.3 % BASIC,
                    // for example SHOOTER = 0.70 × 0.55.
                    if (game.wave.wave == 1) type = EnemyType.BASIC;
                    else if (game.wave.wave == 2) type = GameRandom.random.nextFloat() < 0.35f ? EnemyType.AGILE : EnemyType.BASIC;
                    else if (game.wave.wave == 3) type = GameRandom.random.nextFloat() < 0.35f ? EnemyType.SHOOTER : (GameRandom.random.nextFloat() < 0.60f ? EnemyType.AGILE : EnemyType.BASIC);
                    else if (game.wave.wave == 4) type = GameRandom.random.nextFloat() < 0.30f ? EnemyType.HEAVY : (GameRandom.random.nextFloat() < 0.55f ? EnemyType.SHOOTER : (GameRandom.random.nextFloat() < 0.80f ? EnemyType.AGILE : EnemyType.BASIC));
                    else {
                        // From wave 5 on, a single roll splits into 22 % HEAVY, 28 % SHOOTER, 25 %
                        // AGILE and 25 % BASIC.
                        float r = GameRandom.random.nextFloat();
                        type = r < 0.22f ? EnemyType.HEAVY : (r < 0.50f ? EnemyType.SHOOTER : (r < 0.75f ? EnemyType.AGILE : EnemyType.BASIC));
                    }
                    // Normal enemies enter at y 13 with x in [-5.5, 5.5].
                    spawned = new Enemy(type, xPos, 13f, speedScale);
                }
            }
        }

        // The new enemy is added before the wave-complete test, so a fresh spawn keeps the list
        // non-empty.
        if (spawned != null) game.enemies.add(spawned);
        // A wave ends only when no spawns are pending, no enemies remain and no break is running.
        // The counter then moves to the next wave, a 3 s break starts, and the bonus uses the new
        // number: clearing wave 3 starts wave 4 and adds 4 × 250 = 1000.
        if (game.wave.pendingSpawns <= 0 && game.enemies.isEmpty() && !(game.wave.breakTimer > 0f)) {
            game.wave.wave++;
            game.wave.breakTimer = 3f;
            game.wave.startWave(game.wave.wave);
            game.soundPlayer.play("wave_clear", 1.0f);
            game.score += game.wave.wave * 250;
            game.checkAchievements();
        }

        // Asteroids spawn on their own timer, independent of waves, every 2.5 to 4.5 s; they keep
        // spawning during breaks and while the ship is destroyed. 40 % are big, with scale 1.3 to
        // 1.9, and the rest have scale 0.7 to 1.1. They enter at y 13.5, falling at 1.8 to 3 units
        // per second with a sideways drift of up to ±0.6.
        game.spawnInterval -= dt;
        if (game.spawnInterval <= 0f) {
            game.spawnInterval = (float) GameRandom.random.nextRange(2.5, 4.5);
            boolean big = GameRandom.random.nextFloat() < 0.40f;
            float scale = (float) (big ? GameRandom.random.nextRange(1.3, 1.9) : GameRandom.random.nextRange(0.7, 1.1));
            float x = (float) GameRandom.random.nextRange(-6.0, 6.0);
            float vx = (float) GameRandom.random.nextRange(-0.6, 0.6);
            float vy = (float) GameRandom.random.nextRange(-3.0, -1.8);
            float z = (float) GameRandom.random.nextRange(-0.5, 0.5);
            game.asteroids.add(new Asteroid(x, 13.5f, z, vx, vy, scale, big));
        }

        // Moves and fires each enemy. The player position is read per enemy, before any collision
        // changes it. For types that add speed·dt to y, the direction of travel comes from the
        // sign of enemy.speed.
        for (Enemy enemy : game.enemies) {
            float px = game.player.x;
            float py = game.player.y;
            float speed = enemy.speed;
            enemy.age += dt;
            enemy.shootCd -= dt;
            switch (enemy.type) {
                case BASIC -> {
                    enemy.x = 0f * dt + enemy.x;
                    enemy.y = speed * dt + enemy.y;
                }
                case HEAVY -> {
                    enemy.x = 0f * dt + enemy.x;
                    enemy.y = speed * dt + enemy.y;
                    // HEAVY spins at 20 degrees per second; drawEnemy applies the spin about the
                    // model's y axis.
                    enemy.spin = 20f * dt + enemy.spin;
                }
                case AGILE -> {
                    // AGILE sways with sideways speed 6·sin(4.5·age), a period of about 1.4 s.
                    // Roll follows the same sine up to ±25 degrees and is read by drawEnemy.
                    enemy.x = (float) Math.sin(enemy.age * 4.5f) * 6f * dt + enemy.x;
                    enemy.y = speed * dt + enemy.y;
                    enemy.roll = (float) Math.sin(enemy.age * 4.5f) * 25f;
                }
                case SHOOTER -> {
                    // SHOOTER steers toward the player with a sideways speed equal to the gap
                    // clamped to ±3: a gap of 1 moves it 1 unit per second, a gap of 5 moves it 3.
                    // It descends at its speed until y ≤ 4.5 and then bobs with a vertical speed
                    // of 0.5·sin(2·age).
                    enemy.x = Math.max(-3f, Math.min(3f, px - enemy.x)) * dt + enemy.x;
                    enemy.y = enemy.y + (enemy.y > 4.5f ? speed * dt : (float) Math.sin(enemy.age * 2f) * 0.5f * dt);
                }
                case BOSS -> {
                    // BOSS descends at 2 units per second until y ≤ 5.5. From then on x and y are
                    // set directly from age rather than integrated: x sweeps ±4.5 and y stays
                    // within 4.9 to 6.1.
                    if (enemy.y > 5.5f) {
                        enemy.y = enemy.y - dt * 2f;
                    } else {
                        enemy.x = (float) Math.sin(enemy.age * 0.8f) * 4.5f;
                        enemy.y = (float) Math.sin(enemy.age * 1.6f) * 0.6f + 5.5f;
                    }
                }
            }
            // Shots are fired only once the cooldown has run out and the enemy is above y -6.
            // BASIC and AGILE take the default branch, so they never fire and their cooldown just
            // keeps falling.
            if (enemy.shootCd <= 0f && enemy.y > -6f) {
                switch (enemy.type) {
                    case HEAVY -> {
                        enemy.shootCd = 2.4f;
                        game.soundPlayer.play("enemy_laser", 0.6f);
                        // HEAVY fires two parallel shots 0.6 to either side, straight down at 9
                        // units per second, every 2.4 s.
                        game.lasers.add(new Laser(false, enemy.x - 0.6f, enemy.y - 1f, 0f, -9f, 22f, 136));
                        game.lasers.add(new Laser(false, enemy.x + 0.6f, enemy.y - 1f, 0f, -9f, 22f, 136));
                    }
                    case SHOOTER -> {
                        enemy.shootCd = 1.8f;
                        game.soundPlayer.play("enemy_laser", 0.6f);
                        float dx = px - enemy.x, dy = py - enemy.y;
                        // SHOOTER aims at the player's position with speed 12: dx 3 and dy -4 give
                        // a length of 5 and a velocity of (7.2, -9.6). The 0.01 floor prevents
                        // dividing by zero when the enemy sits on the player.
                        float len = (float) Math.sqrt(dy * dy + dx * dx);
                        if (len < 0.01f) len = 0.01f;
                        game.lasers.add(new Laser(false, enemy.x, enemy.y - 0.8f, dx / len * 12f, dy / len * 12f, 18f, 136));
                    }
                    case BOSS -> {
                        enemy.shootCd = 1.4f;
                        game.soundPlayer.play("enemy_laser", 0.6f);
                        // BOSS fires a three-shot spread every 1.4 s: a centre shot at 12 units
                        // per second downward and two side shots at ±3.5 sideways and 10 downward.
                        game.lasers.add(new Laser(false, enemy.x - 1.2f, enemy.y - 1.2f, -3.5f, -10f, 25f, 136));
                        game.lasers.add(new Laser(false, enemy.x, enemy.y - 1.5f, 0f, -12f, 25f, 136));
                        game.lasers.add(new Laser(false, enemy.x + 1.2f, enemy.y - 1.2f, 3.5f, -10f, 25f, 136));
                    }
                    default -> {
                    }
                }
            }
            // Enemies leaving below y -13 are dropped with no score or damage.
            if (enemy.y < -13f) game.enemies.remove(enemy);
        }

        // Asteroids drift by their velocity and tumble by their spin rates; rotations are in
        // degrees, as drawAsteroid passes them to rotateM. Each is removed below y -14 or beyond x
        // ±10.
        for (Asteroid asteroid : game.asteroids) {
            float x = asteroid.vx * dt + asteroid.x;
            asteroid.x = x;
            float y = asteroid.vy * dt + asteroid.y;
            asteroid.y = y;
            asteroid.z = 0f * dt + asteroid.z;
            asteroid.rotX = asteroid.spinX * dt + asteroid.rotX;
            asteroid.rotY = asteroid.spinY * dt + asteroid.rotY;
            asteroid.rotZ = asteroid.spinZ * dt + asteroid.rotZ;
            if (y < -14f || x < -10f || x > 10f) game.asteroids.remove(asteroid);
        }

        // A laser is flagged when its life runs out or it leaves the box |x| ≤ 10, |y| ≤ 15.
        // Flagged lasers, including those that hit something last frame, are removed here. A laser
        // that hits during the collision pass below is therefore still drawn once more at the end
        // of that frame.
        for (Laser laser : game.lasers) {
            float x = laser.vx * dt + laser.x;
            laser.x = x;
            float y = laser.vy * dt + laser.y;
            laser.y = y;
            laser.life -= dt;
            if (laser.life <= 0f || y > 15f || y < -15f || x < -10f || x > 10f) laser.destroyed = true;
            if (laser.destroyed) game.lasers.remove(laser);
        }

        // Pickups fall at 1.2 units per second, spin at 120 degrees per second and are removed on
        // timeout, below y -13, or once collected in a previous frame.
        for (PowerUpItem pu : game.powerups) {
            pu.y = -1.2f * dt + pu.y;
            pu.spin = 120f * dt + pu.spin;
            pu.life -= dt;
            if (pu.life <= 0f || pu.y < -13f || pu.collected) game.powerups.remove(pu);
        }

        // Radius grows by 22 per second and alpha falls as 1 − radius/14, so radius 7 gives alpha
        // 0.5. A wave starting at radius 0 is gone after about 0.64 s.
        for (Shockwave shockwave : game.shockwaves) {
            shockwave.radius = 22f * dt + shockwave.radius;
            shockwave.alpha = Math.max(0f, Math.min(1f, 1f - shockwave.radius / 14f));
            if (shockwave.radius >= 14f) game.shockwaves.remove(shockwave);
        }

        for (Particle p : game.particles) {
            p.update(dt);
            if (p.life <= 0f) game.particles.remove(p);
        }

        // Player lasers are tested against enemies first, then asteroids. The break and the
        // destroyed flag mean one laser damages at most one target. Hits compare squared
        // distances, avoiding a square root: an enemy radius of 1 gives a reach of 1.25, compared
        // with 1.5625.
        for (Laser laser : game.lasers) {
            float damage = laser.damage;
            if (laser.fromPlayer && !laser.destroyed) {
                for (Enemy enemy : game.enemies) {
                    if (enemy.dead) continue;
                    float dx = laser.x - enemy.x;
                    float dy = laser.y - enemy.y;
                    float reach = 0.25f + enemy.type.radius;
                    if (!(dy * dy + dx * dx <= reach * reach)) continue;
                    laser.destroyed = true;
                    // onEnemyDestroyed runs only when hit reports a kill. Dead enemies are skipped
                    // above, so a second laser in the same frame cannot kill the same enemy again.
                    boolean killed = enemy.hit(damage);
                    game.spawnBurst(laser.x, laser.y);
                    game.soundPlayer.playHit();
                    if (killed) game.onEnemyDestroyed(enemy);
                    break;
                }
                for (Asteroid asteroid : game.asteroids) {
                    if (laser.destroyed || asteroid.exploded) continue;
                    float hitX = laser.x;
                    float hitY = laser.y;
                    float dx = hitX - asteroid.x;
                    float dy = hitY - asteroid.y;
                    // Reach grows with asteroid size: scale 1.5 gives 0.25 + 1.425 = 1.675.
                    float reach = 0.25f + asteroid.scale * 0.95f;
                    if (!(dy * dy + dx * dx <= reach * reach)) continue;
                    laser.destroyed = true;
                    // The exploded flag makes both hit loops skip this asteroid from now on, so
                    // onAsteroidExploded runs once per asteroid from laser hits.
                    boolean explode = (asteroid.health -= damage) <= 0f;
                    if (explode) asteroid.exploded = true;
                    game.spawnBurst(hitX, hitY);
                    game.soundPlayer.playHit();
                    if (explode) game.onAsteroidExploded(asteroid);
                    break;
                }
            }
        }

        // Hazards against the living player. The destroyed test is made once, before all four
        // loops, and is not repeated after takeDamage within them. Each hazard loop stops after
        // its first hit, so at most one enemy laser, one ramming enemy and one asteroid damage the
        // player per frame; any other overlapping laser stays for the next frame.
        if (!game.player.destroyed) {
            for (Laser laser : game.lasers) {
                if (laser.fromPlayer || laser.destroyed) continue;
                float hitX = laser.x;
                float hitY = laser.y;
                float dx = hitX - game.player.x;
                float dy = hitY - game.player.y;
                // The enemy laser is compared against a fixed squared hit distance around the
                // player.
                if (!(dy * dy + dx * dx <= 2.1025002f)) continue;
                laser.destroyed = true;
                game.spawnBurst(hitX, hitY);
                game.soundPlayer.playHit();
                game.player.takeDamage(laser.damage);
                break;
            }
            // Ramming: an enemy within its radius + 1.2 takes 999 damage, is passed to
            // onEnemyDestroyed whatever hit returns, and costs the player 35.
            for (Enemy enemy : game.enemies) {
                if (enemy.dead) continue;
                float dx = enemy.x - game.player.x;
                float dy = enemy.y - game.player.y;
                float reach = enemy.type.radius + 1.2f;
                if (!(dy * dy + dx * dx <= reach * reach)) continue;
                enemy.hit(999f);
                game.onEnemyDestroyed(enemy);
                game.player.takeDamage(35f);
                game.soundPlayer.playHit();
                break;
            }
            // An asteroid within scale·0.95 + 1.2 is passed to onAsteroidExploded and costs the
            // player 40. Asteroids already exploded by lasers are skipped.
            for (Asteroid asteroid : game.asteroids) {
                if (asteroid.exploded) continue;
                float dx = asteroid.x - game.player.x;
                float dy = asteroid.y - game.player.y;
                float reach = asteroid.scale * 0.95f + 1.2f;
                if (dy * dy + dx * dx <= reach * reach) {
                    game.onAsteroidExploded(asteroid);
                    game.player.takeDamage(40f);
                    game.soundPlayer.playHit();
                    break;
                }
            }
            // Pickup radius is 2 (squared 4). There is no break, so several items touching the
            // ship are all collected in the same frame.
            for (PowerUpItem pu : game.powerups) {
                if (pu.collected) continue;
                float dx = pu.x - game.player.x;
                float dy = pu.y - game.player.y;
                if (dy * dy + dx * dx <= 4f) {
                    // The flag stops a second pickup and makes the power-up loop remove the item
                    // on the next update.
                    pu.collected = true;
                    PowerUpType type = pu.type;
                    game.soundPlayer.play("powerup", 1.0f);
                    // duration is divided by 1000 into the seconds that powerTime counts down in,
                    // so 8000 gives 8 s. Every other kind than the two below only sets the timed
                    // power.
                    long duration = type.durationMs;
                    // SHIELD also refills the shield, MULTIPLIER raises the score multiplier
                    if (type == PowerUpType.SHIELD) {
                        // The refill to 100 happens at pickup, separately from the regeneration
                        // cap above.
                        game.player.shield = 100f;
                        game.player.activePower = type;
                        game.player.powerTime = duration / 1000f;
                    } else if (type == PowerUpType.MULTIPLIER) {
                        // The multiplier goes up by one to at most 5: 4 becomes 5, and 5 stays 5.
                        // activePower and powerTime are untouched, so a running timed power
                        // continues.
                        game.multiplier = Math.min(5, game.multiplier + 1);
                    } else {
                        // Any earlier timed power is replaced and its timer restarted from this
                        // item's duration.
                        game.player.activePower = type;
                        game.player.powerTime = duration / 1000f;
                    }
                }
            }
        }

        // The banner is cleared on the frame its timer runs out.
        if (game.bannerTimer > 0f) {
            game.bannerTimer -= dt;
            if (game.bannerTimer <= 0f) game.pendingBanner = null;
        }

        // Makes the state of this frame visible through the engine's publishState.
        game.publishState();
    }

    /**
     * Draws up to 600 live particles as one batch of GL points, in list order; any beyond 600 are
     * skipped for this frame. Positions are already in world space, so the MVP is projection ×
     * view with no model matrix. Depth writes are turned off, so particles are hidden behind
     * meshes but do not cut holes in each other.
     */
    public void drawParticles() {
        int count = game.particles.size();
        if (count > 600) count = 600;
        if (count == 0) return;

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE); // additive glowing particles
        GLES20.glDepthMask(false);

        GLES20.glUseProgram(particleProgram);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(particleMvpLoc, 1, false, mvpMatrix, 0);

        // Packs each particle into the shared eight-float layout: x, y, z, red, green, blue,
        // alpha, size.
        for (int i = 0; i < count; i++) {
            Particle p = game.particles.get(i);
            int offset = i * 8;
            particleData[offset + 0] = p.x;
            particleData[offset + 1] = p.y;
            particleData[offset + 2] = p.z;
            particleData[offset + 3] = p.red;
            particleData[offset + 4] = p.green;
            particleData[offset + 5] = p.blue;
            particleData[offset + 6] = p.alpha;
            particleData[offset + 7] = p.size;
        }

        // put leaves the position at the end of the written data. glVertexAttribPointer reads from
        // the buffer's current position, so the buffer is rewound first.
        particleBuffer.position(0);
        particleBuffer.put(particleData, 0, count * 8);
        particleBuffer.position(0);

        GLES20.glEnableVertexAttribArray(particlePositionAttrib);
        // The stride of 8 × 4 = 32 bytes steps one particle at a time. Setting the position to 3,
        // then 7, before each pointer call makes colour start at float 3 and size at float 7 of
        // the first particle.
        GLES20.glVertexAttribPointer(particlePositionAttrib, 3, GLES20.GL_FLOAT, false, 8 * 4, particleBuffer);

        particleBuffer.position(3);
        GLES20.glEnableVertexAttribArray(particleColorAttrib);
        GLES20.glVertexAttribPointer(particleColorAttrib, 4, GLES20.GL_FLOAT, false, 8 * 4, particleBuffer);

        particleBuffer.position(7);
        GLES20.glEnableVertexAttribArray(particleSizeAttrib);
        GLES20.glVertexAttribPointer(particleSizeAttrib, 1, GLES20.GL_FLOAT, false, 8 * 4, particleBuffer);

        // One point per particle. The vertex shader sets the point size from aSize and depth, and
        // the fragment shader trims each point to a soft disc.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, count);

        // Disabling the arrays stops them staying enabled for other programs. The depth mask must
        // be restored because glClear only clears depth while writes are enabled, so leaving it
        // off would stop the next frame's depth clear.
        GLES20.glDisableVertexAttribArray(particlePositionAttrib);
        GLES20.glDisableVertexAttribArray(particleColorAttrib);
        GLES20.glDisableVertexAttribArray(particleSizeAttrib);
        GLES20.glDepthMask(true);
    }

    /**
     * With android.opengl.Matrix each call multiplies on the right, so vertices are scaled first,
     * then rotated about z, y and x in that order, then moved to the asteroid's position.
     */
    private void drawAsteroid(Asteroid asteroid) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, asteroid.x, asteroid.y, asteroid.z);
        Matrix.rotateM(modelMatrix, 0, asteroid.rotX, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, asteroid.rotY, 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, asteroid.rotZ, 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(modelMatrix, 0, asteroid.scale, asteroid.scale, asteroid.scale);

        // MVP is projection × view × model, built in two multiplies. modelMatrix is also sent on
        // its own so the shader can light in world space.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(modelLoc, 1, false, modelMatrix, 0);
        GLES20.glUniform1f(alphaLoc, 1.0f);
        // A low emissive value leaves asteroids almost fully lit by the diffuse and specular
        // terms.
        GLES20.glUniform1f(emissiveLoc, 0.05f);
        asteroidMesh.draw(positionAttrib, normalAttrib, colorAttrib);
    }

    /**
     * Places the enemy and applies HEAVY's spin about y and AGILE's roll about z; the first
     * rotation is by 0 degrees. The switch expression must cover every EnemyType, so a new type
     * will not compile until it has a scale here. The statement switch below has no such check, so
     * a new type without a case would draw nothing. SHOOTER shares BASIC's mesh and scale, so the
     * two look the same.
     */
    public void drawEnemy(Enemy enemy) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, enemy.x, enemy.y, 0f);
        Matrix.rotateM(modelMatrix, 0, 0f, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, enemy.spin, 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, enemy.roll, 0.0f, 0.0f, 1.0f);

        float scale = switch (enemy.type) {
            case BASIC -> 1.1f;
            case AGILE -> 1.15f;
            case HEAVY -> 1.35f;
            case BOSS -> 1.8f;
            case SHOOTER -> 1.1f;
        };
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale);

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(modelLoc, 1, false, modelMatrix, 0);
        GLES20.glUniform1f(alphaLoc, 1.0f);
        // A small emissive share keeps enemies slightly bright on their unlit side.
        GLES20.glUniform1f(emissiveLoc, 0.18f);

        switch (enemy.type) {
            case BASIC -> basicEnemyMesh.draw(positionAttrib, normalAttrib, colorAttrib);
            case HEAVY -> heavyEnemyMesh.draw(positionAttrib, normalAttrib, colorAttrib);
            case AGILE -> agileEnemyMesh.draw(positionAttrib, normalAttrib, colorAttrib);
            case BOSS -> bossMesh.draw(positionAttrib, normalAttrib, colorAttrib);
            case SHOOTER -> basicEnemyMesh.draw(positionAttrib, normalAttrib, colorAttrib);
        }
    }

    /**
     * Turns the laser mesh, whose long axis is its y axis, to face the direction of travel: angle
     * = −atan2(vx, vy) in degrees. The boss side shot (3.5, -10) gives about −160.7 degrees. Shots
     * with no sideways speed skip the rotation. The scale stretches the mesh along its travel
     * axis.
     */
    public void drawLaser(Laser laser) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, laser.x, laser.y, 0f);
        if (laser.vx != 0f) {
            float angleDeg = -(float) Math.toDegrees(Math.atan2(laser.vx, laser.vy));
            Matrix.rotateM(modelMatrix, 0, angleDeg, 0.0f, 0.0f, 1.0f);
        }
        Matrix.scaleM(modelMatrix, 0, 0.8f, 1.2f, 0.8f);

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(modelLoc, 1, false, modelMatrix, 0);
        GLES20.glUniform1f(alphaLoc, 1.0f);

        if (laser.fromPlayer) playerLaserMesh.draw(positionAttrib, normalAttrib, colorAttrib);
        else enemyLaserMesh.draw(positionAttrib, normalAttrib, colorAttrib);
    }

    /**
     * The mesh is tilted 30 degrees about x before the spin about y is applied, so it tumbles
     * rather than turning flat. Emissive 0.6 keeps pickups bright against the background.
     */
    private void drawPowerUpItem(PowerUpItem pu) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, pu.x, pu.y, 0f);
        Matrix.rotateM(modelMatrix, 0, pu.spin, 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, 30f, 1.0f, 0.0f, 0.0f);
        Matrix.scaleM(modelMatrix, 0, 0.9f, 0.9f, 0.9f);

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(modelLoc, 1, false, modelMatrix, 0);
        GLES20.glUniform1f(alphaLoc, 1.0f);
        GLES20.glUniform1f(emissiveLoc, 0.6f);
        powerUpMesh.draw(positionAttrib, normalAttrib, colorAttrib);
    }

    /**
     * Pitch tips the ship about x and yaw turns it about y, both eased in updateSimulation from
     * the ship's velocity.
     */
    private void drawPlayer(PlayerShip player) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, player.x, player.y, 0f);
        Matrix.rotateM(modelMatrix, 0, player.pitch, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, player.yaw, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(modelMatrix, 0, 0.85f, 0.85f, 0.85f);

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(modelLoc, 1, false, modelMatrix, 0);

        // While invulnerable, the ship blinks with a 1/15 s period. invulnerable 0.4 gives (int)6,
        // which is even, so it is drawn faint (alpha 0.45) and glowing; 0.5 gives 7, which is odd,
        // so it is drawn normally.
        boolean blink = player.invulnerable > 0f && (int) (player.invulnerable * 15f) % 2 == 0;
        float alpha = blink ? 0.45f : 1.0f;
        GLES20.glUniform1f(alphaLoc, alpha);
        GLES20.glUniform1f(emissiveLoc, blink ? 0.8f : 0.15f);

        playerMesh.draw(positionAttrib, normalAttrib, colorAttrib);
    }

    /**
     * Scales powerUpMesh uniformly by the current radius. That mesh reaches 0.5 in x and y, so at
     * the removal radius of 14 the shape spans 7 units to each side. The fading alpha from
     * updateSimulation is drawn with the additive blend set before this call.
     */
    public void drawShockwave(Shockwave shockwave) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, shockwave.x, shockwave.y, 0f);
        float radius = shockwave.radius;
        Matrix.scaleM(modelMatrix, 0, radius, radius, radius);

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(modelLoc, 1, false, modelMatrix, 0);
        GLES20.glUniform1f(alphaLoc, shockwave.alpha);
        GLES20.glUniform1f(emissiveLoc, 1.0f);
        powerUpMesh.draw(positionAttrib, normalAttrib, colorAttrib);
    }

    /**
     * Scrolls every star down by its own speed and draws all 1500 as points. It runs on every
     * frame, whatever the game state, using the same clamped dt. A star that falls below y -20
     * re-enters at y 22 with a new random x; its depth, colour and size stay as set in initStars.
     * A star at speed 22 moves at most 1.1 units per frame.
     */
    private void drawStars(float dt) {
        GLES20.glUseProgram(starProgram);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(starMvpLoc, 1, false, mvpMatrix, 0);

        int starCount = 1500;
        for (int i = 0; i < starCount; i++) {
            int offset = i * 8;
            starData[offset + 1] -= starSpeeds[i] * dt;
            if (starData[offset + 1] < -20.0f) {
                starData[offset + 1] = 22.0f;
                starData[offset + 0] = (float) GameRandom.random.nextRange(-18.0, 18.0);
            }
        }

        starBuffer.position(0);
        // The whole star array is copied each frame because every star's y has changed.
        starBuffer.put(starData);
        starBuffer.position(0);

        GLES20.glEnableVertexAttribArray(starPositionAttrib);
        // Same 32-byte interleaved layout as the particles, with colour at float 3 and size at
        // float 7.
        GLES20.glVertexAttribPointer(starPositionAttrib, 3, GLES20.GL_FLOAT, false, 8 * 4, starBuffer);

        starBuffer.position(3);
        GLES20.glEnableVertexAttribArray(starColorAttrib);
        GLES20.glVertexAttribPointer(starColorAttrib, 4, GLES20.GL_FLOAT, false, 8 * 4, starBuffer);

        starBuffer.position(7);
        GLES20.glEnableVertexAttribArray(starSizeAttrib);
        GLES20.glVertexAttribPointer(starSizeAttrib, 1, GLES20.GL_FLOAT, false, 8 * 4, starBuffer);

        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, starCount);

        GLES20.glDisableVertexAttribArray(starPositionAttrib);
        GLES20.glDisableVertexAttribArray(starColorAttrib);
        GLES20.glDisableVertexAttribArray(starSizeAttrib);
    }

    /**
     * Builds the three programs and caches their locations. The names looked up at the end must
     * match the names declared in these source strings exactly; renaming one in a shader without
     * updating its lookup leaves a location of -1, and writes to it do nothing.
     */
    private void compileShaders() {
        // World-space lighting inputs: the normal is turned by the upper 3 × 3 of the model matrix
        // and renormalized, which holds for rotations and uniform scales. Lasers are the only draw
        // with an uneven scale, and they use emissive 1, where lighting drops out of the result.
        String meshVert = "\n"
                + "        uniform mat4 uMVPMatrix;\n"
                + "        uniform mat4 uMMatrix;\n"
                + "        uniform vec3 uLightPos;\n"
                + "        uniform vec3 uCameraPos;\n"
                + "\n"
                + "        attribute vec3 aPosition;\n"
                + "        attribute vec3 aNormal;\n"
                + "        attribute vec4 aColor;\n"
                + "\n"
                + "        varying vec4 vColor;\n"
                + "        varying vec3 vNormal;\n"
                + "        varying vec3 vPosition;\n"
                + "        varying vec3 vLightDir;\n"
                + "        varying vec3 vViewDir;\n"
                + "\n"
                + "        void main() {\n"
                + "            vec4 worldPos = uMMatrix * vec4(aPosition, 1.0);\n"
                + "            vPosition = worldPos.xyz;\n"
                + "            vNormal = normalize(mat3(uMMatrix) * aNormal);\n"
                + "            vLightDir = normalize(uLightPos - worldPos.xyz);\n"
                + "            vViewDir = normalize(uCameraPos - worldPos.xyz);\n"
                + "            vColor = aColor;\n"
                + "            gl_Position = uMVPMatrix * vec4(aPosition, 1.0);\n"
                + "        }\n"
                + "    ";
        // Lambert diffuse plus a Blinn-Phong highlight with exponent 16 at 40 % white. uEmissive
        // blends from that lit colour to the vertex colour × 1.5: asteroids at 0.05 are almost
        // fully lit, and lasers and shockwaves at 1.0 are flat bright colour. Output alpha is
        // vertex alpha × uAlpha.
        String meshFrag = "\n"
                + "        precision mediump float;\n"
                + "\n"
                + "        uniform float uEmissive;\n"
                + "        uniform float uAlpha;\n"
                + "        uniform vec3 uAmbientColor;\n"
                + "        uniform vec3 uLightColor;\n"
                + "\n"
                + "        varying vec4 vColor;\n"
                + "        varying vec3 vNormal;\n"
                + "        varying vec3 vPosition;\n"
                + "        varying vec3 vLightDir;\n"
                + "        varying vec3 vViewDir;\n"
                + "\n"
                + "        void main() {\n"
                + "            // Diffuse Lambertian\n"
                + "            float diff = max(dot(vNormal, vLightDir), 0.0);\n"
                + "            vec3 diffuse = diff * uLightColor;\n"
                + "\n"
                + "            // Specular Blinn-Phong\n"
                + "            vec3 halfDir = normalize(vLightDir + vViewDir);\n"
                + "            float spec = pow(max(dot(vNormal, halfDir), 0.0), 16.0);\n"
                + "            vec3 specular = spec * vec3(1.0, 1.0, 1.0) * 0.4;\n"
                + "\n"
                + "            // Material combination\n"
                + "            vec3 lit = (uAmbientColor + diffuse) * vColor.rgb + specular;\n"
                + "            vec3 finalRgb = mix(lit, vColor.rgb * 1.5, uEmissive);\n"
                + "\n"
                + "            gl_FragColor = vec4(finalRgb, vColor.a * uAlpha);\n"
                + "        }\n"
                + "    ";
        // ShaderLoader returns the program handle that the draw methods pass to glUseProgram.
        meshProgram = ShaderLoader.createProgram(meshVert, meshFrag);

        // Point size shrinks with distance: size × 150 / w, at least 1 pixel. A size of 2 at w =
        // 25 gives 12 pixels.
        String partVert = "\n"
                + "        uniform mat4 uMVPMatrix;\n"
                + "        attribute vec3 aPosition;\n"
                + "        attribute vec4 aColor;\n"
                + "        attribute float aSize;\n"
                + "\n"
                + "        varying vec4 vColor;\n"
                + "\n"
                + "        void main() {\n"
                + "            vColor = aColor;\n"
                + "            gl_Position = uMVPMatrix * vec4(aPosition, 1.0);\n"
                + "            // Attenuate particle point size by depth\n"
                + "            gl_PointSize = max(1.0, aSize * (150.0 / gl_Position.w));\n"
                + "        }\n"
                + "    ";
        // gl_PointCoord runs from 0 to 1 across the point, so pixels more than 0.5 from its centre
        // are discarded, leaving a disc. Alpha falls smoothly from full at the centre to zero at
        // the rim.
        String partFrag = "\n"
                + "        precision mediump float;\n"
                + "        varying vec4 vColor;\n"
                + "\n"
                + "        void main() {\n"
                + "            // Render smooth circular radial particle\n"
                + "            vec2 coord = gl_PointCoord - vec2(0.5);\n"
                + "            float dist = length(coord);\n"
                + "            if (dist > 0.5) {\n"
                + "                discard;\n"
                + "            }\n"
                + "            float alpha = smoothstep(0.5, 0.0, dist) * vColor.a;\n"
                + "            gl_FragColor = vec4(vColor.rgb, alpha);\n"
                + "        }\n"
                + "    ";
        particleProgram = ShaderLoader.createProgram(partVert, partFrag);

        // Same vertex stage as the particle program, reading the same eight-float layout.
        String starVert = "\n"
                + "        uniform mat4 uMVPMatrix;\n"
                + "        attribute vec3 aPosition;\n"
                + "        attribute vec4 aColor;\n"
                + "        attribute float aSize;\n"
                + "\n"
                + "        varying vec4 vColor;\n"
                + "\n"
                + "        void main() {\n"
                + "            vColor = aColor;\n"
                + "            gl_Position = uMVPMatrix * vec4(aPosition, 1.0);\n"
                + "            // Attenuate particle point size by depth\n"
                + "            gl_PointSize = max(1.0, aSize * (150.0 / gl_Position.w));\n"
                + "        }\n"
                + "    ";
        // Unlike the particle program, alpha stays full out to 0.4 of the radius and fades only in
        // the outer rim, so stars look like crisp dots.
        String starFrag = "\n"
                + "        precision mediump float;\n"
                + "        varying vec4 vColor;\n"
                + "\n"
                + "        void main() {\n"
                + "            vec2 coord = gl_PointCoord - vec2(0.5);\n"
                + "            float dist = length(coord);\n"
                + "            if (dist > 0.5) {\n"
                + "                discard;\n"
                + "            }\n"
                + "            float alpha = smoothstep(0.5, 0.4, dist) * vColor.a;\n"
                + "            gl_FragColor = vec4(vColor.rgb, alpha);\n"
                + "        }\n"
                + "    ";
        starProgram = ShaderLoader.createProgram(starVert, starFrag);

        // Mesh program locations, used by every mesh draw and by the per-frame lighting setup in
        // onDrawFrame.
        mvpLoc = GLES20.glGetUniformLocation(meshProgram, "uMVPMatrix");
        modelLoc = GLES20.glGetUniformLocation(meshProgram, "uMMatrix");
        lightPosLoc = GLES20.glGetUniformLocation(meshProgram, "uLightPos");
        cameraPosLoc = GLES20.glGetUniformLocation(meshProgram, "uCameraPos");
        ambientColorLoc = GLES20.glGetUniformLocation(meshProgram, "uAmbientColor");
        lightColorLoc = GLES20.glGetUniformLocation(meshProgram, "uLightColor");
        emissiveLoc = GLES20.glGetUniformLocation(meshProgram, "uEmissive");
        alphaLoc = GLES20.glGetUniformLocation(meshProgram, "uAlpha");

        positionAttrib = GLES20.glGetAttribLocation(meshProgram, "aPosition");
        normalAttrib = GLES20.glGetAttribLocation(meshProgram, "aNormal");
        colorAttrib = GLES20.glGetAttribLocation(meshProgram, "aColor");

        particleMvpLoc = GLES20.glGetUniformLocation(particleProgram, "uMVPMatrix");
        particlePositionAttrib = GLES20.glGetAttribLocation(particleProgram, "aPosition");
        particleColorAttrib = GLES20.glGetAttribLocation(particleProgram, "aColor");
        particleSizeAttrib = GLES20.glGetAttribLocation(particleProgram, "aSize");

        starMvpLoc = GLES20.glGetUniformLocation(starProgram, "uMVPMatrix");
        starPositionAttrib = GLES20.glGetAttribLocation(starProgram, "aPosition");
        starColorAttrib = GLES20.glGetAttribLocation(starProgram, "aColor");
        starSizeAttrib = GLES20.glGetAttribLocation(starProgram, "aSize");
    }

    /**
     * Builds every mesh in code from hand-placed vertices and colours. Each mesh collects
     * positions, normals, colours and indices in four lists and converts them into one Mesh.
     * Indices end up as Java shorts, so a single mesh's vertex count must stay within what a short
     * index can address.
     */
    private void loadGeometries() {
        ModelLoader loader = new ModelLoader(context, (byte) 0);

        // Player
        if (loader.hasGlbAsset("models/player_ship.glb")) {
            Log.i("ModelLoader", "Loading GLB asset from models/player_ship.glb");
        }
        {
            // Player hull. Each appendQuad call passes three points and three per-corner colours.
            // The shape runs from y -2.0 at its rear to y 1.8 at its nose and spans x ±2.25.
            // Points with negative z form the underside. drawPlayer scales by 0.85, so the ship is
            // about 3.8 units wide on screen.
            ArrayList posList = new ArrayList<>();
            ArrayList normList = new ArrayList<>();
            ArrayList colList = new ArrayList<>();
            ArrayList indList = new ArrayList<>();
            float[] bCol = {0.12f, 0.45f, 0.88f, 1.0f};
            float[] nCol = {0.85f, 0.92f, 1.0f, 1.0f};
            float[] dCol = {0.2f, 0.25f, 0.35f, 1.0f};
            float[] coreCol = {0.0f, 0.75f, 1.0f, 1.0f};
            float[] gCol = {0.45f, 0.5f, 0.58f, 1.0f};
            float[] cG = {0.1f, 0.8f, 1.0f, 1.0f};
            float[] oR = {1.0f, 0.7f, 0.1f, 1.0f};
            float[] v0 = {0.0f, 1.8f, 0.1f}, v1 = {0.0f, 1.2f, 0.3f}, v2 = {0.0f, 0.4f, 0.55f}, v3 = {0.0f, -0.8f, 0.4f}, v4 = {-0.5f, 0.6f, 0.2f}, v5 = {0.5f, 0.6f, 0.2f}, v6 = {-0.6f, -0.2f, 0.3f}, v7 = {0.6f, -0.2f, 0.3f}, v8 = {0.0f, -1.2f, 0.3f}, v9 = {-0.55f, -1.1f, 0.2f}, v10 = {0.55f, -1.1f, 0.2f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, v0, v1, v4, nCol, nCol, bCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v0, v5, v1, nCol, bCol, nCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v1, v2, v6, nCol, nCol, bCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v1, v6, v4, nCol, bCol, bCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v1, v5, v7, nCol, bCol, bCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v1, v7, v2, nCol, bCol, nCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v2, v3, v6, nCol, nCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v2, v7, v3, nCol, dCol, nCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v3, v8, v9, nCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v3, v10, v8, nCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v6, v9, v8, dCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, v7, v8, v10, dCol, dCol, dCol);
            float[] c0 = {0.0f, 1.1f, 0.35f}, c1 = {0.0f, 0.5f, 0.65f}, c2 = {0.0f, -0.1f, 0.55f}, c3 = {-0.25f, 0.5f, 0.45f}, c4 = {0.25f, 0.5f, 0.45f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, c0, c4, c1, coreCol, coreCol, coreCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, c0, c1, c3, coreCol, coreCol, coreCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, c1, c4, c2, coreCol, coreCol, coreCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, c1, c2, c3, coreCol, coreCol, coreCol);
            float[] wL0 = {-0.4f, 0.2f, 0.15f}, wR0 = {0.4f, 0.2f, 0.15f}, wL1 = {-1.8f, -0.2f, 0.05f}, wR1 = {1.8f, -0.2f, 0.05f}, wL2 = {-2.2f, -1.0f, 0.05f}, wR2 = {2.2f, -1.0f, 0.05f}, wL3 = {-0.6f, -0.8f, 0.15f}, wR3 = {0.6f, -0.8f, 0.15f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, wL0, wL3, wL1, bCol, bCol, nCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, wL3, wL2, wL1, bCol, nCol, nCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, wR0, wR1, wR3, bCol, nCol, bCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, wR3, wR1, wR2, bCol, nCol, nCol);
            float[] tipL = {-2.25f, -1.05f, 0.05f}, tipR = {2.25f, -1.05f, 0.05f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, wL1, wL2, tipL, oR, oR, oR);
            GeneralUtils.appendQuad(posList, normList, colList, indList, wR1, tipR, wR2, oR, oR, oR);
            float[] t0 = {-1.0f, -0.1f, 0.3f}, t1 = {1.0f, -0.1f, 0.3f}, t2 = {-1.0f, -0.6f, 0.45f}, t3 = {1.0f, -0.6f, 0.45f}, t4 = {-1.0f, -1.3f, 0.35f}, t5 = {1.0f, -1.3f, 0.35f}, tHL = {-1.4f, -0.7f, 0.2f}, tHR = {1.4f, -0.7f, 0.2f}, tHLInr = {-0.6f, -0.7f, 0.2f}, tHRInr = {0.6f, -0.7f, 0.2f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, t0, tHL, t2, dCol, dCol, gCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t0, t2, tHLInr, dCol, gCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t2, tHL, t4, gCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t2, t4, tHLInr, gCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t1, t3, tHR, dCol, gCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t1, tHRInr, t3, dCol, dCol, gCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t3, t5, tHR, gCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, t3, tHRInr, t5, gCol, dCol, dCol);
            float[] ex0 = {0.0f, 0.8f, -0.3f}, ex1 = {0.0f, -0.2f, -0.4f}, ex2 = {0.0f, -1.0f, -0.2f}, ex3 = {0.0f, 1.7f, -0.05f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, ex3, ex0, v5, dCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, ex3, v4, ex0, dCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, ex0, ex1, wR0, dCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, ex0, wL0, ex1, dCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, ex1, ex2, wR3, dCol, dCol, dCol);
            GeneralUtils.appendQuad(posList, normList, colList, indList, ex1, wL3, ex2, dCol, dCol, dCol);
            float[] eng0 = {-0.25f, -1.2f, 0.1f}, eng1 = {0.25f, -1.2f, 0.1f}, eng2 = {0.0f, -1.2f, 0.4f}, eng3 = {0.0f, -2.0f, 0.2f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, eng0, eng3, eng1, cG, cG, cG);
            GeneralUtils.appendQuad(posList, normList, colList, indList, eng1, eng3, eng2, cG, cG, cG);
            GeneralUtils.appendQuad(posList, normList, colList, indList, eng2, eng3, eng0, cG, cG, cG);
            float[] ventBase0 = {-1.25f, -1.3f, 0.15f}, vent1 = {-0.75f, -1.3f, 0.15f}, vent2 = {-1.0f, -1.3f, 0.4f}, vent3 = {-1.0f, -1.8f, 0.25f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, ventBase0, vent3, vent1, cG, cG, cG);
            GeneralUtils.appendQuad(posList, normList, colList, indList, vent1, vent3, vent2, cG, cG, cG);
            GeneralUtils.appendQuad(posList, normList, colList, indList, vent2, vent3, ventBase0, cG, cG, cG);
            float[] ventBase1 = {0.75f, -1.3f, 0.15f}, vent4 = {1.25f, -1.3f, 0.15f}, vent5 = {1.0f, -1.3f, 0.4f}, vent6 = {1.0f, -1.8f, 0.25f};
            GeneralUtils.appendQuad(posList, normList, colList, indList, ventBase1, vent4, vent6, cG, cG, cG);
            GeneralUtils.appendQuad(posList, normList, colList, indList, vent4, vent5, vent6, cG, cG, cG);
            GeneralUtils.appendQuad(posList, normList, colList, indList, vent5, ventBase1, vent6, cG, cG, cG);
            // Kotlin's toFloatArray and toShortArray unbox the collected lists into the primitive
            // arrays that Mesh takes.
            playerMesh = new Mesh(CollectionsKt.toFloatArray(posList), CollectionsKt.toFloatArray(normList), CollectionsKt.toFloatArray(colList), CollectionsKt.toShortArray(indList));
        }

        // Basic Enemy
        if (loader.hasGlbAsset("models/enemy_basic.glb")) {
            Log.i("ModelLoader", "Loading GLB asset from models/enemy_basic.glb");
        }
        // The three regular enemy meshes come from one builder and differ only in the RGBA body
        // colour passed in.
        basicEnemyMesh = GeneralUtils.buildEnemyMesh(new float[]{0.95f, 0.15f, 0.20f, 1.0f});

        // Heavy Enemy
        if (loader.hasGlbAsset("models/enemy_heavy.glb")) {
            Log.i("ModelLoader", "Loading GLB asset from models/enemy_heavy.glb");
        }
        heavyEnemyMesh = GeneralUtils.buildEnemyMesh(new float[]{0.40f, 0.15f, 0.85f, 1.0f});

        // Agile Enemy
        if (loader.hasGlbAsset("models/enemy_agile.glb")) {
            Log.i("ModelLoader", "Loading GLB asset from models/enemy_agile.glb");
        }
        agileEnemyMesh = GeneralUtils.buildEnemyMesh(new float[]{0.40f, 0.85f, 0.15f, 1.0f});

        // Boss
        if (loader.hasGlbAsset("models/boss.glb")) {
            Log.i("ModelLoader", "Loading GLB asset from models/boss.glb");
        }
        {
            // Boss hull, one colour per appendTriangleAlt call. It spans x ±3.7 and y from -2.8 to
            // 1.8, and drawEnemy's scale of 1.8 makes it about 13.3 units wide. Collision uses the
            // type's radius, not the mesh size.
            ArrayList posList = new ArrayList<>();
            ArrayList normList = new ArrayList<>();
            ArrayList colList = new ArrayList<>();
            ArrayList indList = new ArrayList<>();
            float[] hullCol = {0.12f, 0.13f, 0.16f, 1.0f};
            float[] wingCol = {0.35f, 0.38f, 0.42f, 1.0f};
            float[] eyeCol = {1.0f, 0.1f, 0.05f, 1.0f};
            float[] coreC = {1.0f, 0.5f, 0.0f, 1.0f};
            float[] nT = {0.0f, -2.8f, 0.2f}, mT = {0.0f, -2.6f, -0.4f}, nL = {-0.9f, -1.2f, 0.5f}, nR = {0.9f, -1.2f, 0.5f}, mL = {0.0f, -1.2f, -0.6f}, fF = {0.0f, -1.2f, 1.4f}, bB = {0.0f, 0.4f, 1.2f}, bL = {-1.2f, 0.4f, 0.4f}, bR = {1.2f, 0.4f, 0.4f}, bCenter = {0.0f, 0.4f, -0.8f}, cT = {0.0f, 1.8f, 0.6f}, cL = {-0.6f, 1.8f, 0.2f}, cR = {0.6f, 1.8f, 0.2f}, cBack = {0.0f, 1.8f, -0.4f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, nT, nR, fF, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, nT, fF, nL, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, nT, nL, mT, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, nT, mT, nR, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, mT, nL, mL, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, mT, mL, nR, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, fF, bR, bB, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, fF, bB, bL, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, fF, nL, bL, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, fF, bR, nR, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, mL, nR, bR, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, mL, bR, bCenter, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, mL, bCenter, bL, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, mL, bL, nL, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bB, cR, cT, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bB, cT, cL, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bB, bL, cL, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bB, cR, bR, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bCenter, bR, cR, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bCenter, cR, cBack, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bCenter, cBack, cL, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bCenter, cL, bL, hullCol);
            float[] bn0 = {0.0f, -0.8f, 1.25f}, bn1 = {0.0f, -1.8f, 0.8f}, bn2 = {-0.4f, -1.3f, 1.15f}, bn3 = {0.4f, -1.3f, 1.15f}, bn4 = {0.0f, -1.3f, 1.35f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bn0, bn3, bn1, eyeCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bn0, bn1, bn2, eyeCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bn0, bn3, bn4, coreC);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bn0, bn4, bn2, coreC);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bn1, bn3, bn4, coreC);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, bn1, bn4, bn2, coreC);
            float[] tipLraw = {-1.6f, -2.0f, 0.2f}, tipRraw = {1.6f, -2.0f, 0.2f}, midL1 = {-1.8f, -0.4f, 0.8f}, midR1 = {1.8f, -0.4f, 0.8f}, outerL2 = {-2.8f, 0.2f, 0.4f}, outerR2 = {2.8f, 0.2f, 0.4f}, midL2 = {-1.8f, 1.6f, 0.2f}, midR2 = {1.8f, 1.6f, 0.2f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, tipLraw, midL1, outerL2, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, tipLraw, outerL2, nL, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, midL1, midL2, outerL2, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, midL2, nL, outerL2, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, tipRraw, outerR2, midR1, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, tipRraw, nR, outerR2, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, midR1, outerR2, midR2, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, midR2, outerR2, nR, wingCol);
            float[] oLt = {-2.8f, -1.2f, 0.1f}, oRt = {2.8f, -1.2f, 0.1f}, oLt1 = {-3.2f, -0.2f, 0.5f}, oRt1 = {3.2f, -0.2f, 0.5f}, oLt2 = {-3.0f, 1.8f, 0.2f}, oRt2 = {3.0f, 1.8f, 0.2f}, tipLout = {-3.6f, 0.2f, 0.2f}, tipRout = {3.6f, 0.2f, 0.2f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oLt, oLt1, tipLout, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oLt, tipLout, outerL2, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oLt1, oLt2, tipLout, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oLt2, outerL2, tipLout, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oRt, tipRout, oRt1, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oRt, outerR2, tipRout, wingCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oRt1, tipRout, oRt2, hullCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, oRt2, tipRout, outerR2, wingCol);
            float[] botL0 = {-2.0f, -0.4f, 0.85f}, botL1 = {-2.0f, -0.8f, 0.65f}, botLCenter = {-1.8f, -0.6f, 0.75f}, botR0 = {2.0f, -0.4f, 0.85f}, botR1 = {2.0f, -0.8f, 0.65f}, botRCenter = {1.8f, -0.6f, 0.75f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, botL0, botLCenter, botL1, eyeCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, botR0, botR1, botRCenter, eyeCol);
            float[] tL0 = {0.0f, 0.8f, 1.25f}, tL1 = {0.2f, 0.6f, 1.25f}, tL2 = {-0.2f, 0.6f, 1.25f}, tU0 = {0.0f, 0.2f, 1.25f}, tU1 = {0.2f, -0.1f, 1.25f}, tU2 = {-0.2f, -0.1f, 1.25f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, tL0, tL1, tL2, eyeCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, tU0, tU1, tU2, eyeCol);
            float[] w0 = {-3.3f, -0.2f, 0.55f}, w1 = {-3.1f, 1.0f, 0.35f}, w2 = {-3.7f, 0.2f, 0.25f}, w3 = {3.3f, -0.2f, 0.55f}, w4 = {3.7f, 0.2f, 0.25f}, w5 = {3.1f, 1.0f, 0.35f};
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, w0, w1, w2, eyeCol);
            GeneralUtils.appendTriangleAlt(posList, normList, colList, indList, w3, w4, w5, eyeCol);
            bossMesh = new Mesh(CollectionsKt.toFloatArray(posList), CollectionsKt.toFloatArray(normList), CollectionsKt.toFloatArray(colList), CollectionsKt.toShortArray(indList));
        }

        // Asteroid
        if (loader.hasGlbAsset("models/asteroid.glb")) {
            Log.i("ModelLoader", "Loading GLB asset from models/asteroid.glb");
        }
        {
            ArrayList posList = new ArrayList<>();
            ArrayList normList = new ArrayList<>();
            ArrayList colList = new ArrayList<>();
            ArrayList indList = new ArrayList<>();
            // Icosahedron from the golden ratio t: twelve corners at (0, ±1, ±t) and their cyclic
            // permutations.
            float t = (1.0f + (float) Math.sqrt(5.0f)) / 2.0f;
            float[][] verts = {{-1, t, 0}, {1, t, 0}, {-1, -t, 0}, {1, -t, 0}, {0, -1, t}, {0, 1, t}, {0, -1, -t}, {0, 1, -t}, {t, 0, -1}, {t, 0, 1}, {-t, 0, -1}, {-t, 0, 1}};
            float[][] jittered = new float[12][];
            for (int i = 0; i < 12; i++) {
                float vMag = (float) Math.sqrt(verts[i][0] * verts[i][0] + verts[i][1] * verts[i][1] + verts[i][2] * verts[i][2]);
                // Each corner is scaled to unit length and then by a random factor in [0.925,
                // 1.075). Math.random is used here, not GameRandom, so the lumpy shape differs
                // between runs, but every asteroid shares this one mesh and differs only in scale
                // and rotation.
                float jitter = (float) Math.random() * 0.15f - 0.075f + 1.0f;
                jittered[i] = new float[]{verts[i][0] / vMag * jitter, verts[i][1] / vMag * jitter, verts[i][2] / vMag * jitter};
            }
            // Twenty triangles, each a triple of indices into the twelve corners.
            int[][] faces = {{0, 11, 5}, {0, 5, 1}, {0, 1, 7}, {0, 7, 10}, {0, 10, 11}, {1, 5, 9}, {5, 11, 4}, {11, 10, 2}, {10, 7, 6}, {7, 1, 8}, {3, 9, 4}, {3, 4, 2}, {3, 2, 6}, {3, 6, 8}, {3, 8, 9}, {4, 9, 5}, {2, 4, 11}, {6, 2, 10}, {8, 6, 7}, {9, 8, 1}};
            float[][] palette = {
                {0.215f, 0.254f, 0.317f, 1.0f}, {0.294f, 0.333f, 0.388f, 1.0f},
                {0.419f, 0.447f, 0.501f, 1.0f}, {0.611f, 0.639f, 0.686f, 1.0f}
            };
            // Each face is split into four: three corner triangles and a middle one, built from
            // the three edge midpoints after vn.normalize. The triangles alternate between a
            // palette grey, chosen by face index modulo 4, and the same grey at 80 %, which gives
            // a faceted rock.
            for (int f = 0; f < 20; f++) {
                int[] face = faces[f];
                float[] v1 = jittered[face[0]], v2 = jittered[face[1]], v3 = jittered[face[2]];
                float[] md1 = {(v1[0]+v2[0])/2f, (v1[1]+v2[1])/2f, (v1[2]+v2[2])/2f};
                float[] md2 = {(v2[0]+v3[0])/2f, (v2[1]+v3[1])/2f, (v2[2]+v3[2])/2f};
                float[] md3 = {(v3[0]+v1[0])/2f, (v3[1]+v1[1])/2f, (v3[2]+v1[2])/2f};
                VectorNormalizer vn = new VectorNormalizer((byte) 11);
                float[] n1 = (float[]) vn.normalize(md1), n2 = (float[]) vn.normalize(md2), n3 = (float[]) vn.normalize(md3);
                float[] cBase = palette[f % palette.length];
                float[] cDark = {cBase[0]*0.8f, cBase[1]*0.8f, cBase[2]*0.8f, 1.0f};
                GeneralUtils.appendTriangle(posList, normList, colList, indList, v1, n1, n3, cBase);
                GeneralUtils.appendTriangle(posList, normList, colList, indList, v2, n2, n1, cDark);
                GeneralUtils.appendTriangle(posList, normList, colList, indList, v3, n3, n2, cBase);
                GeneralUtils.appendTriangle(posList, normList, colList, indList, n1, n2, n3, cDark);
            }
            asteroidMesh = new Mesh(CollectionsKt.toFloatArray(posList), CollectionsKt.toFloatArray(normList), CollectionsKt.toFloatArray(colList), CollectionsKt.toShortArray(indList));
        }

        // drawLaser picks between these two meshes by laser.fromPlayer.
        playerLaserMesh = GeneralUtils.buildLaserMesh(true);
        enemyLaserMesh = GeneralUtils.buildLaserMesh(false);

        // Power Up Item
        {
            ArrayList posList = new ArrayList<>();
            ArrayList normList = new ArrayList<>();
            ArrayList colList = new ArrayList<>();
            ArrayList indList = new ArrayList<>();
            // Octahedron with tips at z ±0.7 and a square waist of half-size 0.5 in x and y. Its
            // eight faces alternate a dark and a light colour so the spin is visible. The same
            // mesh is scaled up for shockwaves.
            float[] t0 = {0.0f, 0.0f, 0.7f}, t1 = {0.0f, 0.0f, -0.7f}, m0 = {0.5f, 0.0f, 0.0f}, m1 = {0.0f, 0.5f, 0.0f}, m2 = {-0.5f, 0.0f, 0.0f}, m3 = {0.0f, -0.5f, 0.0f};
            float[] cD = {0.215f, 0.254f, 0.317f, 1.0f}, cLi = {0.941f, 0.956f, 0.988f, 1.0f};
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t0, m0, m1, cLi);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t0, m1, m2, cD);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t0, m2, m3, cLi);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t0, m3, m0, cD);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t1, m1, m0, cD);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t1, m2, m1, cLi);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t1, m3, m2, cD);
            GeneralUtils.appendTriangleFourth(posList, normList, colList, indList, t1, m0, m3, cLi);
            powerUpMesh = new Mesh(CollectionsKt.toFloatArray(posList), CollectionsKt.toFloatArray(normList), CollectionsKt.toFloatArray(colList), CollectionsKt.toShortArray(indList));
        }
    }

    private void initStars() {
        // 1500 stars × 8 floats × 4 bytes = 48,000 bytes, direct and in native byte order so GL
        // can read the floats in place.
        ByteBuffer bb = ByteBuffer.allocateDirect(1500 * 8 * 4).order(ByteOrder.nativeOrder());
        starBuffer = bb.asFloatBuffer();
        for (int i = 0; i < 1500; i++) {
            int offset = i * 8;
            // Stars fill x ±18, y ±22 and z from -15 to 5, close to the -20 to 22 band that
            // drawStars wraps within.
            starData[offset + 0] = (float) GameRandom.random.nextRange(-18.0, 18.0);
            starData[offset + 1] = (float) GameRandom.random.nextRange(-22.0, 22.0);
            starData[offset + 2] = (float) GameRandom.random.nextRange(-15.0, 5.0);
            float r = GameRandom.random.nextFloat();
            // Colour split: 25 % blue-white, 15 % yellow-orange and 60 % white.
            if (r < 0.25f) {
                starData[offset + 3] = 0.5f; starData[offset + 4] = 0.8f; starData[offset + 5] = 1.0f; // blue-white
            } else if (r < 0.40f) {
                starData[offset + 3] = 1.0f; starData[offset + 4] = 0.85f; starData[offset + 5] = 0.6f; // yellow-orange
            } else {
                starData[offset + 3] = 0.95f; starData[offset + 4] = 0.95f; starData[offset + 5] = 1.0f; // white
            }
            // Alpha 0.40 to 0.95 and size 0.5 to 2.0, fixed for each star's lifetime. The speed
            // range sets how fast drawStars scrolls it.
            starData[offset + 6] = (float) GameRandom.random.nextRange(0.40, 0.95);
            starData[offset + 7] = (float) GameRandom.random.nextRange(0.50, 2.00);
            starSpeeds[i] = (float) GameRandom.random.nextRange(8.0, 22.0);
        }
    }

    /**
     * 600 particles × 8 floats × 4 bytes = 19,200 bytes. Nothing is written here; drawParticles
     * fills the buffer each frame.
     */
    private void initParticles() {
        ByteBuffer bb = ByteBuffer.allocateDirect(600 * 8 * 4).order(ByteOrder.nativeOrder());
        particleBuffer = bb.asFloatBuffer();
    }
}
