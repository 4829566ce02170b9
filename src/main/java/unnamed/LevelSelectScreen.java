/*
 * Draws one box per level, three to a row, and lets keys or a touch move the yellow highlight and
 * start a level. Both input paths end in choose, which checks the range and the unlock count
 * before setting GameWorld.levelNumber and switching to screen 602. Painting and the pointer hit
 * test share boxX and boxY, so a touched box is the box drawn there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The level select (607): one box per shipped level. Levels up to TextRenderer.unlockedLevels
 * start the game world (602) with GameWorld.levelNumber set; the others are locked.
 */
final class LevelSelectScreen extends Screen {
    static final int LEVEL_COUNT = 2;
    private static final int COLUMNS = 3;
    private final int boxSize = Game.screenWidth / 5;
    private final int gap = Game.screenWidth / 10;
    private int selected = 1;

    public void update() {
    }

    private int boxX(int level) {
        // The column is (level - 1) % 3; with a 240-pixel screen, boxSize is 48 and gap 24, so
        // level 2 starts at 24 + 1 * 72 = 96.
        return gap + ((level - 1) % COLUMNS) * (boxSize + gap);
    }

    private int boxY(int level) {
        // The row is (level - 1) / 3, so with two levels both boxes sit on the first row, a
        // quarter of the way down.
        return Game.screenHeight / 4 + ((level - 1) / COLUMNS) * (boxSize + gap);
    }

    public void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        String title = "Select Level";
        TextRenderer.font.draw(title, g, (Game.screenWidth - TextRenderer.font.getWidth(title)) / 2, Game.screenHeight / 20);
        for (int level = 1; level <= LEVEL_COUNT; level++) {
            boolean open = level <= TextRenderer.unlockedLevels;
            g.setColor(open ? 0x3366cc : 0x555555);
            g.fillRect(boxX(level), boxY(level), boxSize, boxSize);
            if (level == selected) {
                g.setColor(0xffff00);
                // The outline starts 2 pixels outside the box and spans boxSize + 3, leaving a
                // 1-pixel margin past the right and bottom edges.
                g.drawRect(boxX(level) - 2, boxY(level) - 2, boxSize + 3, boxSize + 3);
            }
            String label = open ? String.valueOf(level) : "Locked";
            TextRenderer.gameplayFont.draw(label, g, boxX(level) + (boxSize - TextRenderer.gameplayFont.getWidth(label)) / 2,
                    boxY(level) + (boxSize - TextRenderer.gameplayFont.getHeight()) / 2);
        }
    }

    /** Starts level if it is unlocked; a locked level does nothing. */
    private void choose(int level) {
        if (level >= 1 && level <= LEVEL_COUNT && level <= TextRenderer.unlockedLevels) {
            GameWorld.levelNumber = level;
            TextRenderer.changeScreen(602);
        }
    }

    public void keyPressed(int key) {
        if (key == 107 || key == 116) {
            selected = Math.max(1, selected - 1);
        } else if (key == 109 || key == 117) {
            selected = Math.min(LEVEL_COUNT, selected + 1);
        } else if (key == 105 || key == 114) {
            // A row step is clamped to the first or last level, so from level 2 a row down gives
            // min(2, 5) = 2.
            selected = Math.max(1, selected - COLUMNS);
        } else if (key == 111 || key == 115) {
            selected = Math.min(LEVEL_COUNT, selected + COLUMNS);
        } else if (key == 108 || key == 103) {
            choose(selected);
        }
    }

    public void onPointerPressed(int pointerId, int x, int y) {
        for (int level = 1; level <= LEVEL_COUNT; level++) {
            // The ranges are half-open, so a press on a box's right or bottom edge pixel misses
            // it.
            if (x >= boxX(level) && x < boxX(level) + boxSize && y >= boxY(level) && y < boxY(level) + boxSize) {
                selected = level;
                choose(level);
                return;
            }
        }
    }

    public void onBackKey() {
        TextRenderer.changeScreen(606);
    }
}
