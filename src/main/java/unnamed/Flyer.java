/*
 * Drives a flying enemy. Its height follows the sine of a frame count, swinging 12 pixels either
 * side of a line one tile above its spawn. It moves sideways only while its last screen x lies
 * inside the screen.
 */
package unnamed;

/** A flying enemy (159, 160) that sways up and down while drifting toward the player. */
final class Flyer extends MapObject {
    private float baseY;
    private int time;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(24, 16, Assets.ENEMY), 1);
        baseY = position.y - TileMap.TILE_SIZE;
    }

    public void update() {
        time++;
        // The angle grows by 0.1 each frame, so one full sway takes about 63 frames.
        position.y = baseY + 12 * (float) Math.sin(time / 10.0);
        if (screenPosition.x > 0 && screenPosition.x < Game.screenWidth) {
            // Sideways speed is towardPlayer() times 1.0 for type 160 or 0.5 for type 159, and the
            // body faces the way that value points.
            position.x += (type == 160 ? 1.0f : 0.5f) * towardPlayer();
            flipped = towardPlayer() < 0;
        }
        super.update();
    }

    public boolean onCollision(GameObject other) {
        return fight(other);
    }
}
