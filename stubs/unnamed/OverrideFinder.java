// Stand-in for Kotlin's search for the built-in member a function overrides: the deepest built-in one.
package unnamed;

public final class OverrideFinder {
    public static FunctionDeclaration find(FunctionDeclaration function) {
        for (Object each : function.getOverridden()) {
            FunctionDeclaration overridden = (FunctionDeclaration) each;
            FunctionDeclaration deeper = find(overridden);
            if (deeper != null) {
                return deeper;
            }
            if (DescriptorChecks.isExcluded(overridden)) {
                return overridden;
            }
        }
        return null;
    }
}
