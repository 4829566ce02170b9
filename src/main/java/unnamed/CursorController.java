/*
 * Moves an on-screen selector for devices without touch input. Key presses and releases set or
 * clear four direction flags. update moves the cursor by those flags each frame and keeps it on
 * screen, and render draws the sprite there.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class CursorController {
    private static Bitmap cursorSprite;
    public static Vector2 cursorPosition;
    private static float moveSpeed;
    private static boolean movingLeft;
    private static boolean movingRight;
    private static boolean movingUp;
    private static boolean movingDown;

    public static void init() {
        // A 240-pixel-wide screen gives 2.4 per frame.
        moveSpeed = Game.screenWidth * 0.01f; // Normalize speed as a percentage of screen width
        cursorSprite = new Bitmap("selector.png");
        cursorPosition = new Vector2(Game.screenWidth / 2, Game.screenHeight / 2);
    }

    public static void render(Graphics g) {
        if (GameMIDlet.instance.isTouchSupported()) {
            return;
        }
        if (cursorSprite != null && cursorPosition != null) {
            Bitmap.draw(g, cursorSprite, (int) cursorPosition.x, (int) cursorPosition.y);
        }
    }

    public static void update() {
        // Does nothing until init has created the position. Opposite flags held together cancel
        // out.
        if (cursorPosition == null) return;
        if (movingRight) {
            cursorPosition.x += moveSpeed;
        }
        if (movingUp) {
            cursorPosition.y -= moveSpeed;
        }
        if (movingLeft) {
            cursorPosition.x -= moveSpeed;
        }
        if (movingDown) {
            cursorPosition.y += moveSpeed;
        }
        // The range is inclusive, so the cursor can rest on the last pixel of the right or bottom edge.
        cursorPosition.x = MathUtils.clamp(cursorPosition.x, 0, Game.screenWidth - 1);
        cursorPosition.y = MathUtils.clamp(cursorPosition.y, 0, Game.screenHeight - 1);
    }

    public static void onKeyPressed(int key) {
        // Each direction has two key codes. A flag stays set until a matching release, so the
        // cursor keeps moving on every update while the key is held.
        switch (key) {
            case 105:
                movingUp = true;
                break;
            case 111:
                movingDown = true;
                break;
            case 109:
                movingRight = true;
                break;
            case 107:
                movingLeft = true;
                break;
            case 114:
                movingUp = true;
                break;
            case 115:
                movingDown = true;
                break;
            case 116:
                movingLeft = true;
                break;
            case 117:
                movingRight = true;
                break;
            default:
                break;
        }
    }

    public static void onKeyReleased(int key) {
        // Releasing either key of a pair clears the flag, even if the other key of that pair is
        // still held.
        switch (key) {
            case 105:
                movingUp = false;
                break;
            case 111:
                movingDown = false;
                break;
            case 109:
                movingRight = false;
                break;
            case 107:
                movingLeft = false;
                break;
            case 114:
                movingUp = false;
                break;
            case 115:
                movingDown = false;
                break;
            case 116:
                movingLeft = false;
                break;
            case 117:
                movingRight = false;
                break;
            default:
                break;
        }
    }
}
