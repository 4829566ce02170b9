/*
 * The flags the player's keys raise for one frame; enemies read them in their update.
 */
package unnamed;

public final class Input {
    /** The attack key was pressed this frame. */
    public static boolean attackPressed;
    /** The kill key was pressed this frame: every living enemy dies. */
    public static boolean killEnemies;

    /** Called once the world has updated every object for the frame. */
    public static void clear() {
        attackPressed = false;
        killEnemies = false;
    }
}
