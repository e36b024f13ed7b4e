// Stand-in for Kotlin's Annotations: the annotation items of a type.
package unnamed;

public interface AnnotationGroup extends Iterable {
    boolean isEmpty();
}
