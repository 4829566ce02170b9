package unnamed;

/** The map cell of a door or gate, kept in the markers list. */
final class Marker extends GameObject {
    public final Vector2 position;

    Marker(int type, float x, float y) {
        this.type = type;
        position = new Vector2(x, y);
    }
}
