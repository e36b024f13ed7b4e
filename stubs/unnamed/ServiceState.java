// Stand-in for the ads SDK's service state: whether the service is up.
package unnamed;

public final class ServiceState {
    public static ServiceState current = new ServiceState();
    public volatile boolean enabled = true;
}
