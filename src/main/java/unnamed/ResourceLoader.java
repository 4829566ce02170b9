package unnamed;

import com.renderedideas.platform.Bitmap;

/**
 * Loads the images that several screens share.
 */
final class ResourceLoader {
    static Bitmap backImage;

    static void load() {
        backImage = new Bitmap("menu/moreButtons/back.png");
        TextRenderer.loadCloudImage();
    }
}
