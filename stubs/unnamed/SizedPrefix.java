// Stand-in for a parsed size qualifier: its prefix and size.
package unnamed;

public final class SizedPrefix {
    public final SizePrefix prefix;
    public final int size;

    public SizedPrefix(SizePrefix prefix, int size) {
        this.prefix = prefix;
        this.size = size;
    }
}
