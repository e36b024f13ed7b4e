// Stand-in for Kotlin's class descriptor: a classifier with its default type.
package unnamed;

public interface ClassDeclaration extends ClassifierRef {
    PlainType getDefaultType();
}
