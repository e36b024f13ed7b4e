// Stand-in for the renderer an action is handed, with the one call the empty action makes.
package unnamed;

public interface Renderer {
    void L();
}
