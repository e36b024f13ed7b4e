// Stand-in for the UI toolkit's font variation settings: a list of axis entries such as ("wght", 700f).
package unnamed;

import java.util.List;

public final class FontVariation {
    public final List axes;

    public FontVariation(List axes) {
        this.axes = axes;
    }
}
