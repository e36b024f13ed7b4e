// Stand-in for Kotlin's lazy type holder.
package unnamed;

public interface TypeSource {
    TypeBase getType();
}
