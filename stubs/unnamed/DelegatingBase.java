// Stand-in for the collections library's base of wrappers that hand every call to a delegate.
package unnamed;

public abstract class DelegatingBase {
    public final byte kind;

    protected DelegatingBase(byte kind) {
        this.kind = kind;
    }

    public abstract Object getDelegate();
}
