package unnamed;

public final class OuterClassIdReference extends xb0 implements za0 {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

    public OuterClassIdReference(int arity) {
        super(arity);
    }

    @Override
    public final jp0 e() {
        return cp1.a.b(ok.class);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final Object h(Object p0) {
        ok p = (ok) p0;
        return p.f();
    }

    @Override
    public final String i() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }
}
