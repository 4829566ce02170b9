package unnamed;

/** A gate (50): a narrow door, opened by a key the same way. */
final class Gate extends Door {
    Gate() {
        hitboxWidth = 12;
    }
}
