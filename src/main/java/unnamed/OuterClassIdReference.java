/*
 * Kotlin one-argument function reference to ClassIdentifier's getOuterClassId. invoke casts its
 * argument to ClassIdentifier and returns that call's result, while getOwner, getName and
 * getSignature supply the reflection metadata naming the owning class, member and JVM signature.
 * INSTANCE is a shared reference with arity 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class OuterClassIdReference extends FunctionReference implements Function1 {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

    public OuterClassIdReference(int arity) {
        super(arity);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ClassIdentifier.class);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final Object invoke(Object p0) {
        ClassIdentifier p = (ClassIdentifier) p0;
        return p.getOuterClassId();
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }
}
