/*
 * Makes an enemy hop. Each 40th frame counted on the ground, it jumps with velocity.y set to -7
 * and velocity.x set to 1.5 times towardPlayer(). With 0.5 of gravity a frame it lands 27 frames
 * later. Type 311 is placed with 2 rather than 1.
 */
package unnamed;

/** An enemy (166, 310, 311) that hops toward the player from the ground it stands on. */
final class Jumper extends MapObject {
    private float groundY;
    private int time;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(20, 20, Assets.ENEMY), type == 311 ? 2 : 1);
        groundY = position.y;
    }

    public void update() {
        // The counter only advances while the body is on the ground, because ++time is skipped
        // when the first test fails.
        if (position.y >= groundY && ++time % 40 == 0) {
            velocity.y = -7.0f;
            velocity.x = 1.5f * towardPlayer();
            flipped = velocity.x < 0;
        }
        velocity.y += 0.5f;
        // The height is clamped so the body never sinks below its spawn ground.
        position.y = Math.min(position.y + velocity.y, groundY);
        if (position.y < groundY) {
            // The body moves sideways only while it is in the air, so it stays put between hops.
            position.x += velocity.x;
        }
        super.update();
    }

    public boolean onCollision(GameObject other) {
        return fight(other);
    }
}
