/*
 * Drives the game's screens under a headless MicroEmulator. startGame launches the MIDlet on its
 * own thread and waits about ten seconds for TextRenderer.isRunning. Each test then sets
 * Game.currentScreen itself and feeds it platform key codes, pointer presses or drags. The tests
 * share static state, such as the current screen, the music flag, stored settings and the key
 * cursor, so each sets what it reads first. GameWorldTest calls startGame too, and the isRunning
 * check keeps a later call from launching a second emulator.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;

import com.nokia.mid.ui.gestures.GestureRegistrationManager;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Storage;

import org.junit.BeforeClass;
import org.junit.Test;

import javax.microedition.lcdui.Graphics;

/**
 * Starts the game under MicroEmulator's headless host, as a device would, and plays its screens
 * through Game with the platform key codes and pointer presses.
 */
public class GameFlowTest {
    private static final int FIRE = 108;
    private static Game game;

    @BeforeClass
    public static void startGame() throws Exception {
        if (!TextRenderer.isRunning) {
            new Thread(new Runnable() {
                public void run() {
                    // The system class loader makes the MIDlet use the same classes as the test,
                    // so both see one copy of the static game state. Record stores are kept in
                    // memory rather than on disk.
                    org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                            "com.renderedideas.platform.GameMIDlet"});
                }
            }).start();
        }
        for (int i = 0; i < 100 && !TextRenderer.isRunning; i++) {
            Thread.sleep(100);
        }
        assertTrue("the game started", TextRenderer.isRunning);
        game = new Game();
    }

    // The menu's buttons stack down from the play button; placeholder button images are 26 high.
    private static int menuRowY(int row) {
        // The first row's top sits at 5% of the screen width, and each later row adds 26 plus 3%
        // of the height, cut to an int at each step. On 240 by 320, rows 0, 1 and 2 give 13, 48
        // and 83 once the one-pixel step inside is added.
        float y = Game.screenWidth * 0.05f;
        for (int i = 0; i < row; i++) {
            y = (int) (y + 26 + Game.screenHeight * 0.03f);
        }
        return (int) y + 1;
    }

    private static void pressMenu(int row) {
        Game.currentScreen = new MenuScreen();
        // x lands one pixel right of width/50, for example 5 on a 240-wide screen. Row 0 is the
        // play button, 1 is help and 2 is credits, as the tests expect.
        game.pointerPressed(0, Game.screenWidth / 50 + 1, menuRowY(row));
    }

    @Test
    public void startScreenOpensTheMenu() {
        Game.currentScreen = new StartScreen();
        game.keyPressed(FIRE);
        assertTrue(Game.currentScreen instanceof MenuScreen);
    }

    @Test
    public void menuButtonsOpenTheirOwnPagesAndBackReturns() {
        pressMenu(1);
        assertTrue(Game.currentScreen instanceof HelpScreen);
        Game.onBackKey();
        assertTrue(Game.currentScreen instanceof MenuScreen);
        pressMenu(2);
        assertTrue(Game.currentScreen instanceof CreditsScreen);
    }

    @Test
    public void playLeadsThroughControlsToTheLevelSelect() {
        pressMenu(0);
        assertTrue(Game.currentScreen instanceof ControlsScreen);
        // 103 is GameMIDlet.KEY_5, the number key 5, which moves on from the controls page.
        game.keyPressed(103);
        assertTrue(Game.currentScreen instanceof LevelSelectScreen);
        Game.onBackKey();
        assertTrue(Game.currentScreen instanceof ControlsScreen);
    }

    @Test
    public void leftSoftKeyOnTheCanvasIsTheBackKey() throws Exception {
        Game.currentScreen = new LevelSelectScreen();
        // Sent through the emulator's display so it takes the canvas path, where keyPressed turns
        // KEY_LEFT_SOFT into Game.onBackKey.
        org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(GameMIDlet.KEY_LEFT_SOFT);
        for (int i = 0; i < 50 && !(Game.currentScreen instanceof ControlsScreen); i++) {
            Thread.sleep(20);
        }
        assertTrue(Game.currentScreen instanceof ControlsScreen);
    }

    @Test
    public void volumeButtonFlipsAndSavesTheSoundSetting() {
        boolean before = TextRenderer.musicEnabled;
        Game.currentScreen = new MenuScreen();
        // Aims one pixel inside the volume button, whose right edge is at 95% of the width and
        // which is 26 wide. On 240 by 320 that gives x 203 and y 33.
        int x = (int) (Game.screenWidth * 0.95f) - 26 + 1;
        game.pointerPressed(0, x, (int) (Game.screenHeight * 0.1f) + 1);
        assertEquals(!before, TextRenderer.musicEnabled);
        assertEquals(before ? "OFF" : "ON", Storage.load("Volume"));
        // Setting the flag back and reloading shows that the stored value wins: loadVolume flips
        // it again to the saved setting, which the test leaves changed.
        TextRenderer.musicEnabled = before;
        VolumeButton.loadVolume();
        assertEquals(!before, TextRenderer.musicEnabled);
    }

    @Test
    public void unlockedLevelsAreSavedAndNeverShrink() {
        TextRenderer.unlockedLevels = 2;
        TextRenderer.saveUnlockedLevels();
        assertEquals("2", Storage.load("unLockedLevels"));
        // A lower count is not saved: saveUnlockedLevels raises the field back to the stored 2 and
        // leaves the store as it was.
        TextRenderer.unlockedLevels = 1;
        TextRenderer.saveUnlockedLevels();
        assertEquals(2, TextRenderer.unlockedLevels);
        assertEquals("2", Storage.load("unLockedLevels"));
    }

    @Test
    public void fireOnTheMenuOfATouchDeviceWithNoKeyCursorKeepsTheMenu() {
        CursorController.cursorPosition = null;
        Game.currentScreen = new MenuScreen();
        game.keyPressed(FIRE);
        Game.keyReleased(FIRE);
        assertTrue(Game.currentScreen instanceof MenuScreen);
    }

    @Test
    public void keyCursorMovesAndStaysOnScreen() {
        CursorController.init();
        float x = CursorController.cursorPosition.x;
        CursorController.onKeyPressed(117);
        CursorController.update();
        assertTrue(CursorController.cursorPosition.x > x);
        for (int i = 0; i < Game.screenWidth; i++) {
            CursorController.update();
        }
        CursorController.onKeyReleased(117);
        assertEquals(Game.screenWidth - 1, CursorController.cursorPosition.x, 0.0f);
        int width = Game.screenWidth;
        // init reads the width, so the width is 80 only for that call and is put back right after.
        Game.screenWidth = 80;
        CursorController.init();
        Game.screenWidth = width;
        x = CursorController.cursorPosition.x;
        CursorController.onKeyPressed(117);
        CursorController.update();
        CursorController.onKeyReleased(117);
        assertTrue("moves on a narrow screen", CursorController.cursorPosition.x > x);
    }

    @Test
    public void gameplayMusicStartsAgainAfterAStopAndBossMusicAfterARelease() throws Exception {
        boolean enabled = TextRenderer.musicEnabled;
        TextRenderer.musicEnabled = true;
        MusicManager.stopAll();
        MusicManager.playGameplayMusic();
        // The gameplay player is private, so reflection reads it to show that stopAll followed by
        // playGameplayMusic makes a player again.
        java.lang.reflect.Field gameplayPlayer = MusicManager.class.getDeclaredField("gameplayPlayer");
        gameplayPlayer.setAccessible(true);
        assertNotNull(gameplayPlayer.get(null));
        MusicManager.loadBossCloseMusic();
        MusicManager.playBossMusic();
        MusicManager.resetMusic();
        assertFalse(MusicManager.bossActive);
        TextRenderer.musicEnabled = enabled;
    }

    @Test
    public void vector3FactoryKeepsEveryCoordinate() {
        assertArrayEquals(new float[] {1, 2, 3}, Vector3Factory.create(1, 2, 3), 0.0f);
    }

    @Test
    public void swipesReachTheCurrentScreen() {
        final int[] swiped = new int[1];
        Game.currentScreen = new Screen() {
            public void update() {
            }

            public void paint(Graphics g) {
            }

            public void onSwipe(int direction) {
                swiped[0] = direction;
            }
        };
        new SwipeGestureHandler();
        // A mostly leftward drag of 40 gives code 118, and a mostly downward drag of 30 gives 121.
        GestureRegistrationManager.dispatchDrag(GameMIDlet.instance.gameCanvas, -40, 5);
        assertEquals(118, swiped[0]);
        GestureRegistrationManager.dispatchDrag(GameMIDlet.instance.gameCanvas, 3, 30);
        assertEquals(121, swiped[0]);
        swiped[0] = 0;
        // dispatchDrag passes on every non-zero drag, so it is the handler that drops this short
        // one.
        GestureRegistrationManager.dispatchDrag(GameMIDlet.instance.gameCanvas, 4, -6);
        assertEquals("a short drag is no swipe", 0, swiped[0]);
    }
}
