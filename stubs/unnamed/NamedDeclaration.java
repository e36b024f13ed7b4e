// Stand-in for Kotlin's declaration descriptor: a name inside its container.
package unnamed;

public interface NamedDeclaration {
    NameSegment getName();

    NamedDeclaration getContainingDeclaration();
}
