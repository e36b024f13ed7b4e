// Stand-in for Kotlin's JVM type (primitive or object): a marker.
package unnamed;

public interface MappedType {
}
