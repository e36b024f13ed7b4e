// Stand-in for Kotlin's storage manager: a marker.
package unnamed;

public interface StorageContext {
}
