// Stand-in for the maker's platform MIDlet: creates the canvas and the Game, runs the frame loop and forwards device input.
package com.renderedideas.platform;

import com.nokia.mid.ui.gestures.GestureRegistrationManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.Game;
import unnamed.TextRenderer;

public class GameMIDlet extends MIDlet implements Runnable, CommandListener {
    public static GameMIDlet instance;
    /** Platform key codes the game reads: arrows/FIRE and the number keys 2, 8, 4, 6, 5. */
    public static final int KEY_UP = 105, KEY_DOWN = 111, KEY_LEFT = 107, KEY_RIGHT = 109, KEY_FIRE = 108;
    public static final int KEY_2 = 114, KEY_8 = 115, KEY_4 = 116, KEY_6 = 117, KEY_5 = 103;
    private static final int FRAME_MILLIS = 40;
    /** The left soft key, where the Back command sits; a full-screen canvas gets it as a plain key. */
    public static final int KEY_LEFT_SOFT = -6;

    public GameCanvas gameCanvas;
    private Game game;
    private Object gestureHandler;
    private volatile boolean running;
    private final Command backCommand = new Command("Back", Command.BACK, 1);
    private final Command sendCommand = new Command("Send", Command.OK, 1);

    public GameMIDlet() {
        instance = this;
    }

    protected void startApp() {
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas();
            gameCanvas.addCommand(backCommand);
            gameCanvas.setCommandListener(this);
            Display.getDisplay(this).setCurrent(gameCanvas);
            game = new Game();
            TextRenderer.start();
            if (isTouchSupported()) {
                gestureHandler = newSwipeGestureHandler();
            }
        } else {
            Display.getDisplay(this).setCurrent(gameCanvas);
            Game.resume();
        }
        running = true;
        new Thread(this).start();
    }

    /** SwipeGestureHandler is package-private in the game, so it is created by name. */
    private static Object newSwipeGestureHandler() {
        try {
            java.lang.reflect.Constructor c = Class.forName("unnamed.SwipeGestureHandler").getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void pauseApp() {
        running = false;
        Game.pause();
    }

    protected void destroyApp(boolean unconditional) {
        running = false;
    }

    /** Ends the application. */
    public void exit() {
        running = false;
        destroyApp(true);
        notifyDestroyed();
    }

    public int getWidth() {
        return gameCanvas.getWidth();
    }

    public int getHeight() {
        return gameCanvas.getHeight();
    }

    public boolean isTouchSupported() {
        return gameCanvas.hasPointerEvents();
    }

    /** Shows a feedback form; there is no feedback server, so sending or going back closes it. */
    public void showFeedbackForm() {
        Form form = new Form("Feedback");
        form.append(new TextField("Your feedback", "", 256, TextField.ANY));
        form.addCommand(sendCommand);
        form.addCommand(backCommand);
        form.setCommandListener(this);
        Display.getDisplay(this).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        if (d != gameCanvas) {
            Display.getDisplay(this).setCurrent(gameCanvas);
        } else if (c == backCommand) {
            Game.onBackKey();
        } else {
            Game.commandAction(c);
        }
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            Game.update();
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
            long left = FRAME_MILLIS - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 1 ? left : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Turns a device key into the platform code the game reads, or 0. */
    static int platformKey(Canvas canvas, int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_NUM2: return KEY_2;
            case Canvas.KEY_NUM8: return KEY_8;
            case Canvas.KEY_NUM4: return KEY_4;
            case Canvas.KEY_NUM6: return KEY_6;
            case Canvas.KEY_NUM5: return KEY_5;
            default: break;
        }
        int action;
        try {
            action = canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
        switch (action) {
            case Canvas.UP: return KEY_UP;
            case Canvas.DOWN: return KEY_DOWN;
            case Canvas.LEFT: return KEY_LEFT;
            case Canvas.RIGHT: return KEY_RIGHT;
            case Canvas.FIRE: return KEY_FIRE;
            default: return 0;
        }
    }

    /** The full-screen canvas the game draws on. */
    public class GameCanvas extends Canvas {
        private int pressX, pressY;

        GameCanvas() {
            setFullScreenMode(true);
        }

        protected void paint(Graphics g) {
            Game.paint(g, 1.0f);
        }

        protected void keyPressed(int keyCode) {
            if (keyCode == KEY_LEFT_SOFT) Game.onBackKey();
            int key = platformKey(this, keyCode);
            if (key != 0) game.keyPressed(key);
        }

        protected void keyReleased(int keyCode) {
            int key = platformKey(this, keyCode);
            if (key != 0) Game.keyReleased(key);
        }

        protected void keyRepeated(int keyCode) {
            int key = platformKey(this, keyCode);
            if (key != 0) Game.keyRepeated(key);
        }

        protected void pointerPressed(int x, int y) {
            pressX = x;
            pressY = y;
            game.pointerPressed(0, x, y);
        }

        protected void pointerDragged(int x, int y) {
            Game.pointerDragged(0, x, y);
        }

        protected void pointerReleased(int x, int y) {
            Game.pointerReleased(0, x, y);
            GestureRegistrationManager.dispatchDrag(this, x - pressX, y - pressY);
        }

        protected void hideNotify() {
            Game.pause();
        }

        protected void showNotify() {
            Game.resume();
        }
    }
}
