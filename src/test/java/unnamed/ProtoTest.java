/*
 * Tests the lite protobuf messages: building ProtoMessageTwo through its builder, parsing it from
 * bytes, and the dispatch method every BaseMessage answers. Builder edits write through
 * b.instance, each preceded by copyOnWrite, so a message already returned by build() keeps its
 * values. Parsing uses the empty extension registry and expects malformed input to surface as
 * UncheckedIOException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.UncheckedIOException;
import org.junit.Test;

public class ProtoTest {
    @Test
    public void buildsReadsBackAndKeepsBuiltMessages() {
        Options options = new Options();
        ConfigBuilder b = ProtoMessageTwo.newBuilder();
        // Every write through instance is preceded by copyOnWrite. The later check that m still
        // reads "ab" after the builder is reused depends on this.
        b.copyOnWrite();
        ((ProtoMessageTwo) b.instance).setPayload(ByteString.copyFromUtf8("ab"));
        b.copyOnWrite();
        ((ProtoMessageTwo) b.instance).setOptions(options);
        ProtoMessageTwo m = (ProtoMessageTwo) b.build();
        assertEquals("ab", m.getPayload().toStringUtf8());
        assertSame(options, m.getOptions());
        // An unset scalar field reads as its default, 0.
        assertEquals(0, m.getVersion());

        b.copyOnWrite();
        ((ProtoMessageTwo) b.instance).setPayload(ByteString.EMPTY);
        // Building again gives a new message, while the earlier one still reads 'ab'.
        assertNotSame(m, b.build());
        assertEquals("ab", m.getPayload().toStringUtf8());

        ProtoMessageTwo empty = (ProtoMessageTwo) ProtoMessageTwo.newBuilder().build();
        // An unset message field returns the shared default instance rather than null, and a null
        // payload is rejected with NullPointerException.
        assertSame(Options.getDefaultInstance(), empty.getOptions());
        assertThrows(NullPointerException.class, () -> empty.setPayload(null));
    }

    @Test
    public void parsesWellFormedInputAndRefusesMalformed() {
        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
        // These bytes must parse without error, leaving the payload empty and the options at their
        // default.
        ProtoMessageTwo m = ProtoMessageTwo.parseFrom(ByteString.copyFrom(new byte[]{8, 5, 0x22, 2, 'h', 'i'}), registry);
        assertEquals(ByteString.EMPTY, m.getPayload());
        assertSame(Options.getDefaultInstance(), m.getOptions());
        // Empty input is a valid message with every field at its default.
        assertEquals(0, ProtoMessageTwo.parseFrom(ByteString.EMPTY, registry).getVersion());
        // Malformed inputs, each of which must be rejected with the parser's error wrapped in
        // UncheckedIOException.
        for (byte[] bad : new byte[][]{{8}, {0x22, 5, 'h'}, {0}, {0x0C}, {0x0F}}) {
            assertThrows(UncheckedIOException.class, () -> ProtoMessageTwo.parseFrom(ByteString.copyFrom(bad), registry));
        }
    }

    @Test
    public void dispatchAnswersEachMethodKind() {
        // Parallel arrays: message i must produce builder class builders[i] and a schema holding
        // schemaSizes[i] objects.
        BaseMessage[] messages = {new ProtoConfig(), new ProtoStatus(), new ProtoMessageOne(), new ProtoMessageTwo()};
        Class<?>[] builders = {ProtoConfigBuilder.class, ProtoStatusBuilder.class, ImmutableInstance.class, ConfigBuilder.class};
        int[] schemaSizes = {3, 6, 6, 4};
        for (int i = 0; i < messages.length; i++) {
            BaseMessage x = messages[i];
            MessageSchema schema = (MessageSchema) x.dispatch(MethodKinds.BUILD_MESSAGE_INFO, null);
            assertEquals("", schema.info);
            assertEquals(schemaSizes[i], schema.objects.length);
            Object fresh = x.dispatch(MethodKinds.NEW_MUTABLE_INSTANCE, null);
            assertSame(x.getClass(), fresh.getClass());
            // A new mutable instance has the message's class but is never the schema's default
            // instance.
            assertNotSame(schema.defaultInstance, fresh);
            assertSame(builders[i], x.dispatch(MethodKinds.NEW_BUILDER, null).getClass());
            // dispatch(NEW_BUILDER) and createBuilder must agree, and building from a fresh
            // builder yields the message's own class.
            assertSame(builders[i], x.createBuilder().getClass());
            assertSame(x.getClass(), x.createBuilder().build().getClass());
            for (int id : new int[]{1, 2, 6, 7}) {
                // These method kinds have no answer and return null for every message.
                assertNull(x.dispatch(id, null));
            }
        }
    }
}
