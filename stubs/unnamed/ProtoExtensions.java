// Adapter to kotlin-reflect's protobuf ExtensionRegistryLite.
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions {
    public final ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
}
