// Stand-in for the graph library's depth-first visitor.
package unnamed;

import java.io.InputStream;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;

public interface NodeHandler {
    boolean beforeChildren(Object node);

    void afterChildren(Object node);

    Object result();

    // Reads the version header of a .kotlin_builtins stream.
    static BuiltInsVersion readVersion(InputStream stream) {
        return new BuiltInsVersion(BuiltInsBinaryVersion.Companion.readFrom(stream));
    }
}
