// Stand-in for the maker's platform library: image drawing under another name, handed on to Bitmap.
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;

public class Painter {
    public static void drawImage(Graphics g, Bitmap bitmap, float x, float y) {
        Bitmap.drawBitmap(g, bitmap, x, y);
    }

    public static void drawImage(Graphics g, Bitmap bitmap, float x, float y, boolean flip) {
        Bitmap.drawBitmap(g, bitmap, x, y, flip);
    }
}
