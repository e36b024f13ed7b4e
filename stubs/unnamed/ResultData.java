// Stand-in for the UI library's result type handed to ResultCallback.
package unnamed;

public interface ResultData {
}
