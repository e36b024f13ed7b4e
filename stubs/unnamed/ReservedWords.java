// Stand-in for Kotlin's keyword list: the hard keywords a name is escaped from.
package unnamed;

import java.util.Set;

public final class ReservedWords {
    public static final Set<String> KEYWORDS = Set.of("as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
            "interface", "is", "null", "object", "package", "return", "super", "this", "throw", "true", "try", "typealias", "typeof", "val",
            "var", "when", "while");
}
