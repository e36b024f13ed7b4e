// Stand-in for Kotlin's stub type used while inferring: a marker.
package unnamed;

public interface PlaceholderType {
}
