/*
 * Builds the help page as a TextPage with a title and nine lines of text. Both screen ids it
 * passes are 601, the menu's.
 */
package unnamed;

/**
 * The help page (605), reached from the menu.
 */
final class HelpScreen extends TextPage {
    HelpScreen() {
        super("Help", new String[] {
            "Run and jump to the end",
            "of each level.",
            "Jump on enemies or attack",
            "them to defeat them.",
            "Collect pickups, reach the",
            "checkpoints, find the key",
            "to open doors.",
            "Clearing a level unlocks",
            "the next one."
        }, 601, 601);
    }
}
