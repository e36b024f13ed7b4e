/*
 * Turns typed text, speech-style and value objects into plain values (numbers, strings, booleans)
 * and positional lists. The type byte selects which kind of object an instance handles. convert()
 * casts its second argument to the class its case handles. It then either unwraps a single field
 * or builds a fixed-order list, passing nested objects to ConverterTable.save with a tag and the
 * same ConvertContext. Positions within each list are the format, so reordering them changes what
 * a reader gets. Values matching an unspecified marker are written as Boolean.FALSE instead of a
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The type byte is fixed at construction, so one instance always applies the same case.
 */
public final class ProtoConverter implements Converter {
    public final byte type;

    public ProtoConverter(byte type) {
        this.type = type;
    }

    /**
     * Any type byte outside 0 to 28 falls to the last case, which treats obj as a DurationElement.
     * An obj of the wrong class fails with ClassCastException.
     */
    @Override
    public final Object convert(Object x, Object obj) {
        Object result;
        switch (type) {
            case 0:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    LinkSpan linkSpan = (LinkSpan) obj;
                    // A link span becomes [target, saved styles]; case 11 writes clickable spans
                    // in the same shape.
                    Object[] values = new Object[2];
                    values[0] = linkSpan.target;
                    Tag tag = ConverterTable.STYLES_TAG;
                    result = ConverterTable.save(linkSpan.styles, tag, ctx);
                    values[1] = result;
                    // listOf over an array gives a fixed-size list, unlike the ArrayList results
                    // of cases 2 and 15.
                    result = CollectionsKt.listOf(values);
                    return result;
                }
            case 1:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    FloatValue floatValue = (FloatValue) obj;
                    // Single-field wrappers, here and in cases 5 to 9, 18 to 21, 23, 27 and 28,
                    // are written as their bare value with no list around them.
                    result = floatValue.value;
                    return result;
                }
            case 2:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    List elements = (List) obj;
                    // Saves each element in list order with ELEMENT_TAG, sizing the result to the
                    // input.
                    ArrayList saved = new ArrayList(elements.size());
                    Iterator iterator = elements.iterator();
                    // The check at the top of the loop means an empty list yields an empty result.
                    do {
                        boolean hasNext = iterator.hasNext();
                        if (!hasNext) break;
                        saved.add(ConverterTable.save((TextElement) iterator.next(), ConverterTable.ELEMENT_TAG, ctx));
                    } while (true);
                    result = saved;
                    return result;
                }
            case 3:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    LongPair longPair = (LongPair) obj;
                    // Splits the packed long into its upper and lower 32 bits; packed
                    // 0x0000000500000007 gives [5, 7]. The int casts make each half signed, so a
                    // lower half of 0xFFFFFFFF becomes -1.
                    Integer high = Integer.valueOf((int) (longPair.packed >> 32));
                    Integer low = Integer.valueOf((int) (longPair.packed & 0xFFFFFFFFL));
                    Integer[] array = new Integer[]{high, low};
                    result = CollectionsKt.listOf(array);
                    return result;
                }
            case 4:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
                    Object[] values = new Object[3];
                    // A paragraph style becomes [saved time, saved offset bits, amount]. Time and
                    // offset are wrapped in TimeValue and FloatBits first, so they are saved
                    // through those types' tags.
                    TimeValue timeValue = new TimeValue(paragraphStyle.time);
                    Tag timeTag = ConverterTable.TIME_VALUE_TAG;
                    Object savedTime = ConverterTable.save(timeValue, timeTag, ctx);
                    values[0] = savedTime;
                    FloatBits floatBits = new FloatBits(paragraphStyle.offset);
                    Tag bitsTag = ConverterTable.FLOAT_BITS_TAG;
                    Object savedBits = ConverterTable.save(floatBits, bitsTag, ctx);
                    values[1] = savedBits;
                    values[2] = paragraphStyle.amount;
                    result = CollectionsKt.listOf(values);
                    return result;
                }
            case 5:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    IntValue intValue = (IntValue) obj;
                    result = intValue.value;
                    return result;
                }
            case 6:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    IntValueB intValueB = (IntValueB) obj;
                    result = intValueB.value;
                    return result;
                }
            case 7:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    IntWrapper intWrapper = (IntWrapper) obj;
                    result = intWrapper.value;
                    return result;
                }
            case 8:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    BoolValue boolValue = (BoolValue) obj;
                    result = boolValue.value;
                    return result;
                }
            case 9:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    StringValue stringValue = (StringValue) obj;
                    result = stringValue.value;
                    return result;
                }
            case 10:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    LongValue longValue = (LongValue) obj;
                    boolean unspecified;
                    // A value equal to LongValue.UNSPECIFIED is written as Boolean.FALSE. Anything
                    // else becomes [amount, saved kind bits], with both parts derived from the
                    // same packed long.
                    long unspecifiedBits = LongValue.UNSPECIFIED;
                    if (longValue == null) {
                        unspecified = false;
                    } else {
                        unspecified = LongValue.isEqual(longValue.packed, unspecifiedBits);
                    }
                    if (unspecified) {
                        result = Boolean.FALSE;
                    } else {
                        Object[] values = new Object[2];
                        result = LongValue.amountOf(longValue.packed);
                        values[0] = result;
                        Tag bitsTag = ConverterTable.LONG_BITS_TAG;
                        LongBits longBits = new LongBits(LongValue.kindOf(longValue.packed));
                        result = ConverterTable.save(longBits, bitsTag, ctx);
                        values[1] = result;
                        result = CollectionsKt.listOf(values);
                    }
                    return result;
                }
            case 11:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    ClickableSpan clickableSpan = (ClickableSpan) obj;
                    Object[] array = new Object[2];
                    array[0] = clickableSpan.target;
                    Tag tag = ConverterTable.STYLES_TAG;
                    result = ConverterTable.save(clickableSpan.styles, tag, ctx);
                    array[1] = result;
                    result = CollectionsKt.listOf(array);
                    return result;
                }
            case 12:
                {
                    Object ctx = (ConvertContext) x;
                    long bits = ((LongBits) obj).value;
                    // Compares the bits with two fixed patterns: the first yields 0, the second
                    // yields 1, and any other bits yield Boolean.FALSE. The result is therefore
                    // either an Integer or a Boolean.
                    boolean matches = LongBits.isEqual(bits, 8589934592L);
                    if (matches) {
                        result = Integer.valueOf(0);
                    } else {
                        matches = LongBits.isEqual(bits, 4294967296L);
                        if (matches) {
                            result = Integer.valueOf(1);
                        } else {
                            result = Boolean.FALSE;
                        }
                    }
                    return result;
                }
            case 13:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    FloatBits floatBits = (FloatBits) obj;
                    boolean unspecified;
                    // A value equal to this pattern is written as Boolean.FALSE. Any other value
                    // is split like case 3, but each 32-bit half is read as float bits, so a half
                    // of 0x3F800000 gives 1.0.
                    long unspecifiedBits = 9205357640488583168L;
                    if (floatBits == null) {
                        unspecified = false;
                    } else {
                        unspecified = FloatBits.isEqual(floatBits.packed, unspecifiedBits);
                    }
                    if (unspecified) {
                        result = Boolean.FALSE;
                    } else {
                        Float first = Float.intBitsToFloat((int) (floatBits.packed >> 32));
                        Float second = Float.intBitsToFloat((int) (floatBits.packed & 0xFFFFFFFFL));
                        Float[] array = new Float[]{first, second};
                        result = CollectionsKt.listOf(array);
                    }
                    return result;
                }
            case 14:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    TextElement element = (TextElement) obj;
                    Object item = element.item;
                    ElementType elementType;
                    // The first matching instanceof check picks the type, so an earlier check wins
                    // if an item matches several. An item of none of these classes throws
                    // UnsupportedOperationException.
                    if (item instanceof ParagraphElement) {
                        elementType = ElementType.Paragraph;
                    } else if (item instanceof SpanElement) {
                        elementType = ElementType.Span;
                    } else if (item instanceof VerbatimTtsElement) {
                        elementType = ElementType.VerbatimTts;
                    } else if (item instanceof UrlElement) {
                        elementType = ElementType.Url;
                    } else if (item instanceof LinkSpan) {
                        elementType = ElementType.Link;
                    } else if (item instanceof ClickableSpan) {
                        elementType = ElementType.Clickable;
                    } else if (item instanceof StringElement) {
                        elementType = ElementType.String;
                    } else {
                        throw new UnsupportedOperationException();
                    }
                    // Every branch writes [type, saved item, start, end, tag]. Only String
                    // elements put their raw value in the second slot instead of a saved form.
                    switch (elementType) {
                        case Paragraph:
                            ParagraphElement paragraph = (ParagraphElement) item;
                            Tag paragraphTag = ConverterTable.PARAGRAPH_TAG;
                            Object savedParagraph = ConverterTable.save(paragraph, paragraphTag, ctx);
                            result = CollectionsKt.listOf(ElementType.Paragraph, savedParagraph, element.start, element.end, element.tag);
                            break;
                        case Span:
                            SpanElement spanElement = (SpanElement) item;
                            Tag spanTag = ConverterTable.SPAN_TAG;
                            Object savedSpan = ConverterTable.save(spanElement, spanTag, ctx);
                            result = CollectionsKt.listOf(ElementType.Span, savedSpan, element.start, element.end, element.tag);
                            break;
                        case VerbatimTts:
                            VerbatimTtsElement verbatimTtsElement = (VerbatimTtsElement) item;
                            Tag verbatimTag = ConverterTable.VERBATIM_TTS_TAG;
                            Object savedVerbatim = ConverterTable.save(verbatimTtsElement, verbatimTag, ctx);
                            result = CollectionsKt.listOf(ElementType.VerbatimTts, savedVerbatim, element.start, element.end, element.tag);
                            break;
                        case Url:
                            UrlElement urlElement = (UrlElement) item;
                            Tag urlTag = ConverterTable.URL_TAG;
                            Object savedUrl = ConverterTable.save(urlElement, urlTag, ctx);
                            result = CollectionsKt.listOf(ElementType.Url, savedUrl, element.start, element.end, element.tag);
                            break;
                        case Link:
                            LinkSpan linkSpan = (LinkSpan) item;
                            Tag linkTag = ConverterTable.LINK_TAG;
                            Object savedLink = ConverterTable.save(linkSpan, linkTag, ctx);
                            result = CollectionsKt.listOf(ElementType.Link, savedLink, element.start, element.end, element.tag);
                            break;
                        case Clickable:
                            ClickableSpan clickableSpan = (ClickableSpan) item;
                            Tag clickableTag = ConverterTable.CLICKABLE_TAG;
                            Object savedClickable = ConverterTable.save(clickableSpan, clickableTag, ctx);
                            result = CollectionsKt.listOf(ElementType.Clickable, savedClickable, element.start, element.end, element.tag);
                            break;
                        case String:
                            StringElement stringElement = (StringElement) item;
                            Object text = stringElement.value;
                            result = CollectionsKt.listOf(ElementType.String, text, element.start, element.end, element.tag);
                            break;
                        default:
                            // Reached only by an ElementType without a branch here. Every type
                            // chosen above has one, so adding a type to those checks needs a
                            // matching case.
                            Errors.unreachable();
                            result = null;
                    }
                    return result;
                }
            case 15:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    VoiceList voiceList = (VoiceList) obj;
                    List items = voiceList.items;
                    // Voices are saved in list order, each as a LocaleValue with LOCALE_VALUE_TAG.
                    ArrayList saved = new ArrayList(items.size());
                    Iterator iterator = items.iterator();
                    do {
                        boolean hasNext = iterator.hasNext();
                        if (!hasNext) break;
                        saved.add(ConverterTable.save((LocaleValue) iterator.next(), ConverterTable.LOCALE_VALUE_TAG, ctx));
                    } while (true);
                    result = saved;
                    return result;
                }
            case 16:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    LocaleValue localeValue = (LocaleValue) obj;
                    // The locale is written as the string from toLanguageTag(), not as a nested
                    // list.
                    result = localeValue.locale.toLanguageTag();
                    return result;
                }
            case 17:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    ProsodyValues prosodyValues = (ProsodyValues) obj;
                    Object[] values = new Object[3];
                    // Prosody becomes [saved float style, saved int style B, saved int style].
                    // Each field is boxed into its wrapper type so it goes through that type's
                    // tag; cases 18 to 20 unwrap those wrappers.
                    FloatStyle floatStyle = new FloatStyle(prosodyValues.floatStyle);
                    Tag floatStyleTag = ConverterTable.FLOAT_STYLE_TAG;
                    Object savedFloatStyle = ConverterTable.save(floatStyle, floatStyleTag, ctx);
                    values[0] = savedFloatStyle;
                    IntStyleB intStyleB = new IntStyleB(prosodyValues.intStyleB);
                    Tag intStyleBTag = ConverterTable.INT_STYLE_B_TAG;
                    Object savedIntStyleB = ConverterTable.save(intStyleB, intStyleBTag, ctx);
                    values[1] = savedIntStyleB;
                    IntStyle intStyle = new IntStyle(prosodyValues.intStyle);
                    Tag intStyleTag = ConverterTable.INT_STYLE_TAG;
                    Object savedIntStyle = ConverterTable.save(intStyle, intStyleTag, ctx);
                    values[2] = savedIntStyle;
                    result = CollectionsKt.listOf(values);
                    return result;
                }
            case 18:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    FloatStyle floatStyle = (FloatStyle) obj;
                    result = floatStyle.value;
                    return result;
                }
            case 19:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    IntStyleB intStyleB = (IntStyleB) obj;
                    result = intStyleB.value;
                    return result;
                }
            case 20:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    IntStyle intStyle = (IntStyle) obj;
                    result = intStyle.value;
                    return result;
                }
            case 21:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    VerbatimTtsElement verbatimTtsElement = (VerbatimTtsElement) obj;
                    result = verbatimTtsElement.value;
                    return result;
                }
            case 22:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    ParagraphElement paragraph = (ParagraphElement) obj;
                    // A paragraph becomes a 9-slot list in this order: int value, int value B,
                    // long value, option, extra, prosody, int value C, int wrapper, trailing.
                    // Primitive fields are wrapped first so each is saved through its own tag;
                    // option, extra, prosody and trailing are saved as they are.
                    Object[] values = new Object[9];
                    IntValue intValue = new IntValue(paragraph.intValue);
                    Tag intValueTag = ConverterTable.INT_VALUE_TAG;
                    Object savedIntValue = ConverterTable.save(intValue, intValueTag, ctx);
                    values[0] = savedIntValue;
                    IntValueB intValueB = new IntValueB(paragraph.intValueB);
                    Tag intValueBTag = ConverterTable.INT_VALUE_B_TAG;
                    Object savedIntValueB = ConverterTable.save(intValueB, intValueBTag, ctx);
                    values[1] = savedIntValueB;
                    LongValue longValue = new LongValue(paragraph.longValue);
                    Tag longValueTag = ConverterTable.LONG_VALUE_TAG;
                    Object savedLongValue = ConverterTable.save(longValue, longValueTag, ctx);
                    values[2] = savedLongValue;
                    ParagraphOption defaultOption = ParagraphOption.DEFAULT;
                    Tag optionTag = ConverterTable.PARAGRAPH_OPTION_TAG;
                    Object savedOption = ConverterTable.save(paragraph.option, optionTag, ctx);
                    values[3] = savedOption;
                    Tag extraTag = Keys.EXTRA_TAG;
                    Object savedExtra = ConverterTable.save(paragraph.extra, extraTag, ctx);
                    values[4] = savedExtra;
                    ProsodyValues defaultProsody = ProsodyValues.DEFAULT;
                    Tag prosodyTag = ConverterTable.PROSODY_VALUES_TAG;
                    Object savedProsody = ConverterTable.save(paragraph.prosodyValues, prosodyTag, ctx);
                    values[5] = savedProsody;
                    IntValueC intValueC = new IntValueC(paragraph.intValueC);
                    Tag intValueCTag = Keys.INT_VALUE_C_TAG;
                    Object savedIntValueC = ConverterTable.save(intValueC, intValueCTag, ctx);
                    values[6] = savedIntValueC;
                    IntWrapper intWrapper = new IntWrapper(paragraph.intWrapper);
                    Tag intWrapperTag = ConverterTable.INT_WRAPPER_TAG;
                    Object savedIntWrapper = ConverterTable.save(intWrapper, intWrapperTag, ctx);
                    values[7] = savedIntWrapper;
                    Tag trailingTag = Keys.TRAILING_TAG;
                    Object savedTrailing = ConverterTable.save(paragraph.trailing, trailingTag, ctx);
                    values[8] = savedTrailing;
                    result = CollectionsKt.listOf(values);
                    return result;
                }
            case 23:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    UrlElement urlElement = (UrlElement) obj;
                    result = urlElement.url;
                    return result;
                }
            case 24:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    SpanElement span = (SpanElement) obj;
                    Object[] values = new Object[14];
                    // A span becomes a 14-slot list. Slot 0 is read from span.timeSource during
                    // this call, not taken from a stored field.
                    TimeValue time = new TimeValue(span.timeSource.read());
                    Tag timeTag = ConverterTable.TIME_VALUE_TAG;
                    Object savedTime = ConverterTable.save(time, timeTag, ctx);
                    values[0] = savedTime;
                    LongValue length = new LongValue(span.length);
                    Tag lengthTag = ConverterTable.LONG_VALUE_TAG;
                    Object savedLength = ConverterTable.save(length, lengthTag, ctx);
                    values[1] = savedLength;
                    StyleValue defaultStyleValue = StyleValue.DEFAULT;
                    Tag styleValueTag = ConverterTable.STYLE_VALUE_TAG;
                    Object savedStyleValue = ConverterTable.save(span.styleValue, styleValueTag, ctx);
                    values[2] = savedStyleValue;
                    Tag styleModeTag = ConverterTable.STYLE_MODE_TAG;
                    Object savedStyleMode = ConverterTable.save(span.styleMode, styleModeTag, ctx);
                    values[3] = savedStyleMode;
                    Tag synthesisTag = ConverterTable.SYNTHESIS_TAG;
                    Object savedSynthesis = ConverterTable.save(span.synthesis, synthesisTag, ctx);
                    values[4] = savedSynthesis;
                    // Position 5 always holds -1.
                    Integer placeholder = Integer.valueOf(-1);
                    values[5] = placeholder;
                    // settings goes into slot 6 as the raw string, without a tag.
                    String settings = span.settings;
                    values[6] = settings;
                    LongValue spacing = new LongValue(span.spacing);
                    Tag spacingTag = ConverterTable.LONG_VALUE_TAG;
                    Object savedSpacing = ConverterTable.save(spacing, spacingTag, ctx);
                    values[7] = savedSpacing;
                    Tag shiftTag = ConverterTable.SHIFT_TAG;
                    Object savedShift = ConverterTable.save(span.shift, shiftTag, ctx);
                    values[8] = savedShift;
                    Tag transformTag = ConverterTable.TRANSFORM_TAG;
                    Object savedTransform = ConverterTable.save(span.transform, transformTag, ctx);
                    values[9] = savedTransform;
                    VoiceList defaultVoiceList = VoiceList.DEFAULT;
                    Tag voiceListTag = ConverterTable.VOICE_LIST_TAG;
                    Object savedVoiceList = ConverterTable.save(span.voiceList, voiceListTag, ctx);
                    values[10] = savedVoiceList;
                    // Slot 11 uses the same TimeValue wrapping and tag as slot 0, but takes its
                    // value from the stored extraTime field.
                    TimeValue extraTime = new TimeValue(span.extraTime);
                    Tag extraTimeTag = ConverterTable.TIME_VALUE_TAG;
                    Object savedExtraTime = ConverterTable.save(extraTime, extraTimeTag, ctx);
                    values[11] = savedExtraTime;
                    Tag decorationTag = ConverterTable.DECORATION_TAG;
                    Object savedDecoration = ConverterTable.save(span.decoration, decorationTag, ctx);
                    values[12] = savedDecoration;
                    ParagraphStyle defaultParagraphStyle = ParagraphStyle.DEFAULT;
                    Tag paragraphStyleTag = ConverterTable.PARAGRAPH_STYLE_TAG;
                    Object savedParagraphStyle = ConverterTable.save(span.paragraphStyle, paragraphStyleTag, ctx);
                    values[13] = savedParagraphStyle;
                    result = CollectionsKt.listOf(values);
                    return result;
                }
            case 25:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    TextBlock textBlock = (TextBlock) obj;
                    // Saves the four spans in field order, first to fourth, all with SPAN_TAG.
                    Object[] array = new Object[4];
                    SpanElement first = textBlock.first;
                    Tag spanTag = ConverterTable.SPAN_TAG;
                    Object savedFirst = ConverterTable.save(first, spanTag, ctx);
                    array[0] = savedFirst;
                    SpanElement second = textBlock.second;
                    Object savedSecond = ConverterTable.save(second, spanTag, ctx);
                    array[1] = savedSecond;
                    SpanElement third = textBlock.third;
                    Object savedThird = ConverterTable.save(third, spanTag, ctx);
                    array[2] = savedThird;
                    SpanElement fourth = textBlock.fourth;
                    Object savedFourth = ConverterTable.save(fourth, spanTag, ctx);
                    array[3] = savedFourth;
                    result = CollectionsKt.listOf(array);
                    return result;
                }
            case 26:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    PhonemeValue phoneme = (PhonemeValue) obj;
                    Object[] array = new Object[2];
                    // A phoneme becomes [text, saved alphabet]. The alphabet int is wrapped in
                    // PhonemeAlphabet, which case 27 unwraps again.
                    result = phoneme.text;
                    array[0] = result;
                    Tag rootTag = ConverterTable.ROOT_TAG;
                    int alphabetValue = phoneme.alphabet;
                    PhonemeAlphabet alphabet = new PhonemeAlphabet(alphabetValue);
                    Tag alphabetTag = Keys.PHONEME_ALPHABET_TAG;
                    result = ConverterTable.save(alphabet, alphabetTag, ctx);
                    array[1] = result;
                    result = CollectionsKt.listOf(array);
                    return result;
                }
            case 27:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    PhonemeAlphabet phonemeAlphabet = (PhonemeAlphabet) obj;
                    result = phonemeAlphabet.value;
                    return result;
                }
            case 28:
                {
                    ConvertContext ctx = (ConvertContext) x;
                    IntValueC intValueC = (IntValueC) obj;
                    result = intValueC.value;
                    return result;
                }
            case 29:
            default:
                {
                    // A duration element becomes [saved duration, value], with the duration
                    // wrapped in DurationValue before saving. This case also handles every unknown
                    // type byte.
                    Object[] array = new Object[2];
                    ConvertContext ctx = (ConvertContext) x;
                    DurationElement durationElement = (DurationElement) obj;
                    DurationValue durationValue = new DurationValue(durationElement.duration);
                    Tag durationTag = Keys.DURATION_VALUE_TAG;
                    result = ConverterTable.save(durationValue, durationTag, ctx);
                    array[0] = result;
                    result = durationElement.value;
                    array[1] = result;
                    result = CollectionsKt.listOf(array);
                    return result;
                }
        }
    }
}
