package unnamed;

/** The player's slot for a stone egg: its state, and the state it goes back to. */
public final class EggSlot {
    public int slotState;
    public int slotDefault;
}
