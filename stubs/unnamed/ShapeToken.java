// Stand-in for the UI toolkit's shape tokens.
package unnamed;

public enum ShapeToken {
    CornerFull
}
