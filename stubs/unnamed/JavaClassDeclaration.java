// Stand-in for Kotlin's Java class descriptor: a marker.
package unnamed;

public interface JavaClassDeclaration {
}
