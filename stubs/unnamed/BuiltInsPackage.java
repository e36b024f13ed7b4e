// Stand-in for Kotlin's built-ins package fragment: a package read from a .kotlin_builtins file.
package unnamed;

public final class BuiltInsPackage implements NamedDeclaration {
    public final PackageName fqName;
    public final PackageProto proto;
    public final BuiltInsVersion version;

    public BuiltInsPackage(PackageName fqName, StorageContext storage, ModuleInfo module, PackageProto proto, BuiltInsVersion version) {
        this.fqName = fqName;
        this.proto = proto;
        this.version = version;
    }

    @Override
    public NameSegment getName() {
        return new NameSegment(fqName.text.substring(fqName.text.lastIndexOf('.') + 1));
    }

    @Override
    public NamedDeclaration getContainingDeclaration() {
        return null;
    }
}
