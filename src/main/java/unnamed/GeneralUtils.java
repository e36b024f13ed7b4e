/*
 * Gathers static helpers for several jobs: escaping and matching type names as text, adding a
 * weight axis to Android font variations, strict-mode and file utilities, checks on crypto
 * parameters, loading a Kotlin built-ins package from a stream, building triangle meshes for two
 * game models, depth-first graph traversal, delivering view translations to semantics nodes, and
 * mapping parameter types to JVM types. Mesh builders create four empty lists, pass each face to a
 * triangle appender that adds positions, one face normal, RGBA colors and indices, then pack the
 * lists into a Mesh. Traversal runs dfs, which calls the recursive doDfs with one visited set for
 * the whole call, and ifAny is dfs with a particular handler. Most helpers are independent and
 * need no call order, apart from these two chains.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Abstract only because of the two callback methods it leaves to subclasses; every other member is
 * static and is used without an instance.
 */
public abstract class GeneralUtils implements ResultCallback {

    /**
     * A zero-length array cannot be modified, so this single instance can be handed out wherever
     * an empty stack trace is needed.
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Left to subclasses as the success path of ResultCallback; onError is the failure path.
     */
    public abstract void onResult(ResultData result);

    public static final int defaultCount = 0;

    public static final ColorRole surfaceColor = ColorRole.Surface;

    public static final float opaqueAlpha = 1f;

    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;

    /**
     * Disabled content uses onSurfaceColor at this alpha, and the same 0.38 value appears again
     * for icons and overlays below.
     */
    public static final float disabledContentAlpha = 0.38f;
    /**
     * Aliases must stay below the fields they copy, because a static initializer may not read a
     * field by simple name before it is declared.
     */
    public static final ColorRole disabledContentColor = onSurfaceColor;

    public static final float disabledContainerAlpha = 0.12f;
    /**
     * Through the alias chain this and defaultBorderColor both resolve to ColorRole.OnSurface.
     */
    public static final ColorRole disabledContainerColor = disabledContentColor;

    public static final float disabledIconAlpha = 0.38f;

    public static final ColorRole surfaceContainerHighestColor = ColorRole.SurfaceContainerHighest;

    public static final float disabledOverlayAlpha = 0.38f;

    /**
     * Resolves to ColorRole.SurfaceContainerHighest, which defaultSurfaceColor also reuses.
     */
    public static final ColorRole defaultContainerColor = surfaceContainerHighestColor;

    public static final ColorRole defaultBorderColor = disabledContainerColor;

    public static final ShapeToken cornerFullShape = ShapeToken.CornerFull;

    public static final float largeCornerRadius = 28f;
    public static final float mediumCornerRadius = 24f;

    public static final ColorRole onPrimaryContainerColor = ColorRole.OnPrimaryContainer;

    public static final float extraLargeSize = 40f;

    public static final float largeSize = 32f;

    public static final float thinStrokeWidth = 2f;

    /**
     * Resolves to ShapeToken.CornerFull.
     */
    public static final ShapeToken defaultShape = cornerFullShape;

    public static final float fabSize = 52f;

    public static final float smallPadding = 16f;

    public static final ColorRole defaultSurfaceColor = defaultContainerColor;

    /**
     * The three spec objects are created once when the class initializes and then shared by every
     * reader.
     */
    public static final CubeSpec cubeSpecs = new CubeSpec((byte) 0x6);
    public static final SphereSpec sphereSpecs = new SphereSpec((byte) 0x14);
    public static final PyramidSpec pyramidSpecs = new PyramidSpec((byte) 0x15);

    /**
     * Receives the failure from the ResultCallback contract; what counts as failure is up to the
     * caller.
     */
    public abstract void onError(Throwable throwable);

    // Wraps the name in backticks when it is a keyword or contains characters other than letters, digits and '_'.
    public static final String escapeName(NameSegment segment) {
        var name = segment.getName();
        // Any name found in the keyword set is escaped at once and never reaches the character
        // scan.
        if (!ReservedWords.KEYWORDS.contains(name)) {
            boolean plain = true;
            // Character.isLetterOrDigit accepts Unicode letters, so a name such as "größe" stays
            // unescaped, while "my-name" hits '-' and becomes "`my-name`".
            for (int i = 0; i < name.length(); i++) {
                var it = name.charAt(i);
                if (!Character.isLetterOrDigit(it) && it != '_') {
                    plain = false;
                    break;
                }
            }
            if (plain) {
                return segment.getName();
            }
        }
        // Reached both for keywords and for names that failed the scan; "fun", if listed in the
        // keyword set, becomes "`fun`".
        return "`".concat(segment.getName()).concat("`");
    }

    /**
     * Joins the escaped segments with "." between them: segments "a" and "fun" give "a.`fun`", and
     * an empty list gives "".
     */
    public static final String joinEscapedNames(List segments) {
        var builder = new StringBuilder();
        for (Object element : segments) {
            // A dot is added only once the builder holds text, so none is written before the first
            // segment.
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(GeneralUtils.escapeName((NameSegment) element));
        }
        return builder.toString();
    }

    /**
     * Returns null unless left starts with leftPrefix and right starts with rightPrefix. The
     * result is resultPrefix plus what follows the left prefix. "!" is appended when the right
     * remainder is only a nullable form of the left remainder, such as "Int" and "Int?".
     */
    public static final String matchPrefixedPair(String left, String leftPrefix, String right, String rightPrefix, String resultPrefix) {
        // Both prefixes have to match; if either fails, the method drops to the null return
        // without comparing the remainders.
        if (left.startsWith(leftPrefix) && right.startsWith(rightPrefix)) {
            String leftRest = left.substring(leftPrefix.length());
            String rightRest = right.substring(rightPrefix.length());
            String result = resultPrefix.concat(leftRest);
            // With leftPrefix "L/", rightPrefix "R/" and resultPrefix "X/", the pair "L/Int" and
            // "R/Int" gives "X/Int", and "L/Int" with "R/Int?" gives "X/Int!".
            if (leftRest.equals(rightRest)) {
                return result;
            }
            // Remainders that differ in more than nullability, such as "Int" and "Long", fail this
            // test too and the method returns null.
            if (GeneralUtils.isOptionalNullableMatch(leftRest, rightRest)) {
                return result.concat("!");
            }
        }
        return null;
    }

