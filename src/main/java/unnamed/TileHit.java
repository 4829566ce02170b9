package unnamed;

/** A map cell found by a TileMap lookup: its id and its top-left corner on screen. */
public final class TileHit {
    public int id;
    public Vector2 position = new Vector2(0, 0);
}
