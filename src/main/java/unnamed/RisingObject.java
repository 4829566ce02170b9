package unnamed;

/** An object (1) that rises from below the screen on a slant and hurts the player it touches. */
final class RisingObject extends MapObject {
    public void update() {
        position.x += velocity.x;
        position.y += velocity.y;
        if (screenPosition.y + hitboxHeight < 0) {
            dead = true;
        }
        super.update();
    }

    public boolean onCollision(GameObject other) {
        if (other.type == 0) {
            ((Player) other).takeHit(this);
        }
        return false;
    }
}
