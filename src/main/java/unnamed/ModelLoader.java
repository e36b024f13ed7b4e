/*
 * Reports whether an asset exists at path by opening it; the stream is closed at once, and any
 * IOException, such as a missing file, gives false.
 */
package unnamed;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

public final class ModelLoader {
    private final Context context;

    public ModelLoader(Context context, byte kind) {
        this.context = context;
    }

    public boolean hasGlbAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
