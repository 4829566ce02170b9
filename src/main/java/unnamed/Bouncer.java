/*
 * Bounces in place: velocity.y gains 0.5 each frame. When the body reaches or passes its spawn
 * height it is snapped back there and relaunched upward, at 4 for type 198, 5.5 for 199 and 7 for
 * 200.
 */
package unnamed;

/** An enemy (198, 199, 200) that bounces on the spot, higher for each higher type. */
final class Bouncer extends MapObject {
    private float groundY;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(20, 20, Assets.ENEMY), 1);
        groundY = position.y;
    }

    public void update() {
        velocity.y += 0.5f;
        position.y += velocity.y;
        if (position.y >= groundY) {
            position.y = groundY;
            velocity.y = -4.0f - (type - 198) * 1.5f;
        }
        super.update();
    }

    public boolean onCollision(GameObject other) {
        return fight(other);
    }
}
