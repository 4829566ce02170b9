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

    /** Wraps an image made elsewhere, such as a cropped part of another bitmap. */
    public Bitmap(Image image) {
        this.image = image;
    }

    public static void drawBitmap(Graphics g, Bitmap bitmap, float x, float y) {
        drawTransformed(g, bitmap, x, y, false, 0);
    }

    /** Draws the bitmap with its top-left at (x, y), mirrored left-right when flip is set. */
    public static void drawBitmap(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawTransformed(g, bitmap, x, y, flip, 0);
    }

    public static void drawBitmap(Graphics g, Bitmap bitmap, float x, float y, boolean flip, int rotation) {
        drawTransformed(g, bitmap, x, y, flip, rotation);
    }

    /**
     * Draws the bitmap with its top-left at (x, y), mirrored left-right when flip is set and then
     * turned clockwise by rotation degrees (0, 90, 180 or 270).
     */
    public static void drawTransformed(Graphics g, Bitmap bitmap, float x, float y, boolean flip, int rotation) {
        int transform;
        switch (((rotation % 360) + 360) % 360) {
            case 90: transform = flip ? Sprite.TRANS_MIRROR_ROT90 : Sprite.TRANS_ROT90; break;
            case 180: transform = flip ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_ROT180; break;
            case 270: transform = flip ? Sprite.TRANS_MIRROR_ROT270 : Sprite.TRANS_ROT270; break;
            default: transform = flip ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
        }
        g.drawRegion(bitmap.image, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform,
                (int) x, (int) y, Graphics.TOP | Graphics.LEFT);
    }

    public static void draw(Graphics g, Bitmap bitmap, float x, float y) {
        drawBitmap(g, bitmap, x, y);
    }

    public static void draw(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawBitmap(g, bitmap, x, y, flip);
    }

    public static void drawAt(Graphics g, Bitmap bitmap, float x, float y) {
        drawBitmap(g, bitmap, x, y);
    }

    public static void drawImage(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawBitmap(g, bitmap, x, y, flip);
    }

    public static void drawFlipped(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawBitmap(g, bitmap, x, y, flip);
    }
}
