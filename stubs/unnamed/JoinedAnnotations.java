// Stand-in for Kotlin's composite annotations: several groups read as one.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JoinedAnnotations implements AnnotationGroup {
    private final AnnotationGroup[] groups;

    public JoinedAnnotations(AnnotationGroup[] groups) {
        this.groups = groups;
    }

    @Override
    public boolean isEmpty() {
        for (AnnotationGroup group : groups) {
            if (!group.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        // Copied eagerly here; Kotlin's composite annotations are flattened lazily while
        // iterating.
        List items = new ArrayList();
        for (AnnotationGroup group : groups) {
            for (Object item : group) {
                items.add(item);
            }
        }
        return items.iterator();
    }
}
