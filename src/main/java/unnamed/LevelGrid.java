package unnamed;

/** What the player has taken from each map cell: eggs per level and keys per layer. */
public final class LevelGrid {
    public static boolean[][][] eggGrid;
    public static boolean[][][] keyFlags;
}