    /**
     * Returns null for a null typeface and the typeface unchanged when there are no axes;
     * otherwise the axes, plus a 'wght' axis when the system font weight adjustment is set, are
     * applied through a cached Paint.
     */
    public static final Typeface applyFontWeightVariation(Typeface typeface, FontVariation fontVariation, Context context) {
        Paint paint;
        String settingsString;
        List axes = fontVariation.axes;
        if (typeface == null) {
            return null;
        }
        if (axes.isEmpty()) {
            return typeface;
        }
        // A Paint is made on each thread's first call and reused afterwards, so repeated calls do
        // not allocate.
        ThreadLocal paintCache = FontCache.PAINT;
        var cachedPaint = (Paint) paintCache.get();
        if (cachedPaint == null) {
            cachedPaint = new Paint();
            paintCache.set(cachedPaint);
        }
        paint = cachedPaint;
        // Clears the settings the reused Paint kept from an earlier call before the new typeface
        // and settings go in.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        var fontConfig = FontUtils.getConfig(context);
        // Configuration uses Integer.MAX_VALUE for an unset font weight adjustment, and this line
        // turns that into 0 so it takes the plain branch.
        int weightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment == Integer.MAX_VALUE ? 0 : context.getResources().getConfiguration().fontWeightAdjustment;
        if (weightAdjustment == 0) {
            // Each axis is turned into text by a VectorNormalizer built from the font config, and
            // the pieces are joined with ", ".
            settingsString = CollectionsKt.joinToString(axes, ", ", "", "", -1, "...", new VectorNormalizer(fontConfig));
        } else {
            settingsString = CollectionsKt.joinToString(axes, ", ", "", "", -1, "...", new VectorNormalizer(fontConfig));
            // The adjustment is added to weight 400 and kept within 1 to 1000: an adjustment of
            // 300 gives 700.0, and one of -500 gives -100, which is raised to 1.0.
            var adjustedValue = RangesKt.coerceIn(((float) (weightAdjustment) + 400f), 1f, 1000f);
            // axes cannot be empty here because of the early return above, so a comma always comes
            // before the added weight axis.
            settingsString = !axes.isEmpty() ? settingsString + "," : "";
            // For an adjustment of 300 this adds "'wght' 700.0", because a float is joined into
            // the string with its decimal part.
            settingsString = settingsString + "'wght' " + adjustedValue;
        }
        paint.setFontVariationSettings(settingsString);
        // Reads back the Paint's typeface after the variation settings are applied, rather than
        // returning the input typeface.
        return paint.getTypeface();
    }

    /**
     * Looks up Resources in the provider under ResourceKeys.RESOURCES and reads string i from it;
     * a value of another type makes the cast fail.
     */
    public static final String getStringResource(int i, ResourceProvider provider) {
        var resources = (Resources) provider.get(ResourceKeys.RESOURCES);
        return resources.getString(i);
    }

    // Rounds to one decimal place.
    public static final String formatFloat(float value) {
        String result;
        if (Float.isNaN(value)) {
            result = "NaN";
        } else if (Float.isInfinite(value)) {
            result = value >= 0.0F ? "Infinity" : "-Infinity";
        } else {
            // The cast to int drops the fraction toward zero: 2.46 gives 24.6 and count 24, and a
            // value times ten beyond the int range is clamped to Integer.MAX_VALUE or MIN_VALUE.
            var count = (int) (value * 10);
            // For 2.46 the leftover 0.6 is at least 0.5, so 24 becomes 25 and the result is "2.5".
            // For -1.26 the count is -12 and the leftover is -0.6, so it stays -12 and gives
            // "-1.2".
            int rounded = value * 10 - count >= 0.5F ? count + 1 : count;
            result = String.valueOf((float) rounded / 10.0F);
        }
        return result;
    }

    /**
     * Three forms match: matchValue equal to value once every '?' is removed ("Int" and "Int?"),
     * matchValue equal to value plus one trailing '?', and value in parentheses followed by '?'
     * ("(Int)?").
     */
    public static final boolean isOptionalNullableMatch(String value, String matchValue) {
        return value.equals(matchValue.replace("?", "")) || (matchValue.endsWith("?") && (value + "?").equals(matchValue)) || ("(" + value + ")?").equals(matchValue);
    }

