package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Storage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Plays level 1 through GameWorld frame by frame. The world is not made the current screen, so the
 * host's frame loop leaves it to the test.
 */
public class GameWorldTest {
    private static final int LEFT = 107, RIGHT = 109, UP = 105, FIRE = 108;
    private GameWorld world;
    private Player player;

    @BeforeClass
    public static void startGame() throws Exception {
        GameFlowTest.startGame();
    }

    @Before
    public void loadLevel() {
        Game.currentScreen = new MenuScreen();
        GameWorld.levelNumber = 1;
        world = new GameWorld();
        player = GameWorld.player;
        frames(60);
    }

    /** Runs whole frames: the map spawns its objects while it is drawn. */
    private void frames(int count) {
        Graphics g = Image.createImage(Game.screenWidth, Game.screenHeight).getGraphics();
        Screen current = Game.currentScreen;
        for (int i = 0; i < count && Game.currentScreen == current; i++) {
            world.update();
            if (Game.currentScreen == current) {
                world.paint(g);
            }
        }
    }

    /** Puts the player's feet on the ground at map column. */
    private void standAt(int column) {
        player.respawn(column * TileMap.TILE_SIZE + 6, 26 * TileMap.TILE_SIZE);
        frames(30);
    }

    private GameObject spawned(Class kind) {
        for (int i = 0; i < ObjectLists.objects.size(); i++) {
            if (kind.isInstance(ObjectLists.objects.elementAt(i))) {
                return (GameObject) ObjectLists.objects.elementAt(i);
            }
        }
        return null;
    }

    @Test
    public void playerLandsRunsJumpsAndTheCameraFollows() {
        assertTrue(player.onGround);
        assertEquals(26 * TileMap.TILE_SIZE - player.hitboxHeight / 2, player.position.y, 0.01f);
        float x = player.position.x;
        world.keyPressed(RIGHT);
        frames(40);
        world.keyReleased(RIGHT);
        assertTrue(player.position.x > x + 60);
        assertTrue(GameWorld.level.cameraX > 0);
        world.keyPressed(UP);
        frames(5);
        assertFalse(player.onGround);
        frames(40);
        assertTrue(player.onGround);
    }

    @Test
    public void theTouchPadRunsThePlayer() {
        standAt(10);
        float x = player.position.x;
        world.onPointerPressed(0, 1, Game.screenHeight - 1);
        frames(10);
        world.onPointerReleased(0, 1, Game.screenHeight - 1);
        assertTrue(player.position.x < x - 20);
        x = player.position.x;
        frames(10);
        assertEquals(x, player.position.x, 0.01f);
    }

    @Test
    public void wallsStopThePlayer() {
        standAt(65);
        world.keyPressed(RIGHT);
        frames(40);
        assertTrue(player.position.x + player.hitboxWidth / 2 <= 68 * TileMap.TILE_SIZE);
        world.keyReleased(RIGHT);
        world.keyPressed(LEFT);
        frames(10);
        assertTrue(player.position.x < 67 * TileMap.TILE_SIZE);
    }

    @Test
    public void mapSpawnsObjectsAsTheyComeIntoView() {
        assertTrue(spawned(Enemy.class) != null);
        assertTrue(spawned(EggActor.class) == null);
        standAt(36);
        frames(30);
        assertTrue(spawned(EggActor.class) != null);
    }

    @Test
    public void enemyContactHurtsAndAnAttackKills() {
        GameObject enemy = spawned(Enemy.class);
        player.respawn(((Enemy) enemy).screenPosition.x + GameWorld.level.cameraX, 26 * TileMap.TILE_SIZE);
        frames(3);
        assertEquals(Player.MAX_HEALTH - 1, Player.health);
        assertTrue(player.isInvulnerable());
        player.respawn(enemy.screenPosition.x + GameWorld.level.cameraX, 26 * TileMap.TILE_SIZE);
        world.keyPressed(FIRE);
        frames(1);
        assertEquals(2, enemy.animator.currentAnimation);
    }

    @Test
    public void hazardTilesHurtAndLosingAllHealthCostsALife() {
        standAt(24);
        frames(200);
        assertEquals(2, GameWorld.lives);
        assertEquals(Player.MAX_HEALTH, Player.health);
        assertEquals(GameWorld.checkpoint.respawnPosition.x, player.position.x, 0.01f);
    }

    @Test
    public void noLivesLeftReturnsToTheMenu() {
        Game.currentScreen = new HelpScreen();
        GameWorld.lives = 1;
        player.respawn(player.position.x, GameWorld.level.mapPixelHeight + 100);
        frames(1);
        assertTrue(Game.currentScreen instanceof MenuScreen);
    }

    @Test
    public void theKeyOpensTheDoor() {
        standAt(54);
        world.keyPressed(RIGHT);
        frames(30);
        assertTrue("the door holds the player back", player.position.x < 56 * TileMap.TILE_SIZE);
        assertTrue(spawned(Door.class) != null);
        world.keyReleased(RIGHT);
        standAt(30);
        frames(60);
        assertEquals(1, GameWorld.keysCollected);
        standAt(54);
        world.keyPressed(RIGHT);
        frames(30);
        assertEquals(0, GameWorld.keysCollected);
        assertTrue(player.position.x > 57 * TileMap.TILE_SIZE);
    }

    @Test
    public void theCheckpointIsWhereTheNextLifeStarts() {
        standAt(35);
        frames(5);
        assertEquals(35 * TileMap.TILE_SIZE, GameWorld.checkpoint.respawnPosition.x, TileMap.TILE_SIZE);
    }

    @Test
    public void theLampEndsTheLevelAndUnlocksTheNextForGood() {
        TextRenderer.unlockedLevels = 1;
        TextRenderer.saveUnlockedLevels();
        standAt(74);
        world.keyPressed(RIGHT);
        frames(40);
        assertTrue(Game.currentScreen instanceof LevelSelectScreen);
        assertEquals(2, TextRenderer.unlockedLevels);
        assertEquals("2", Storage.load("unLockedLevels"));
    }
}
