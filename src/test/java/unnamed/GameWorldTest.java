/*
 * Plays level 1, and briefly level 2, through a GameWorld the test owns. loadLevel builds a fresh
 * world before each test and runs 60 frames so the player lands and the map spawns what is in
 * view. Each test then places the player with respawn, presses platform key codes or the touch
 * pad, and reads the static state of GameWorld, Player, ObjectLists and TextRenderer. The map
 * columns, ground row 26 and tile ids used hold only for the levels' present layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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
        // Any screen other than the world keeps the host's frame loop off it, and frames() stops
        // once a level end or game over replaces this one.
        Game.currentScreen = new MenuScreen();
        GameWorld.levelNumber = 1;
        world = new GameWorld();
        // The player is static and replaced with each world, so it is fetched after construction.
        player = GameWorld.player;
        frames(60);
    }

    /** Runs whole frames: the map spawns its objects while it is drawn. */
    private void frames(int count) {
        Graphics g = Image.createImage(Game.screenWidth, Game.screenHeight).getGraphics();
        Screen current = Game.currentScreen;
        // Stops as soon as update switches the screen and skips that frame's paint, so a finished
        // level is neither drawn nor run further.
        for (int i = 0; i < count && Game.currentScreen == current; i++) {
            world.update();
            if (Game.currentScreen == current) {
                world.paint(g);
            }
        }
    }

    /** Puts the player's feet on the ground at map column. */
    private void standAt(int column) {
        // x is six pixels into the column. y is the top of row 26, which the next 30 frames let
        // the player settle on.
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
        // A press at the bottom-left corner holds the touch pad to the left. The player keeps
        // moving until the release, then stays within half a pixel.
        world.onPointerPressed(0, 1, Game.screenHeight - 1);
        frames(10);
        world.onPointerReleased(0, 1, Game.screenHeight - 1);
        assertTrue(player.position.x < x - 20);
        x = player.position.x;
        frames(10);
        assertEquals(x, player.position.x, 0.5f);
    }

    @Test
    public void aMessageHoldsUntilAKeyClosesIt() {
        // At column 58 the state leaves PLAYING for 220 and holds there through 80 more frames,
        // until FIRE closes the message.
        player.respawn(58 * TileMap.TILE_SIZE + 12, 26 * TileMap.TILE_SIZE);
        frames(30);
        assertEquals(220, GameWorld.state);
        frames(80);
        world.keyPressed(FIRE);
        frames(60);
        assertEquals(GameWorld.PLAYING, GameWorld.state);
    }

    @Test
    public void wallsStopThePlayer() {
        standAt(65);
        world.keyPressed(RIGHT);
        frames(40);
        // The wall's left face is at column 68, and the player's right edge stays at or before it.
        // LEFT still moves the player back.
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
        // Enemies keep screen positions, so adding cameraX gives the map x to put the player on.
        player.respawn(((Enemy) enemy).screenPosition.x + GameWorld.level.cameraX, 26 * TileMap.TILE_SIZE);
        frames(3);
        assertEquals(Player.MAX_HEALTH - 1, Player.health);
        assertTrue(player.isInvulnerable());
        // The first hit leaves the player invulnerable, so standing on the enemy again costs
        // nothing, while FIRE puts the enemy into animation 2 within one frame.
        player.respawn(enemy.screenPosition.x + GameWorld.level.cameraX, 26 * TileMap.TILE_SIZE);
        world.keyPressed(FIRE);
        frames(1);
        assertEquals(2, enemy.animator.currentAnimation);
    }

    @Test
    public void hazardTilesHurtAndLosingAllHealthCostsALife() {
        // Column 24 hurts. In 200 frames standing there drains all health, which costs a life,
        // refills health and moves the player to the checkpoint.
        standAt(24);
        frames(200);
        assertEquals(2, GameWorld.lives);
        assertEquals(Player.MAX_HEALTH, Player.health);
        assertEquals(GameWorld.checkpoint.respawnPosition.x, player.position.x, 0.01f);
    }

    @Test
    public void noLivesLeftReturnsToTheMenu() {
        // A screen other than the menu, so reaching a MenuScreen proves a game over took place,
        // and frames() stops there.
        Game.currentScreen = new HelpScreen();
        GameWorld.lives = 1;
        // Below the map's pixel height the player is lost within one frame, and with one life left
        // that ends the game.
        player.respawn(player.position.x, GameWorld.level.mapPixelHeight + 100);
        frames(1);
        assertTrue(Game.currentScreen instanceof MenuScreen);
    }

    @Test
    public void theKeyOpensTheDoor() {
        // The door at column 56 blocks a run from column 54. The key at column 30 raises
        // keysCollected to 1, and the next run spends it and gets past column 57.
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
        // The count is saved as 1 first, so reaching 2 proves that the level end raised and stored
        // it.
        TextRenderer.unlockedLevels = 1;
        TextRenderer.saveUnlockedLevels();
        standAt(74);
        world.keyPressed(RIGHT);
        frames(40);
        assertTrue(Game.currentScreen instanceof LevelSelectScreen);
        assertEquals(2, TextRenderer.unlockedLevels);
        assertEquals("2", Storage.load("unLockedLevels"));
        GameWorld.levelNumber = 2;
        world = new GameWorld();
        player = GameWorld.player;
        frames(60);
        assertTrue("level 2 loads", player.onGround && spawned(Flyer.class) != null);
    }

    /** Puts the object for tile id at map column 20 on the ground row and returns it. */
    private GameObject spawn(int id) {
        ObjectLists.objects.removeAllElements();
        ObjectLists.zones.removeAllElements();
        ObjectSpawner.spawnObject(id, 25, 20, 0);
        assertEquals("each object is listed once", 1, ObjectLists.objects.size() + ObjectLists.zones.size());
        // Returns the one entry from whichever list received it.
        return (GameObject) (ObjectLists.objects.isEmpty() ? ObjectLists.zones : ObjectLists.objects).elementAt(0);
    }

    @Test
    public void everyKindOfMapObjectIsCreatedByItsClass() {
        Object[][] kinds = {{175, BouncingEnemy.class}, {26, EggActor.class}, {222, Enemy.class},
            {224, Enemy.class}, {183, FlyingBolero.class}, {36, FlyingEnemy.class}, {44, PatrolEnemy.class},
            {215, PatrolEnemy2.class}, {136, SwordEnemy.class}, {253, TutorialMessage.class},
            {322, StaticProp.class}, {80, BobbingSprite.class}, {206, BouncingSprite.class}, {167, Kango.class},
            {34, FloatingPickup.class}, {174, EnemyBunbun.class}, {191, EnemyHopper.class},
            {53, MovingEnemy.class}, {11, Projectile.class}, {25, KeyPickup.class}, {151, PatrolEnemy3.class},
            {190, FireBall.class}, {8, Crate.class}, {1, RisingObject.class}, {17, DirectionalObject.class},
            {49, Door.class}, {50, Gate.class}, {13, Scenery.class}, {312, Thrower.class}, {329, Portal.class},
            {166, Jumper.class}, {159, Flyer.class}, {150, Boss.class}, {198, Bouncer.class},
            {273, Dropper.class}, {352, Guard.class}};
        for (int i = 0; i < kinds.length; i++) {
            GameObject object = spawn(((Integer) kinds[i][0]).intValue());
            assertTrue(kinds[i][1] + " for " + kinds[i][0], ((Class) kinds[i][1]).isInstance(object));
            frames(2);
        }
    }

    @Test
    public void aStompHurtsAnEnemyButWalkingIntoItHurtsThePlayer() {
        // A bouncer at column 20 runs into the player standing there and hurts them. Dropped onto
        // it from row 15, the player removes it without losing health.
        standAt(20);
        GameObject bouncer = spawn(198);
        frames(40);
        assertTrue(Player.health < Player.MAX_HEALTH);
        player.respawn(20 * TileMap.TILE_SIZE + 6, 15 * TileMap.TILE_SIZE);
        int health = Player.health;
        frames(40);
        assertFalse(ObjectLists.objects.contains(bouncer));
        assertEquals(health, Player.health);
    }

    @Test
    public void throwersAndDroppersHandOnWhatTheyThrow() {
        // The thrower makes a WaterMelon within 60 frames. The dropper, spawned with 15 instead of
        // 25, makes a FallingItem within 3 frames.
        standAt(14);
        spawn(312);
        frames(60);
        assertTrue(spawned(WaterMelon.class) != null);
        ObjectLists.objects.removeAllElements();
        standAt(20);
        ObjectSpawner.spawnObject(273, 15, 20, 0);
        frames(3);
        assertTrue(spawned(FallingItem.class) != null);
    }

    @Test
    public void aKilledEnemyFallsAndIsRemoved() {
        GameObject enemy = spawned(Enemy.class);
        // 111 is GameMIDlet.KEY_DOWN. Here it sets the enemy to animation 2 in one frame, then it
        // is removed within 80 frames, and the flying one within 120.
        world.keyPressed(111);
        frames(1);
        assertEquals(2, enemy.animator.currentAnimation);
        frames(80);
        assertFalse(ObjectLists.objects.contains(enemy));
        GameObject flyer = spawn(36);
        world.keyPressed(111);
        frames(120);
        assertFalse(ObjectLists.objects.contains(flyer));
    }

    @Test
    public void anAttackSparesTheEnemiesItDoesNotTouchButTheKillKeyKillsThem() {
        // From column 5 a FIRE does not reach the enemies spawned at column 20, so their health
        // segments stay above 0. Code 111 then empties them in one frame.
        standAt(5);
        int[] ids = {167, 151, 36, 53, 183};
        for (int i = 0; i < ids.length; i++) {
            GameObject enemy = spawn(ids[i]);
            world.keyPressed(FIRE);
            frames(2);
            assertTrue("alive: " + ids[i], enemy.healthBar.segments > 0);
            world.keyPressed(111);
            frames(1);
            assertEquals(0, enemy.healthBar.segments);
        }
    }

    @Test
    public void boleroTypesGetTheirOwnClipsAndTheChaserFollowsThePlayersHeight() {
        // Types 344 and 320 open on the wing-up clip and 184 opens on attack clip A. Types 359 and
        // 351 only need to survive two frames.
        assertSame(Assets.BOLERO_WING_UP, spawn(344).animator.frames[0]);
        assertSame(Assets.BOLERO_WING_UP, spawn(320).animator.frames[0]);
        assertSame(Assets.BOLERO_ATTACK_A, spawn(184).animator.frames[0]);
        spawn(359);
        frames(2);
        spawn(351);
        frames(2);
        FlyingBolero chaser = new FlyingBolero();
        chaser.spawn(0, 10, 20, true);
        // The chaser's update runs once with state 202, and the state is put back at once so later
        // frames see PLAYING. After that update the chaser shares the player's screen y.
        GameWorld.state = 202;
        chaser.update();
        GameWorld.state = GameWorld.PLAYING;
        assertEquals(player.screenPosition.y, chaser.screenPosition.y, 0.01f);
    }

    @Test
    public void aBunbunWaitsBelowRatherThanRisingAtOnce() {
        GameObject bunbun = spawn(174);
        float y = bunbun.screenPosition.y;
        frames(10);
        assertTrue(bunbun.screenPosition.y >= y);
    }
}
