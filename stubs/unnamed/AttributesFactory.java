// Stand-in for Kotlin's type attribute translator.
package unnamed;

public enum AttributesFactory {
    DEFAULT
}
