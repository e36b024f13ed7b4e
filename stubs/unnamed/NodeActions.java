// Stand-in for the UI toolkit's semantics action keys.
package unnamed;

public enum NodeActions {
    SET_TRANSLATED_TEXT
}
