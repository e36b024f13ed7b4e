// Stand-in for the protobuf-lite runtime's method ids: maps a 1-based id to the dispatch case.
package unnamed;

public final class MethodKinds {
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    public static int indexOf(int method) {
        return method - 1;
    }
}
