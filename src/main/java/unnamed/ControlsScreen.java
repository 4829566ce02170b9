package unnamed;

/**
 * The controls page (606), shown after Play; it goes on to the level select (607).
 */
final class ControlsScreen extends TextPage {
    ControlsScreen() {
        super("Controls", new String[] {
            "Left / Right or 4 / 6: run",
            "Up or 2: jump",
            "Fire or 5: attack",
            "Touch: the on-screen pad",
            "",
            "Press Fire or tap to go on"
        }, 607, 601);
    }
}
