/*
 * The game's three phases; the activity picks button labels and visibility from them.
 */
package unnamed;

public enum GameState {
    MENU, PLAYING, GAME_OVER
}
