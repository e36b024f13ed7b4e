// Stand-in for Kotlin's value parameter descriptor.
package unnamed;

public interface ValueParameter {
    TypeBase getType();
}
