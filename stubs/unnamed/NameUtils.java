// Stand-in for Kotlin's fqNameUnsafe.
package unnamed;

public final class NameUtils {
    public static PackageName unsafeNameOf(NamedDeclaration declaration) {
        return DescriptorUtils.fqNameOf(declaration);
    }
}
