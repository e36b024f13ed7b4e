// Stand-in for Kotlin's error type kinds.
package unnamed;

public enum ErrorKind {
    UNRESOLVED_KCLASS_CONSTANT_VALUE,
    RECURSIVE_TYPE_ALIAS
}
