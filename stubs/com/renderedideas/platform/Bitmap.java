// Stand-in for the maker's platform library: an image loaded from the jar's resources and drawn
// on a MIDP Graphics. All drawing goes through drawBitmap.
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bitmap {
    public Image image;

    /** Loads the image at path; a missing image is printed and left as a 1x1 blank. */
    public Bitmap(String path) {
        String resource = path.startsWith("/") ? path : "/" + path;
        try {
            image = Image.createImage(resource);
        } catch (Exception e) {
            Debug.print("Bitmap: cannot load " + resource + ": " + e);
            image = Image.createImage(1, 1);
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public static void drawBitmap(Graphics g, Bitmap bitmap, int x, int y) {
        g.drawImage(bitmap.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Draws the bitmap with its top-left at (x, y), mirrored left-right when flip is set. */
    public static void drawBitmap(Graphics g, Bitmap bitmap, int x, int y, boolean flip) {
        g.drawRegion(bitmap.image, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                flip ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void draw(Graphics g, Bitmap bitmap, int x, int y) {
        drawBitmap(g, bitmap, x, y);
    }
}
