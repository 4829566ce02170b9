// Stand-in for the Nokia UI gesture API: one gesture with its drag distance.
package com.nokia.mid.ui.gestures;

public class GestureEvent {
    private final int type, dragDistanceX, dragDistanceY;

    GestureEvent(int type, int dragDistanceX, int dragDistanceY) {
        this.type = type;
        this.dragDistanceX = dragDistanceX;
        this.dragDistanceY = dragDistanceY;
    }

    public int getType() {
        return type;
    }

    public int getDragDistanceX() {
        return dragDistanceX;
    }

    public int getDragDistanceY() {
        return dragDistanceY;
    }
}
