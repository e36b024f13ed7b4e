/*
 * Exercises the Kotlin-facing helpers of GeneralUtils against hand-built declaration doubles: name
 * escaping, prefixed type-string matching, primitive boxing, built-ins loading and parameter type
 * mapping. Fn and JavaCls implement the same declaration interfaces as the KotlinDecls classes.
 * The instance fields build one small hierarchy for the mapping test: a generic
 * MutableCollection.remove(E) in the kotlin.collections built-ins package, and a
 * MyColl.remove(Int) that lists it as overridden. The built-ins test first reads a real resource
 * from the test classpath. It then feeds hand-made byte streams through the load helper to reach
 * the version check and the protobuf parser's failure path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.KotlinDecls.type;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import org.junit.Test;
import unnamed.KotlinDecls.Cls;
import unnamed.KotlinDecls.Par;

public class GeneralUtilsKotlinTest {
    /**
     * Minimal function declaration for the mapping helpers. getOriginal returns the same object,
     * so the double is its own original declaration.
     */
    static class Fn implements JavaMethodDeclaration {
        final String name;
        final NamedDeclaration container;
        final List overridden;
        final List parameters;

        Fn(String name, NamedDeclaration container, List overridden, TypeBase... types) {
            this.name = name;
            this.container = container;
            this.overridden = overridden;
            // Each type becomes a lambda ValueParameter whose single method returns that type, and
            // parameter order follows the varargs order.
            this.parameters = Arrays.stream(types).map(t -> (ValueParameter) () -> t).toList();
        }

        public NameSegment getName() { return new NameSegment(name); }
        public NamedDeclaration getContainingDeclaration() { return container; }
        public List getValueParameters() { return parameters; }
        public FunctionDeclaration getOriginal() { return this; }
        public List getOverridden() { return overridden; }
    }

    /**
     * A Cls with no container that also carries the JavaClassDeclaration marker. Functions in this
     * class are the Java side passed to hasDifferentParameterBoxing.
     */
    static class JavaCls extends Cls implements JavaClassDeclaration {
        JavaCls(String name) {
            super(name, null);
        }
    }

    /**
     * Only the package name is set and every other constructor slot is null. That is enough for a
     * declaration to name the built-ins package that contains it.
     */
    static BuiltInsPackage builtIns(String name) {
        return new BuiltInsPackage(new PackageName(name), null, null, null, null);
    }

    /**
     * Maps the first value parameter and renders the result as a primitive kind name for a
     * ClassType (e.g. INT) or an internal name for a SimpleClassName (e.g. java/lang/Integer). Any
     * other MappedType fails the cast, and a function without parameters fails on get(0).
     */
    static String mapped(Fn function) {
        MappedType type = GeneralUtils.mapParameterType(function, (ValueParameter) function.getValueParameters().get(0));
        return type instanceof ClassType ? ((ClassType) type).primitiveType.name() : ((SimpleClassName) type).internalName;
    }

    final Cls intClass = new Cls("Int", builtIns("kotlin"));
    final PlainType intType = type(intClass);
    /**
     * Type parameter E of MutableCollection, created with the pending flag set and a nullable Any
     * upper bound.
     */
    final Par e = new Par("E", true, type(new Cls("Any", builtIns("kotlin"))).markNullable(true));
    final Fn collectionRemove = new Fn("remove", new Cls("MutableCollection", builtIns("kotlin.collections"), e), List.of(), type(e));
    final Cls myCollection = new Cls("MyColl", null);
    /**
     * Overrides the generic remove(E) with an Int parameter. Its container has no package, so only
     * the override link ties it to the built-ins.
     */
    final Fn kotlinRemove = new Fn("remove", myCollection, List.of(collectionRemove), intType);

    @Test
    public void joinsEscapedNames() {
        // 'b-c' is not a plain identifier and 'in' is a Kotlin keyword, so both get backquotes
        // while 'a' stays bare.
        List names = List.of(new NameSegment("a"), new NameSegment("b-c"), new NameSegment("in"));
        assertEquals("a.`b-c`.`in`", GeneralUtils.joinEscapedNames(names));
    }

    @Test
    public void matchesPrefixedPairs() {
        // Each side must start with its own prefix, and the text after it is compared; on a match
        // it is re-emitted after the third prefix. When only the right side ends in '?', the
        // result ends in '!' instead. A different base type or a wrong left prefix gives null.
        assertEquals("M:Int!", GeneralUtils.matchPrefixedPair("L:Int", "L:", "R:Int?", "R:", "M:"));
        assertEquals("M:Int", GeneralUtils.matchPrefixedPair("L:Int", "L:", "R:Int", "R:", "M:"));
        assertNull(GeneralUtils.matchPrefixedPair("L:Int", "L:", "R:Long?", "R:", "M:"));
        assertNull(GeneralUtils.matchPrefixedPair("L:Int", "X:", "R:Int", "R:", "M:"));
        // The nullable side may wrap the whole type in parentheses, or make only its type
        // arguments nullable, and still match.
        assertTrue(GeneralUtils.isOptionalNullableMatch("() -> Unit", "(() -> Unit)?"));
        assertTrue(GeneralUtils.isOptionalNullableMatch("Map<K, V>", "Map<K?, V?>"));
    }

    @Test
    public void boxesPrimitiveClassNames() {
        ClassType type = new ClassType(PrimitiveKind.INT);
        // true boxes the primitive into its wrapper's internal name; false hands back the
        // identical ClassType.
        assertEquals("java/lang/Integer", ((SimpleClassName) GeneralUtils.unwrapClassName(type, true)).internalName);
        assertSame(type, GeneralUtils.unwrapClassName(type, false));
    }

    @Test
    public void loadsBuiltInsPackage() throws Exception {
        // Read from the test classpath; the expected version and class count describe that
        // resource.
        InputStream stream = getClass().getClassLoader().getResourceAsStream("kotlin/kotlin.kotlin_builtins");
        BuiltInsPackage loaded = GeneralUtils.loadBuiltInsPackage(new PackageName("kotlin"), null, null, stream);
        assertEquals("1.0.7", loaded.version.toString());
        assertEquals(58, loaded.proto.getClass_Count());
        // Per the expected message, this stream declares version 1.9, newer than the supported
        // 1.0.7. Loading therefore stops with UnsupportedOperationException rather than a parse
        // error.
        UnsupportedOperationException newer = assertThrows(UnsupportedOperationException.class, () -> load(0, 0, 0, 2, 0, 0, 0, 1, 0, 0, 0, 9));
        assertEquals("Kotlin built-in definition format version is not supported: expected 1.0.7, actual 1.9. Please update Kotlin", newer.getMessage());
        // This stream gets past the version check and fails inside protobuf parsing. The exception
        // still carries the partly built message.
        InvalidProtocolBufferException stray = assertThrows(InvalidProtocolBufferException.class, () -> load(0, 0, 0, 3, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 7, 0x0C));
        assertNotNull(stray.getUnfinishedMessage());
    }

    /**
     * Narrows each int to a byte so streams can be written as small literals; a value above 127
     * would wrap to a negative byte.
     */
    static void load(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        GeneralUtils.loadBuiltInsPackage(new PackageName("kotlin"), null, null, new ByteArrayInputStream(data));
    }

    @Test
    public void mapsParameterTypesWithBoxing() {
        // Overriding the generic remove(E) forces the Int parameter to the boxed Integer.
        assertEquals("java/lang/Integer", mapped(kotlinRemove));
        // The same Int parameter stays primitive when nothing is overridden.
        assertEquals("INT", mapped(new Fn("foo", myCollection, List.of(), intType)));
        // compareTo declared in the Int class itself also maps to the boxed type.
        assertEquals("java/lang/Integer", mapped(new Fn("compareTo", intClass, List.of(), intType)));
        JavaCls javaList = new JavaCls("JavaList");
        // A Java remove with a plain Int parameter differs in boxing from the Kotlin override,
        // which maps to Integer. Making the Java side's Int nullable removes the difference.
        assertTrue(GeneralUtils.hasDifferentParameterBoxing(kotlinRemove, new Fn("remove", javaList, List.of(), intType)));
        assertFalse(GeneralUtils.hasDifferentParameterBoxing(kotlinRemove, new Fn("remove", javaList, List.of(), intType.markNullable(true))));
    }
}
