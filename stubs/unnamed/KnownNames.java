// Stand-in for Kotlin's standard names: the qualified names the code looks up.
package unnamed;

public final class KnownNames {
    public static final PackageName KCLASS = new PackageName("kotlin.reflect.KClass");
    public static final PackageName COLLECTION = new PackageName("kotlin.collections.MutableCollection");
}
