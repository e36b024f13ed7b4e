// Stand-in for Kotlin's Java method descriptor: a marker.
package unnamed;

public interface JavaMethodDeclaration extends FunctionDeclaration {
}
