// Stand-in for the rich-text saver's second tag table (phoneme, paragraph extra, trailing and duration tags).
package unnamed;

public final class Keys {
    public static final Tag EXTRA_TAG = new Tag(new ProtoConverter((byte) 26));
    public static final Tag PHONEME_ALPHABET_TAG = new Tag(new ProtoConverter((byte) 27));
    public static final Tag INT_VALUE_C_TAG = new Tag(new ProtoConverter((byte) 28));
    public static final Tag TRAILING_TAG = new Tag(new ProtoConverter((byte) 29));
    public static final Tag DURATION_VALUE_TAG = new Tag((ctx, value) -> ((DurationValue) value).value);
}
