// Stand-in for the rich-text saver's span element: the fields it saves (position 5 is a fixed -1).
package unnamed;

public final class SpanElement {
    public TimeReader timeSource;
    public long length;
    public StyleValue styleValue;
    public Object styleMode;
    public Object synthesis;
    public String settings;
    public long spacing;
    public FloatValue shift;
    public Object transform;
    public VoiceList voiceList;
    public long extraTime;
    public Object decoration;
    public ParagraphStyle paragraphStyle;

    public interface TimeReader {
        long read();
    }
}
