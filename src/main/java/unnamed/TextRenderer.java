/*
 * Game startup, screen switching and small shared state. start loads resources, fonts, saved
 * progress and volume, then opens the start screen and a key cursor on non-touch devices.
 * changeScreen releases the current screen and builds the next from a numeric state code. The
 * unlocked-level count is kept in memory and persisted through Storage, and a click sound is
 * loaded on demand.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.Storage;

public final class TextRenderer {

    public static String statusText = "";
    public static boolean isRunning;
    public static GameFont gameplayFont;
    public static GameFont colorFont;
    public static GameFont font;
    public static boolean musicEnabled = true;
    private static Sound clickSound;
    public static Bitmap cloudImage;

    public static void start() {
        new TextRenderer();
        // An exception stops the remaining steps and is only printed, so isRunning can stay false.
        try {
            ResourceLoader.load();
            gameplayFont = new GameFont("fonts/gameplayFont");
            font = colorFont = new GameFont("fonts/colorFont");
            loadUnlockedLevels();
            isRunning = true;
            VolumeButton.loadVolume();
            Game.currentScreen = new StartScreen();

            if (!GameMIDlet.instance.isTouchSupported()) {
                CursorController.init();
            }

            // Load click sound when game starts
            loadClickSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This second load runs even if the try failed. Being outside it, a stored value that
        // isn't an integer throws to the caller.
        loadUnlockedLevels();
    }

    public static void changeScreen(int state) {
        Screen screen = Game.currentScreen;
        // The old screen is released before the code is checked. For 603 or an unlisted code,
        // Game.currentScreen still refers to the released screen.
        screen.releaseResources();
        if (!isRunning && clickSound != null) {
            // Unload click sound when game stops
            clickSound.release();
            clickSound = null;
        }

        if (state == 601){
            Game.currentScreen = new MenuScreen();
        }
        else if (state == 609){
            Game.currentScreen = new StartScreen();
        }
        else if (state==602){
            Game.currentScreen = new GameWorld();
            MusicManager.unloadAll();
        }
        else if (state==606){
            Game.currentScreen = new ControlsScreen();
        }
        else if (state!=603){
            if (state==604){
                Game.currentScreen = new CreditsScreen();
            }
            else if (state==605){
                Game.currentScreen = new HelpScreen();
            }
            else if (state==607){
                Game.currentScreen = new LevelSelectScreen();
            }
        }
    }

    public static int unlockedLevels;

    private static void loadUnlockedLevels() {
        // Defaults to "1" when nothing has been saved yet.
        String unlock = Storage.getString("unLockedLevels", "1");
        Debug.log(("unlocked levels" + unlock));

        unlockedLevels = Integer.parseInt(unlock);
    }

    public static void saveUnlockedLevels() {
        String unlock = Storage.getString("unLockedLevels", "1");
        int pul = Integer.parseInt(unlock);

        Debug.log("prevUnlockedLevels " + pul);
        Debug.log("unLockedLevels " + unlockedLevels);

        // The count only grows. With 3 stored and 2 in memory, nothing is written and
        // unlockedLevels becomes 3.
        if (pul < unlockedLevels) {
            Storage.putString("unLockedLevels", unlockedLevels + "");
        } else {
            unlockedLevels = pul;
        }
    }

    // Load click sound
    private static void loadClickSound() {
        try {
            clickSound = new Sound(100, "/audio/click.wav", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to play the click sound, loading it first if needed
    public static void playClickSound() {
        // When isRunning is false this returns without playing. Otherwise it loads the sound if
        // needed and plays it once it is loaded; a failed load plays nothing.
        while (isRunning) {
            if (clickSound != null) {
                clickSound.play();
                return;
            }
            loadClickSound();
            if (clickSound == null) {
                return;
            }
        }
    }
    /** Reads the saved progress and sound setting again. */
    public static void reset() {
        loadUnlockedLevels();
        VolumeButton.loadVolume();
    }

    public static void loadCloudImage()
    {
        cloudImage = new Bitmap("images/gameworld/backgrounds/cloud.png");
    }

}
