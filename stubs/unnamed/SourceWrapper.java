// Stand-in for the I/O library's buffered source.
package unnamed;

public interface SourceWrapper {
}
