// Stand-in for Kotlin's annotation descriptor: keyed by the annotation class's qualified name.
package unnamed;

public interface AnnotationItem {
    PackageName getKey();
}
