// Stand-in for the Nokia UI gesture API: receives the gestures of a registered container.
package com.nokia.mid.ui.gestures;

public interface GestureListener {
    void gestureAction(Object container, GestureInteractiveZone zone, GestureEvent event);
}
