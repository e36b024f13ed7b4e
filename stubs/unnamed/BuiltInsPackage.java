// Stand-in for Kotlin's built-ins package fragment: a package read from a .kotlin_builtins file.
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;

public final class BuiltInsPackage implements NamedDeclaration {
    public final PackageName fqName;
    public final ProtoBuf.PackageFragment proto;
    public final BuiltInsBinaryVersion version;

    public BuiltInsPackage(PackageName fqName, StorageContext storage, ModuleInfo module, ProtoBuf.PackageFragment proto, BuiltInsBinaryVersion version) {
        this.fqName = fqName;
        this.proto = proto;
        this.version = version;
    }

    @Override
    public NameSegment getName() {
        return new NameSegment(fqName.text.substring(fqName.text.lastIndexOf('.') + 1));
    }

    /**
     * This gives null here, whereas in Kotlin a package fragment's containing declaration is its
     * module.
     */
    @Override
    public NamedDeclaration getContainingDeclaration() {
        return null;
    }
}
