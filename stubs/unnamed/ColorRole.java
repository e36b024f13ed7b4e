// Stand-in for the UI toolkit's colour scheme roles.
package unnamed;

public enum ColorRole {
    Surface, OnSurface, SurfaceContainerHighest, OnPrimaryContainer
}
