/*
 * Shows a title and a column of text lines with a back button in the lower left, and sends input
 * either back or onward. Keys also drive CursorController, whose cursor can point at the back
 * button. A confirm key or a press that lands on the button goes to previousScreen; anywhere else
 * it goes to nextScreen.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * A page of text with a back button. FIRE, a number key or a press below the back button goes on
 * to nextScreen; the back key or the back button returns to previousScreen.
 */
abstract class TextPage extends Screen {
    private final String title;
    private final String[] lines;
    private final int nextScreen;
    private final int previousScreen;
    private final VolumeButton backButton;

    TextPage(String title, String[] lines, int nextScreen, int previousScreen) {
        this.title = title;
        this.lines = lines;
        this.nextScreen = nextScreen;
        this.previousScreen = previousScreen;
        // ResourceLoader.load must already have run, since backImage is read here; the button's
        // bottom edge sits at 98% of the screen height.
        backButton = new VolumeButton((int) (Game.screenWidth * 0.02f), (int) (Game.screenHeight * 0.98f) - ResourceLoader.backImage.getHeight(), ResourceLoader.backImage);
    }

    public void update() {
        CursorController.update();
    }

    public void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        int y = Game.screenHeight / 20;
        TextRenderer.font.draw(title, g, (Game.screenWidth - TextRenderer.font.getWidth(title)) / 2, y);
        // The body starts one and a half title heights below the title, and each line moves down
        // by the gameplay font height.
        y += TextRenderer.font.getHeight() * 3 / 2;
        for (int i = 0; i < lines.length; i++) {
            TextRenderer.gameplayFont.draw(lines[i], g, Game.screenWidth / 20, y);
            y += TextRenderer.gameplayFont.getHeight();
        }
        backButton.render(g);
        CursorController.render(g);
    }

    public void keyPressed(int key) {
        CursorController.onKeyPressed(key);
        if (key == 108 || key == 103) {
            // With no cursor position, a confirm key always goes on to nextScreen.
            if (CursorController.cursorPosition != null && backButton.contains((int) CursorController.cursorPosition.x, (int) CursorController.cursorPosition.y)) {
                onBackKey();
            } else {
                TextRenderer.changeScreen(nextScreen);
            }
        }
    }

    public void keyReleased(int key) {
        CursorController.onKeyReleased(key);
    }

    public void onPointerPressed(int pointerId, int x, int y) {
        if (backButton.contains(x, y)) {
            onBackKey();
        } else {
            TextRenderer.changeScreen(nextScreen);
        }
    }

    public void onBackKey() {
        TextRenderer.changeScreen(previousScreen);
    }
}
