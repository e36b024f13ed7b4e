// Stand-in for the I/O library's buffered source implementation: holds the wrapped source.
package unnamed;

public final class DefaultSourceWrapper implements SourceWrapper {
    public final Source source;

    public DefaultSourceWrapper(Source source) {
        this.source = source;
    }
}
