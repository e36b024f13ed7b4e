/*
 * Opens the app-private SharedPreferences file named game; an achievement is a boolean under
 * achievement_ plus its key, false until written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GamePreferences {
    public final SharedPreferences prefs;

    public GamePreferences(Context context) {
        prefs = context.getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    public boolean hasAchievement(String key) {
        return prefs.getBoolean("achievement_" + key, false);
    }
}
