package unnamed;

/** A sign (17, 18) that points the way the level goes: -1 left, 1 right. */
final class DirectionalObject extends MapObject {
    public int direction;

    DirectionalObject() {
        animator = new Animator(this);
        animator.addAnimation(Assets.frames(12, 20, Assets.TILE), 400);
        hitbox = new Hitbox(this, 0, 0);
    }

    public void turnAround() {
        flipped = direction < 0;
        refresh();
    }
}
