/*
 * Draws an image button at a fixed top-left point and tests taps against its bounds; loadVolume
 * reads the stored "Volume" value into TextRenderer.musicEnabled.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Storage;
import javax.microedition.lcdui.Graphics;

public final class VolumeButton {

    private static String volumeSetting;
    int x; // Upper-left corner
    int y;
    private Bitmap image;

    public VolumeButton(int x, int y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
    }

    public final void render(Graphics g) {
        Bitmap.drawBitmap(g, image, x, y);
    }

    /**
     * Bounds include every edge, so a 40 px wide button at x 10 accepts cx from 10 to 50. A hit
     * plays the click sound before returning true, and any exception, such as a null image, counts
     * as a miss.
     */
    public final boolean contains(int cx, int cy) {
        try {
            if (cx < x || cx > x + image.getWidth() || cy < y || cy > y + image.getHeight()) {
                return false;
            } else {
                TextRenderer.playClickSound();
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * On first run this stores "ON" without touching musicEnabled. Any stored value other than "ON"
     * turns volume off.
     */
    public static void loadVolume() {

        volumeSetting = Storage.load("Volume");
        if (volumeSetting == null) {
            Storage.save("Volume", "ON");
        } else {
            if (volumeSetting.equals("ON")) {
                TextRenderer.musicEnabled = true;
            } else {
                TextRenderer.musicEnabled = false;
            }
        }
    }
}
