/*
 * Groups unrelated helpers with small interface implementations whose toString text depends on a
 * kind byte. Static methods build an Android Typeface, decide whether a type-parameter type gets a
 * NonNullWrapper, and split a string into a SizePrefix and a number. The core expands type
 * aliases: expandType runs an alias body through expandAlias, merges attributes, applies
 * nullability and may attach an abbreviation. expandAlias replaces parameters from the context's
 * mapping and recurses into nested aliases and into arguments through expandArguments. Depth rises
 * by one per level, and recursion stops above 100.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

/**
 * The interface methods behave the same for every instance; kind only picks the toString text.
 */
public final class TypeHelper implements EqualityRule, LongCombiner, ChildrenProvider, TypeSource, VectorSelector, IntProvider, SignSelector {
    /**
     * Read only by toString.
     */
    public final byte kind;

    public TypeHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the shared DEFAULT or DEFAULT_BOLD only for style 0, a null or empty family, and
     * pitch NORMAL or BOLD. Otherwise it starts from the family (DEFAULT when null, while an empty
     * non-null family goes to Typeface.create), then passes pitchValue.value as the weight and
     * style == 1 as italic. Example: a null family with NORMAL and style 1 fails the first test on
     * style, so it becomes DEFAULT at NORMAL's weight, italic.
     */
    public static Typeface createTypeface(String family, PitchValue pitchValue, int style) {
        Typeface typeface;
        if (style == 0 && Intrinsics.areEqual(pitchValue, PitchValue.NORMAL) && (family == null || family.length() == 0)) {
            typeface = Typeface.DEFAULT;
        } else if (style == 0 && Intrinsics.areEqual(pitchValue, PitchValue.BOLD) && (family == null || family.length() == 0)) {
            typeface = Typeface.DEFAULT_BOLD;
        } else {
            if (family == null) {
                typeface = Typeface.DEFAULT;
                typeface.getClass();
            } else {
                typeface = Typeface.create(family, 0);
                typeface.getClass();
            }
            typeface = Typeface.create(typeface, pitchValue.value, style == 1);
            typeface.getClass();
        }
        return typeface;
    }

    /**
     * Returns the argument itself when it is already a NonNullWrapper, a new wrapper when the
     * checks below allow it, and null otherwise.
     */
    public static NonNullWrapper wrapSimpleType(ResolvedType type, boolean checkNullability) {
        type.getClass();
        if (type instanceof NonNullWrapper) {
            return (NonNullWrapper) type;
        }
        type.getConstructor();
        boolean wrap;
        // Only a type whose classifier is a ParamDescriptor, or a PlaceholderType, can be wrapped
        // at all.
        if (!(type.getConstructor().getClassifier() instanceof ParamDescriptor) && !(type instanceof PlaceholderType)) {
            wrap = false;
        } else {
            ClassifierRef classifier = type.getConstructor().getClassifier();
            ParamClassifier paramClassifier = classifier instanceof ParamClassifier ? (ParamClassifier) classifier : null;
            wrap = true;
            // A ParamClassifier that is not pending settles wrap as true; a missing or pending one
            // falls through to the two checks below.
            if (paramClassifier == null || paramClassifier.pending) {
                // With checkNullability set on a type-parameter type, TypeUtils.acceptsNull
                // decides; otherwise the type is wrapped only when TypeBuilders.reaches returns
                // false for its plain form in a fresh context.
                if (checkNullability && type.getConstructor().getClassifier() instanceof ParamDescriptor) {
                    wrap = TypeUtils.acceptsNull(type);
                } else {
                    wrap = !TypeBuilders.reaches(TypeSupport.newContext(false, null, 24), Unwrapping.toPlain(type), SearchPolicy.DEFAULT);
                }
            }
        }
        if (wrap) {
            if (type instanceof RangeType) {
                RangeType rangeType = (RangeType) type;
                Intrinsics.areEqual(rangeType.lower.getConstructor(), rangeType.upper.getConstructor());
            }
            // The wrapper holds the plain form with markNullable(false) applied, plus the
            // checkNullability flag.
            return new NonNullWrapper(Unwrapping.toPlain(type).markNullable(false), checkNullability);
        }
        return null;
    }

