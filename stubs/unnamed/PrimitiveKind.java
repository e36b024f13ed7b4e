// Stand-in for Kotlin's JVM primitive types: each Kotlin primitive class and its wrapper class.
package unnamed;

public enum PrimitiveKind {
    BOOLEAN("kotlin.Boolean", "java.lang.Boolean"),
    CHAR("kotlin.Char", "java.lang.Character"),
    BYTE("kotlin.Byte", "java.lang.Byte"),
    SHORT("kotlin.Short", "java.lang.Short"),
    INT("kotlin.Int", "java.lang.Integer"),
    FLOAT("kotlin.Float", "java.lang.Float"),
    LONG("kotlin.Long", "java.lang.Long"),
    DOUBLE("kotlin.Double", "java.lang.Double");

    public final String kotlinName;
    public final String wrapperName;

    PrimitiveKind(String kotlinName, String wrapperName) {
        this.kotlinName = kotlinName;
        this.wrapperName = wrapperName;
    }
}
