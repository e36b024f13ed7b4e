// Stand-in for the rich-text saver's list of voice locales.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class VoiceList {
    public static final VoiceList DEFAULT = new VoiceList(Collections.emptyList());

    public final List items;

    public VoiceList(List items) {
        this.items = items;
    }
}
