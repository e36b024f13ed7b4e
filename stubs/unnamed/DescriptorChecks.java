// Stand-in for Kotlin's built-ins checks: whether a declaration comes from the built-ins, and a class's primitive kind.
package unnamed;

public final class DescriptorChecks {
    public static boolean isExcluded(NamedDeclaration declaration) {
        for (NamedDeclaration d = declaration; d != null; d = d.getContainingDeclaration()) {
            if (d instanceof BuiltInsPackage) {
                return true;
            }
        }
        return false;
    }

    public static PrimitiveKind getSpecialRepresentation(NamedDeclaration declaration) {
        String name = DescriptorUtils.fqNameOf(declaration).text;
        for (PrimitiveKind kind : PrimitiveKind.values()) {
            if (kind.kotlinName.equals(name)) {
                return kind;
            }
        }
        return null;
    }
}
