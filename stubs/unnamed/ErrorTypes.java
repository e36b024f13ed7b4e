// Stand-in for Kotlin's error types: a head naming the error kind and its arguments, with no classifier.
package unnamed;

import java.util.List;

public final class ErrorTypes implements TypeHead {
    private final ErrorKind kind;
    private final List<String> arguments;

    private ErrorTypes(ErrorKind kind, String[] arguments) {
        this.kind = kind;
        this.arguments = List.of(arguments);
    }

    public static PlainType createErrorType(ErrorKind kind, String... arguments) {
        return new PlainType(new ErrorTypes(kind, arguments), List.of(), false, AttributeSet.EMPTY, null);
    }

    @Override
    public ClassifierRef getClassifier() {
        return null;
    }

    @Override
    public List getParameters() {
        return List.of();
    }

    @Override
    public String toString() {
        return kind + arguments.toString();
    }
}
