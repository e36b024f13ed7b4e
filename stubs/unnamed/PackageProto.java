// Adapter to kotlin-reflect's built-ins package proto (ProtoBuf.PackageFragment) and its parser.
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class PackageProto implements ProtoMessage {
    public static final Parser PARSER = new Parser();

    public final ProtoBuf.PackageFragment fragment;

    private PackageProto(ProtoBuf.PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isInitialized() {
        return fragment.isInitialized();
    }

    public static final class Parser {
        public PackageProto parsePartial(ProtoInput input, ProtoExtensions extensions) throws IOException {
            return new PackageProto(ProtoBuf.PackageFragment.PARSER.parsePartialFrom(input.input, extensions.registry));
        }
    }
}
