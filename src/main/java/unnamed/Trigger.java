package unnamed;

/** A trigger (307): the player passing it makes it the point to come back to after a lost life. */
final class Trigger extends MapObject {
    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(12, 36, 0), 0);
    }

    public boolean onCollision(GameObject other) {
        if (other.type == 0) {
            GameWorld.onTriggerTile();
            dead = true;
        }
        return false;
    }
}
