// Stand-in for Kotlin's JVM object type, named by its internal name.
package unnamed;

public final class SimpleClassName implements MappedType {
    public final String internalName;

    public SimpleClassName(String internalName) {
        this.internalName = internalName;
    }
}
