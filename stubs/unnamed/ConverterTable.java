// Stand-in for the rich-text saver's tag table: one converter per tag.
package unnamed;

public final class ConverterTable {
    private static final Converter AS_IS = (ctx, value) -> value;

    public static final Tag LINK_TAG = new Tag(new ProtoConverter((byte) 0));
    public static final Tag SHIFT_TAG = new Tag(new ProtoConverter((byte) 1));
    public static final Tag ROOT_TAG = new Tag(new ProtoConverter((byte) 2));
    public static final Tag PARAGRAPH_STYLE_TAG = new Tag(new ProtoConverter((byte) 4));
    public static final Tag INT_VALUE_TAG = new Tag(new ProtoConverter((byte) 5));
    public static final Tag INT_VALUE_B_TAG = new Tag(new ProtoConverter((byte) 6));
    public static final Tag INT_WRAPPER_TAG = new Tag(new ProtoConverter((byte) 7));
    public static final Tag LONG_VALUE_TAG = new Tag(new ProtoConverter((byte) 10));
    public static final Tag CLICKABLE_TAG = new Tag(new ProtoConverter((byte) 11));
    public static final Tag LONG_BITS_TAG = new Tag(new ProtoConverter((byte) 12));
    public static final Tag FLOAT_BITS_TAG = new Tag(new ProtoConverter((byte) 13));
    public static final Tag ELEMENT_TAG = new Tag(new ProtoConverter((byte) 14));
    public static final Tag VOICE_LIST_TAG = new Tag(new ProtoConverter((byte) 15));
    public static final Tag LOCALE_VALUE_TAG = new Tag(new ProtoConverter((byte) 16));
    public static final Tag PROSODY_VALUES_TAG = new Tag(new ProtoConverter((byte) 17));
    public static final Tag FLOAT_STYLE_TAG = new Tag(new ProtoConverter((byte) 18));
    public static final Tag INT_STYLE_B_TAG = new Tag(new ProtoConverter((byte) 19));
    public static final Tag INT_STYLE_TAG = new Tag(new ProtoConverter((byte) 20));
    public static final Tag VERBATIM_TTS_TAG = new Tag(new ProtoConverter((byte) 21));
    public static final Tag PARAGRAPH_TAG = new Tag(new ProtoConverter((byte) 22));
    public static final Tag URL_TAG = new Tag(new ProtoConverter((byte) 23));
    public static final Tag SPAN_TAG = new Tag(new ProtoConverter((byte) 24));
    public static final Tag STYLES_TAG = new Tag(new ProtoConverter((byte) 25));
    public static final Tag TIME_VALUE_TAG = new Tag((ctx, value) -> ((TimeValue) value).value);
    public static final Tag STYLE_VALUE_TAG = new Tag(AS_IS);
    public static final Tag PARAGRAPH_OPTION_TAG = new Tag(AS_IS);
    public static final Tag STYLE_MODE_TAG = new Tag(AS_IS);
    public static final Tag SYNTHESIS_TAG = new Tag(AS_IS);
    public static final Tag TRANSFORM_TAG = new Tag(AS_IS);
    public static final Tag DECORATION_TAG = new Tag(AS_IS);

    /**
     * The real save helper returns false when the value is null or when the saver's result is
     * null. This stub passes a null value straight to the converter and returns whatever comes
     * back, so AS_IS gives null.
     */
    public static Object save(Object value, Tag tag, ConvertContext ctx) {
        return tag.converter.convert(ctx, value);
    }
}
