// Stand-in for Kotlin's KClass constant value (a normal or a local class): a marker.
package unnamed;

public interface ClassRefValue {
}
