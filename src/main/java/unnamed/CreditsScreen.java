package unnamed;

/**
 * The credits page (604), reached from the menu.
 */
final class CreditsScreen extends TextPage {
    CreditsScreen() {
        super("Credits", new String[] {
            "Programming, art, sound:",
            "the development team",
            "",
            "Thanks for playing!"
        }, 601, 601);
    }
}
