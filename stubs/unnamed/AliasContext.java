// Stand-in for Kotlin's type alias expansion: the alias, its arguments, parameter mapping, and the expansion it is nested in.
package unnamed;

import java.util.List;
import java.util.Map;

public final class AliasContext {
    private final AliasContext parent;
    public final AliasDescriptor descriptor;
    public final List arguments;
    public final Map mapping;

    public AliasContext(AliasContext parent, AliasDescriptor descriptor, List arguments, Map mapping, byte tag) {
        this.parent = parent;
        this.descriptor = descriptor;
        this.arguments = arguments;
        this.mapping = mapping;
    }

    public boolean isRecursive(AliasDescriptor alias) {
        return descriptor == alias || (parent != null && parent.isRecursive(alias));
    }
}
