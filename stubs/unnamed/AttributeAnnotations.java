// Stand-in for Kotlin's annotations-of-attributes accessor.
package unnamed;

/**
 * Where the type has no annotations attribute, this stub returns a fresh, empty JoinedAnnotations,
 * whereas Kotlin returns the shared Annotations.EMPTY.
 */
public final class AttributeAnnotations {
    public static AnnotationGroup annotationsOf(AttributeSet attributes) {
        Integer index = AttributeSet.REGISTRY.indices.get(AnnotationAttr.class);
        AnnotationAttr attribute = index == null ? null : (AnnotationAttr) attributes.entries.get(index);
        return attribute == null ? new JoinedAnnotations(new AnnotationGroup[0]) : attribute.annotations;
    }
}
