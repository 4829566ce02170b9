package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The game world (602): plays the level chosen in the level select.
 */
public final class GameWorld extends Screen {
    public static int levelNumber;

    public void update() {
    }

    public void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
    }

    public void onBackKey() {
        TextRenderer.changeScreen(601);
    }
}
