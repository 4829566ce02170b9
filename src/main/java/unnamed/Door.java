package unnamed;

/** A door (49) that stops the player until a key has been picked up; the key opens it. */
class Door extends MapObject {
    public int frameWidth;
    public int frameHeight;

    Door() {
        hitboxWidth = 24;
        hitboxHeight = 36;
    }

    public boolean onCollision(GameObject other) {
        if (other.type != 0) {
            return false;
        }
        if (GameWorld.keysCollected > 0) {
            GameWorld.keysCollected--;
            SoundManager.play(GameStates.pickupSound);
            dead = true;
        } else {
            ((Player) other).applyKnockback(towardPlayer());
        }
        return false;
    }
}
