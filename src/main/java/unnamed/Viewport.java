package unnamed;

/** The size of the game area the camera shows. */
public final class Viewport {
    public static final int WIDTH = Game.screenWidth;
    public static final int HEIGHT = Game.screenHeight;
}
