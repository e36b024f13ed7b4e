// Stand-in for a size qualifier's prefix: the dimension it measures and the letters it starts with.
package unnamed;

public enum SizePrefix {
    WIDTH(SizeUnit.WIDTH, "w"),
    HEIGHT(SizeUnit.HEIGHT, "h");

    public final SizeUnit unit;
    public final String prefix;

    SizePrefix(SizeUnit unit, String prefix) {
        this.unit = unit;
        this.prefix = prefix;
    }
}
