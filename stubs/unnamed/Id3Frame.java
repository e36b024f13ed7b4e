// Stand-in for the media library's ID3 frame base: a frame with its four-letter id.
package unnamed;

public abstract class Id3Frame {
    public final String id;

    protected Id3Frame(String id) {
        this.id = id;
    }
}
