/*
 * The tile images of the map and the frame sets of the objects the spawner builds itself. The art
 * is not part of this source: every image is a blank placeholder block, made when the map loads
 * its first tile.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

public final class TileAtlas {
    public static Bitmap[] tileSet81;
    public static Bitmap[] tileSet113;
    public static Bitmap[] tileSet145;
    public static Bitmap[] tileSet177;
    public static Bitmap[] tileSet209;
    public static Bitmap[] tileSet230;
    public static Bitmap[] tileSet238;
    public static Bitmap[] tileSet246;
    public static Bitmap[] tileSet249;
    public static Bitmap[] tileSet254;
    public static Bitmap[] tileSet271;
    public static Bitmap[] tileSet281;
    public static Bitmap[] tileSet297;
    public static Bitmap[] tileSet299;
    public static Bitmap[] tileSet301;
    public static Bitmap[] tileSet303;
    public static Bitmap[] tileSet313;
    public static Bitmap[] tileSet315;
    public static Bitmap[] tileSet324;
    public static Bitmap[] tileSet337;
    public static Bitmap[] tileSet361;
    public static final Bitmap[] risingObject = Assets.frames(24, 12, Assets.TILE);
    public static final Bitmap[] door = Assets.frames(24, 36, Assets.TILE);
    public static final Bitmap[] collectible = Assets.frames(16, 16, Assets.PICKUP);
    public static final Bitmap[] gate = Assets.frames(12, 36, Assets.TILE);
    public static final Bitmap[] areaPatroller = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] swordEnemyWalk = Assets.frames(30, 40, Assets.ENEMY);
    public static final Bitmap[] swordEnemyGuard = Assets.frames(30, 40, Assets.ENEMY);
    public static final Bitmap[] swordEnemyDie = Assets.frames(30, 40, Assets.ENEMY);
    public static final Bitmap[] swordEnemyHurt = Assets.frames(30, 40, Assets.ENEMY);

    /** Called for every id the map reads; the first call makes the tile sets. */
    public static void loadTile(int id) {
        if (tileSet81 != null) {
            return;
        }
        tileSet81 = tiles(28);
        tileSet113 = tiles(28);
        tileSet145 = tiles(20);
        tileSet177 = tiles(20);
        tileSet209 = tiles(25);
        tileSet230 = tiles(2);
        tileSet238 = tiles(3);
        tileSet246 = tiles(3);
        tileSet249 = tiles(15);
        tileSet254 = tiles(3);
        tileSet271 = tiles(4);
        tileSet281 = tiles(16);
        tileSet297 = tiles(2);
        tileSet299 = tiles(2);
        tileSet301 = tiles(2);
        tileSet303 = tiles(2);
        tileSet313 = tiles(2);
        tileSet315 = tiles(3);
        tileSet324 = tiles(1);
        tileSet337 = tiles(18);
        tileSet361 = tiles(7);
    }

    private static Bitmap[] tiles(int count) {
        Bitmap[] set = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            set[i] = Assets.blank(TileMap.TILE_SIZE, TileMap.TILE_SIZE, Assets.TILE);
        }
        return set;
    }
}
