/*
 * Unit tests for the Android-side helpers in GeneralUtils, run under Robolectric with native
 * graphics so that Typeface and Paint font variations really take effect. Each test calls one
 * helper or a small group, using real Android objects where the helper needs them. Two tests
 * change process-wide state: the thread's StrictMode policy and the static FipsMode flag. Both put
 * that state back at the end so later tests on the same thread are unaffected.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneralUtilsTest {
    /**
     * A fresh directory for each test, used as the root for the file helpers.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Robolectric's application context; the font test derives a configuration context from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appliesFontWeightVariation() {
        Typeface sans = Typeface.create("sans-serif", Typeface.NORMAL);
        FontVariation bold = new FontVariation(List.of(Map.entry("wght", 700f)));
        // The variation is written into the shared FontCache paint, and the returned typeface is
        // the one that paint then holds.
        Typeface varied = GeneralUtils.applyFontWeightVariation(sans, bold, context);
        Paint paint = (Paint) FontCache.PAINT.get();
        assertEquals("'wght' 700.0", paint.getFontVariationSettings());
        assertSame(paint.getTypeface(), varied);
        // An empty variation list returns the same typeface instance untouched, and a null
        // typeface yields null.
        assertSame(sans, GeneralUtils.applyFontWeightVariation(sans, new FontVariation(List.of()), context));
        assertNull(GeneralUtils.applyFontWeightVariation(null, bold, context));

        Configuration adjusted = new Configuration(context.getResources().getConfiguration());
        // With fontWeightAdjustment raised, the helper adds a 'wght' 700.0 axis after the
        // requested 'wdth' axis, even though no weight was asked for.
        adjusted.fontWeightAdjustment = 300;
        Context adjustedContext = context.createConfigurationContext(adjusted);
        assertNotNull(GeneralUtils.applyFontWeightVariation(sans, new FontVariation(List.of(Map.entry("wdth", 90f))), adjustedContext));
        assertEquals("'wdth' 90.0,'wght' 700.0", paint.getFontVariationSettings());
    }

    @Test
    public void readsStringResource() {
        // Answers only the RESOURCES key; every other key gets null.
        ResourceProvider provider = key -> key == ResourceKeys.RESOURCES ? context.getResources() : null;
        assertEquals("OK", GeneralUtils.getStringResource(android.R.string.ok, provider));
    }

    @Test
    public void formatsFloatToOneDecimal() {
        assertEquals("1.3", GeneralUtils.formatFloat(1.25f));
        assertEquals("-1.2", GeneralUtils.formatFloat(-1.26f));
        // Non-finite values come back as Java's own names rather than as a one-decimal number.
        assertEquals("NaN", GeneralUtils.formatFloat(Float.NaN));
        assertEquals("-Infinity", GeneralUtils.formatFloat(Float.NEGATIVE_INFINITY));
    }

    @Test
    public void createsWritesAndDeletesFiles() throws IOException {
        File root = tmp.getRoot();
        // Nested path segments are created in one call. An empty name returns null rather than the
        // root.
        assertTrue(GeneralUtils.getOrCreateDirectory(root, "a/b").isDirectory());
        assertNull(GeneralUtils.getOrCreateDirectory(root, ""));
        // An empty file name also gives null; otherwise the file resolves to directory/name under
        // the root.
        assertNull(GeneralUtils.resolveNamedFile("c", "", root));
        File file = GeneralUtils.resolveNamedFile("c", "x.bin", root);
        assertEquals(new File(root, "c/x.bin"), file);

        assertTrue(GeneralUtils.writeBytesToFile(file, new byte[]{1, 2, 3}));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // After writing, the file no longer grants its owner write permission.
        assertFalse(Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OWNER_WRITE));
        // A missing parent directory makes the write report false instead of throwing.
        assertFalse(GeneralUtils.writeBytesToFile(new File(root, "missing/y.bin"), new byte[]{1}));

        assertTrue(GeneralUtils.deleteRecursively(root));
        assertFalse(root.exists());
        // Deleting a root that is already gone still reports true.
        assertTrue(GeneralUtils.deleteRecursively(root));
    }

    @Test
    public void runsWithLaxStrictModeAndRestoresPolicy() {
        // This policy detects disk reads and writes, so its string form differs from the relaxed
        // policy used inside the helper.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().penaltyLog().build());
        String strict = StrictMode.getThreadPolicy().toString();
        // Inside the block the thread policy differs from the strict one. An IOException thrown by
        // the block is turned into a null result.
        assertEquals("lax", GeneralUtils.runWithLaxStrictMode(context, () -> StrictMode.getThreadPolicy().toString().equals(strict) ? "strict" : "lax"));
        assertNull(GeneralUtils.runWithLaxStrictMode(context, () -> {
            throw new IOException("disk");
        }));
        // The caller's policy is back in place after both the normal run and the failing run.
        assertEquals(strict, StrictMode.getThreadPolicy().toString());
        // Reset to LAX so the policy set here does not leak into other tests on this thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    }

    @Test
    public void checksCryptoParameters() {
        GeneralUtils.checkAesKeySize(16);
        // The size is given in bytes and reported in bits: 24 bytes × 8 = 192, which is neither
        // 128 nor 256.
        assertEquals("invalid key size 192; only 128-bit and 256-bit AES keys are supported",
                assertThrows(InvalidAlgorithmParameterException.class, () -> GeneralUtils.checkAesKeySize(24)).getMessage());
        GeneralUtils.checkHashAlgorithm(HashType.SHA256);
        assertEquals("Unsupported hash: SHA1",
                assertThrows(GeneralSecurityException.class, () -> GeneralUtils.checkHashAlgorithm(HashType.SHA1)).getMessage());
        GeneralUtils.checkRsaModulusSize(4096);
        // 4096 passes and 1024 fails the 2048-bit minimum.
        assertEquals("Modulus size is 1024; only modulus size >= 2048-bit is supported",
                assertThrows(GeneralSecurityException.class, () -> GeneralUtils.checkRsaModulusSize(1024)).getMessage());
        GeneralUtils.checkPublicExponent(BigInteger.valueOf(65537));
        // 65536 is even and also not above 65536, and the message shows the odd-number rule is
        // checked first. 3 is odd but too small, so it fails the size rule.
        assertEquals("Public exponent must be odd.",
                assertThrows(GeneralSecurityException.class, () -> GeneralUtils.checkPublicExponent(BigInteger.valueOf(65536))).getMessage());
        assertEquals("Public exponent must be greater than 65536.",
                assertThrows(GeneralSecurityException.class, () -> GeneralUtils.checkPublicExponent(BigInteger.valueOf(3))).getMessage());
    }

    @Test
    public void limitsRsaModulusInFipsMode() {
        // FipsMode.enabled is static. The finally block clears it even when an assertion fails, or
        // later RSA checks would run in FIPS mode.
        FipsMode.enabled = true;
        try {
            GeneralUtils.checkRsaModulusSize(3072);
            // In FIPS mode 3072 is accepted, while 4096 is refused although it passes outside that
            // mode.
            assertThrows(GeneralSecurityException.class, () -> GeneralUtils.checkRsaModulusSize(4096));
        } finally {
            FipsMode.enabled = false;
        }
    }

    @Test
    public void checksArguments() {
        GeneralUtils.checkNonNegative("count", 0);
        assertEquals("count (-3) must be >= 0",
                assertThrows(IllegalArgumentException.class, () -> GeneralUtils.checkNonNegative("count", -3)).getMessage());
        GeneralUtils.requireExactRounding(true);
        assertThrows(ArithmeticException.class, () -> GeneralUtils.requireExactRounding(false));
        // For these powers of two the index is the exponent: 64 = 2^6 gives 6 and 512 = 2^9 gives
        // 9. 3 is rejected with the range message.
        assertEquals(6, GeneralUtils.indexOfType(64));
        assertEquals(9, GeneralUtils.indexOfType(512));
        assertEquals("type needs to be >= FIRST and <= LAST, type=3",
                assertThrows(IllegalArgumentException.class, () -> GeneralUtils.indexOfType(3)).getMessage());
    }

    @Test
    public void comparesNullFirst() {
        // null sorts before any value and two nulls compare equal; non-null values compare in
        // their own order.
        assertEquals(-1, GeneralUtils.compareNullable(null, "a"));
        assertEquals(0, GeneralUtils.compareNullable(null, null));
        assertEquals(1, GeneralUtils.compareNullable("a", null));
        assertTrue(GeneralUtils.compareNullable("b", "a") > 0);
    }

    @Test
    public void searchesGraphDepthFirst() {
        // a, b and c form a cycle back to a, and d has no neighbours.
        Map<String, List<String>> graph = Map.of("a", List.of("b", "c"), "b", List.of("c"), "c", List.of("a"), "d", List.of());
        NeighborProvider neighbors = graph::get;
        List<Object> finished = new ArrayList<>();
        // Always descends, and records each node once its children are finished, so the result
        // comes out in post-order.
        NodeHandler handler = new NodeHandler() {
            public boolean beforeChildren(Object node) {
                return true;
            }

            public void afterChildren(Object node) {
                finished.add(node);
            }

            public Object result() {
                return finished;
            }
        };
        // From a, c finishes first because its only neighbour, a, is already being visited; then
        // b, then a. d follows, and the repeated root a is skipped as already visited.
        assertEquals(List.of("c", "b", "a", "d"), GeneralUtils.dfs(List.of("a", "d", "a"), neighbors, handler));
        // Searches the nodes reachable from the start: c is reachable from a, d is not.
        assertTrue(GeneralUtils.ifAny(List.of("a"), neighbors, node -> node.equals("c")));
        assertFalse(GeneralUtils.ifAny(List.of("a"), neighbors, node -> node.equals("d")));
    }

    @Test
    public void wrapsOnce() {
        Source source = new Source() {
        };
        // The source is wrapped in a DefaultSourceWrapper that holds the original.
        assertSame(source, ((DefaultSourceWrapper) GeneralUtils.wrapSource(source)).source);
        DataFlow plain = new DataFlow() {
        };
        WrappedDataFlow wrapped = (WrappedDataFlow) GeneralUtils.wrapFlow(plain);
        assertSame(plain, wrapped.flow);
        // An already wrapped flow and a DirectDataFlow both come back unchanged, so wrapping never
        // nests.
        assertSame(wrapped, GeneralUtils.wrapFlow(wrapped));
        DataFlow direct = new DirectDataFlow() {
        };
        assertSame(direct, GeneralUtils.wrapFlow(direct));
    }

    @Test
    public void appliesTranslationsToNodes() {
        List<String> received = new ArrayList<>();
        // The holder's action receives AnnotatedText, and the test keeps only its text.
        ActionHolder holder = new ActionHolder(text -> received.add(((AnnotatedText) text).text));
        NodeEntry entry = new NodeEntry(new NodeEntry.Node(new NodeEntry.Config(Map.of(NodeActions.SET_TRANSLATED_TEXT, holder))));
        LongSparseArray<ViewTranslationResponse> responses = new LongSparseArray<>();
        responses.put(7, response(7, "Hallo"));
        responses.put(8, response(8, "nobody"));
        // Only id 7 has a node, so the response for 8 is ignored and the action runs once, with
        // 'Hallo'.
        GeneralUtils.applyTranslations(() -> Map.of(7, entry), responses);
        assertEquals(List.of("Hallo"), received);
    }

    /**
     * Builds a response keyed by an AutofillId with the given number, whose 'android:text' value
     * carries the translated text.
     */
    private static ViewTranslationResponse response(int id, String text) {
        return new ViewTranslationResponse.Builder(new AutofillId(id))
                .setValue("android:text", new TranslationResponseValue.Builder(0).setText(text).build()).build();
    }

    @Test
    public void findsIndexByKey() {
        List<String> keys = List.of("a", "b", "c");
        KeyedItemProvider provider = new KeyedItemProvider(keys) {
            public int getItemCount() {
                return keys.size();
            }

            public Object getKey(int index) {
                return keys.get(index);
            }
        };
        // The first argument is a hint: a match at that index is returned directly, and otherwise
        // the list is searched.
        assertEquals(1, GeneralUtils.findIndexByKey(1, provider, "b"));
        assertEquals(2, GeneralUtils.findIndexByKey(0, provider, "c"));
        // A hint past the end still finds 'c' at 2. A missing key returns the hint unchanged, even
        // when it is out of range.
        assertEquals(2, GeneralUtils.findIndexByKey(9, provider, "c"));
        assertEquals(5, GeneralUtils.findIndexByKey(5, provider, "zz"));
    }

    @Test
    public void createsCoroutineTask() {
        Object[] receiver = new Object[1];
        // The block receives the task itself as its first argument, and its return value becomes
        // the task's result.
        CoroutineTask task = GeneralUtils.createTask((self, continuation) -> {
            receiver[0] = self;
            return "done";
        });
        // Nothing runs until the continuation is resumed.
        assertNull(task.result);
        task.continuation.resumeWith(Unit.INSTANCE);
        assertSame(task, receiver[0]);
        assertEquals("done", task.result);
    }
}
