// Stand-in for the ads SDK's service registry: holds the dimension helper.
package unnamed;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final Dimensions dimensions = new Dimensions();
}
