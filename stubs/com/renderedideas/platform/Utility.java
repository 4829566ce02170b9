// Stand-in for the maker's platform library: random numbers, UUIDs, a confirm dialog and opening URLs.
package com.renderedideas.platform;

import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class Utility {
    private static Random random = new Random();

    public static void initialize() {
        random = new Random(System.currentTimeMillis());
    }

    /** A random int in [0, bound). */
    public static int random(int bound) {
        return (random.nextInt() & 0x7fffffff) % bound;
    }

    /** A UUID-shaped hex string derived from the seed. */
    public static String createUuid(String seed) {
        Random r = new Random(seed.hashCode() * 31L + seed.length());
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < 32; i++) {
            if (i == 8 || i == 12 || i == 16 || i == 20) out.append('-');
            out.append(Integer.toHexString((r.nextInt() >>> 4) & 0xf));
        }
        return out.toString();
    }

    /** Shows a Yes/No question, waits for the answer and returns true for Yes. */
    public static boolean showConfirmDialog(String title, String message) {
        final Display display = Display.getDisplay(GameMIDlet.instance);
        final Displayable previous = display.getCurrent();
        final Command yes = new Command("Yes", Command.OK, 1);
        final Command no = new Command("No", Command.CANCEL, 1);
        final boolean[] answer = new boolean[2];
        Alert alert = new Alert(title, message, null, AlertType.CONFIRMATION);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(yes);
        alert.addCommand(no);
        alert.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                synchronized (answer) {
                    answer[0] = c == yes;
                    answer[1] = true;
                    answer.notifyAll();
                }
                display.setCurrent(previous);
            }
        });
        display.setCurrent(alert, previous);
        synchronized (answer) {
            while (!answer[1]) {
                try {
                    answer.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return answer[0];
    }

    /** Asks the device to open url; an empty url is skipped. */
    public static void openUrl(String url) {
        if (url == null || url.length() == 0) {
            Debug.print("Utility.openUrl: no url");
            return;
        }
        try {
            GameMIDlet.instance.platformRequest(url);
        } catch (Exception e) {
            Debug.print("Utility.openUrl: " + e);
        }
    }
}
