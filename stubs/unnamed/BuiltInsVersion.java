// Stand-in for Kotlin's built-ins binary version: hands on to kotlin-reflect's BuiltInsBinaryVersion.
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;

public final class BuiltInsVersion extends VersionNumber {
    public static final BuiltInsVersion CURRENT = new BuiltInsVersion(BuiltInsBinaryVersion.INSTANCE);

    public BuiltInsVersion(BuiltInsBinaryVersion version) {
        super(version);
    }
}
