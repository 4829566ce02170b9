package unnamed;

import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * The screen set after the quit dialog: code 102 ends the MIDlet.
 */
public final class ScreenChange extends Screen {
    public static final int EXIT = 102;

    public ScreenChange(int code) {
        if (code == EXIT) {
            GameMIDlet.instance.exit();
        }
    }

    public void update() {
    }

    public void paint(Graphics g) {
    }
}
