// Stand-in for Kotlin's JvmClassName: a qualified name in its internal, slash-separated form.
package unnamed;

public final class InternalNames {
    private final String internalName;

    private InternalNames(String internalName) {
        this.internalName = internalName;
    }

    public static InternalNames fromQualifiedName(String name) {
        return new InternalNames(name.replace('.', '/'));
    }

    public String asInternalName() {
        return internalName;
    }
}
