// Stand-in for the ads SDK's client info: the client's name.
package unnamed;

public final class ClientInfo {
    public final String name;

    public ClientInfo(String name) {
        this.name = name;
    }
}