    /**
     * Takes the first SizePrefix, in declaration order, whose unit equals dimension and whose
     * prefix begins str, then reads the rest as an unsigned decimal. Because the first match wins,
     * an earlier prefix that begins a later one for the same unit shadows it. Null comes back when
     * no prefix matches, or when the rest holds any non-digit, so signs and trailing units are
     * rejected. Example: prefix + "480" gives 480, while prefix + "48dp" gives null.
     */
    public static SizedPrefix parseSizedPrefix(String str, SizeUnit dimension) {
        SizePrefix match;
        dimension.getClass();
        SizePrefix[] values = SizePrefix.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i < length) {
                match = values[i];
                if (Intrinsics.areEqual(match.unit, dimension) && str.startsWith(match.prefix)) {
                    break;
                }
                i++;
            } else {
                match = null;
                break;
            }
        }
        if (match != null) {
            String substring = str.substring(match.prefix.length());
            Integer num = null;
            // An empty remainder, as when str is the prefix alone, skips parsing and returns null.
            if (substring.length() != 0) {
                int index = 0;
                int value = 0;
                while (true) {
                    if (index >= substring.length()) {
                        num = Integer.valueOf(value);
                        break;
                    }
                    // Subtracting '0' maps '0'..'9' to 0..9; any other character falls outside
                    // that range and breaks out with num still null.
                    int digit = substring.charAt(index) - '0';
                    if (digit < 0 || digit >= 10) {
                        break;
                    }
                    value = (value * 10) + digit;
                    index++;
                }
            }
            if (num != null) {
                int intValue = num.intValue();
                return new SizedPrefix(match, intValue);
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean sameConstructor(TypeHead first, TypeHead second) {
        return first.equals(second);
    }

    @Override
    public final long combineFloatBits(long first, long second) {
        // The & 0xffffffffL mask stops a negative int from sign-extending over the high half when
        // the two are ORed. Example: 1.0f, whose bits are 0x3F800000, gives 0x3F8000003F800000.
        float value = ParcelUtils.floatFromLongs(first, second);
        // The same float's bits go into both halves
        return (long) Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public final void compareAnnotationSets(AnnotationGroup first, AnnotationGroup second) {
        HashSet hashSet = new HashSet();
        Iterator it = first.iterator();
        while (it.hasNext()) {
            hashSet.add(((AnnotationItem) it.next()).getKey());
        }
        Iterator it2 = second.iterator();
        while (it2.hasNext()) {
            hashSet.contains(((AnnotationItem) it2.next()).getKey());
        }
    }

    @Override
    public final Iterable iterate(Object obj) {
        ChildHolder holder = (ChildHolder) obj;
        Collection children = holder != null ? holder.getChildren() : null;
        if (children == null) {
            return CollectionsKt.emptyList();
        }
        return children;
    }

    /**
     * Expands the alias held by context into a plain type. Error results come back as produced.
     * Otherwise the alias use's attributes are merged into the expanded type's, markedNullable is
     * applied, and with abbreviate set the alias use is attached as the abbreviation.
     */
    public final PlainType expandType(AliasContext context, AttributeSet newAttributes, boolean markedNullable, int depth, boolean abbreviate) {
        AttributeSet attributes = newAttributes;
        AliasDescriptor alias = context.descriptor;
        PlainType underlying = alias.getUnderlyingType();
        // The body starts as a kind-1 projection with no parameter, at the caller's depth; each
        // nested level adds one inside expandAlias.
        Projection expanded = expandAlias(new BasicProjection(1, underlying), context, null, depth);
        TypeBase expandedType = expanded.getType();
        expandedType.getClass();
        PlainType result = TypeCasts.asPlain(expandedType);
        if (TypeSupport.isError(result)) {
            return result;
        }
        expanded.getKind();
        compareAnnotationSets(result.getAnnotations(), AttributeAnnotations.annotationsOf(newAttributes));
        if (!TypeSupport.isError(result)) {
            if (TypeSupport.isError(result)) {
                attributes = result.getAttributes();
            } else {
                AttributeSet existing = result.getAttributes();
                AttributeRegistry registry = AttributeSet.REGISTRY;
                existing.getClass();
                // With both sets empty, attributes stays as newAttributes and no merge runs.
                if (!newAttributes.isEmpty() || !existing.isEmpty()) {
                    // Merge both attribute sets entry by entry
                    ArrayList list = new ArrayList();
                    Collection indices = registry.indices.values();
                    indices.getClass();
                    // For each registry index, an entry present on one side only is kept as it is,
                    // and nothing is added when both sides lack one. When both have one, their
                    // groups are joined with newAttributes' group first, and an empty group just
                    // yields the other. Example: {A} new and {B} existing give JoinedAnnotations
                    // of A then B.
                    for (Number number : (Collection<Number>) indices) {
                        int index = number.intValue();
                        AnnotationAttr first = (AnnotationAttr) newAttributes.entries.get(index);
                        AnnotationAttr second = (AnnotationAttr) existing.entries.get(index);
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    AnnotationGroup merged = second.annotations;
                                    AnnotationGroup other = first.annotations;
                                    merged.getClass();
                                    other.getClass();
                                    if (merged.isEmpty()) {
                                        merged = other;
                                    } else if (!other.isEmpty()) {
                                        AnnotationGroup[] groups = {merged, other};
                                        merged = new JoinedAnnotations(groups);
                                    }
                                    second = new AnnotationAttr(merged);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                AnnotationGroup merged = first.annotations;
                                AnnotationGroup other = second.annotations;
                                merged.getClass();
                                other.getClass();
                                if (merged.isEmpty()) {
                                    merged = other;
                                } else if (!other.isEmpty()) {
                                    AnnotationGroup[] groups = {merged, other};
                                    merged = new JoinedAnnotations(groups);
                                }
                                first = new AnnotationAttr(merged);
                            }
                            second = first;
                        }
                        if (second != null) {
                            list.add(second);
                        }
                    }
                    attributes = AttributeRegistry.create(list);
                }
            }
            result = TypeCasts.replace(result, null, attributes, 1);
        }
        PlainType finalType = TypeUtils.makeNullableIf(result, markedNullable);
        // The abbreviation records the alias's parameter holder, the context's arguments, the new
        // attributes and the nullable flag. Nested aliases reach here with abbreviate false,
        // because expandAlias attaches their abbreviation itself.
        if (abbreviate) {
            TypeHead holder = alias.parameterHolder;
            List arguments = context.arguments;
            finalType = AbbreviationUtils.withAbbreviation(finalType, TypeBuilders.createAbbreviation(AttributesFactory.DEFAULT, newAttributes, holder, arguments, markedNullable));
        }
        return finalType;
    }

    /**
     * Expands one projection of an alias body. A type-parameter reference found in context.mapping
     * is replaced, with kinds and attributes reconciled. A nested alias is expanded in a child
     * context, and another non-error class type that passes the check has its arguments expanded.
     * Anything else, including a parameter absent from the mapping, comes back unchanged.
     */
    public final Projection expandAlias(Projection projection, AliasContext context, ParamDescriptor parameter, int depth) {
        AliasDescriptor alias = context.descriptor;
        // Each nested alias or argument level adds one to depth, so the guard throws an
        // AssertionError naming the alias from depth 101 on.
        if (depth > 100) {
            StringBuilder sb = new StringBuilder("Too deep recursion while expanding type alias ");
            NamedDeclaration named = (NamedDeclaration) alias;
            sb.append(named.getName());
            throw new AssertionError(sb.toString());
        }
        // A star keeps its meaning for the given parameter, which must be non-null here or
        // getClass throws.
        if (projection.isStar()) {
            parameter.getClass();
            return TypeUtils.starProjection(parameter);
        }
        TypeBase type = projection.getType();
        type.getClass();
        TypeHead head = type.getConstructor();
        head.getClass();
        ClassifierRef classifier = head.getClassifier();
        Projection substituted = null;
        if (classifier instanceof ParamDescriptor) {
            substituted = (Projection) context.mapping.get(classifier);
        }
        int index = 0;
        if (substituted == null) {
            PlainType plain = TypeCasts.asPlain(projection.getType().unwrap());
            // Error types and types failing EXPANSION_CHECK are returned unchanged, without
            // looking at their arguments.
            if (!TypeSupport.isError(plain) && TypeUtils.matches(plain, TypePredicates.EXPANSION_CHECK, null)) {
                TypeHead plainHead = plain.getConstructor();
                ClassifierRef plainClassifier = plainHead.getClassifier();
                plainHead.getParameters().size();
                plain.getArguments().size();
                if (!(plainClassifier instanceof ParamDescriptor)) {
                    if (plainClassifier instanceof AliasDescriptor) {
                        AliasDescriptor nested = (AliasDescriptor) plainClassifier;
                        // If context.isRecursive reports the nested alias, the result is a
                        // RECURSIVE_TYPE_ALIAS error type carrying its name instead of a further
                        // expansion.
                        if (context.isRecursive(nested)) {
                            String[] strArr = new String[1];
                            String str = ((NamedDeclaration) nested).getName().text;
                            str.getClass();
                            strArr[0] = str;
                            return new BasicProjection(1, ErrorTypes.createErrorType(ErrorKind.RECURSIVE_TYPE_ALIAS, strArr));
                        }
                        Iterable arguments = plain.getArguments();
                        ArrayList expandedArguments = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
                        int argumentIndex = 0;
                        // Each argument of the nested alias use is expanded against the outer
                        // context, one level deeper, alongside the parameter at the same index of
                        // the use's constructor.
                        for (Object obj : arguments) {
                            int next = argumentIndex + 1;
                            // The index turns negative only after Integer.MAX_VALUE elements;
                            // Kotlin's throwIndexOverflow then throws.
                            if (argumentIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            expandedArguments.add(expandAlias((Projection) obj, context, (ParamDescriptor) plainHead.getParameters().get(argumentIndex), depth + 1));
                            argumentIndex = next;
                        }
                        Iterable parameters = nested.parameterHolder.getParameters();
                        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                        Iterator it = parameters.iterator();
                        while (it.hasNext()) {
                            keys.add(((ParamDescriptor) it.next()).getOriginal());
                        }
                        // The nested alias's original parameters are zipped with the expanded
                        // arguments into the child mapping; zip stops at the shorter list, so a
                        // surplus on either side gets no entry.
                        Map mapping = MapsKt.toMap(CollectionsKt.zip(keys, expandedArguments));
                        // The nested body is expanded one level deeper with the use's attributes
                        // and nullable mark but without an abbreviation. The abbreviation attached
                        // instead is the use itself, with its arguments expanded in the outer
                        // context.
                        PlainType aliasType = AbbreviationUtils.withAbbreviation(expandType(new AliasContext(context, nested, expandedArguments, mapping, (byte) 14), plain.getAttributes(), plain.isMarkedNullable(), depth + 1, false), expandArguments(plain, context, depth));
                        return new BasicProjection(projection.getKind(), aliasType);
                    }
                    // An ordinary class type keeps its classifier; only its arguments are
                    // expanded, and then the new type is validated.
                    PlainType newArguments = expandArguments(plain, context, depth);
                    TypeValidation.validate(newArguments);
                    for (Object obj : newArguments.getArguments()) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Projection argument = (Projection) obj;
                        if (!argument.isStar()) {
                            TypeBase argumentType = argument.getType();
                            argumentType.getClass();
                            if (!TypeUtils.matches(argumentType, TypePredicates.ARGUMENT_CHECK, null)) {
                                Projection originalArgument = (Projection) plain.getArguments().get(index);
                                ParamDescriptor originalParameter = (ParamDescriptor) plain.getConstructor().getParameters().get(index);
                            }
                        }
                        index = next;
                    }
                    return new BasicProjection(projection.getKind(), newArguments);
                }
            }
            return projection;
        }
        // A star bound to this parameter makes the result a star projection of the parameter at
        // this position.
        if (substituted.isStar()) {
            parameter.getClass();
            return TypeUtils.starProjection(parameter);
        }
        TypeBase substitutedType = substituted.getType().unwrap();
        int projectionKind = substituted.getKind();
        // A kind of 0 on either projection ends expansion with a NullPointerException from throw
        // null.
        if (projectionKind == 0) {
            throw null;
        }
        int ownKind = projection.getKind();
        if (ownKind == 0) {
            throw null;
        }
        // Kind 1 on the substituted argument gives way to a different own kind. Substituted 1 with
        // own kind 2 becomes 2, while substituted 2 stays 2 for any own kind.
        if (ownKind != projectionKind && ownKind != 1 && projectionKind == 1) {
            projectionKind = ownKind;
        }
        int parameterKind;
        // A missing parameter or a variance of 0 counts as kind 1.
        if (parameter == null || (parameterKind = parameter.getVariance()) == 0) {
            parameterKind = 1;
        }
        if (parameterKind != projectionKind && parameterKind != 1 && projectionKind == 1) {
            projectionKind = 1;
        }
        compareAnnotationSets(type.getAnnotations(), substitutedType.getAnnotations());
        // The substitute goes through makeNullableIf with the nullable mark of the reference it
        // replaces, and that reference's attributes are merged in below.
        PlainType result = TypeUtils.makeNullableIf(TypeCasts.asPlain(substitutedType), type.isMarkedNullable());
        AttributeSet attributes = type.getAttributes();
        if (!TypeSupport.isError(result)) {
            if (TypeSupport.isError(result)) {
                attributes = result.getAttributes();
            } else {
                AttributeSet existing = result.getAttributes();
                attributes.getClass();
                AttributeRegistry registry = AttributeSet.REGISTRY;
                existing.getClass();
                if (!attributes.isEmpty() || !existing.isEmpty()) {
                    // Merge both attribute sets entry by entry
                    ArrayList list = new ArrayList();
                    Collection indices = registry.indices.values();
                    indices.getClass();
                    // Same per-index merge as in expandType, with the replaced reference's
                    // attributes first and the substituted type's second.
                    for (Number number : (Collection<Number>) indices) {
                        int entryIndex = number.intValue();
                        AnnotationAttr first = (AnnotationAttr) attributes.entries.get(entryIndex);
                        AnnotationAttr second = (AnnotationAttr) existing.entries.get(entryIndex);
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    AnnotationGroup merged = second.annotations;
                                    AnnotationGroup other = first.annotations;
                                    merged.getClass();
                                    other.getClass();
                                    if (merged.isEmpty()) {
                                        merged = other;
                                    } else if (!other.isEmpty()) {
                                        AnnotationGroup[] groups = {merged, other};
                                        merged = new JoinedAnnotations(groups);
                                    }
                                    second = new AnnotationAttr(merged);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                AnnotationGroup merged = first.annotations;
                                AnnotationGroup other = second.annotations;
                                merged.getClass();
                                other.getClass();
                                if (merged.isEmpty()) {
                                    merged = other;
                                } else if (!other.isEmpty()) {
                                    AnnotationGroup[] groups = {merged, other};
                                    merged = new JoinedAnnotations(groups);
                                }
                                first = new AnnotationAttr(merged);
                            }
                            second = first;
                        }
                        if (second != null) {
                            list.add(second);
                        }
                    }
                    attributes = AttributeRegistry.create(list);
                }
            }
            result = TypeCasts.replace(result, null, attributes, 1);
        }
        return new BasicProjection(projectionKind, result);
    }

    /**
     * Expands each argument one level deeper against the parameter at the same index of the type's
     * constructor, and returns the type with the new argument list.
     */
    public final PlainType expandArguments(PlainType type, AliasContext context, int depth) {
        TypeHead head = type.getConstructor();
        Iterable arguments = type.getArguments();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arguments, 10));
        int index = 0;
        for (Object obj : arguments) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Projection argument = (Projection) obj;
            Projection expanded = expandAlias(argument, context, (ParamDescriptor) head.getParameters().get(index), depth + 1);
            // A non-star result gets the original argument's nullable mark again, so an argument
            // written as nullable keeps it after expansion; star results are added as returned.
            if (!expanded.isStar()) {
                expanded = new BasicProjection(expanded.getKind(), TypeUtils.makeTypeNullableIf(expanded.getType(), argument.getType().isMarkedNullable()));
            }
            arrayList.add(expanded);
            index = next;
        }
        return TypeCasts.replace(type, arrayList, null, 2);
    }

    /**
     * getArity and getFlags report 0 for every kind.
     */
    @Override
    public final int getArity() {
        return 0;
    }

    @Override
    public final int getFlags() {
        return 0;
    }

    @Override
    public final TypeBase getType() {
        throw new IllegalStateException("This method should not be called".toString());
    }

    @Override
    public final ValueVector select(long value, ValueVector first, ValueVector second, ValueVector third) {
        return third;
    }

    /**
     * Only the sign of value matters: -1 selects first, while 0 and 5 both select second. third is
     * never chosen here, unlike select, which always returns it.
     */
    @Override
    public final ValueVector selectBySign(long value, ValueVector first, ValueVector second, ValueVector third) {
        ValueVector selected;
        if (value < 0) {
            selected = first;
        } else {
            selected = second;
        }
        return selected;
    }

    /**
     * Kinds 19 and 27 print a key label with the identity hash in hex and a class's simple name,
     * kinds 21 and 22 print fixed names, and any other kind prints Object's default text.
     * Integer.toString keeps the sign, so a negative hash such as -1 prints as "-1", not
     * "ffffffff".
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 19: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(CreationTarget.class).getSimpleName() + ">";
            }
            case 21:
                return "SharingStarted.Eagerly";
            case 22:
                return "ReusedSlotId";
            case 27: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(String.class).getSimpleName() + ">";
            }
            default:
                return super.toString();
        }
    }
}
