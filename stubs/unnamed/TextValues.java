// Stand-in for the media library's list of an ID3 text frame's values.
package unnamed;

import java.util.ArrayList;

public final class TextValues extends ArrayList<String> {
}
