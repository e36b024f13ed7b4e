// Stand-in for Kotlin's binary version: hands on to kotlin-reflect's BinaryVersion.
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public class VersionNumber {
    public final int major;
    public final int minor;
    private final BinaryVersion version;

    public VersionNumber(BinaryVersion version) {
        this.version = version;
        this.major = version.getMajor();
        this.minor = version.getMinor();
    }

    @Override
    public String toString() {
        return version.toString();
    }
}
