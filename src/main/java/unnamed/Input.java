/*
 * The flag the player's kill key raises for one frame; enemies read it in their update.
 */
package unnamed;

public final class Input {
    /** The kill key was pressed this frame: every living enemy dies. */
    public static boolean killEnemies;

    /** Called once the world has updated every object for the frame. */
    public static void clear() {
        killEnemies = false;
    }
}
