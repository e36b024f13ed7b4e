// Stand-in for a generated message type used only as a field type.
package unnamed;

public final class ProtoHeader {
}
