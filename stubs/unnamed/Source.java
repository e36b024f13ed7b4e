// Stand-in for the I/O library's byte source.
package unnamed;

public interface Source {
}
