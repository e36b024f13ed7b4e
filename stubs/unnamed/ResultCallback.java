// Stand-in for the UI library's result callback that GeneralUtils implements.
package unnamed;

public interface ResultCallback {
    void onResult(ResultData result);

    void onError(Throwable throwable);
}
