// Stand-in for a window size dimension: width or height.
package unnamed;

public enum SizeUnit {
    WIDTH,
    HEIGHT
}
