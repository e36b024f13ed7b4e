/*
 * Covers small value types: ChapterFrame equality, hashing and range check; PriorityEventQueue's
 * ranking on add; SerializablePattern; and EmptyAction. The helpers build fresh sub-frame arrays
 * and anonymous events whose order() returns a chosen value. This lets the tests compare frames by
 * content and control tie-breaking in the queue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.regex.PatternSyntaxException;
import org.junit.Test;

public class TextPartsTest {
    private static Id3Frame[] subFrames() {
        TextValues title = new TextValues();
        title.add("Intro");
        // Two TIT2 frames, the first with no values and the second holding 'Intro'; each call
        // makes new objects.
        return new Id3Frame[] {new TextFrame("TIT2", new TextValues()), new TextFrame("TIT2", title)};
    }

    private static QueuedEvent event(int kind, double priority, long order) {
        // Anonymous subclass so the test chooses order(), which breaks ties between equal
        // priorities.
        return new QueuedEvent(kind, priority) {
            @Override
            public long order() {
                return order;
            }
        };
    }

    @Test
    public void buildsAndComparesChapterFrames() {
        Id3Frame[] subs = subFrames();
        ChapterFrame frame = new ChapterFrame("ch1", 0, 10, 5, 0x100000005L, subs);
        // A cloned array holds the same frames in a different array, so equality does not depend
        // on array identity.
        assertEquals(new ChapterFrame("ch1", 0, 10, 5, 0x100000005L, subs.clone()), frame);
        assertEquals(487096849, frame.hashCode());
        // 0x100000005 and 5 differ only in bit 32, and fresh sub-frames differ only in identity;
        // the hash is the same either way.
        assertEquals(frame.hashCode(), new ChapterFrame("ch1", 0, 10, 5, 5, subFrames()).hashCode());
        // Rejected because the third argument, 4, is below the second, 5.
        assertThrows(IllegalArgumentException.class, () -> new ChapterFrame("x", 5, 4, 0, 0, subFrames()));
    }

    @Test
    public void ranksKindThreeEventsOnAdd() {
        QueuedEvent a = event(3, 5, 0), k = event(1, 9, 1), b = event(3, 2, 2), c = event(3, 3, 3), d = event(3, 3, 0);
        PriorityEventQueue queue = new PriorityEventQueue();
        // Kind-3 events are ranked as they are added: higher priority first, and equal priority by
        // lower order (d, order 0, goes before c, order 3). The kind-1 event k stays where it was
        // added.
        for (QueuedEvent e : new QueuedEvent[] {a, k, b, c, d}) {
            queue.add(e);
        }
        assertEquals(Arrays.asList(a, k, d, c, b), queue.items);
        // offer and addAll append without ranking, so a and b land at the end despite their
        // priorities.
        queue.offer(a);
        queue.addAll(Arrays.asList(b));
        assertEquals(Arrays.asList(a, k, d, c, b, a, b), queue.items);
    }

    @Test
    public void compilesAndPrintsPattern() {
        assertEquals("a+b", new SerializablePattern("a+b").toString());
        // The pattern is compiled on construction, so bad syntax fails there.
        assertThrows(PatternSyntaxException.class, () -> new SerializablePattern("("));
    }

    @Test
    public void emptyActionCallsRenderer() {
        int[] calls = {0};
        // Every other argument is null; the third, a callback, must run exactly once.
        EmptyAction.INSTANCE.perform(null, null, () -> calls[0]++, null, null);
        assertEquals(1, calls[0]);
    }
}
