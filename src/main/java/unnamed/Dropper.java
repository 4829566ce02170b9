package unnamed;

/** A dropper (273) hanging over the path that lets a falling item go when the player passes under it. */
final class Dropper extends MapObject {
    private int time;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(24, 12, Assets.TILE), 0);
    }

    public void update() {
        if (time > 0) {
            time--;
        } else if (Math.abs(GameWorld.player.position.x - position.x) < 2 * TileMap.TILE_SIZE
                && GameWorld.player.position.y > position.y) {
            new FallingItem(this, screenPosition.x, screenPosition.y + hitboxHeight);
            time = 60;
        }
        super.update();
    }
}