    /**
     * Returns null if either string is empty; otherwise it creates relativePath under baseDir as a
     * side effect and returns a File for fileName inside it.
     */
    public static File resolveNamedFile(String relativePath, String fileName, File baseDir) {
        if (TextUtils.isEmpty(relativePath) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(GeneralUtils.getOrCreateDirectory(baseDir, relativePath), fileName);
    }

    /**
     * Runs the callable with disk reads and writes allowed on the current thread and gives back
     * its result, or null after any throwable. A null result can therefore mean either that the
     * callable returned null or that it failed.
     */
    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            var oldPolicy = StrictMode.getThreadPolicy();
            try {
                // The builder starts from the current policy, so only the two disk permissions
                // change and every other rule stays as it was.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
                return callable.call();
            }
            finally {
                // Restores the old policy in finally, so the relaxed policy never outlives the
                // call even when the callable throws.
                StrictMode.setThreadPolicy(oldPolicy);
            }
        }
        catch (Throwable t) {
            // The throwable is logged and reported under a fixed tag rather than passed on, so
            // callers never see it.
            Logger.warn("Unexpected exception.", t);
            ErrorReporter.forContext(context).report("StrictModeUtil.runWithLaxStrictMode", t);
        }
        return null;
    }

    /**
     * Takes the key length in bytes and lets only 16 and 32 through, the sizes for 128-bit and
     * 256-bit keys.
     */
    public static void checkAesKeySize(int bytes) {
        String msg;
        switch (bytes) {
            case 16:
            case 32:
                return;
            default:
                // The message gives the size in bits by shifting left by three, which multiplies
                // by eight, so 24 bytes is reported as 192.
                msg = String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(bytes << 3));
                // sneakyThrow throws the checked exception without a throws clause, and writing
                // throw before the call tells the compiler the branch ends here.
                throw sneakyThrow(new InvalidAlgorithmParameterException(msg));
        }
    }

    /**
     * Throws IllegalArgumentException for negative values only, so zero passes; name -1 gives
     * "name (-1) must be >= 0".
     */
    public static void checkNonNegative(String name, long value) {
        if (value >= 0L) {
            return;
        }
        // The constructor argument is only a starting capacity, and the builder grows if name is
        // longer.
        var builder = new StringBuilder(String.valueOf(value).length() + 17);
        builder.append(name).append(" (").append(value).append(") must be >= 0");
        var msg = builder.toString();
        throw new IllegalArgumentException(msg);
    }

    public static void checkHashAlgorithm(HashType hash) {
        // Only SHA256, SHA384 and SHA512 pass and every other constant throws. A null hash throws
        // NullPointerException before any case is checked, because a switch on an enum reads the
        // value first.
        switch (hash) {
            case SHA256:
            case SHA384:
            case SHA512:
                return;
            default:
                var msg = "Unsupported hash: " + hash.name();
                throw sneakyThrow(new GeneralSecurityException(msg));
        }
    }

    /**
     * Throws ArithmeticException when valid is false and does nothing when it is true.
     */
    public static void requireExactRounding(boolean valid) {
        if (!valid) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Returns true after the bytes are written and flushed, and false on any IOException,
     * including failing to open the file. The stream is closed on both paths.
     */
    public static boolean writeBytesToFile(File file, byte[] bytes) {
        FileOutputStream outputStream = null;
        try {
            // Opening the stream creates the file or cuts an existing one to zero length before
            // anything is written.
            outputStream = new FileOutputStream(file);
            if (Build.VERSION.SDK_INT >= 34) {
                // On API 34 and above the file is made read-only before writing. The open stream
                // can still write because file permissions are checked when a file is opened. The
                // boolean result of setReadOnly is not checked.
                file.setReadOnly();
            }
            outputStream.write(bytes);
            outputStream.flush();
        }
        catch (IOException e) {
            return false;
        }
        finally {
            // Closes the stream, or does nothing if opening failed and it is still null, without
            // throwing, so a close error cannot replace the return value.
            IoUtils.closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * Returns null for an empty subDir; otherwise returns the File for parent/subDir and tries to
     * create it with any missing parents.
     */
    public static File getOrCreateDirectory(File parent, String subDir) {
        if (TextUtils.isEmpty(subDir)) {
            return null;
        }
        var dir = new File(parent, subDir);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the returned File may name a directory that
            // does not exist yet.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Rejects moduli under 2048 bits. In FIPS mode only exactly 2048 or 3072 is accepted, so 4096
     * passes normally but fails in FIPS mode.
     */
    public static void checkRsaModulusSize(int modulusSizeInBits) {
        if (modulusSizeInBits < 2048) {
            throw sneakyThrow(new GeneralSecurityException(String.format("Modulus size is %d; only modulus size >= 2048-bit is supported", Integer.valueOf(modulusSizeInBits))));
        }
        if (FipsMode.isEnabled() && modulusSizeInBits != 2048 && modulusSizeInBits != 3072) {
            throw sneakyThrow(new GeneralSecurityException(String.format("Modulus size is %d; only modulus size of 2048- or 3072-bit is supported in FIPS mode.", Integer.valueOf(modulusSizeInBits))));
        }
    }

    public static void checkPublicExponent(BigInteger exponent) {
        // testBit(0) reads the lowest bit, so it is false for even numbers. The return makes an
        // even exponent report only the first message.
        if (!exponent.testBit(0)) {
            Validator.fail("Public exponent must be odd.");
            return;
        }
        // Needs a value above 65536, so 65537 passes both checks, 65535 is odd but fails here, and
        // 65538 fails the odd check.
        if (!(exponent.compareTo(BigInteger.valueOf(65536L)) > 0)) {
            Validator.fail("Public exponent must be greater than 65536.");
        }
    }

    /**
     * Returns true if the path does not exist. Otherwise it deletes all children depth first and
     * then the path, and returns true only if every delete worked.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        // listFiles gives null for a plain file or when listing fails, and then only the path
        // itself is deleted.
        var children = file.listFiles();
        var success = true;
        if (children != null) {
            for (int i = 0; i < children.length; i++){
                var child = children[i];
                // A null entry or a child that fails makes success false, but the loop continues
                // so the other children are still deleted.
                if (child == null || !GeneralUtils.deleteRecursively(child) || !success) {
                    success = false;
                }
            }
        }
        // delete runs first, so it is tried even after a child failed. A directory that still
        // holds entries cannot be deleted, so the result is then false.
        return file.delete() && success;
    }

    /**
     * Wraps the given source in a new DefaultSourceWrapper on each call.
     */
    public static SourceWrapper wrapSource(Source source) {
        return new DefaultSourceWrapper(source);
    }

    // For boxed primitive types, returns the wrapper class type instead.
    public static final Object unwrapClassName(Object type, boolean fqName) {
        // With fqName false, or when the type is not a ClassType with a primitive type, the input
        // is returned unchanged.
        if (fqName) {
            type = (MappedType) type;
            if (type instanceof ClassType) {
                var primitiveType = ((ClassType) type).primitiveType;
                if (primitiveType != null) {
                    String internalName = InternalNames.fromQualifiedName(primitiveType.wrapperName).asInternalName();
                    return new SimpleClassName(internalName);
                }
            }
        }
        return type;
    }

    /**
     * Puts nulls before every non-null value: (null, null) gives 0, (null, "a") gives -1 and ("a",
     * null) gives 1, and two non-null values use compareTo.
     */
    public static int compareNullable(Comparable value, Comparable other) {
        return value == null ? (other == null ? 0 : -1) : (other == null ? 1 : value.compareTo(other));
    }

    /**
     * Reads the binary version header from the stream and then parses a package fragment from the
     * bytes that follow. The stream is closed on every path, and unsupported versions or malformed
     * data end in an exception.
     */
    public static BuiltInsPackage loadBuiltInsPackage(PackageName fqName, StorageContext strings, ModuleInfo nameResolver, InputStream inputStream) {
        try {
            BuiltInsBinaryVersion actualVersion;
            BuiltInsBinaryVersion expectedVersion;
            ProtoBuf.PackageFragment packageProto;
            try {
                // The version is read from the same stream first, so the protobuf parser starts
                // right after the header.
                actualVersion = BuiltInsBinaryVersion.Companion.readFrom(inputStream);
                expectedVersion = BuiltInsBinaryVersion.INSTANCE;
                int actualMinor = actualVersion.getMinor();
                int expectedMinor = expectedVersion.getMinor();
                int actualMajor = actualVersion.getMajor();
                int expectedMajor = expectedVersion.getMajor();
                // A major version of 0 needs both majors to be 0 and the minors to be equal.
                // Otherwise the majors must be equal and the stream's minor may be no higher than
                // expected, so minor 2 against expected minor 3 passes and minor 4 does not.
                boolean compatible = actualMajor == 0
                        ? expectedMajor == 0 && actualMinor == expectedMinor
                        : actualMajor == expectedMajor && actualMinor <= expectedMinor;
                if (compatible) {
                    // The registry has to hold the built-ins extensions before parsing, or their
                    // fields would not be read as known extensions.
                    var registry = ExtensionRegistryLite.newInstance();
                    BuiltInsProtoBuf.registerAllExtensions(registry);
                    var parser = ProtoBuf.PackageFragment.PARSER;
                    var input = CodedInputStream.newInstance(inputStream);
                    ProtoBuf.PackageFragment message = parser.parsePartialFrom(input, registry);
                    try {
                        // A last tag of 0 means input ended at a message boundary. Any other tag
                        // throws, with the partly parsed message attached for diagnosis.
                        input.checkLastTagWas(0);
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(message);
                        throw e;
                    }
                    // parsePartialFrom does not check required fields, so this check throws when
                    // any is missing, again with the partial message attached.
                    if (!message.isInitialized()) {
                        Throwable cause = new UninitializedMessageException(message);
                        InvalidProtocolBufferException e = new InvalidProtocolBufferException(cause.getMessage());
                        e.setUnfinishedMessage(message);
                        throw e;
                    }
                    packageProto = message;
                } else {
                    packageProto = null;
                }
            } catch (Throwable e) {
                // closeFinally closes the stream after a failure, keeps any close error as a
                // suppressed exception of e, and then e is rethrown.
                kotlin.io.CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            // On the success path the stream is closed before the version result is acted on, so
            // an unsupported version does not leave it open.
            inputStream.close();
            if (packageProto == null) {
                throw new UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected " + expectedVersion + ", actual " + actualVersion + ". Please update Kotlin");
            }
            return new BuiltInsPackage(fqName, strings, nameResolver, packageProto, actualVersion);
        } catch (Throwable t) {
            // Rethrows everything unchanged, including checked IOException, without adding a
            // throws clause to the signature.
            throw sneakyThrow(t);
        }
    }

    // Appends one flat-shaded triangle: positions, face normal, per-vertex color and indices.
    public static final void appendTriangle(ArrayList vertices, ArrayList normals, ArrayList colors, ArrayList indices, float[] v0, float[] v1, float[] v2, float[] color) {
        // Each vertex takes three floats, so this is the index the first new vertex will get. The
        // short cast wraps once the mesh passes 32767 vertices.
        short startIdx = (short) (vertices.size() / 3);
        float x1 = v1[0] - v0[0];
        float y1 = v1[1] - v0[1];
        float z1 = v1[2] - v0[2];
        float x2 = v2[0] - v0[0];
        float y2 = v2[1] - v0[1];
        float z2 = v2[2] - v0[2];
        // The normal is the cross product of edge v0 to v1 and edge v0 to v2. For v0 (0,0,0), v1
        // (1,0,0) and v2 (0,1,0) it is (0,0,1), so swapping v1 and v2 flips it.
        float nx = y1 * z2 - z1 * y2;
        float ny = z1 * x2 - x1 * z2;
        float nz = x1 * y2 - y1 * x2;
        float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // A triangle with almost no area has a near-zero cross product that cannot be normalized.
        // It keeps its tiny x and y and gets z set to 1, so it points roughly along +Z.
        if (length > 0.0001f) {
            nx /= length;
            ny /= length;
            nz /= length;
        } else {
            nz = 1f;
        }
        vertices.addAll(ArraysKt.asList(new Float[]{Float.valueOf(v0[0]), Float.valueOf(v0[1]), Float.valueOf(v0[2]), Float.valueOf(v1[0]), Float.valueOf(v1[1]), Float.valueOf(v1[2]), Float.valueOf(v2[0]), Float.valueOf(v2[1]), Float.valueOf(v2[2])}));
        normals.addAll(ArraysKt.asList(new Float[]{Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz)}));
        // color needs at least four components, and all three vertices get the same RGBA, so each
        // call adds 12 color floats to the 9 position floats.
        colors.addAll(ArraysKt.asList(new Float[]{Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3])}));
        // Every call adds three new vertices and refers to them by new indices, with none shared
        // with earlier triangles, which keeps flat normals per face.
        indices.addAll(ArraysKt.asList(new Short[]{Short.valueOf(startIdx), Short.valueOf((short) (startIdx + 1)), Short.valueOf((short) (startIdx + 2))}));
    }

    /**
     * The same steps as appendTriangle, adding one flat-shaded triangle with a single RGBA color
     * to the four lists.
     */
    public static final void appendTriangleAlt(ArrayList vertices, ArrayList normals, ArrayList colors, ArrayList indices, float[] v0, float[] v1, float[] v2, float[] color) {
        short startIdx = (short) (vertices.size() / 3);
        float x1 = v1[0] - v0[0];
        float y1 = v1[1] - v0[1];
        float z1 = v1[2] - v0[2];
        float x2 = v2[0] - v0[0];
        float y2 = v2[1] - v0[1];
        float z2 = v2[2] - v0[2];
        float nx = y1 * z2 - z1 * y2;
        float ny = z1 * x2 - x1 * z2;
        float nz = x1 * y2 - y1 * x2;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0.0001f) {
            nx /= len;
            ny /= len;
            nz /= len;
        } else {
            nz = 1f;
        }
        vertices.addAll(ArraysKt.asList(new Float[]{Float.valueOf(v0[0]), Float.valueOf(v0[1]), Float.valueOf(v0[2]), Float.valueOf(v1[0]), Float.valueOf(v1[1]), Float.valueOf(v1[2]), Float.valueOf(v2[0]), Float.valueOf(v2[1]), Float.valueOf(v2[2])}));
        normals.addAll(ArraysKt.asList(new Float[]{Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz)}));
        colors.addAll(ArraysKt.asList(new Float[]{Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3])}));
        indices.addAll(ArraysKt.asList(new Short[]{Short.valueOf(startIdx), Short.valueOf((short) (startIdx + 1)), Short.valueOf((short) (startIdx + 2))}));
    }

    /**
     * accentColor is used directly as an RGBA color for some faces, so it needs at least four
     * components. The vertex order in each call sets that face's normal direction.
     */
    public static Mesh buildEnemyMesh(float[] accentColor) {
        ArrayList vertices, normals, colors, indices;
        vertices = new ArrayList();
        normals = new ArrayList();
        colors = new ArrayList();
        indices = new ArrayList();

        // The arrays are only read: each appender call copies their values into the lists, so one
        // corner array can serve several faces.
        var metalDark = new float[]{0.15f, 0.17f, 0.2f, 1f};
        var metalLight = new float[]{0.5f, 0.52f, 0.55f, 1f};
        var darkEngine = new float[]{0.08f, 0.08f, 0.1f, 1f};

        var noseTip = new float[]{0f, -1.6f, 0f};
        var bellyBottom = new float[]{0f, -1.2f, 0.35f};
        var backBottom = new float[]{0f, -1.2f, -0.2f};
        var wingLeft = new float[]{-0.5f, -0.2f, 0.2f};
        var wingRight = new float[]{0.5f, -0.2f, 0.2f};
        var canopyTop = new float[]{0f, 1.2f, 0.1f};

        // For nose, wingRight and bellyBottom the cross product is (0.41, -0.175, 0.2) before
        // normalizing, so this face points toward +x and +z.
        appendTriangleSecond(vertices, normals, colors, indices, noseTip, wingRight, bellyBottom, metalDark);
        // Mirrored faces list the left-side corners with the last two swapped, because mirroring
        // across x reverses winding and the swap makes the normal's x flip sign like the geometry.
        appendTriangleSecond(vertices, normals, colors, indices, noseTip, bellyBottom, wingLeft, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, noseTip, backBottom, wingRight, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, noseTip, wingLeft, backBottom, metalDark);

        appendTriangleSecond(vertices, normals, colors, indices, bellyBottom, wingRight, canopyTop, metalLight);
        appendTriangleSecond(vertices, normals, colors, indices, bellyBottom, canopyTop, wingLeft, metalLight);
        appendTriangleSecond(vertices, normals, colors, indices, backBottom, canopyTop, wingRight, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, backBottom, wingLeft, canopyTop, metalDark);

        var engineIntake = new float[]{0f, -0.8f, 0.36f};
        var cockpitTop = new float[]{0f, 0.2f, 0.39f};
        var cockpitLeft = new float[]{-0.25f, -0.3f, 0.31f};
        var cockpitRight = new float[]{0.25f, -0.3f, 0.31f};

        // Two triangles meeting along the line from engineIntake to cockpitTop, in the dark engine
        // color.
        appendTriangleSecond(vertices, normals, colors, indices, engineIntake, cockpitRight, cockpitTop, darkEngine);
        appendTriangleSecond(vertices, normals, colors, indices, engineIntake, cockpitTop, cockpitLeft, darkEngine);

        var nozzleLeft = new float[]{-0.15f, -1.5f, 0.05f};
        var nozzleRight = new float[]{0.15f, -1.5f, 0.05f};
        var nozzleTop = new float[]{0f, -1.4f, 0.15f};
        // For nozzleLeft, nozzleRight and nozzleTop the cross product is (0, -0.03, 0.03), which
        // normalizes to about (0, -0.707, 0.707).
        appendTriangleSecond(vertices, normals, colors, indices, nozzleLeft, nozzleRight, nozzleTop, new float[]{1f, 0.85f, 0.1f, 1f}); // Yellow nozzle

        var smallWingLeftBase = new float[]{-0.4f, 0f, 0.1f};
        var smallWingRightBase = new float[]{0.4f, 0f, 0.1f};
        var smallWingLeftFront = new float[]{-0.3f, 0.8f, 0.1f};
        var smallWingRightFront = new float[]{0.3f, 0.8f, 0.1f};
        var smallWingLeftBack = new float[]{-1.8f, -0.8f, 0.1f};
        var smallWingRightBack = new float[]{1.8f, -0.8f, 0.1f};
        var smallWingLeftBackFront = new float[]{-1.6f, 0.6f, 0.1f};
        var smallWingRightBackFront = new float[]{1.6f, 0.6f, 0.1f};

        // The accent wing faces lie in the plane z = 0.1; the darker faces below reuse the back
        // corners at z = -0.1.
        appendTriangleSecond(vertices, normals, colors, indices, smallWingLeftBase, smallWingLeftBackFront, smallWingLeftBack, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingLeftBase, smallWingLeftFront, smallWingLeftBackFront, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingRightBase, smallWingRightBack, smallWingRightBackFront, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingRightBase, smallWingRightBackFront, smallWingRightFront, accentColor);

        // The -0.1 copies of the back wing corners, with the front corners at y 0.4 instead of
        // 0.8, form the dark undersides and edge strips.
        var smallWingLeftBackZ = new float[]{-1.8f, -0.8f, -0.1f};
        var smallWingRightBackZ = new float[]{1.8f, -0.8f, -0.1f};
        var smallWingLeftBackFrontZ = new float[]{-1.6f, 0.6f, -0.1f};
        var smallWingRightBackFrontZ = new float[]{1.6f, 0.6f, -0.1f};
        var smallWingLeftFrontZ = new float[]{-0.3f, 0.4f, -0.1f};
        var smallWingRightFrontZ = new float[]{0.3f, 0.4f, -0.1f};

        appendTriangleSecond(vertices, normals, colors, indices, smallWingLeftFrontZ, smallWingLeftBackZ, smallWingLeftBackFrontZ, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingRightFrontZ, smallWingRightBackFrontZ, smallWingRightBackZ, metalDark);

        // The strips join each wing's z = 0.1 and z = -0.1 back corners. The right side again
        // swaps the last two vertices against the left side.
        appendTriangleSecond(vertices, normals, colors, indices, smallWingLeftBack, smallWingLeftBackFrontZ, smallWingLeftBackZ, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingLeftBack, smallWingLeftBackFront, smallWingLeftBackFrontZ, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingRightBack, smallWingRightBackZ, smallWingRightBackFrontZ, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, smallWingRightBack, smallWingRightBackFrontZ, smallWingRightBackFront, accentColor);

        var landingGearLeftBase = new float[]{-1.8f, -1.6f, 0.1f};
        var landingGearRightBase = new float[]{1.8f, -1.6f, 0.1f};
        var landingGearLeftFront = new float[]{-1.8f, 0.2f, 0.2f};
        var landingGearRightFront = new float[]{1.8f, 0.2f, 0.2f};

        // Each pad has a top (z 0.4), back (z -0.2) and outer corner around y -0.7, all placed
        // symmetrically in x for the two sides.
        var gearLeftPad = new float[]{-1.6f, -0.7f, 0.4f};
        var gearLeftPadBack = new float[]{-1.6f, -0.7f, -0.2f};
        var gearLeftPadOuter = new float[]{-2.0f, -0.7f, 0.1f};
        var gearRightPad = new float[]{1.6f, -0.7f, 0.4f};
        var gearRightPadBack = new float[]{1.6f, -0.7f, -0.2f};
        var gearRightPadOuter = new float[]{2.0f, -0.7f, 0.1f};

        // Four faces fan from the gear base and two from the gear front, and one base face in each
        // set takes the accent color.
        appendTriangleSecond(vertices, normals, colors, indices, landingGearLeftBase, gearLeftPad, gearLeftPadOuter, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearLeftBase, gearLeftPadOuter, gearLeftPadBack, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearLeftBase, gearLeftPadBack, smallWingLeftBack, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearLeftBase, smallWingLeftBack, gearLeftPad, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearLeftFront, gearLeftPadOuter, gearLeftPad, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearLeftFront, gearLeftPadBack, gearLeftPadOuter, metalDark);

        // The right gear repeats the left gear's six faces with mirrored corners and the last two
        // vertices swapped.
        appendTriangleSecond(vertices, normals, colors, indices, landingGearRightBase, gearRightPadOuter, gearRightPad, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearRightBase, gearRightPadBack, gearRightPadOuter, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearRightBase, smallWingRightBack, gearRightPadBack, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearRightBase, gearRightPad, smallWingRightBack, accentColor);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearRightFront, gearRightPad, gearRightPadOuter, metalDark);
        appendTriangleSecond(vertices, normals, colors, indices, landingGearRightFront, gearRightPadOuter, gearRightPadBack, metalDark);

        // The builder adds 33 triangles in all, which is 99 vertices, 297 position and normal
        // floats, 396 color floats and 99 indices.
        return new Mesh(CollectionsKt.toFloatArray(vertices), CollectionsKt.toFloatArray(normals), CollectionsKt.toFloatArray(colors), CollectionsKt.toShortArray(indices));
    }

    /**
     * Identical steps to appendTriangle; buildEnemyMesh passes all its faces through this copy.
     */
    public static final void appendTriangleSecond(ArrayList vertices, ArrayList normals, ArrayList colors, ArrayList indices, float[] v0, float[] v1, float[] v2, float[] color) {
        short startIdx = (short) (vertices.size() / 3);
        float x1 = v1[0] - v0[0];
        float y1 = v1[1] - v0[1];
        float z1 = v1[2] - v0[2];
        float x2 = v2[0] - v0[0];
        float y2 = v2[1] - v0[1];
        float z2 = v2[2] - v0[2];
        float nx = y1 * z2 - z1 * y2;
        float ny = z1 * x2 - x1 * z2;
        float nz = x1 * y2 - y1 * x2;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0.0001f) {
            nx /= len;
            ny /= len;
            nz /= len;
        } else {
            nz = 1f;
        }
        vertices.addAll(ArraysKt.asList(new Float[]{Float.valueOf(v0[0]), Float.valueOf(v0[1]), Float.valueOf(v0[2]), Float.valueOf(v1[0]), Float.valueOf(v1[1]), Float.valueOf(v1[2]), Float.valueOf(v2[0]), Float.valueOf(v2[1]), Float.valueOf(v2[2])}));
        normals.addAll(ArraysKt.asList(new Float[]{Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz)}));
        colors.addAll(ArraysKt.asList(new Float[]{Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3])}));
        indices.addAll(ArraysKt.asList(new Short[]{Short.valueOf(startIdx), Short.valueOf((short) (startIdx + 1)), Short.valueOf((short) (startIdx + 2))}));
    }

    /**
     * Builds a square double pyramid of radius 0.12. Only its height and RGBA color depend on
     * whether it is a player laser.
     */
    public static Mesh buildLaserMesh(boolean fromPlayer) {
        float[] color;
        float nozzleHeight;
        float nozzleRadius;
        float[] topCenter;
        float[] bottomCenter;
        float[] rimStart, rimEnd;
        ArrayList vertices, normals, colors, indices;
        vertices = new ArrayList();
        normals = new ArrayList();
        colors = new ArrayList();
        indices = new ArrayList();

        if (fromPlayer) {
            color = new float[]{0f, 0.95f, 1f, 1f}; // Cyan bright for the player
            nozzleHeight = 1.2f;
        } else {
            color = new float[]{1f, 0.2f, 0.2f, 1f}; // Red bright for enemies
            nozzleHeight = 0.8f;
        }

        // The radius and subdivision count are the same for both kinds, so player and enemy lasers
        // differ only in height and color.
        nozzleRadius = 0.12f;
        int subdivisions = 4;
        // The rim lies in the y = 0 plane and the apexes sit at plus and minus half the height.
        // Player lasers are 1.2 tall, giving apexes at y = 0.6 and -0.6, and enemy lasers are 0.8
        // tall.
        topCenter = new float[]{0f, nozzleHeight * 0.5f, 0f};
        bottomCenter = new float[]{0f, -nozzleHeight * 0.5f, 0f};

        // Four subdivisions give a square rim, so each laser is eight triangles, forming a double
        // pyramid.
        for (int i = 0; i < subdivisions; i++) {
            // With four subdivisions the rim angles are 0, 90, 180 and 270 degrees; the step from
            // i to i + 1 makes each pair of corners next to each other.
            float angle1 = (float) (i * 2.0 * Math.PI / subdivisions);
            // For i = 0 rimStart is (0.12, 0, 0), and rimEnd is close to (0, 0, 0.12) because cos
            // of pi/2 as a float is not exactly zero.
            rimStart = new float[]{(float) Math.cos(angle1) * nozzleRadius, 0f, (float) Math.sin(angle1) * nozzleRadius};
            float angle2 = (float) ((i + 1) * 2.0 * Math.PI / subdivisions);
            rimEnd = new float[]{(float) Math.cos(angle2) * nozzleRadius, 0f, (float) Math.sin(angle2) * nozzleRadius};

            appendTriangleThird(vertices, normals, colors, indices, topCenter, rimStart, rimEnd, color);
            // The bottom triangle gives the rim corners in reverse order so it mirrors the top
            // across y = 0. For i = 0 and height 1.2 the cross products are about (-0.072,
            // -0.0144, -0.072) for the top and (-0.072, 0.0144, -0.072) for the bottom.
            appendTriangleThird(vertices, normals, colors, indices, bottomCenter, rimEnd, rimStart, color);
        }

        // Four subdivisions give 24 vertices, so the short indices stay far below their limit.
        return new Mesh(CollectionsKt.toFloatArray(vertices), CollectionsKt.toFloatArray(normals), CollectionsKt.toFloatArray(colors), CollectionsKt.toShortArray(indices));
    }

    /**
     * Behaves exactly like appendTriangle. The laser mesh relies on its argument order for facing.
     */
    public static final void appendTriangleThird(ArrayList vertices, ArrayList normals, ArrayList colors, ArrayList indices, float[] v0, float[] v1, float[] v2, float[] color) {
        short startIdx = (short) (vertices.size() / 3);
        float x1 = v1[0] - v0[0];
        float y1 = v1[1] - v0[1];
        float z1 = v1[2] - v0[2];
        float x2 = v2[0] - v0[0];
        float y2 = v2[1] - v0[1];
        float z2 = v2[2] - v0[2];
        float nx = y1 * z2 - z1 * y2;
        float ny = z1 * x2 - x1 * z2;
        float nz = x1 * y2 - y1 * x2;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0.0001f) {
            nx /= len;
            ny /= len;
            nz /= len;
        } else {
            nz = 1f;
        }
        vertices.addAll(ArraysKt.asList(new Float[]{Float.valueOf(v0[0]), Float.valueOf(v0[1]), Float.valueOf(v0[2]), Float.valueOf(v1[0]), Float.valueOf(v1[1]), Float.valueOf(v1[2]), Float.valueOf(v2[0]), Float.valueOf(v2[1]), Float.valueOf(v2[2])}));
        normals.addAll(ArraysKt.asList(new Float[]{Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz)}));
        colors.addAll(ArraysKt.asList(new Float[]{Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3])}));
        indices.addAll(ArraysKt.asList(new Short[]{Short.valueOf(startIdx), Short.valueOf((short) (startIdx + 1)), Short.valueOf((short) (startIdx + 2))}));
    }

    // Like appendTriangle, but with a separate color for each vertex.
    public static final void appendQuad(ArrayList vertices, ArrayList normals, ArrayList colors, ArrayList indices, float[] topLeft, float[] topRight, float[] bottomLeft, float[] color1Start, float[] colorOffsetStart, float[] colorOffsetEnd) {
        // Despite the name, it adds one triangle whose normal comes from topRight minus topLeft
        // crossed with bottomLeft minus topLeft. Each of the three color arrays needs four
        // components.
        short startIdx = (short) (vertices.size() / 3);
        float x1 = topRight[0] - topLeft[0];
        float y1 = topRight[1] - topLeft[1];
        float z1 = topRight[2] - topLeft[2];
        float x2 = bottomLeft[0] - topLeft[0];
        float y2 = bottomLeft[1] - topLeft[1];
        float z2 = bottomLeft[2] - topLeft[2];
        float nx = y1 * z2 - z1 * y2;
        float ny = z1 * x2 - x1 * z2;
        float nz = x1 * y2 - y1 * x2;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0.0001f) {
            nx /= len;
            ny /= len;
            nz /= len;
        } else {
            nz = 1f;
        }
        vertices.addAll(ArraysKt.asList(new Float[]{Float.valueOf(topLeft[0]), Float.valueOf(topLeft[1]), Float.valueOf(topLeft[2]), Float.valueOf(topRight[0]), Float.valueOf(topRight[1]), Float.valueOf(topRight[2]), Float.valueOf(bottomLeft[0]), Float.valueOf(bottomLeft[1]), Float.valueOf(bottomLeft[2])}));
        normals.addAll(ArraysKt.asList(new Float[]{Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz)}));
        colors.addAll(ArraysKt.asList(new Float[]{Float.valueOf(color1Start[0]), Float.valueOf(color1Start[1]), Float.valueOf(color1Start[2]), Float.valueOf(color1Start[3]), Float.valueOf(colorOffsetStart[0]), Float.valueOf(colorOffsetStart[1]), Float.valueOf(colorOffsetStart[2]), Float.valueOf(colorOffsetStart[3]), Float.valueOf(colorOffsetEnd[0]), Float.valueOf(colorOffsetEnd[1]), Float.valueOf(colorOffsetEnd[2]), Float.valueOf(colorOffsetEnd[3])}));
        indices.addAll(ArraysKt.asList(new Short[]{Short.valueOf(startIdx), Short.valueOf((short) (startIdx + 1)), Short.valueOf((short) (startIdx + 2))}));
    }

    /**
     * Same steps as appendTriangle: one flat-shaded triangle with a single color for all three
     * vertices.
     */
    public static final void appendTriangleFourth(ArrayList vertices, ArrayList normals, ArrayList colors, ArrayList indices, float[] v0, float[] v1, float[] v2, float[] color) {
        short startIdx = (short) (vertices.size() / 3);
        float x1 = v1[0] - v0[0];
        float y1 = v1[1] - v0[1];
        float z1 = v1[2] - v0[2];
        float x2 = v2[0] - v0[0];
        float y2 = v2[1] - v0[1];
        float z2 = v2[2] - v0[2];
        float nx = y1 * z2 - z1 * y2;
        float ny = z1 * x2 - x1 * z2;
        float nz = x1 * y2 - y1 * x2;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0.0001f) {
            nx /= len;
            ny /= len;
            nz /= len;
        } else {
            nz = 1f;
        }
        vertices.addAll(ArraysKt.asList(new Float[]{Float.valueOf(v0[0]), Float.valueOf(v0[1]), Float.valueOf(v0[2]), Float.valueOf(v1[0]), Float.valueOf(v1[1]), Float.valueOf(v1[2]), Float.valueOf(v2[0]), Float.valueOf(v2[1]), Float.valueOf(v2[2])}));
        normals.addAll(ArraysKt.asList(new Float[]{Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz), Float.valueOf(nx), Float.valueOf(ny), Float.valueOf(nz)}));
        colors.addAll(ArraysKt.asList(new Float[]{Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3]), Float.valueOf(color[0]), Float.valueOf(color[1]), Float.valueOf(color[2]), Float.valueOf(color[3])}));
        indices.addAll(ArraysKt.asList(new Short[]{Short.valueOf(startIdx), Short.valueOf((short) (startIdx + 1)), Short.valueOf((short) (startIdx + 2))}));
    }

    // Depth-first traversal over all given start nodes; returns the handler's result.
    public static Object dfs(List nodes, NeighborProvider neighbors, NodeHandler handler) {
        // One visited set covers every start node, so a node reachable from several starts is
        // handled only the first time it is reached.
        var visited = new VisitedSet((byte) 2);
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
            // Start nodes already reached from an earlier start are skipped by the check inside
            // doDfs.
            doDfs(iterator.next(), neighbors, visited, handler);
        }
        // The traversal returns nothing itself, so the result is whatever the handler built up
        // while visiting.
        return handler.result();
    }

    /**
     * Returns flows that are already direct or wrapped unchanged, so calling this on its own
     * result does not wrap the flow twice.
     */
    public static final DataFlow wrapFlow(DataFlow flow) {
        if (flow instanceof DirectDataFlow) {
            return flow;
        }
        if (flow instanceof WrappedDataFlow) {
            return flow;
        }
        return new WrappedDataFlow(flow);
    }

    public static void doDfs(Object current, NeighborProvider neighbors, VisitedSet visited, NodeHandler handler) {
        // A node is entered only when add reports it as new, so cycles such as A to B to A end
        // when A comes up again. If beforeChildren returns false, the neighbors and afterChildren
        // are skipped for that node.
        if (visited.set.add(current) && handler.beforeChildren(current)) {
            // Each level of the graph adds a stack frame, so a very deep chain of neighbors can
            // overflow the stack.
            for (Object neighbor : neighbors.getNeighbors(current)) {
                doDfs(neighbor, neighbors, visited, handler);
            }
            handler.afterChildren(current);
        }
    }

    // Passes translated texts to the matching semantics nodes.
    public static void applyTranslations(TranslationHost host, LongSparseArray responses) {
        // Goes through the sparse array by position, reading each key and then its response.
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            long key = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(key);
            if (response != null) {
                // Only the value under the "android:text" key is used; responses without it are
                // skipped.
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // The long key is cast to int to look up the node map, so keys outside the
                        // int range wrap.
                        NodeEntry entry = (NodeEntry) host.getNodeMap().get((int) key);
                        if (entry != null) {
                            var node = entry.node;
                            if (node != null) {
                                var config = node.config;
                                var actionKey = NodeActions.SET_TRANSLATED_TEXT;
                                ActionHolder holder = (ActionHolder) config.values.get(actionKey);
                                if (holder != null) {
                                    Function1 action = holder.action;
                                    if (action != null) {
                                        // Every null step along the chain, whether response,
                                        // value, text, entry, node, action holder or action, skips
                                        // the entry without an error.
                                        action.invoke(new AnnotatedText(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the sub declaration is a JavaMethodDeclaration, the super declaration
     * is a FunctionDeclaration, and some parameter pair maps to a ClassType on one side but not on
     * the other.
     */
    public static boolean hasDifferentParameterBoxing(CallableDeclaration superDeclaration, CallableDeclaration subDeclaration) {
        if (subDeclaration instanceof JavaMethodDeclaration && superDeclaration instanceof FunctionDeclaration) {
            JavaMethodDeclaration javaMethod = (JavaMethodDeclaration) subDeclaration;
            javaMethod.getValueParameters().size();
            FunctionDeclaration function = (FunctionDeclaration) superDeclaration;
            function.getValueParameters().size();
            // Parameters are taken from the original declarations on both sides, not from the
            // declarations that were passed in.
            List javaParameters = javaMethod.getOriginal().getValueParameters();
            List functionParameters = function.getOriginal().getValueParameters();
            // Kotlin's zip stops at the shorter list, so extra parameters on either side are never
            // compared.
            for (kotlin.Pair pair : (List<kotlin.Pair>) CollectionsKt.zip(javaParameters, functionParameters)) {
                ValueParameter first = (ValueParameter) pair.getFirst();
                ValueParameter second = (ValueParameter) pair.getSecond();
                FunctionDeclaration subFunction = (FunctionDeclaration) subDeclaration;
                // mapParameterType can map a parameter in nullable form, so the ClassType test can
                // differ between the two sides even when the declared types look the same.
                boolean firstPrimitive = mapParameterType(subFunction, first) instanceof ClassType;
                if (firstPrimitive != mapParameterType(function, second) instanceof ClassType) {
                    return true;
                }
            }
        }
        return false;
    }

    // Returns the index of the item with the given key when it is no longer at the expected index.
    public static final int findIndexByKey(int index, KeyedItemProvider provider, Object key) {
        // The index is kept when key is null, when there are no items, or when the item at index
        // still has that key. The index >= count test stops getKey from being called with an
        // out-of-range index.
        if (key != null && provider.getItemCount() != 0 && (index >= provider.getItemCount() || !key.equals(provider.getKey(index)))) {
            // If the item with key "b" moved from index 2 to 0, getKey(2) no longer matches and
            // this finds 0; a key not in the map gives -1 and the old index is returned.
            int found = provider.keyIndexMap.indexOf(key);
            if (found != -1) {
                return found;
            }
        }
        return index;
    }

    public static Boolean ifAny(List nodes, NeighborProvider neighbors, Function1 predicate) {
        // The handler receives a one-element boolean array along with the predicate, and the
        // Boolean returned is whatever dfs gets from the handler's result.
        boolean[] found = new boolean[1];
        return (Boolean) dfs(nodes, neighbors, new IfAnyHandler(predicate, found, (byte) 0));
    }

    // Maps a single-bit type flag to its bit position.
    public static int indexOfType(int type) {
        // Maps each power of two from 1 to 512 to its exponent, so 1 gives 0, 64 gives 6 and 512
        // gives 9.
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 32) {
                                if (type != 64) {
                                    if (type != 128) {
                                        if (type != 256) {
                                            if (type == 512) {
                                                return 9;
                                            }
                                            // Any other value, such as 0 or a combination like 3,
                                            // reaches Errors.illegalArgument, and 0 is returned if
                                            // that call comes back.
                                            Errors.illegalArgument(Messages.withValue("type needs to be >= FIRST and <= LAST, type=", type));
                                            return 0;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Creates the coroutine but does not start it. The task is both the receiver passed to block
     * and the completion that receives the result, so the caller must resume the stored
     * continuation to run it.
     */
    public static CoroutineTask createTask(Function2 block) {
        var task = new CoroutineTask();
        // createCoroutineUnintercepted skips dispatcher interception, so the coroutine runs on
        // whichever thread resumes it.
        task.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, task, task);
        return task;
    }

    public static MappedType mapParameterType(FunctionDeclaration function, ValueParameter parameter) {
        // Only a function named "remove" can take the special path below.
        boolean isRemove = Intrinsics.areEqual(((NamedDeclaration) function).getName().getName(), "remove");
        ClassDeclaration parameterClass = null;
        if (isRemove && function.getValueParameters().size() == 1
                && !(DescriptorUtils.firstOverridden(function).getContainingDeclaration() instanceof JavaClassDeclaration)
                && !DescriptorChecks.isExcluded(function)) {
            List originalParameters = function.getOriginal().getValueParameters();
            var originalType = ((ValueParameter) CollectionsKt.first(originalParameters)).getType();
            var mode = TypeMappingMode.DEFAULT;
            MappedType mappedType = TypeMapper.map(originalType, mode);
            ClassType primitive;
            if (mappedType instanceof ClassType) {
                primitive = (ClassType) mappedType;
            } else {
                primitive = null;
            }
            // The special path needs the first original parameter to map to a primitive INT, then
            // an overridden function whose container is the Collection name and whose first
            // parameter maps to java/lang/Object.
            if ((primitive != null ? primitive.primitiveType : null) == PrimitiveKind.INT) {
                FunctionDeclaration overridden = OverrideFinder.find(function);
                if (overridden != null) {
                    List overriddenParameters = overridden.getOriginal().getValueParameters();
                    var overriddenType = ((ValueParameter) CollectionsKt.first(overriddenParameters)).getType();
                    MappedType overriddenMapped = TypeMapper.map(overriddenType, mode);
                    var container = overridden.getContainingDeclaration();
                    var containerName = NameUtils.unsafeNameOf(container);
                    // When all these hold, the parameter is mapped in nullable form rather than as
                    // declared.
                    if (containerName.equals(KnownNames.COLLECTION.toQualifiedName()) && overriddenMapped instanceof SimpleClassName
                            && ((SimpleClassName) overriddenMapped).internalName.equals("java/lang/Object")) {
                        var parameterType = parameter.getType();
                        return TypeMapper.map(Nullability.makeNullable(parameterType, true), TypeMappingMode.DEFAULT);
                    }
                }
            }
        }
        // Functions without exactly one parameter always get the plain mapping of the parameter's
        // type.
        if (function.getValueParameters().size() != 1) {
            return TypeMapper.map(parameter.getType(), TypeMappingMode.DEFAULT);
        }
        var container = function.getContainingDeclaration();
        ClassDeclaration containingClass;
        if (container instanceof ClassDeclaration) {
            containingClass = (ClassDeclaration) container;
        } else {
            containingClass = null;
        }
        if (containingClass == null) {
            return TypeMapper.map(parameter.getType(), TypeMappingMode.DEFAULT);
        }
        List parameters = function.getValueParameters();
        var classifier = ((ValueParameter) CollectionsKt.first(parameters)).getType().getConstructor().getClassifier();
        if (classifier instanceof ClassDeclaration) {
            parameterClass = (ClassDeclaration) classifier;
        }
        // The plain mapping is used unless the containing class has a special representation and
        // the single parameter's class has the same qualified name as the containing class.
        if (parameterClass == null || DescriptorChecks.getSpecialRepresentation(containingClass) == null
                || !DescriptorUtils.fqNameOf(containingClass).equals(DescriptorUtils.fqNameOf(parameterClass))) {
            return TypeMapper.map(parameter.getType(), TypeMappingMode.DEFAULT);
        }
        // A single parameter whose type is the containing class itself, in a class with a special
        // representation, is mapped in nullable form.
        return TypeMapper.map(Nullability.makeNullable(parameter.getType(), true), TypeMappingMode.DEFAULT);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler needs no throws
        // clause, while the cast disappears at runtime and the real throwable goes out unchanged.
        throw (T) thrown;
    }

}
