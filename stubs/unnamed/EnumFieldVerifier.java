// Stand-in for a generated enum verifier: an opaque schema object.
package unnamed;

public final class EnumFieldVerifier {
    public static final EnumFieldVerifier INSTANCE = new EnumFieldVerifier();
}
