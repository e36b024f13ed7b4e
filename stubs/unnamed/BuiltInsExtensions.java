// Adapter to kotlin-reflect's BuiltInsProtoBuf extensions.
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;

public final class BuiltInsExtensions {
    public static void register(ProtoExtensions extensions) {
        BuiltInsProtoBuf.registerAllExtensions(extensions.registry);
    }
}
