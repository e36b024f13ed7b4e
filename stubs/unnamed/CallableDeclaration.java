// Stand-in for Kotlin's callable descriptor: a marker.
package unnamed;

public interface CallableDeclaration {
}
