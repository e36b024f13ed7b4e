// Stand-in for the crypto library's validator: throws a GeneralSecurityException undeclared.
package unnamed;

import java.security.GeneralSecurityException;

public final class Validator {
    public static void fail(String message) {
        Validator.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
