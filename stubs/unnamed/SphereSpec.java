// Stand-in for the UI library's sphere shape spec: a kind tag only.
package unnamed;

public final class SphereSpec {
    public final byte kind;

    public SphereSpec(byte kind) {
        this.kind = kind;
    }
}
