// Stand-in for the generated enum verifiers the schemas hand on.
package unnamed;

public final class FieldVerifiers {
    public static final EnumFieldVerifier CONFIG_VERIFIER = new EnumFieldVerifier();
    public static final EnumFieldVerifier STATUS_VERIFIER = new EnumFieldVerifier();
}
