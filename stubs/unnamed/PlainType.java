// Stand-in for Kotlin's simple type: a head with its arguments, nullable mark, attributes and the alias use it expands.
package unnamed;

import java.util.List;
import java.util.StringJoiner;

public class PlainType implements ResolvedType {
    public final TypeHead head;
    public final List arguments;
    public final boolean nullable;
    public final AttributeSet attributes;
    public final PlainType abbreviation;

    public PlainType(TypeHead head, List arguments, boolean nullable, AttributeSet attributes, PlainType abbreviation) {
        this.head = head;
        this.arguments = arguments;
        this.nullable = nullable;
        this.attributes = attributes;
        this.abbreviation = abbreviation;
    }

    @Override
    public TypeHead getConstructor() {
        return head;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public AnnotationGroup getAnnotations() {
        return AttributeAnnotations.annotationsOf(attributes);
    }

    @Override
    public AttributeSet getAttributes() {
        return attributes;
    }

    @Override
    public PlainType unwrap() {
        return this;
    }

    @Override
    public PlainType markNullable(boolean nullable) {
        // Always builds a new copy, and the abbreviation keeps its old mark, while Kotlin returns
        // the same type when the mark is unchanged and re-marks the abbreviation too.
        return new PlainType(head, arguments, nullable, attributes, abbreviation);
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "<", ">").setEmptyValue("");
        for (Object argument : arguments) {
            joiner.add(String.valueOf(argument));
        }
        return head + joiner.toString() + (nullable ? "?" : "");
    }
}
