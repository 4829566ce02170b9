/*
 * Holds a tile map read from a level text file and drives it every frame. loadMap fills a layers ×
 * rows × columns grid of short tile ids and a matching grid of drawn flags. followTarget and
 * updateCamera move a pixel camera and clamp it to the map, and render walks a window around the
 * viewport and draws each tile. During that walk, cells whose ids are keys of tileIndexMap, and a
 * few special ids, are not drawn but passed to ObjectSpawner or other game code, and their drawn
 * flag stops most of them from firing again until resetDrawn or resetDrawnExceptHidden clears it.
 * The find methods turn a pixel point into a layer-0 cell and return a TileHit, positioned
 * relative to the camera, when the id falls in the category each one tests; loadMap must run first
 * because it creates every grid and id list.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public final class TileMap {

    /**
     * Camera top-left in map pixels; tile corners minus these values give screen positions, and
     * updateCamera clamps them to the map.
     */
    public float cameraX;
    public float cameraY;

    /**
     * Map size in pixels, recomputed from the tile counts by loadMap and by both reset methods.
     */
    public int mapPixelWidth;
    public int mapPixelHeight;
    /**
     * Edge of a square tile in pixels; every conversion between map pixels and cells multiplies or
     * divides by it.
     */
    public static final int TILE_SIZE = 12;
    /**
     * Static copy of the map height in pixels (rows × TILE_SIZE), set by loadMap.
     */
    public static int cachedHeight; 
    /**
     * Tile ids indexed [layer][row][column]; the find methods read layer 0 only, and most of them
     * reject ids of 0 or less.
     */
    private short[][][] tileData;
    /**
     * Static per-cell flags shaped like tileData; true means the cell's spawn or trigger has
     * already fired, so renderTiles no longer draws or spawns that cell's own tile.
     */
    public static boolean drawn[][][];

    /**
     * Size and top-left offset, in screen pixels, of the window renderTiles scans; updateViewSize
     * recomputes them from the viewport on every render.
     */
    private int viewWidth;
    private int viewHeight;
    private int offsetX;
    private int offsetY;
    /**
     * Map size in tiles, parsed from the file's width= and height= entries; static, so shared by
     * all instances.
     */
    public static int mapWidthTiles = 0;
    public static int mapHeightTiles = 0;
    
    private int pendingCount;
    /**
     * Vertical camera step applied by the next updateCamera; followTarget sets it, and
     * updateCamera zeroes it at the top edge or trims it at the bottom edge.
     */
    public float scrollVelocityY = 0;
    
    /**
     * Built once by the constructor, mapping tile ids to 0..142 in the order added; renderTiles
     * uses only its keys, to choose cells that spawn objects instead of being drawn.
     */
    private Hashtable tileIndexMap;
    
    private int[] extraTiles;
    /**
     * Classification lists for the find methods: solid ids for findTileAt, hazard ids for three of
     * them, damage ids for findTileUnder and findPassableTile, trigger ids for findTileAt and
     * findPassableTile.
     */
    private int[] solidTiles;
    private int[] hazardTiles;
    private int[] damageTiles;
    private int[] triggerTiles;
    public int[] animatedTiles;
    
    /**
     * Ids whose drawn flag resetDrawnExceptHidden keeps, so those cells do not spawn again after
     * that reset.
     */
    private int[] hiddenTiles;
    
    public int[] blockTiles;
    
    public int[] spawnTiles;
    
    private int[] pickupTiles;
    public int[] visibleTiles;
    /** Eggs broken and bonus taken on this level, and whether an egg still locks its end. */
    public int breakCount;
    public int bonusScore;
    public boolean isEggLocked;
    /** Whether the level is laid out right to left; the shipped levels are not. */
    public boolean mirrored;
    /** The object types, as bits, that a thrown object breaks on. */
    public int hitMask;
    
    /**
     * Only fills tileIndexMap; the grids and id lists stay null until loadMap runs, so loadMap
     * must come before render or any lookup.
     */
    public TileMap() {
        if (tileIndexMap == null) {
            tileIndexMap = new Hashtable();
            
            // Each key is a tile id whose cell renderTiles turns into an object instead of an
            // image; ids 39 and 40 are the exceptions, handled separately there.
            tileIndexMap.put(new Integer(167), new Integer(0));
            tileIndexMap.put(new Integer(168), new Integer(1));
            tileIndexMap.put(new Integer(192), new Integer(2));
            tileIndexMap.put(new Integer(309), new Integer(3));

            tileIndexMap.put(new Integer(191), new Integer(4));
            tileIndexMap.put(new Integer(308), new Integer(5));
            tileIndexMap.put(new Integer(215), new Integer(6));
            tileIndexMap.put(new Integer(216), new Integer(7));

            tileIndexMap.put(new Integer(150), new Integer(8));
            tileIndexMap.put(new Integer(159), new Integer(9));
            tileIndexMap.put(new Integer(160), new Integer(10));
            tileIndexMap.put(new Integer(352), new Integer(11));

            tileIndexMap.put(new Integer(136), new Integer(12));
            tileIndexMap.put(new Integer(144), new Integer(13));
            tileIndexMap.put(new Integer(176), new Integer(14));
            tileIndexMap.put(new Integer(175), new Integer(15));

            tileIndexMap.put(new Integer(222), new Integer(16));
            tileIndexMap.put(new Integer(223), new Integer(17));
            tileIndexMap.put(new Integer(224), new Integer(18));
            tileIndexMap.put(new Integer(360), new Integer(19));

            tileIndexMap.put(new Integer(183), new Integer(20));
            tileIndexMap.put(new Integer(184), new Integer(21));
            tileIndexMap.put(new Integer(344), new Integer(22));
            tileIndexMap.put(new Integer(320), new Integer(23));

            tileIndexMap.put(new Integer(190), new Integer(24));
            tileIndexMap.put(new Integer(151), new Integer(25));
            tileIndexMap.put(new Integer(152), new Integer(26));
            tileIndexMap.put(new Integer(306), new Integer(27));

            tileIndexMap.put(new Integer(305), new Integer(28));
            tileIndexMap.put(new Integer(158), new Integer(29));
            tileIndexMap.put(new Integer(45),  new Integer(30));
            tileIndexMap.put(new Integer(44),  new Integer(31));

            tileIndexMap.put(new Integer(166), new Integer(32));
            tileIndexMap.put(new Integer(311), new Integer(33));
            tileIndexMap.put(new Integer(310), new Integer(34));
            tileIndexMap.put(new Integer(206), new Integer(35));

            tileIndexMap.put(new Integer(207), new Integer(36));
            tileIndexMap.put(new Integer(208), new Integer(37));
            tileIndexMap.put(new Integer(1), new Integer(38));
            tileIndexMap.put(new Integer(29), new Integer(39));

            tileIndexMap.put(new Integer(28), new Integer(40));
            tileIndexMap.put(new Integer(30), new Integer(41));
            tileIndexMap.put(new Integer(33), new Integer(42));
            tileIndexMap.put(new Integer(26), new Integer(43));

            tileIndexMap.put(new Integer(27), new Integer(44));
            tileIndexMap.put(new Integer(31), new Integer(45));
            tileIndexMap.put(new Integer(32), new Integer(46));
            tileIndexMap.put(new Integer(25), new Integer(47));

            tileIndexMap.put(new Integer(2), new Integer(48));
            tileIndexMap.put(new Integer(4), new Integer(49));
            tileIndexMap.put(new Integer(5), new Integer(50));
            tileIndexMap.put(new Integer(6), new Integer(51));

            tileIndexMap.put(new Integer(9), new Integer(52));
            tileIndexMap.put(new Integer(13), new Integer(53));
            tileIndexMap.put(new Integer(7), new Integer(54));
            tileIndexMap.put(new Integer(46), new Integer(55));

            tileIndexMap.put(new Integer(47), new Integer(56));
            tileIndexMap.put(new Integer(51), new Integer(57));
            tileIndexMap.put(new Integer(52), new Integer(58));
            tileIndexMap.put(new Integer(58), new Integer(59));
            
            tileIndexMap.put(new Integer(59), new Integer(60));
            tileIndexMap.put(new Integer(60), new Integer(61));
            tileIndexMap.put(new Integer(61), new Integer(62));
            tileIndexMap.put(new Integer(63), new Integer(63));

            tileIndexMap.put(new Integer(65), new Integer(64));
            tileIndexMap.put(new Integer(15), new Integer(65));
            tileIndexMap.put(new Integer(16), new Integer(66));
            tileIndexMap.put(new Integer(62), new Integer(67));

            tileIndexMap.put(new Integer(318), new Integer(68));
            tileIndexMap.put(new Integer(319), new Integer(69));
            tileIndexMap.put(new Integer(174), new Integer(70));
            tileIndexMap.put(new Integer(182), new Integer(71));
            
            tileIndexMap.put(new Integer(8), new Integer(72));
            tileIndexMap.put(new Integer(34), new Integer(73));
            tileIndexMap.put(new Integer(17), new Integer(74));
            tileIndexMap.put(new Integer(18), new Integer(75));

            tileIndexMap.put(new Integer(307), new Integer(76));
            tileIndexMap.put(new Integer(120), new Integer(77));
            tileIndexMap.put(new Integer(112), new Integer(78));
            tileIndexMap.put(new Integer(37), new Integer(79));

            tileIndexMap.put(new Integer(36), new Integer(80));
            tileIndexMap.put(new Integer(198), new Integer(81));
            tileIndexMap.put(new Integer(200), new Integer(82));
            tileIndexMap.put(new Integer(199), new Integer(83));

            tileIndexMap.put(new Integer(53), new Integer(84));
            tileIndexMap.put(new Integer(54), new Integer(85));
            tileIndexMap.put(new Integer(55), new Integer(86));
            tileIndexMap.put(new Integer(56), new Integer(87));

            tileIndexMap.put(new Integer(273), new Integer(88));
            tileIndexMap.put(new Integer(49), new Integer(89));
            tileIndexMap.put(new Integer(50), new Integer(90));
            tileIndexMap.put(new Integer(41), new Integer(91));

            tileIndexMap.put(new Integer(42), new Integer(92));
            tileIndexMap.put(new Integer(43), new Integer(93));
            tileIndexMap.put(new Integer(80), new Integer(94));
            tileIndexMap.put(new Integer(88), new Integer(95));

            tileIndexMap.put(new Integer(96), new Integer(96));
            tileIndexMap.put(new Integer(104), new Integer(97));
            tileIndexMap.put(new Integer(275), new Integer(98));
            tileIndexMap.put(new Integer(276), new Integer(99));

            tileIndexMap.put(new Integer(278), new Integer(100));
            tileIndexMap.put(new Integer(270), new Integer(101));
            tileIndexMap.put(new Integer(277), new Integer(102));
            tileIndexMap.put(new Integer(253), new Integer(103));

            tileIndexMap.put(new Integer(66), new Integer(104));
            tileIndexMap.put(new Integer(73), new Integer(105));
            tileIndexMap.put(new Integer(69), new Integer(106));
            tileIndexMap.put(new Integer(67), new Integer(107));

            tileIndexMap.put(new Integer(75), new Integer(108));
            tileIndexMap.put(new Integer(76), new Integer(109));
            tileIndexMap.put(new Integer(77), new Integer(110));
            tileIndexMap.put(new Integer(68), new Integer(111));

            tileIndexMap.put(new Integer(71), new Integer(112));
            tileIndexMap.put(new Integer(78), new Integer(113));
            tileIndexMap.put(new Integer(72), new Integer(114));

            tileIndexMap.put(new Integer(327), new Integer(115));
            tileIndexMap.put(new Integer(326), new Integer(116));
            tileIndexMap.put(new Integer(325), new Integer(117));
            tileIndexMap.put(new Integer(332), new Integer(118));

            tileIndexMap.put(new Integer(333), new Integer(119));
            tileIndexMap.put(new Integer(335), new Integer(120));
            tileIndexMap.put(new Integer(334), new Integer(121));
            tileIndexMap.put(new Integer(64), new Integer(122));

            tileIndexMap.put(new Integer(79), new Integer(123));
            tileIndexMap.put(new Integer(74), new Integer(124));
            tileIndexMap.put(new Integer(312), new Integer(125));
            tileIndexMap.put(new Integer(11), new Integer(126));
            
            tileIndexMap.put(new Integer(328), new Integer(127));
            tileIndexMap.put(new Integer(336), new Integer(128));
            tileIndexMap.put(new Integer(321), new Integer(129));
            tileIndexMap.put(new Integer(19), new Integer(130));
            tileIndexMap.put(new Integer(20), new Integer(131));
            tileIndexMap.put(new Integer(21), new Integer(132));
            tileIndexMap.put(new Integer(22), new Integer(133));
            tileIndexMap.put(new Integer(23), new Integer(134));
            tileIndexMap.put(new Integer(24), new Integer(135));
            tileIndexMap.put(new Integer(322), new Integer(136));
            tileIndexMap.put(new Integer(330), new Integer(137));
            tileIndexMap.put(new Integer(331), new Integer(138));
            tileIndexMap.put(new Integer(323), new Integer(139));
            tileIndexMap.put(new Integer(329), new Integer(140));
            tileIndexMap.put(new Integer(40), new Integer(141));
            tileIndexMap.put(new Integer(39), new Integer(142));
        }
    }
    
    /**
     * Ids that join to the right: when a fired cell's left neighbour has one of these ids,
     * renderTiles paints that neighbour's image over the fired cell.
     */
    private int[] connectableTiles;
    public int specialTiles[];
    
     /**
      * Recreates the id lists, reads the level text, and parses it into fresh grids. The text must
      * hold width= and height= lines, one [layer] marker per layer, and after each marker a data=
      * section of comma-separated ids in row order.
      */
     public final void loadMap(String mapFile) {
        com.renderedideas.platform.Debug.log("Load Map");
        
        pendingCount = 0;
        
        // The lists are fixed literals recreated on each load, so every map uses the same
        // classification.
        extraTiles = new int[0];
        visibleTiles = new int[] {36, 37, 44, 45, 53, 54, 55, 56, 112, 120, 136, 144, 150, 151, 152, 158,
            159, 160, 166, 167, 168, 174, 175, 176, 182, 183, 184, 190, 191, 192, 198, 199, 200,
            215, 216, 222, 223, 224, 305, 306, 307, 308, 309, 310, 311, 352, 320, 344, 351, 359, 360, 30007, 312
        };
        int[] otherVisibles ={206,207,208
        };
        animatedTiles= new int[]{25, 26, 27,28, 29, 30, 31,32,33};
        hiddenTiles = new int [] {26, 27, 31, 32};
        blockTiles = new int []{2,4,5,7,9,13,17,18,34,46,47,51,52,58,59,60,61,63,65,15,16,62,318,319};
        solidTiles = new int[] {81, 82, 83, 84, 85, 86, 87, 89, 95, 113, 114, 115, 116, 117, 118, 119, 121,
            127, 145, 146, 147, 148, 149, 153, 157, 177, 178, 179, 180, 181, 185, 189, 209, 210,
            211, 212, 213, 217, 218, 220, 225, 229, 233, 237, 230, 231, 345, 346, 347, 348, 349,350,
            257,258,259,260,261,262,263,264,265,266,267,268,269,315,316,317,281,282,283,284,285,286,287,288,297,298,299,300,301,302,303,304,313,314,271
        };
        
        spawnTiles= new int[] {8,11,328,336,273,49,50,80,88,96,104,
			20,21,22,23,24,19,275,276,278,277,270,253,329,39,40};
		
        
        pickupTiles = new int[]{41, 42, 43};
        triggerTiles = new int[] {35};
	hazardTiles = new int[] {218,249,250,257,258,259,260,261,262,263,264,265,266,267,268,269,90,122,154,186,324,333,334,335,345,346,347,348,349,350};
        damageTiles = new int[] {81, 89, 87, 95, 113, 119, 121, 127, 145, 149, 153, 157, 177, 181, 185, 189,
            209, 217, 225, 233, 230, 231,241,213,221,229,237,297,298,299,300,301,302,303,304,313,314,315,316,317,350,345
        };                
        connectableTiles = new int[] {105, 106, 107, 108, 109, 110, 137, 138, 139, 140, 141, 142, 169,
        170, 171, 172, 201, 202, 203, 204};
        
        int[] objectTiles = {35, 64, 74, 66, 67, 68, 69, 71, 78, 73, 75, 76, 77, 6, 72, 79, 50, 49, 332, 325, 326, 327, 333,
            335, 334, 321, 322, 330, 331, 323};
        
        specialTiles = new int[] {332,333,334,};
        com.renderedideas.platform.Debug.log("Load Map 01");

        String in = null;
        try {
            in = com.renderedideas.platform.ResourceLoader.loadString(mapFile);
            com.renderedideas.platform.Debug.log("Load Map 02");
        } catch (Exception e) {
            e.printStackTrace();
        }        
        com.renderedideas.platform.Debug.log("Load Map  1");
        
        
        // Reads the digits after the first width= up to the newline but drops the one character
        // before it, so lines must end in a two-character break such as \r\n; "width=40\r\n" gives
        // 40.
        int start = in.indexOf("width=") + 6;
        mapWidthTiles = Integer.parseInt(in.substring(start, in.indexOf("\n", start) - 1));
        com.renderedideas.platform.Debug.log("Load Map 2");
        // Same rule for the first height= entry.
        start = in.indexOf("height=") + 7;
        mapHeightTiles = Integer.parseInt(in.substring(start, in.indexOf("\n", start) - 1));
        com.renderedideas.platform.Debug.log("Load Map 3");
        
        cachedHeight = mapHeightTiles * TILE_SIZE; 
        
        // How many layers?
        int layers = 0;
        // Counts layers by the number of [layer] markers; starting at -1 makes the first search
        // begin at index 0.
        int pos = -1;
        while (true) {
            pos = in.indexOf("[layer]", pos + 1);
            if (pos == -1)
                break;
            layers++;
        }
        com.renderedideas.platform.Debug.log("Load Map 4 ");
        
        // Both grids are built new, so drawn flags from an earlier map never carry over.
        tileData = new short[layers][mapHeightTiles][mapWidthTiles];
        drawn = new boolean[layers][mapHeightTiles][mapWidthTiles];
        com.renderedideas.platform.Debug.log("Load Map 5 ");
        pos = 0;
        for (int l = 0; l < layers; l++) {
            // Skips the 5 characters of data= and then 2 more, the line break after it, leaving
            // pos at the first id.
            pos = in.indexOf("data=", pos) + 5;
            pos += 2;
            
            for (int y = 0; y < mapHeightTiles; y++) {
                for (int x = 0; x < mapWidthTiles; x++) {
                    // A value ends at the next comma unless there is none or it lies more than 9
                    // characters away, as after a layer's last id; then it runs to its line end
                    // minus one character. trim() removes the break left before each row's first
                    // value, so "3,\r\n5," yields 3 then 5.
                    int endPos = in.indexOf(",", pos);
                    
                    if (endPos == -1 || endPos - pos > 9)
                        endPos = in.indexOf("\n", pos) - 1;
                    
                    tileData[l][y][x] = Short.parseShort(in.substring(pos, endPos).trim());
                    
                    drawn[l][y][x] = false;
                    
                    // Steps past the separator so pos points at the next value.
                    pos = endPos + 1;
                    TileAtlas.loadTile(tileData[l][y][x]);
                }
            }
        }
	    
        // Every loaded level starts with the camera at the map's top-left.
        cameraX = 0;
        cameraY = 0;
        
        mapPixelWidth = mapWidthTiles * TILE_SIZE;
        mapPixelHeight = mapHeightTiles * TILE_SIZE;
        
        com.renderedideas.platform.Debug.log("Load Map End");
    }

    /**
     * Moves the camera by dt pixels horizontally and by scrollVelocityY vertically, clamps it to
     * the map, then scrolls GameWorld.level. The horizontal step reaches GameWorld.level only when
     * neither horizontal clamp applied.
     */
    public final void updateCamera(float dt) {
        cameraX += dt;
        float prevY = cameraY;
        cameraY += scrollVelocityY;
        
        // Hitting the top also stops the vertical scroll.
        if (cameraY < 0) {
            scrollVelocityY = 0;
            cameraY = 0;
        }
        // At the bottom the camera is pinned and scrollVelocityY becomes the step actually taken.
        // From 290 with a step of 20 and a limit of 300, cameraY ends at 300 and the velocity is
        // 10.
        if (cameraY + Viewport.HEIGHT > mapHeightTiles * TILE_SIZE) {
            cameraY = (mapHeightTiles * TILE_SIZE) - Viewport.HEIGHT;
            scrollVelocityY = cameraY - prevY;
        }
        // The clamp branches skip the horizontal scroll call, so the background holds still while
        // the camera sits at either edge.
        if (cameraX + Viewport.WIDTH > mapWidthTiles * TILE_SIZE)
            cameraX = (mapWidthTiles * TILE_SIZE) - Viewport.WIDTH;
        else if (cameraX < 0)
            cameraX = 0;
        else
        {
            GameWorld.level.scroll(dt, 0);
        }
        // Runs every frame with the vertical step, after any horizontal scroll.
        GameWorld.level.scroll(0, scrollVelocityY);
        
    }

    /** Moves the camera a fifth of the way to keep target a third in from the left, centred in height. */
    public final void followTarget(Player target) {
        // The target is 50 px below the point that centres it gives a 10 px step this frame, so
        // the camera eases in rather than snapping.
        scrollVelocityY = (target.position.y - Viewport.HEIGHT / 2 - cameraY) * 0.2f;
        updateCamera((target.position.x - Viewport.WIDTH / 3 - cameraX) * 0.2f);
    }

    /** The scene scrolls with the camera: the background moves by the same step. */
    public final void scroll(float dx, float dy) {
        GameWorld.backgroundOffset += dx;
    }

    /**
     * Draws layer 0 over a window larger than the viewport, so cells just beyond the screen edges
     * already spawn their objects before they scroll into view.
     */
    public final void render(Graphics g) {
        updateViewSize();
        renderTiles(g, offsetX, offsetY, viewWidth, viewHeight, 0);
    }
    
    /**
     * Layers 1 and 2 are never drawn here; any other index is scanned the same way render scans
     * layer 0.
     */
    public final void renderLayer(Graphics graphics, int layer) {
        if (layer == 2 || layer == 1)
            return;
        updateViewSize();
        renderTiles(graphics, offsetX, offsetY, viewWidth, viewHeight, layer);
    }
    
    /**
     * The window starts 30% of the viewport left of and above the screen and spans 1.7 × its width
     * and 1.6 × its height. A 240×320 viewport gives offset (-72, -96) and size 408×512.
     */
    private void updateViewSize() {    
        float vpWidth = Viewport.WIDTH;
        float vpHeight = Viewport .HEIGHT;

        offsetX = -(int)(vpWidth * 0.3f);
	
	offsetY = -(int)(vpHeight * 0.3f);

	vpWidth += vpWidth * 0.7f;
	vpHeight += vpHeight * 0.6f;

        viewWidth = (int)(vpWidth);
        viewHeight = (int)(vpHeight);
    }
    
    /**
     * Walks the window a tile at a time: screen positions step by TILE_SIZE while mapX and mapY
     * step by one cell, keeping the two in line.
     */
    private void renderTiles(Graphics g, int x, int y, int width, int height, int layer) {
        int screenX, startX, endX;
        int screenY, startY, endY;
        int mapX;
        int mapY;
        
        // Snaps the window edge to the tile grid and shifts it by the camera's offset within a
        // tile. With x = -72 and cameraX = 30, startX = -6 - 72 = -78, and the first column is
        // 30/12 - 6 = -4, which the bounds check skips.
        startX = (-((int)cameraX % TILE_SIZE)) + ((x / TILE_SIZE) * TILE_SIZE);
        // Scans one extra tile when the grid is offset, to cover the part tile at the far edge.
        endX = startX + width + ((startX == 0) ? 0 : TILE_SIZE);
        
        startY = (-((int)cameraY % TILE_SIZE)) + ((y / TILE_SIZE) * TILE_SIZE);
        endY = startY + height + ((startY == 0) ? 0 : TILE_SIZE);
        
        mapY = (int)(cameraY) / TILE_SIZE + (y / TILE_SIZE);
        for (screenY = startY; screenY < endY; screenY += TILE_SIZE, mapY++) {
            mapX = (int)(cameraX) / TILE_SIZE + (x / TILE_SIZE);
            for (screenX = startX; screenX < endX; screenX += TILE_SIZE, mapX++) {

                // Cells outside the map are skipped, so the window may hang past any edge.
                if (mapX < 0 || mapX >= mapWidthTiles || mapY >= mapHeightTiles || mapY < 0)
                    continue;
                
                // A fired cell draws nothing of its own but can still show images borrowed from
                // its neighbours.
                if (drawn[layer][mapY][mapX]) {
                    
                    // The connectable left neighbour is drawn at this cell's screen position,
                    // covering the fired cell.
                    if (mapX != 0 && ArrayUtil.contains(connectableTiles, tileData[layer][mapY][mapX - 1])) {
                        renderTile(g, screenX, screenY, layer, mapX - 1, mapY);
                    }
                    
                    // A fired cell with id 329 shows the image of the cell one row up.
                    if (tileData[layer][mapY][mapX] == 329) {
                        renderTile(g, screenX, screenY, layer, mapX, mapY - 1);
                    }
                    
                    continue;
                    
                }
                
                // Key ids become objects through ObjectSpawner anywhere in the scan window, not
                // just on screen.
                if (tileIndexMap.containsKey(new Integer(tileData[layer][mapY][mapX]))&&drawn[layer][mapY][mapX] == false) {
                    if (tileData[layer][mapY][mapX] != 40 && tileData[layer][mapY][mapX] != 39) {
                        // Id 150 spawns without setting drawn, so spawnObject is called for it on
                        // every render while the cell stays in the window.
                        if (tileData[layer][mapY][mapX] == 150) {
                            ObjectSpawner.spawnObject(tileData[layer][mapY][mapX], mapY, mapX, layer);    
                        }
                        else {
                            
                            // Setting drawn before spawning makes every other key id spawn once,
                            // until a reset clears the flag.
                            drawn[layer][mapY][mapX] = true;
                            
                            ObjectSpawner.spawnObject(tileData[layer][mapY][mapX], mapY, mapX, layer);
                            
                        }
                    }
                    else if (screenX + TILE_SIZE > 0 && screenX + TILE_SIZE < Viewport.WIDTH && screenY + TILE_SIZE > 0 && screenY + TILE_SIZE < Viewport.HEIGHT) {
                        // Ids 39 and 40 act only when the cell's far corner lies inside the
                        // viewport, and only 39 has a case: it sets Player.markerInView and fires
                        // once.
                        switch(tileData[layer][mapY][mapX]) {
                            case 39:
                                Player.markerInView = true;
                                drawn[layer][mapY][mapX] = true;
                                break;
                            
                        }
                    }
                    
                } else if (ArrayUtil.contains(pickupTiles, tileData[layer][mapY][mapX])&& drawn[layer][mapY][mapX] == false) {
                    
                    if (!isOffScreen(mapX, mapY)) {
                        drawn[layer][mapY][mapX] = true;
                        ObjectSpawner.spawnObject(tileData[layer][mapY][mapX], mapY, mapX, layer);
                    } 
                    
                } 
                else if (tileData[layer][mapY][mapX] == 274) {
                    
                    // Id 274 fires once, when its cell reaches the visible area: the game is
                    // notified, then the HUD is closed if open, reset, updated and reopened, in
                    // that order.
                    if (!drawn[layer][mapY][mapX]) {
                        if (!isOffScreen(mapX, mapY)) {
                            
                            drawn[layer][mapY][mapX] = true;
                            GameWorld.onTriggerTile();
                            if(Hud.isOpen){
                                Hud.close();                                 
                            }
                            Hud.reset();
                            Hud.update();
                            Hud.open();
                        }
                    }
                } 
                else {
                    
                    // Any other id is drawn through renderTile; ids outside its ranges draw
                    // nothing.
                    renderTile(g, screenX, screenY, layer, mapX, mapY);
                }
            }
            
        }
    
    }
    
    
    // true unless the tile lies within the visible area on both axes
    private boolean isOffScreen(int x,int y){
        // Tests only the tile's top-left corner. With cameraX 100 and a 240-wide viewport, column
        // 9 (x 108) counts as on screen, while column 8 (x 96) and column 29 (x 348) are off.
        if (!(x * TILE_SIZE < cameraX - (0 * Viewport.WIDTH / 100) || x * TILE_SIZE > cameraX + Viewport.WIDTH * 100 / 100)
                    && !(y * TILE_SIZE < cameraY - (0 * Viewport.HEIGHT / 100) || y * TILE_SIZE > cameraY + Viewport.HEIGHT * 100 / 100)) {
            return false;
        }
        return true;
    }
    
    
    
    /**
     * Picks an atlas array by id range and an index within it. Ranges come in runs that skip ids,
     * and the number subtracted grows by one per skipped id, so indices stay contiguous in each
     * atlas array.
     */
    private void renderTile(Graphics g, int screenX, int screenY, int layer, int mapX, int mapY) {
        // For tileSet81: 81–87 give 0–6, 89–95 give 7–13 (90 - 82 = 8), 97–103 give 14–20 and
        // 105–111 give 21–27. The other multi-run arrays follow the same pattern, such as 257–269
        // giving 2–14 after 249–250 in tileSet249.
        if (tileData[layer][mapY][mapX] >= 81 && tileData[layer][mapY][mapX] <= 87){
              com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet81[tileData[layer][mapY][mapX]-81], screenX,screenY);
        }
        else if (tileData[layer][mapY][mapX] >= 89 && tileData[layer][mapY][mapX] <= 95)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet81[tileData[layer][mapY][mapX]-82], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 97 && tileData[layer][mapY][mapX] <= 103)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet81[tileData[layer][mapY][mapX]-83], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 105 && tileData[layer][mapY][mapX] <= 111)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet81[tileData[layer][mapY][mapX]-84], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] == 271)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet271[0], screenX,screenY);
        else if (tileData[layer][mapY][mapX] == 272)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet271[1], screenX,screenY);
        else if (tileData[layer][mapY][mapX] == 279)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet271[2], screenX,screenY);
        else if (tileData[layer][mapY][mapX] == 280)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet271[3], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 113 && tileData[layer][mapY][mapX] <= 119)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet113[tileData[layer][mapY][mapX]-113], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 121 && tileData[layer][mapY][mapX] <= 127)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet113[tileData[layer][mapY][mapX]-114], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 129 && tileData[layer][mapY][mapX] <= 135)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet113[tileData[layer][mapY][mapX]-115], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 137 && tileData[layer][mapY][mapX] <= 143)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet113[tileData[layer][mapY][mapX]-116], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 145 && tileData[layer][mapY][mapX] <= 149)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet145[tileData[layer][mapY][mapX]-145], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 153 && tileData[layer][mapY][mapX] <= 157)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet145[tileData[layer][mapY][mapX]-148], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 161 && tileData[layer][mapY][mapX] <= 165)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet145[tileData[layer][mapY][mapX]-151], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 169 && tileData[layer][mapY][mapX] <= 173)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet145[tileData[layer][mapY][mapX]-154], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 177 && tileData[layer][mapY][mapX] <= 181)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet177[tileData[layer][mapY][mapX]-177], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 185 && tileData[layer][mapY][mapX] <= 189)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet177[tileData[layer][mapY][mapX]-180], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 193 && tileData[layer][mapY][mapX] <= 197)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet177[tileData[layer][mapY][mapX]-183], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 201 && tileData[layer][mapY][mapX] <= 205)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet177[tileData[layer][mapY][mapX]-186], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 209 && tileData[layer][mapY][mapX] <= 213)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet209[tileData[layer][mapY][mapX]-209], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 217 && tileData[layer][mapY][mapX] <= 221)
           com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet209[tileData[layer][mapY][mapX]-212], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 225 && tileData[layer][mapY][mapX] <= 229)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet209[tileData[layer][mapY][mapX]-215], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 233 && tileData[layer][mapY][mapX] <= 237)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet209[tileData[layer][mapY][mapX]-218], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 241 && tileData[layer][mapY][mapX] <= 245)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet209[tileData[layer][mapY][mapX]-221], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 230 && tileData[layer][mapY][mapX] <= 231)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet230[tileData[layer][mapY][mapX]-230], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 337 && tileData[layer][mapY][mapX] <= 342)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet337[tileData[layer][mapY][mapX]-337], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 345 && tileData[layer][mapY][mapX] <= 350)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet337[tileData[layer][mapY][mapX]-339], screenX,screenY);
        else if (tileData[layer][mapY][mapX] >= 353 && tileData[layer][mapY][mapX] <= 358)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet337[tileData[layer][mapY][mapX]-341], screenX,screenY);
            
        
        else if (tileData[layer][mapY][mapX] >= 315 && tileData[layer][mapY][mapX] <= 317)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet315[tileData[layer][mapY][mapX]-315], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] == 324 )
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet324[tileData[layer][mapY][mapX]-324], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 249 && tileData[layer][mapY][mapX] <= 250)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet249[tileData[layer][mapY][mapX]-249], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 257 && tileData[layer][mapY][mapX] <= 269)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet249[tileData[layer][mapY][mapX]-255], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 361 && tileData[layer][mapY][mapX] <= 367)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet361[tileData[layer][mapY][mapX]-361], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 238 && tileData[layer][mapY][mapX] <= 240)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet238[tileData[layer][mapY][mapX]-238], screenX,screenY);
            
        else if (tileData[layer][mapY][mapX] >= 246 && tileData[layer][mapY][mapX] <= 248)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet246[tileData[layer][mapY][mapX]-246], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 254 && tileData[layer][mapY][mapX] <= 256)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet254[tileData[layer][mapY][mapX]-254], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 281 && tileData[layer][mapY][mapX] <= 296)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet281[tileData[layer][mapY][mapX]-281], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 297 && tileData[layer][mapY][mapX] <= 298)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet297[tileData[layer][mapY][mapX]-297], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 299 && tileData[layer][mapY][mapX] <= 300)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet299[tileData[layer][mapY][mapX]-299], screenX,screenY);
        
        else if (tileData[layer][mapY][mapX] >= 301 && tileData[layer][mapY][mapX] <= 302)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet301[tileData[layer][mapY][mapX]-301], screenX,screenY);
                    
        else if (tileData[layer][mapY][mapX] >= 303 && tileData[layer][mapY][mapX] <= 304)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet303[tileData[layer][mapY][mapX]-303], screenX,screenY);
                    
        else if (tileData[layer][mapY][mapX] >= 313 && tileData[layer][mapY][mapX] <= 314)
            com.renderedideas.platform.GraphicsUtil.drawImage(g,TileAtlas.tileSet313[tileData[layer][mapY][mapX]-313], screenX,screenY);                 
            
    }
    
    // the mapX and mapY arguments are ignored; the search always starts at the map origin
    public final Vector2 findTilePosition(int mapX, int mapY, int width, int height, int id) {
        // Scans layer 0 row by row, stepping a pixel counter by TILE_SIZE beside a cell counter,
        // and returns the pixel corner of the first cell holding id, or null if none does. width
        // and height are pixel extents, so a width of 120 covers 10 columns.
        int layer = 0;
        
        mapX = 0;
        mapY = 0;
        
        width += mapX;
        height += mapY;
        
        Vector2 point = null;
        
        for (int y = mapY, j = 0; y < height; y += TILE_SIZE, j++) {
            for (int x = mapX, i = 0; x < width; x += TILE_SIZE, i++) {
                // j and i index cells directly, so width and height must not exceed the map's
                // pixel size or the array access goes out of range.
                if (tileData[layer][j][i] == id)
                    return new Vector2(x, y);
            }
        }
        
        return point;    
    }
    
    /**
     * Clears drawn on layer 0 only, so every spawn and trigger there can fire again, and puts the
     * camera back at the origin.
     */
    public final void resetDrawn(int layerToClear) {
        for (int y = 0; y < mapHeightTiles; y++)
            for (int x = 0; x < mapWidthTiles; x++)
                try {
                    // A failing cell is logged with its indices and skipped instead of ending the
                    // loop.
                    drawn[0][y][x] = false;
                } catch (Exception e) {
                    com.renderedideas.platform.Debug.log("drawn[" + 0 + "][" + y + "][" + x + "]");
                    e.printStackTrace();
                }
        cameraX = 0;
        cameraY = 0;
        mapPixelWidth = mapWidthTiles * TILE_SIZE;
        mapPixelHeight = mapHeightTiles * TILE_SIZE;
        
        pendingCount = 0;
    }
    
    /**
     * Like resetDrawn, but cells whose id is in GameWorld.level's hiddenTiles keep drawn set, so
     * they do not spawn again.
     */
    public final void resetDrawnExceptHidden(int layerToClear) {
        for (int y = 0; y < mapHeightTiles; y++)
            for (int x = 0; x < mapWidthTiles; x++)
            {
	      if(!ArrayUtil.contains(GameWorld.level.hiddenTiles,tileData[0][y][x]))
	         drawn[0][y][x] = false;
            }
        cameraX = 0;
        cameraY = 0;
        mapPixelWidth = mapWidthTiles * TILE_SIZE;
        mapPixelHeight = mapHeightTiles * TILE_SIZE;
        
        pendingCount = 0;
        
    }
    /**
     * Converts a screen point to map pixels by adding the camera, and returns a hit only when the
     * layer-0 tile there has id 3.
     */
    public final TileHit getTileHitAt(int x,int y) {
        TileHit hit = null;
        if ((x += (int) cameraX) < 0) return hit;
        if ((y += (int) cameraY) < 0) return hit;
        if (y >= TILE_SIZE * mapHeightTiles) return hit;
        if (x < 0) return hit;
        if (x >= TILE_SIZE * mapWidthTiles) return hit;
        
        if (tileData[0][y / TILE_SIZE][x / TILE_SIZE] <= 0 || tileData[0][y / TILE_SIZE][x / TILE_SIZE] != 3) {
            return hit;
        }
        
        
        hit = new TileHit();
        hit.id = tileData[0][y / TILE_SIZE][x / TILE_SIZE];
        // The hit position is the tile corner back in screen pixels. Screen x 30 with cameraX 100
        // becomes map x 130 in column 10, whose corner at 120 is reported as 20.
        hit.position.x = (x / TILE_SIZE) * TILE_SIZE - cameraX;
        hit.position.y = (y / TILE_SIZE) * TILE_SIZE - cameraY;
        
        return hit;
        
    }
    
    
    
    
    /**
     * Returns the hit for the first point, in array order, where findTileAt finds a solid, hazard
     * or trigger tile; points are taken as map pixels with no camera offset. Returns null if none
     * matches or points is empty.
     */
    public final TileHit findFirstTile(Vector2[] points, boolean existenceCheck)
    {
        TileHit hit = null;
        for (int i = 0; i < points.length; i++) {
            hit = findTileAt((int)points[i].x, (int)points[i].y, true);
            if (hit != null) {
                return hit;
            }
        }
        return hit;
    }
    
    /**
     * Casting truncates toward zero, so -0.5 becomes 0 and passes the lower bounds checks.
     */
    public final TileHit findTile(float x, float y, boolean existenceCheck) {
    	return findTileAt((int) x, (int)y, existenceCheck);
    }
    
    /**
     * When existenceCheck is false, x and y are screen pixels and the camera is added; when true,
     * they are used as map pixels.
     */
    public final TileHit findTileAt(int x, int y, boolean existenceCheck) {
        TileHit hit = null;
        if (!existenceCheck) {
            x += (int) cameraX;
            y += (int) cameraY;
        }
        if (y < 0) return hit;
        if (y >= TILE_SIZE * mapHeightTiles) return hit;
        if (x < 0) return hit;
        if (x >= TILE_SIZE * mapWidthTiles) return hit;
                   
        // Matches a positive solid id, or any hazard or trigger id; the > 0 test applies only to
        // the solid check.
        if (!(tileData[0][y / TILE_SIZE][x / TILE_SIZE] > 0 && ArrayUtil.contains(solidTiles, tileData[0][y / TILE_SIZE][x / TILE_SIZE])
                || isHazardTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]) || isTriggerTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]))) {
            return hit;
        }        
        
        hit = new TileHit();
        hit.id = tileData[0][y / TILE_SIZE][x / TILE_SIZE];
        hit.position.x = (x / TILE_SIZE) * TILE_SIZE - cameraX;
        hit.position.y = (y / TILE_SIZE) * TILE_SIZE - cameraY;
        
        return hit;
    }

    /**
     * Takes a screen point, adds the camera, and reports the layer-0 tile there only if it is a
     * hazard or damage tile.
     */
    public final TileHit findTileUnder (Vector2 point, boolean existenceCheck) 
    {
        int x = (int) point.x;
        int y =(int) point.y;
        TileHit hit = null;
        if ((x += (int) cameraX) < 0) return hit;
        if ((y += (int) cameraY) < 0) return hit;
        if (y >= TILE_SIZE * mapHeightTiles) return hit;
        if (x < 0) return hit;
        if (x >= TILE_SIZE * mapWidthTiles) return hit;

        if (tileData[0][y / TILE_SIZE][x / TILE_SIZE] <= 0 || !(isHazardTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]) || isDamageTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]))) {
            return hit;
        }
        
        hit = new TileHit();
        hit.id = tileData[0][y / TILE_SIZE][x / TILE_SIZE];
        hit.position.x = (x / TILE_SIZE) * TILE_SIZE - cameraX;
        hit.position.y = (y / TILE_SIZE) * TILE_SIZE - cameraY;
        
        return hit;
    }

    
    
    /**
     * Takes map pixels with no camera added and reports trigger, hazard and damage tiles and ids
     * 17 and 18; the returned position is still made screen-relative.
     */
    public final TileHit findPassableTile(float tx, float ty, boolean existenceCheck) {
        int x = (int)tx, y = (int)ty;
        TileHit hit = null;
        if (y < 0) return hit;
        if (y >= TILE_SIZE * mapHeightTiles) return hit;
        if (x < 0) return hit;
        if (x >= TILE_SIZE * mapWidthTiles) return hit;

        if (tileData[0][y / TILE_SIZE][x / TILE_SIZE] <= 0 || !(isTriggerTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]) || isHazardTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]) 
                || tileData[0][y / TILE_SIZE][x / TILE_SIZE] == 17 || tileData[0][y / TILE_SIZE][x / TILE_SIZE] == 18 || isDamageTile(tileData[0][y / TILE_SIZE][x / TILE_SIZE]))) {
            return hit;
        }
        
        hit = new TileHit();
        hit.id = tileData[0][y / TILE_SIZE][x / TILE_SIZE];
        hit.position.x = (x / TILE_SIZE) * TILE_SIZE - cameraX;
        hit.position.y = (y / TILE_SIZE) * TILE_SIZE - cameraY;
        
        return hit;
        
    }
    
    /**
     * Releases the grids, including the static drawn. tileIndexMap is built only by the
     * constructor, so a new TileMap is needed before rendering again.
     */
    public final void unload () {
        drawn = null;
        tileData = null;
        tileIndexMap.clear();
        tileIndexMap = null;
    }
    
    /**
     * loadMap sets extraTiles to an empty array, so this returns false for every id.
     */
    public final boolean isExtraTile(int id) {
        return ArrayUtil.contains(extraTiles, id);
    }
    
    private boolean isHazardTile(int id) {
    	return ArrayUtil.contains(hazardTiles, id);
    }
    
    public final boolean isTriggerTile(int id) {
        return ArrayUtil.contains(triggerTiles, id);
    }
    
    private boolean isDamageTile(int id) {
        return ArrayUtil.contains(damageTiles, id);
    }
    
    /**
     * Counts matching cells over every layer, taking the layer count from tileData itself.
     */
    public final int countTiles(int tileID) {
        int count = 0;
        for (int layer = 0; layer < tileData.length; layer++)
            for (int y = 0; y < mapHeightTiles; y++)
                for (int x = 0; x < mapWidthTiles; x++)
                    if (tileData[layer][y][x] == tileID)
                        count++;
        
        return count;
    }
}
