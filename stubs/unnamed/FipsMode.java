// Stand-in for the crypto library's FIPS flag: off unless a caller sets it.
package unnamed;

public final class FipsMode {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
