/*
 * The message box the map's message tile and the tutorial messages open over the game. It blinks
 * while pulsing and shows while visible; the world draws it above everything else.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Hud {
    public static boolean isOpen;
    public static boolean visible;
    public static boolean pulsing;
    private static int time;

    public static void open() {
        isOpen = true;
    }

    public static void close() {
        isOpen = false;
    }

    public static void reset() {
        time = 0;
        visible = true;
        pulsing = true;
    }

    public static void update() {
        time++;
    }

    public static void render(Graphics g) {
        if (isOpen && visible && (!pulsing || time % 20 < 14)) {
            int height = Game.screenHeight / 5;
            g.setColor(0x202040);
            g.fillRect(4, Game.screenHeight - height - 4, Game.screenWidth - 8, height);
            g.setColor(0xffffff);
            g.drawRect(4, Game.screenHeight - height - 4, Game.screenWidth - 9, height - 1);
        }
    }
}
