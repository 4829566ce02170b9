package unnamed;

/** The player's genie, which flies until the lamp is taken. */
public final class GenieActor {
    public boolean isFlying;
}
