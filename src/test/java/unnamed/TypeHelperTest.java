/*
 * Checks TypeHelper under Robolectric across several separate jobs. It expands type aliases
 * through AliasContext and the stub type model, wraps type parameter types in a non-null
 * intersection and builds KClass constant types against a hand-made module. It also creates
 * typefaces, parses sized prefixes and packs float pairs into a long, and it checks small
 * interface methods whose results depend on the byte given to the constructor. Alias fixtures are
 * built with the KotlinDecls helpers. context() turns an alias and its arguments into a top-level
 * expansion, and expand() hands that expansion to expandType with empty attributes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.KotlinDecls.type;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.KotlinDecls.Cls;
import unnamed.KotlinDecls.Par;

@RunWith(RobolectricTestRunner.class)
public class TypeHelperTest {
    /**
     * Minimal type alias with a fixed name and no containing declaration. The constructor leaves
     * underlying null so it can be set afterwards, which lets an alias's underlying type refer to
     * its own parameterHolder, as the recursion test needs.
     */
    static class Alias extends AliasDescriptor {
        final String name;
        PlainType underlying;

        Alias(String name, Par... parameters) {
            super(List.of(parameters));
            this.name = name;
        }

        public NameSegment getName() { return new NameSegment(name); }
        public NamedDeclaration getContainingDeclaration() { return null; }
        public PlainType getUnderlyingType() { return underlying; }
    }

    /**
     * Class id whose toString is its bare name, so error types print it, as in
     * UNRESOLVED_KCLASS_CONSTANT_VALUE[Bar, 0]. getOuterClassId returns the outer component, which
     * OuterClassIdReference is checked against.
     */
    record Id(String name, ClassIdentifier outer) implements ClassIdentifier {
        public ClassIdentifier getOuterClassId() { return outer; }
        public String toString() { return name; }
    }

    final TypeHelper helper = new TypeHelper((byte) 0);
    final Cls any = new Cls("Any", null);
    /**
     * Nullable Any is the upper bound of E and T below, so a type built from T may hold null;
     * wrapsTypeParameterTypesThatMayBeNull depends on that.
     */
    final PlainType anyN = type(any).markNullable(true);
    final PlainType string = type(new Cls("String", null));
    final Par e = new Par("E", true, anyN);
    final Par t = new Par("T", true, anyN);
    final Cls list = new Cls("List", null, e);

    /**
     * Builds an alias with the single parameter T over the given underlying type; callers pass a
     * type that mentions type(t), so T gets substituted.
     */
    Alias alias(String name, PlainType underlying) {
        Alias a = new Alias(name, t);
        a.underlying = underlying;
        return a;
    }

    /**
     * Pairs the alias's parameters with the arguments by position, so the arguments must not
     * outnumber the parameters or List.get throws. The parent is null, so the expansion is top
     * level and the recursion check sees only this alias.
     */
    static AliasContext context(AliasDescriptor alias, Projection... arguments) {
        Map mapping = new HashMap();
        for (int i = 0; i < arguments.length; i++) {
            mapping.put(alias.parameterHolder.getParameters().get(i), arguments[i]);
        }
        return new AliasContext(null, alias, List.of(arguments), mapping, (byte) 0);
    }

    /**
     * Expands with no attributes; the nullable flag decides whether the result ends in '?'.
     */
    PlainType expand(AliasDescriptor alias, boolean nullable, Projection... arguments) {
        return helper.expandType(context(alias, arguments), AttributeSet.EMPTY, nullable, 0, true);
    }

    @Test
    public void expandsAliasWithAbbreviation() {
        Alias a = alias("A", type(list, type(t)));
        // A<T> = List<T> with T := String gives List<String>, and the abbreviation keeps the alias
        // use A<String> that the result came from.
        PlainType expanded = expand(a, false, new BasicProjection(string));
        assertEquals("List<String>", expanded.toString());
        assertEquals("A<String>", expanded.abbreviation.toString());
        assertEquals("List<String>?", expand(a, true, new BasicProjection(string)).toString());
    }

    @Test
    public void expandsNestedAliasWithItsOwnArguments() {
        Alias a = alias("A", type(list, type(t)));
        Par x = new Par("X", true, anyN);
        Alias b = new Alias("B", x);
        // B<X> = A<X>: expanding B with String also expands the inner A, whose T takes B's
        // argument for X, ending in List<String>.
        b.underlying = type(a.parameterHolder, type(x));
        assertEquals("List<String>", expand(b, false, new BasicProjection(string)).toString());
    }

    @Test
    public void stopsRecursiveAndTooDeepAliases() {
        Alias r = new Alias("R");
        // R stands for itself, so the expansion gives a recursive-alias error type naming R rather
        // than a further expansion.
        r.underlying = type(r.parameterHolder);
        assertEquals("RECURSIVE_TYPE_ALIAS[R]", expand(r, false).toString());
        Alias a = alias("A", type(list, type(t)));
        // Calling expandAlias directly with a depth of 101 throws an AssertionError naming the
        // alias.
        AssertionError error = assertThrows(AssertionError.class,
                () -> helper.expandAlias(new BasicProjection(string), context(a, new BasicProjection(string)), null, 101));
        assertEquals("Too deep recursion while expanding type alias A", error.getMessage());
    }

    @Test
    public void keepsStarsAndUseSiteVariance() {
        // A star argument stays a star in the result.
        assertEquals("List<*>", expand(alias("A", type(list, type(t))), false, TypeUtils.starProjection(t)).toString());
        // O<T> = List<out T>: an invariant String takes the declared out, while an argument of
        // kind 2 (in String) is kept as in.
        Alias o = alias("O", type(list, new BasicProjection(3, type(t))));
        assertEquals("List<out String>", expand(o, false, new BasicProjection(string)).toString());
        assertEquals("List<in String>", expand(o, false, new BasicProjection(2, string)).toString());
    }

    @Test
    public void wrapsTypeParameterTypesThatMayBeNull() {
        PlainType nullableBound = type(t);
        // T's bound is nullable Any, so T's type is wrapped as T & Any whichever flag is passed.
        NonNullWrapper wrapped = TypeHelper.wrapSimpleType(nullableBound, true);
        assertEquals("T & Any", wrapped.toString());
        assertEquals("T & Any", TypeHelper.wrapSimpleType(nullableBound, false).toString());
        // An already wrapped type comes back as the same instance, not wrapped again.
        assertSame(wrapped, TypeHelper.wrapSimpleType(wrapped, true));
        PlainType anyBound = type(new Par("U", true, type(any)));
        // U's bound is non-null Any and String is a class type, so neither is wrapped and null is
        // returned.
        assertNull(TypeHelper.wrapSimpleType(anyBound, true));
        assertNull(TypeHelper.wrapSimpleType(anyBound, false));
        assertNull(TypeHelper.wrapSimpleType(string, true));
        // V, built with false as Par's second argument, is wrapped despite its non-null bound when
        // the flag is true.
        assertEquals("V & Any", TypeHelper.wrapSimpleType(type(new Par("V", false, type(any))), true).toString());
    }

    @Test
    public void computesKClassConstantTypes() {
        Id fooId = new Id("Foo", null);
        Cls foo = new Cls("Foo", null, e);
        Cls kclass = new Cls("KClass", null, e);
        Cls array = new Cls("Array", null, e);
        // A module that is also its own built-ins. findClass by id knows only Foo, findClass by
        // name knows only KClass, and arrayOf wraps a type as Array<type>.
        class Module implements ModuleInfo, BuiltInTypes {
            public BuiltInTypes builtIns() { return this; }
            public ClassDeclaration findClass(ClassIdentifier id) { return id == fooId ? foo : null; }
            public ClassDeclaration findClass(PackageName name) { return name.equals(KnownNames.KCLASS) ? kclass : null; }
            public ResolvedType arrayOf(ResolvedType type) { return TypeBuilders.createType(AttributeSet.EMPTY, array, List.of(new BasicProjection(type))); }
        }
        Module module = new Module();
        // Foo with 2 array dimensions: Foo's parameter becomes a star, arrayOf is applied twice,
        // and the result sits inside KClass. An id the module cannot find gives an error type with
        // the id and the dimension count, and a local class reference uses its stored type.
        assertEquals("KClass<Array<Array<Foo<*>>>>", new KClassConstant(fooId, 2).computeType(module).toString());
        assertEquals("KClass<UNRESOLVED_KCLASS_CONSTANT_VALUE[Bar, 0]>", new KClassConstant(new Id("Bar", null), 0).computeType(module).toString());
        assertEquals("KClass<String>", new KClassConstant(new LocalClassRef(string)).computeType(module).toString());
    }

    @Test
    public void referencesOuterClassId() {
        Id outer = new Id("A", null);
        // invoke returns the id's outer id; the reference reports ClassIdentifier as its owner and
        // takes one argument.
        assertSame(outer, OuterClassIdReference.INSTANCE.invoke(new Id("A.B", outer)));
        assertEquals(Reflection.getOrCreateKotlinClass(ClassIdentifier.class), OuterClassIdReference.INSTANCE.getOwner());
        assertEquals(1, OuterClassIdReference.INSTANCE.getArity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createsTypefaces() {
        // A null family with NORMAL gives the shared Typeface.DEFAULT, and an empty family with
        // BOLD gives the shared DEFAULT_BOLD. Native graphics mode makes Robolectric run the real
        // Android graphics code, which the weight and italic checks on serif rely on.
        assertSame(Typeface.DEFAULT, TypeHelper.createTypeface(null, PitchValue.NORMAL, 0));
        assertSame(Typeface.DEFAULT_BOLD, TypeHelper.createTypeface("", PitchValue.BOLD, 0));
        Typeface serif = TypeHelper.createTypeface("serif", PitchValue.BOLD, 1);
        assertEquals(700, serif.getWeight());
        assertTrue(serif.isItalic());
    }

    @Test
    public void parsesSizedPrefixes() {
        // The letter must match the unit: w600 with WIDTH gives prefix WIDTH and size 600, and
        // h480 with HEIGHT gives size 480.
        SizedPrefix width = TypeHelper.parseSizedPrefix("w600", SizeUnit.WIDTH);
        assertSame(SizePrefix.WIDTH, width.prefix);
        assertEquals(600, width.size);
        assertEquals(480, TypeHelper.parseSizedPrefix("h480", SizeUnit.HEIGHT).size);
        // Each of these gives null: w600 under HEIGHT (letter and unit disagree), w with no
        // digits, and w6x with a trailing non-digit.
        for (String wrong : new String[]{"w600", "w", "w6x"}) {
            assertNull(TypeHelper.parseSizedPrefix(wrong, wrong.equals("w600") ? SizeUnit.HEIGHT : SizeUnit.WIDTH));
        }
    }

    /**
     * Puts width's float bits in the high 32 bits and height's in the low 32; the mask stops a
     * negative int from sign-extending over the high half.
     */
    static long pack(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    @Test
    public void combinesScaleIntoBothHalves() {
        // The ratios are 200/100 = 2 and 200/50 = 4; the expected value holds 2.0f (bits
        // 0x40000000) in both halves, which matches the smaller ratio.
        assertEquals(0x4000000040000000L, helper.combineFloatBits(pack(100, 50), pack(200, 200)));
    }

    @Test
    public void answersTheSmallInterfaces() {
        // A null holder iterates as an empty list, and a ChildHolder hands back its own children
        // list instance.
        assertEquals(List.of(), helper.iterate(null));
        List<Integer> children = List.of(1, 2);
        assertSame(children, helper.iterate((ChildHolder) () -> children));
        ValueVector a = new ValueVector() {}, b = new ValueVector() {}, c = new ValueVector() {};
        // select with 0 returns the third value; selectBySign picks the first value for -1 and the
        // second for 0.
        assertSame(c, helper.select(0, a, b, c));
        assertSame(a, helper.selectBySign(-1, a, b, c));
        assertSame(b, helper.selectBySign(0, a, b, c));
        // For a helper built with 0, arity plus flags sums to 0 and getType throws
        // IllegalStateException.
        assertEquals(0, helper.getArity() + helper.getFlags());
        assertThrows(IllegalStateException.class, helper::getType);
        // Other constructor bytes change toString: two print a key label with the hex hash code
        // and a type name, and two print a fixed name.
        TypeHelper key = new TypeHelper((byte) 27);
        assertEquals("CreationExtras.Key@" + Integer.toString(key.hashCode(), 16) + "<String>", key.toString());
        TypeHelper target = new TypeHelper((byte) 19);
        assertEquals("CreationExtras.Key@" + Integer.toString(target.hashCode(), 16) + "<CreationTarget>", target.toString());
        assertEquals("SharingStarted.Eagerly", new TypeHelper((byte) 21).toString());
        assertEquals("ReusedSlotId", new TypeHelper((byte) 22).toString());
    }
}
