// Stand-in for Kotlin's ClassId: a class's id, with the id of the class it is nested in.
package unnamed;

public interface ClassIdentifier {
    ClassIdentifier getOuterClassId();
}
