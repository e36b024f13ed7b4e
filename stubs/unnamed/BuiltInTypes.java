// Stand-in for Kotlin's built-ins: built-in classes by name and array types.
package unnamed;

public interface BuiltInTypes {
    ClassDeclaration findClass(PackageName name);

    ResolvedType arrayOf(ResolvedType elementType);
}
