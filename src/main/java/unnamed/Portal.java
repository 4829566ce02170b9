package unnamed;

/** The portal at the end of the level (329): the player entering it clears the level. */
final class Portal extends MapObject {
    Portal(int type, float x, float y) {
        place(type, x, y, Assets.frames(24, 36, Assets.PICKUP), 0);
    }

    public boolean onCollision(GameObject other) {
        if (other.type == 0) {
            GameWorld.finishLevel();
            return true;
        }
        return false;
    }
}
