// Stand-in for Kotlin's constant value: a value whose type is computed in a module.
package unnamed;

public abstract class BaseConstant {
    public final Object value;

    protected BaseConstant(Object value) {
        this.value = value;
    }

    public abstract TypeBase computeType(ModuleInfo module);
}
