// Stand-in for the UI library's pyramid shape spec: a kind tag only.
package unnamed;

public final class PyramidSpec {
    public final byte kind;

    public PyramidSpec(byte kind) {
        this.kind = kind;
    }
}
