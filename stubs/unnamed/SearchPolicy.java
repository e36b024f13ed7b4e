// Stand-in for Kotlin's supertype search policy.
package unnamed;

public enum SearchPolicy {
    DEFAULT
}
