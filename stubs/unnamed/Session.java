// Stand-in for the ads SDK's session: counts finished requests.
package unnamed;

public final class Session {
    public int finished;

    public synchronized void finish() {
        finished++;
    }
}
