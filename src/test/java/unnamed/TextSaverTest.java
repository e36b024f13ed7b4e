/*
 * Checks how ConverterTable saves text elements into nested lists, and how ProtoConverter turns
 * packed scalar values into saved forms. Each TextElement saves as [kind, value, start, end, tag],
 * where the value is itself a list of positional fields. span() builds one fully populated span
 * whose fields after its time are shared in SPAN, so composite elements can be checked by string
 * concatenation. The tests compare toString output, so the order of every position is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;

public class TextSaverTest {
    /**
     * Empty conversion context shared by every save and conversion.
     */
    private static final ConvertContext CTX = new ConvertContext() {};
    /**
     * Saved fields of span() after its leading time value, plus the closing bracket: 14 positions
     * in all, counting the time.
     */
    private static final String SPAN = ", [16.0, 1], null, null, null, -1, liga, false, 0.5, null, [en-US], 7, null, [3, [1.0, 2.0], 2.0]]";

    private static Object save(Object value, Tag tag) {
        return ConverterTable.save(value, tag, CTX);
    }

    /**
     * Selects the converter by type code, narrowed to a byte, and converts one value in the shared
     * context.
     */
    private static Object conv(int type, Object value) {
        return new ProtoConverter((byte) type).convert(CTX, value);
    }

    private static SpanElement span(long time) {
        SpanElement span = new SpanElement();
        span.timeSource = () -> time;
        // Packs 1 in the high 32 bits and the bits of 16.0f in the low 32. It saves as [16.0, 1],
        // float first.
        span.length = (1L << 32) | Float.floatToIntBits(16f);
        span.settings = "liga";
        // UNSPECIFIED saves as false, which savesScalarSentinels checks directly.
        span.spacing = LongValue.UNSPECIFIED;
        span.shift = new FloatValue(.5f);
        span.voiceList = new VoiceList(Collections.singletonList(new LocaleValue(Locale.US)));
        span.extraTime = 7;
        // The packed long saves as the pair [1.0, 2.0] inside [3, [1.0, 2.0], 2.0].
        span.paragraphStyle = new ParagraphStyle(3, 0x3F80000040000000L, 2f);
        return span;
    }

    @Test
    public void savesElementListInOrder() {
        Object saved = save(Arrays.asList(new TextElement(new StringElement("hi"), 0, 2, "k"),
                new TextElement(new UrlElement("https://x"), 2, 3, ""),
                new TextElement(new VerbatimTtsElement("v"), 0, 1, "z")), ConverterTable.ROOT_TAG);
        // Elements keep list order, and each value saves under its kind name, followed by range
        // and tag.
        assertEquals("[[String, hi, 0, 2, k], [Url, https://x, 2, 3, ], [VerbatimTts, v, 0, 1, z]]", saved.toString());
        // An Integer value has no saver, so saving the whole list fails.
        assertThrows(UnsupportedOperationException.class,
                () -> save(Arrays.asList(new TextElement(42, 0, 1, "n")), ConverterTable.ROOT_TAG));
    }

    @Test
    public void savesSpanInFourteenPositions() {
        Object saved = save(new TextElement(span(42), 0, 5, "t"), ConverterTable.ELEMENT_TAG);
        // The span's time, 42, comes first, then the shared SPAN fields, then the range and tag.
        assertEquals("[Span, [42" + SPAN + ", 0, 5, t]", saved.toString());
    }

    @Test
    public void savesParagraphInNinePositions() {
        ParagraphElement p = new ParagraphElement();
        p.intValue = 3;
        p.intValueB = 1;
        p.longValue = (2L << 32) | Float.floatToIntBits(1.5f);
        p.extra = new PhonemeValue(true, 2);
        p.prosodyValues = new ProsodyValues(.5f, 1, 17);
        p.intValueC = 4;
        p.intWrapper = 2;
        p.trailing = new DurationElement(1, false);
        Object saved = save(new TextElement(p, 1, 9, null), ConverterTable.ELEMENT_TAG);
        // Nine positions; the missing tag saves as null.
        assertEquals("[Paragraph, [3, 1, [1.5, 0], null, [true, 2], [0.5, 1, 17], 4, 2, [1, false]], 1, 9, null]", saved.toString());
    }

    @Test
    public void savesLinkAndClickableWithFourSpansInOrder() {
        TextBlock block = new TextBlock(span(1), span(2), span(3), span(4));
        // Each of the four spans saves with its own time first, in constructor order.
        String spans = "[[1" + SPAN + ", [2" + SPAN + ", [3" + SPAN + ", [4" + SPAN + "]";
        assertEquals("[Link, [https://a, " + spans + "], 0, 1, l]",
                save(new TextElement(new LinkSpan("https://a", block), 0, 1, "l"), ConverterTable.ELEMENT_TAG).toString());
        // Clickable saves like Link, with its identifier in the URL's place.
        assertEquals("[Clickable, [c, " + spans + "], 0, 1, l]",
                save(new TextElement(new ClickableSpan("c", block), 0, 1, "l"), ConverterTable.ELEMENT_TAG).toString());
    }

    @Test
    public void savesScalarSentinels() {
        // Unset values save as false rather than as a number.
        assertEquals(false, conv(10, new LongValue(LongValue.UNSPECIFIED)));
        assertEquals(false, conv(13, new FloatBits(0x7FC000007FC00000L)));
        assertEquals(0, conv(12, new LongBits(2L << 32)));
        assertEquals(1, conv(12, new LongBits(1L << 32)));
        assertEquals(false, conv(12, new LongBits(0)));
        // 0x1FFFFFFFF has 1 in the high word and all ones in the low word, which reads as -1 as an
        // int, giving [1, -1].
        assertEquals(Arrays.asList(1, -1), conv(3, new LongPair(0x1FFFFFFFFL)));
        // A DurationElement saves as its two fields in order.
        assertEquals(Arrays.asList(1, true), conv(99, new DurationElement(1, true)));
    }
}
