/*
 * The game world (602): plays the level chosen in the level select. It loads the level's map, the
 * player and the background, runs the player and every object the map spawns each frame, moves
 * the camera after the player and draws it all. Clearing the level unlocks the next one; losing
 * every life goes back to the menu.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class GameWorld extends Screen {
    private static final int START_LIVES = 3;
    /** state while playing; 220 while a message is shown; 202 hides the player's bar. */
    public static final int PLAYING = 203;

    public static int levelNumber;
    public static int worldNumber = 1;
    public static int state;
    public static int lives;
    public static Player player;
    /** The level's map and camera. */
    public static TileMap level;
    public static GameObject boss;
    public static Controller scroller;
    public static boolean messageActive;
    public static float backgroundOffset;
    public static int keysCollected;
    /** The world keeps the point the player comes back to after losing a life. */
    public static GameWorld checkpoint;

    public Vector2 respawnPosition = new Vector2(24, 24);
    /** The touch pad along the bottom edge: left and right at the left end, attack and jump at the right. */
    private static final int[] PAD_KEYS = {GameMIDlet.KEY_LEFT, GameMIDlet.KEY_RIGHT, GameMIDlet.KEY_FIRE, GameMIDlet.KEY_UP};
    private final Background background;
    private boolean paused;
    private int padKeyHeld;

    public GameWorld() {
        checkpoint = this;
        lives = START_LIVES;
        state = PLAYING;
        keysCollected = 0;
        boss = null;
        new Controller();
        level = new TileMap();
        level.loadMap("/levels/level" + levelNumber + ".txt");
        LevelGrid.keyFlags = new boolean[1][TileMap.mapHeightTiles][TileMap.mapWidthTiles];
        LevelGrid.eggGrid = new boolean[LevelSelectScreen.LEVEL_COUNT + 1][TileMap.mapHeightTiles][TileMap.mapWidthTiles];
        resetLevelState();
        EggActor.initCounter();
        EggActor.resetBreakCount();
        EggActor.totalEggs = level.countTiles(26) + level.countTiles(27) + level.countTiles(31) + level.countTiles(32);
        player = new Player(respawnPosition.x, respawnPosition.y);
        PowerMeter.start(new Vector2(player.healthBar.position.x, player.healthBar.position.y + 22), 40, 4);
        Hud.close();
        background = new BackgroundLayer();
        background.setPosition(0, 0);
    }

    public static void add(GameObject object) {
        ObjectLists.objects.addElement(object);
    }

    public void update() {
        if (paused) {
            return;
        }
        MusicManager.playGameplayMusic();
        background.update();
        player.placeOnScreen();
        SceneManager.update(player);
        Input.clear();
    }

    public void paint(Graphics g) {
        g.setColor(0x80c0ff);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        background.render(g);
        if (GameMIDlet.instance.gameCanvas.hasPointerEvents()) {
            for (int i = 0; i < PAD_KEYS.length; i++) {
                Bitmap.drawBitmap(g, Assets.touchControl, padX(i), Game.screenHeight - Assets.touchControl.getHeight());
            }
        }
    }

    private static int padX(int button) {
        int size = Assets.touchControl.getWidth();
        return button < 2 ? button * size : Game.screenWidth - (4 - button) * size;
    }

    public void onPointerPressed(int pointerId, int x, int y) {
        if (dismissMessage()) {
            return;
        }
        for (int i = 0; i < PAD_KEYS.length; i++) {
            if (y >= Game.screenHeight - Assets.touchControl.getHeight() && x >= padX(i) && x < padX(i) + Assets.touchControl.getWidth()) {
                padKeyHeld = PAD_KEYS[i];
                player.keyPressed(padKeyHeld);
            }
        }
    }

    public void onPointerReleased(int pointerId, int x, int y) {
        player.keyReleased(padKeyHeld);
        padKeyHeld = 0;
    }

    public void keyPressed(int key) {
        if (!dismissMessage()) {
            player.keyPressed(key);
        }
    }

    /** A key or a tap while a message shows closes it. */
    private static boolean dismissMessage() {
        if (state != 220) {
            return false;
        }
        for (int i = 0; i < ObjectLists.objects.size(); i++) {
            if (ObjectLists.objects.elementAt(i) instanceof TutorialMessage) {
                ((TutorialMessage) ObjectLists.objects.elementAt(i)).dismiss();
            }
        }
        return true;
    }

    public void keyReleased(int key) {
        player.keyReleased(key);
    }

    public void onBackKey() {
        MusicManager.stopAll();
        TextRenderer.changeScreen(601);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void releaseResources() {
        background.release();
    }

    public static void onKeyCollected() {
        keysCollected++;
    }

    /** The map's trigger cell came into view: the player comes back here after losing a life. */
    public static void onTriggerTile() {
        checkpoint.respawnPosition.x = player.position.x;
        checkpoint.respawnPosition.y = player.position.y;
    }

    /** Unlocks the next level, keeps it in storage and returns to the level select. */
    public static void finishLevel() {
        if (levelNumber >= TextRenderer.unlockedLevels && levelNumber < LevelSelectScreen.LEVEL_COUNT) {
            TextRenderer.unlockedLevels = levelNumber + 1;
            TextRenderer.saveUnlockedLevels();
        }
        MusicManager.stopAll();
        TextRenderer.changeScreen(607);
    }

    /** Takes every spawned object away and lets the map spawn them again. */
    public static void resetLevelState() {
        ObjectLists.objects.removeAllElements();
        ObjectLists.zones.removeAllElements();
        ObjectLists.markers.removeAllElements();
        level.resetDrawn(0);
    }

    /** A life is lost: the player restarts at the checkpoint, or with none left the game is over. */
    public static void onPlayerDead() {
        lives--;
        if (lives <= 0) {
            MusicManager.stopAll();
            TextRenderer.changeScreen(601);
            return;
        }
        resetLevelState();
        player.respawn(checkpoint.respawnPosition.x, checkpoint.respawnPosition.y);
    }
}
