/*
 * One screen of the game: Game forwards the frame, the input and the pause events to the current
 * screen, and TextRenderer.changeScreen releases it before building the next.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

public abstract class Screen {
    public abstract void update();

    public abstract void paint(Graphics g);

    public void keyPressed(int key) {
    }

    public void keyReleased(int key) {
    }

    public void onPointerPressed(int pointerId, int x, int y) {
    }

    public void onPointerDragged(int pointerId, int x, int y) {
    }

    public void onPointerReleased(int pointerId, int x, int y) {
    }

    public void onSwipe(int direction) {
    }

    public void onBackKey() {
    }

    public void commandAction(Command command) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void releaseResources() {
    }
}
