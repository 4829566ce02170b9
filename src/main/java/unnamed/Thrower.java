package unnamed;

/** An enemy (312) that throws a rolling melon toward the player every two seconds while on screen. */
final class Thrower extends MapObject {
    private static final int THROW_FRAMES = 50;
    private int time;

    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(24, 24, Assets.ENEMY), 2);
    }

    public void update() {
        flipped = towardPlayer() < 0;
        if (screenPosition.x > 0 && screenPosition.x < Game.screenWidth && ++time % THROW_FRAMES == 0) {
            GameWorld.add(new WaterMelon(position.x, position.y, towardPlayer(), GameWorld.level.mirrored));
        }
        super.update();
    }

    public boolean onCollision(GameObject other) {
        return fight(other);
    }
}
