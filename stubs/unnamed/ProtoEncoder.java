// Stand-in for the ads SDK's proto encoder, a type the code only casts to or passes on.
package unnamed;

public interface ProtoEncoder {
}
