// Stand-in for the maker's platform library: its short-named image drawing, handed on to Bitmap.
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;

public class p {
    public static void a(Graphics g, Bitmap bitmap, float x, float y) {
        Bitmap.drawBitmap(g, bitmap, x, y);
    }

    public static void a(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        Bitmap.drawBitmap(g, bitmap, x, y, flip);
    }

    public static void a(Graphics g, Bitmap bitmap, float x, float y, boolean flip, int rotation) {
        Bitmap.drawTransformed(g, bitmap, x, y, flip, rotation);
    }
}
