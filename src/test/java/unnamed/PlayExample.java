/*
 * Drives the real activity, game model and renderer without a display under Robolectric. After the
 * Start click, the test polls the game's state holder until it reports PLAYING. It then builds its
 * own GameRenderer, calls its surface callbacks with null GL objects, and draws frames by hand
 * while injecting touch events into the activity's view. Before every draw, lastFrameTime is set
 * 50 ms in the past, so the played time does not depend on how fast the test runs.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.jwo.mobile.jwospace.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's example: launch the app, tap Start, play 30 s while dragging left and right, print the HUD.
@RunWith(RobolectricTestRunner.class)
public class PlayExample {
    @Test
    public void play() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // HUD text before the game starts, printed for comparison with the final line.
        System.out.println(activity.hud.getText());
        activity.start.performClick();
        while (activity.game.stateHolder.getValue().state() != GameState.PLAYING) Thread.sleep(10);
        activity.game.autoFire = true;
        GameRenderer renderer = new GameRenderer(activity, activity.game);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 2340);
        float x = 160f;
        touch(activity, MotionEvent.ACTION_DOWN, x);
        // 600 frames at 50 ms each is 30 s of play. The loop also ends as soon as the game leaves
        // PLAYING.
        for (int frame = 0; frame < 600 && activity.game.state == GameState.PLAYING; frame++) {
            // Every tenth frame the finger moves to 160 + 60·sin(frame/40), so x swings between
            // 100 and 220.
            if (frame % 10 == 0) touch(activity, MotionEvent.ACTION_MOVE, x = 160f + 60f * (float) Math.sin(frame / 40.0));
            // Makes each draw see 50 ms since the last frame, whatever the real time was.
            renderer.lastFrameTime = System.nanoTime() - 50_000_000L;
            renderer.onDrawFrame(null);
        }
        // Runs main-looper work queued during play, so the HUD text reflects the final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println(activity.hud.getText() + "\nship x " + activity.game.player.x);
    }

    private static void touch(MainActivity activity, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Fixed y of 200 and no meta state, with the same down time and event time.
        activity.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200f, 0));
    }
}
