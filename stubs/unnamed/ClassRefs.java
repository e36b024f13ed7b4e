// Stand-in for Kotlin's reflection factory: a class reference and its simple name.
package unnamed;

public final class ClassRefs {
    public static final ClassRefs FACTORY = new ClassRefs(null);

    private final Class type;

    private ClassRefs(Class type) {
        this.type = type;
    }

    public ClassRefs refOf(Class type) {
        return new ClassRefs(type);
    }

    public String simpleName() {
        return type.getSimpleName();
    }
}
