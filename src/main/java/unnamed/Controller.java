package unnamed;

/** The level's scroller (321): how fast the screen scrolls and where it holds the player. */
final class Controller extends GameObject {
    public float scrollSpeed;
    public float followSpeed = 2.0f;
    public float scrollTargetX = Game.screenWidth / 3;
    public boolean scrollLocked;

    Controller() {
        GameWorld.scroller = this;
    }
}
