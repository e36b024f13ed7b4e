// Stand-in for Kotlin's JVM type mapping mode.
package unnamed;

public enum TypeMappingMode {
    DEFAULT
}
