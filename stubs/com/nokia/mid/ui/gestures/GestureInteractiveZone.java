// Stand-in for the Nokia UI gesture API: a zone that asks for gesture events of the given types.
package com.nokia.mid.ui.gestures;

public class GestureInteractiveZone {
    public static final int GESTURE_DRAG = 0x04;
    private final int gestures;

    public GestureInteractiveZone(int gestures) {
        this.gestures = gestures;
    }

    public boolean supports(int gesture) {
        return (gestures & gesture) != 0;
    }
}
