/*
 * Represents an ID3 chapter frame. The constructor validates the frame range, stores the bounds,
 * times and sub-frames, and scans the sub-frames for a title value. equals and hashCode compare by
 * value.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Chapter information frame.
 */
public final class ChapterFrame extends Id3Frame implements Id3Tag {

  public final String elementId;
  public final int startFrame;
  public final int endFrame;
  public final long startTime;
  public final long endTime;
  public final Id3Frame[] subFrames;

  public ChapterFrame(
      String elementId,
      int startFrame,
      int endFrame,
      long startTime,
      long endTime,
      Id3Frame[] subFrames) {
    super("CHAP");
    // Throws IllegalArgumentException when startFrame exceeds endFrame; equal values are allowed.
    Preconditions.checkArgument(startFrame <= endFrame);
    this.elementId = elementId;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    String str = null;
    // Takes the first value of the first TIT2 text frame that has values. Frames of other types,
    // other text frames and empty TIT2 frames are skipped.
    for(Id3Frame frame : subFrames) {
      if(!(frame instanceof TextFrame)) continue;
      TextFrame tf = (TextFrame) frame;
      TextValues values = tf.values;
      if(tf.id.equals("TIT2") && !values.isEmpty()) {
        str = values.get(0);
        break;
      }
    }

    // The created title object is never used.
    if(str != null) {
      new ChapterTitle(null, str);
    }
    this.startTime = startTime;
    this.endTime = endTime;
    this.subFrames = subFrames;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact class, so a subclass instance never equals a ChapterFrame. Sub-frames are
    // compared element by element.
    if(obj == null || ChapterFrame.class != obj.getClass()) {
      return false;
    }
    ChapterFrame other = (ChapterFrame) obj;
    return startFrame == other.startFrame
        && endFrame == other.endFrame
        && startTime == other.startTime
        && endTime == other.endTime
        && elementId.equals(other.elementId)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public int hashCode() {
    // 527 is 17 times 31. The int cast cuts each time to its low 32 bits. subFrames are left out,
    // which stays consistent with equals. Example: startFrame 0 and endFrame 10 give 31 * 527 + 10
    // = 16347 after the second step.
    int result = 527 + startFrame;
    result = 31 * result + endFrame;
    result = 31 * result + (int) startTime;
    result = 31 * result + (int) endTime;
    result = 31 * result + elementId.hashCode();
    return result;
  }
}
