package unnamed;

/** A guard (352) that paces before the spot it keeps and takes three hits. */
final class Guard extends MapObject {
    private float homeX;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(24, 36, Assets.ENEMY), 3);
        homeX = position.x;
        velocity.x = 1.0f;
    }

    public void update() {
        position.x += velocity.x;
        if (Math.abs(position.x - homeX) > 2 * TileMap.TILE_SIZE) {
            velocity.x = -velocity.x;
        }
        flipped = velocity.x < 0;
        super.update();
    }

    public boolean onCollision(GameObject other) {
        return fight(other);
    }
}
