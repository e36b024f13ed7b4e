// Stand-in for Kotlin's classifier descriptor (class, type parameter or type alias): a marker.
package unnamed;

public interface ClassifierRef extends NamedDeclaration {
}
