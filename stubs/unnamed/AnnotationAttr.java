// Stand-in for Kotlin's annotations type attribute.
package unnamed;

public final class AnnotationAttr {
    public final AnnotationGroup annotations;

    public AnnotationAttr(AnnotationGroup annotations) {
        this.annotations = annotations;
    }
}
