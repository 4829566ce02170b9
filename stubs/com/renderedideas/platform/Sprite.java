// Stand-in for the maker's platform library: its image class under a second name, a Bitmap whose
// drawing hands on to Bitmap, plus cropping into a new image.
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Bitmap {
    public Sprite(String path) {
        super(path);
    }

    public Sprite(Image image) {
        super(image);
    }

    public static void draw(Graphics g, Bitmap bitmap, float x, float y) {
        drawBitmap(g, bitmap, x, y);
    }

    public static void draw(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawBitmap(g, bitmap, x, y, flip);
    }

    public static void drawFrame(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawBitmap(g, bitmap, x, y, flip);
    }

    public static void drawFlipped(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        drawBitmap(g, bitmap, x, y, flip);
    }

    /** The top-left width x height part of bitmap. */
    public static Sprite crop(Bitmap bitmap, int width, int height) {
        return subImage(bitmap, 0, 0, width, height);
    }

    /** The width x height part of bitmap starting at (x, y), kept inside the image; at least 1x1. */
    public static Sprite subImage(Bitmap bitmap, int x, int y, int width, int height) {
        x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        width = Math.max(1, Math.min(width, bitmap.getWidth() - x));
        height = Math.max(1, Math.min(height, bitmap.getHeight() - y));
        return new Sprite(Image.createImage(bitmap.image, x, y, width, height, 0));
    }
}
