// Stand-in for the maker's platform library: a background image placed at a position and repeated
// side by side across the screen, shifted left by the scroll offset it is painted with.
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;

public class ScrollingImage extends Bitmap {
    private int x;
    private int y;

    public ScrollingImage(String path) {
        super(path.endsWith(".png") ? path : path + ".png");
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void paint(Graphics g, float offset) {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        int left = x - ((int) offset % width + width) % width;
        for (int drawX = left; drawX < g.getClipX() + g.getClipWidth(); drawX += width) {
            drawBitmap(g, this, drawX, y);
        }
    }
}
