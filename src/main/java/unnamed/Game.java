/*
 * Holds global game state and routes lifecycle and input calls to the Screen stored in
 * currentScreen, logging through Debug.print when none is set. The constructor records the screen
 * size and loads the click sound, so it has to run before screens that size themselves from
 * screenWidth and screenHeight, such as MenuScreen's field initializers. Key and pointer presses
 * also feed a seed string that, once long enough, becomes a UUID saved under the "UUID" storage
 * key. keyPressed and pointerPressed are instance methods, while the other handlers are static.
 */
package unnamed;

import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;

public final class Game
{
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Starts at 1 and is replaced by the id Sound.load returns when Game is constructed.
     */
    public static int clickSoundId = 1;
    public static Screen currentScreen;
    /**
     * True once a UUID is in storage or has been created; from then on no seed is collected.
     */
    private static boolean uuidReady = false;
    private static String uuidSeed = "";
    private static String uuid = "";
    private static Graphics3D graphics3D = null;
    private static Camera camera = null;

    /**
     * Sets up the Vector3Factory values once, when the class is loaded.
     */
    static
    {
        Vector3Factory.create(0.0F, 0.0F, 1.0F);
        Vector3Factory.create(0.0F, 0.0F, 0.0F);
    }

    public Game()
    {
        screenWidth = GameMIDlet.instance.getWidth();
        screenHeight = GameMIDlet.instance.getHeight();
        clickSoundId = Sound.load("/audio/click.wav");
        Utility.initialize();
        // A UUID stored by an earlier run turns seed collection off from the start.
        uuidReady = Storage.load("UUID") != null;
    }

    /**
     * Exceptions from the screen are caught and printed here, so a failing update does not reach
     * the caller; pause, resume and the input handlers do not catch.
     */
    public static void update()
    {
        try
        {
            if (currentScreen != null)
            {
                currentScreen.update();
            } else
            {
                Debug.print("Game.update:->currentCanvas null");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void paint(Graphics graphics, float alpha)  {
        try
        {
            if (currentScreen != null)
            {
                currentScreen.paint(graphics);
            } else
            {
                Debug.print("Game.paint:->currentCanvas null");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void pause()
    {
        if (currentScreen != null)
        {
            currentScreen.onPause();
        } else
        {
            Debug.print("Game.pause:->currentCanvas null");
        }
    }

    public static void resume()
    {
        if (currentScreen != null)
        {
            currentScreen.onResume();
        } else
        {
            Debug.print("Game.resume:->currentCanvas null");
        }
    }

    public final void keyPressed(int key)
    {
        if (currentScreen != null)
        {
            currentScreen.keyPressed(key);
        } else
        {
            Debug.print("Game.keyPressed:->currentCanvas null");
        }
        // The key code is appended twice, as both the x and y parts of the seed.
        collectUuidSeed(key, key);
    }

    public static void keyReleased(int key)
    {
        if (currentScreen != null)
        {
            currentScreen.keyReleased(key);
        } else
        {
            Debug.print("Game.keyReleased:->currentCanvas null");
        }
    }

    public static void keyRepeated(int key)
    {
        if (currentScreen == null)
        {
            Debug.print("Game.keyRepeated:->currentCanvas null");
            return;
        }
    }

    public static void pointerDragged(int pointerId, int dragX, int dragY)
    {
        if (currentScreen != null)
        {
            currentScreen.onPointerDragged(pointerId, dragX, dragY);
        } else
        {
            Debug.print("Game.pointerDragged:->currentCanvas null");
        }
    }

    public final void pointerPressed(int pointerId, int pressX, int pressY)
    {
        if (currentScreen != null)
        {
            currentScreen.onPointerPressed(pointerId, pressX, pressY);
        } else
        {
            Debug.print("Game.pointerPressed:->currentCanvas null");
        }
        collectUuidSeed(pressX, pressY);
    }

    public static void pointerReleased(int pointerId, int releaseX, int releaseY)
    {
        if (currentScreen != null)
        {
            currentScreen.onPointerReleased(pointerId, releaseX, releaseY);
        } else
        {
            Debug.print("Game.pointerReleased:->currentCanvas null");
        }
    }

    public static void handleSwipe(int direction)
    {
        if (currentScreen != null)
        {
            currentScreen.onSwipe(direction);
        } else
        {
            Debug.print("Game.handleSwipe:->currentCanvas null");
        }
    }

    public static void onBackKey()
    {
        if (currentScreen != null)
        {
            currentScreen.onBackKey();
        } else
        {
            Debug.print("Game.onBackKey:->currentCanvas null");
        }
    }

    public static void commandAction(Command command)
    {
        if (currentScreen != null)
        {
            currentScreen.commandAction(command);
        } else
        {
            Debug.print("Game.commandAction:->currentCanvas null");
        }
    }

    // Builds a seed from input values and stores a UUID derived from it once it is long enough.
    private static void collectUuidSeed(int x, int y)
    {
        if (!uuidReady)
        {
            // Example: pressing key 108 appends "108108", so after three presses the seed is 18
            // characters long and passes the length test below.
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append(uuidSeed);
            stringbuffer.append(x);
            stringbuffer.append(y);
            uuidSeed = stringbuffer.toString();
        }
        // Runs in the same call that crosses the threshold, so the seed needs at least 14
        // characters.
        if (!uuidReady && uuidSeed.length() > 13)
        {
            uuid = Utility.createUuid(uuidSeed);
            uuidReady = true;
            // Saving under the key the constructor checks means later runs skip collection; the
            // uuid field itself is only set in this call.
            Storage.save("UUID", uuid);
        }
    }

    /**
     * Delegates to TextRenderer.reset.
     */
    public static void reset()
    {
        TextRenderer.reset();
    }
}
