// Stand-in for Kotlin's module descriptor: its built-ins and the classes it resolves.
package unnamed;

public interface ModuleInfo {
    BuiltInTypes builtIns();

    ClassDeclaration findClass(ClassIdentifier classId);
}
