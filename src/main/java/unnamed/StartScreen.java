package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The first screen after start: shows the start image, then the menu (601) opens after a short
 * time or at a key or pointer press.
 */
final class StartScreen extends Screen {
    private static final int FRAMES_SHOWN = 75;
    private final Bitmap image = new Bitmap("start/startScreen.png");
    private int frames;

    public void update() {
        if (++frames > FRAMES_SHOWN) {
            TextRenderer.changeScreen(601);
        }
    }

    public void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        Bitmap.drawBitmap(g, image, (Game.screenWidth - image.getWidth()) / 2, (Game.screenHeight - image.getHeight()) / 2);
        String text = "Loading...";
        TextRenderer.font.draw(text, g, (Game.screenWidth - TextRenderer.font.getWidth(text)) / 2, Game.screenHeight * 9 / 10);
    }

    public void keyPressed(int key) {
        TextRenderer.changeScreen(601);
    }

    public void onPointerPressed(int pointerId, int x, int y) {
        TextRenderer.changeScreen(601);
    }
}
