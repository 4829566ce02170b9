package unnamed;

import com.renderedideas.platform.ScrollingImage;

import javax.microedition.lcdui.Graphics;

/** The level's background: its images, drawn behind the map, and the frame it drives. */
abstract class Background {
    protected ScrollingImage[] images;

    public abstract void update();

    public abstract void setPosition(float x, float y);

    public abstract void render(Graphics graphics);

    public abstract void release();
}
