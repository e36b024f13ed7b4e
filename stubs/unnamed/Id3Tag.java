// Stand-in for the media library's marker of metadata entries.
package unnamed;

public interface Id3Tag {
}
