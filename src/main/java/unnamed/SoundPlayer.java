// Tones stand in for the missing sound files; the Vibrator gives the haptic feedback.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.VibrationEffect;
import android.os.Vibrator;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays short ToneGenerator tones picked by sound name, at the requested volume times the stored
 * sfx_volume, and one-shot vibrations when vibration is enabled.
 */
public final class SoundPlayer {
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * One generator per volume level, since a ToneGenerator's volume is fixed at construction;
     * each level is built once and reused.
     */
    private final Map<Integer, ToneGenerator> tones = new HashMap<>();

    public SoundPlayer(Context context, GamePreferences preferences) {
        this.context = context;
        this.prefs = preferences.prefs;
    }

    public void play(String name, float volume) {
        // Example: playHit asks for 0.8, and a stored sfx_volume of 0.5 gives level 40; with no
        // stored value the factor is 1.
        int level = Math.round(100 * volume * prefs.getFloat("sfx_volume", 1f));
        // A level of zero, as with volume 0, plays nothing and creates no generator.
        if (level <= 0) return;
        int tone = switch (name) {
            case "laser" -> ToneGenerator.TONE_PROP_BEEP;
            case "enemy_laser" -> ToneGenerator.TONE_PROP_BEEP2;
            case "hit" -> ToneGenerator.TONE_PROP_NACK;
            case "explosion_small" -> ToneGenerator.TONE_CDMA_LOW_SS;
            case "explosion_big" -> ToneGenerator.TONE_CDMA_LOW_L;
            case "powerup" -> ToneGenerator.TONE_PROP_ACK;
            case "wave_clear" -> ToneGenerator.TONE_PROP_PROMPT;
            default -> ToneGenerator.TONE_SUP_ERROR;
        };
        tones.computeIfAbsent(level, l -> new ToneGenerator(AudioManager.STREAM_MUSIC, l)).startTone(tone, 150);
    }

    public void playHit() {
        play("hit", 0.8f);
    }

    public void vibrate(long ms) {
        // Vibration stays on unless the key was stored as false.
        if (prefs.getBoolean("vibration_enabled", true)) {
            context.getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
