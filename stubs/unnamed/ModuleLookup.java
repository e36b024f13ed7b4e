// Stand-in for Kotlin's findClassAcrossModuleDependencies: resolves in the given module.
package unnamed;

public final class ModuleLookup {
    public static ClassDeclaration findClass(ModuleInfo module, ClassIdentifier classId) {
        return module.findClass(classId);
    }
}
