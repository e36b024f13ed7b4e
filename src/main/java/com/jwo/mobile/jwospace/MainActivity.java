/*
 * Hosts the game: it creates the engine, an OpenGL ES 2.0 surface whose renderer drives that
 * engine, and a HUD with start and fire buttons over it. Drags and taps are queued with
 * queueEvent, so the engine is changed only on the GL thread. Meanwhile show() polls the engine's
 * latest snapshot on the main thread to refresh the text and buttons.
 */
package com.jwo.mobile.jwospace;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.GameEngine;
import unnamed.GamePreferences;
import unnamed.GameRenderer;
import unnamed.GameState;
import unnamed.GameStateSnapshot;
import unnamed.SoundPlayer;

public final class MainActivity extends Activity {
    public GameEngine game;
    public GLSurfaceView view;
    public TextView hud;
    public Button start, fire;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GamePreferences prefs = new GamePreferences(this);
        game = new GameEngine(this, new SoundPlayer(this, prefs), prefs);
        view = new GLSurfaceView(this);
        view.setEGLContextClientVersion(2);
        view.setRenderer(new GameRenderer(this, game));
        view.setOnTouchListener(this::steer);
        hud = new TextView(this);
        start = new Button(this);
        start.setOnClickListener(v -> view.queueEvent(game::reset));
        fire = new Button(this);
        fire.setText(R.string.fire);
        fire.setOnClickListener(v -> view.queueEvent(game::fireLaser));
        FrameLayout root = new FrameLayout(this);
        root.addView(view);
        root.addView(hud, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP));
        root.addView(start, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(fire, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        show();
    }

    private void show() {
        GameStateSnapshot s = game.stateHolder.getValue();
        // Optional lines follow for an active power, the boss, a banner and game over; a powerLeft
        // of 0.375 shows as 38%.
        String text = getString(R.string.hud, s.score(), s.highScore(), s.wave(), s.multiplier(), s.hull(), s.shield(), s.kills());
        if (s.power() != null) text += "\n" + s.power() + " " + Math.round(s.powerLeft() * 100) + "%";
        if (s.bossActive()) text += "\n" + s.bossName() + " " + Math.round(s.bossHealth() * 100) + "%";
        if (s.banner() != null) text += "\n" + s.banner().title() + ": " + s.banner().description();
        if (s.state() == GameState.GAME_OVER) text += "\n" + getString(R.string.game_over);
        hud.setText(text);
        boolean playing = s.state() == GameState.PLAYING;
        // The start button reads start only in MENU and play again after a game; fire shows only
        // while playing without auto-fire.
        start.setText(s.state() == GameState.MENU ? R.string.start : R.string.play_again);
        start.setVisibility(playing ? View.GONE : View.VISIBLE);
        fire.setVisibility(playing && !s.autoFire() ? View.VISIBLE : View.GONE);
        // Reposts itself, so the HUD refreshes about ten times a second.
        handler.postDelayed(this::show, 100);
    }

    // The ship's velocity decays at 8/s, so an impulse of 8 units per unit dragged makes it follow
    // the finger; a drag across the view's width spans the field's 13 units.
    private boolean steer(View v, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Example: on a 1080 px wide view at sensitivity 1, k = 104 / 1080 ≈ 0.096, so a 100
            // px drag adds about 9.6 to the velocity.
            float k = 8f * 13f / v.getWidth() * game.sensitivity;
            // Dragging upward lowers screen y and so gives a positive dy.
            float dx = (e.getX() - lastX) * k, dy = (lastY - e.getY()) * k;
            view.queueEvent(() -> {
                game.player.vx += dx;
                game.player.vy += dy;
            });
        }
        // Set on every event, DOWN included, so the first MOVE measures from where the finger
        // landed.
        lastX = e.getX();
        lastY = e.getY();
        // Consuming DOWN is what keeps the view sending the MOVE events that follow.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface's render thread has to be resumed and paused along with the activity.
        view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the show() loop so nothing reposts after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
