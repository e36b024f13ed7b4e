// Stand-in for the rich-text saver's paragraph element, the nine fields it saves.
package unnamed;

public final class ParagraphElement {
    public int intValue;
    public int intValueB;
    public long longValue;
    public ParagraphOption option;
    public PhonemeValue extra;
    public ProsodyValues prosodyValues;
    public int intValueC;
    public int intWrapper;
    public DurationElement trailing;
}
