// Stand-in for the UI toolkit's semantics node entry, node and configuration.
package unnamed;

import java.util.Map;

public final class NodeEntry {
    public final Node node;

    public NodeEntry(Node node) {
        this.node = node;
    }

    public static final class Node {
        public final Config config;

        public Node(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        public final Map values;

        public Config(Map values) {
            this.values = values;
        }
    }
}
