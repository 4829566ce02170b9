package unnamed;

/** A crate on the map (8): it stops the player, and an attack or a stomp breaks it. */
final class Crate extends MapObject {
    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(12, 12, Assets.TILE), 1);
    }

    public boolean onCollision(GameObject other) {
        if (other.type == 0 && !((Player) other).attacking && !((Player) other).stomping) {
            ((Player) other).applyKnockback(towardPlayer());
            return false;
        }
        return fight(other);
    }
}
