package unnamed;

/** A piece of scenery the map places (2 to 65, 318, 319); it only stands there. */
final class Scenery extends MapObject {
    public void init(int type, float x, float y) {
        place(type, x, y, Assets.frames(12, 12, Assets.TILE), 0);
    }
}
