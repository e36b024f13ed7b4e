// Stand-in for the UI library's cube shape spec: a kind tag only.
package unnamed;

public final class CubeSpec {
    public final byte kind;

    public CubeSpec(byte kind) {
        this.kind = kind;
    }
}
