// Stand-in for the media library's chapter title entry, built from a chapter's TIT2 frame.
package unnamed;

public final class ChapterTitle {
    public final Object owner;
    public final String title;

    public ChapterTitle(Object owner, String title) {
        this.owner = owner;
        this.title = title;
    }
}
