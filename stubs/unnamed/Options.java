// Stand-in for the generated options message: only its default instance is used.
package unnamed;

public final class Options {
    private static final Options DEFAULT_INSTANCE = new Options();

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
