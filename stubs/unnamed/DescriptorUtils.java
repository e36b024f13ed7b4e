// Stand-in for Kotlin's DescriptorUtils: the declaration an accessor belongs to (no accessors here), and qualified names.
package unnamed;

public final class DescriptorUtils {
    public static NamedDeclaration firstOverridden(NamedDeclaration declaration) {
        return declaration;
    }

    public static PackageName fqNameOf(NamedDeclaration declaration) {
        if (declaration instanceof BuiltInsPackage) {
            return ((BuiltInsPackage) declaration).fqName;
        }
        NamedDeclaration container = declaration.getContainingDeclaration();
        String name = declaration.getName().text;
        return new PackageName(container == null ? name : fqNameOf(container).text + "." + name);
    }
}
