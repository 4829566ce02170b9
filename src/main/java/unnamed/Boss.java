package unnamed;

import javax.microedition.lcdui.Graphics;

/** The boss (150): paces the arena, takes ten hits shown on its bar, and its fall clears the level. */
final class Boss extends MapObject {
    /** Set once the boss has fallen: its guards then fall with it. */
    public static boolean defeated;
    private float homeX;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(48, 48, Assets.ENEMY), 10);
        homeX = position.x;
        velocity.x = 1.5f;
        defeated = false;
    }

    public void update() {
        if (dead) {
            defeated = true;
            GameWorld.finishLevel();
            return;
        }
        position.x += velocity.x;
        if (Math.abs(position.x - homeX) > 5 * TileMap.TILE_SIZE) {
            velocity.x = -velocity.x;
        }
        flipped = velocity.x < 0;
        healthBar.update();
        animator.update();
        refresh();
    }

    public void render(Graphics g) {
        super.render(g);
        healthBar.render(g);
    }

    public boolean onCollision(GameObject other) {
        return fight(other);
    }
}
