// Stand-in for the media library's ID3 text frame: an id and its text values.
package unnamed;

public final class TextFrame extends Id3Frame {
    public final TextValues values;

    public TextFrame(String id, TextValues values) {
        super(id);
        this.values = values;
    }
}
