// Stand-in for the Nokia UI gesture API: MicroEmulator has no gesture source, so the canvas hands
// each pointer press-drag-release to dispatchDrag, which passes it on as a drag gesture.
package com.nokia.mid.ui.gestures;

import java.util.Hashtable;
import java.util.Vector;

public class GestureRegistrationManager {
    private static final Hashtable zones = new Hashtable();
    private static final Hashtable listeners = new Hashtable();

    public static boolean register(Object container, GestureInteractiveZone zone) {
        Vector list = (Vector) zones.get(container);
        if (list == null) {
            list = new Vector();
            zones.put(container, list);
        }
        list.addElement(zone);
        return true;
    }

    public static void setListener(Object container, GestureListener listener) {
        listeners.put(container, listener);
    }

    public static void unregisterAll(Object container) {
        zones.remove(container);
    }

    /** Sends a drag of (dx, dy) on the container to its listener, through each drag zone. */
    public static void dispatchDrag(Object container, int dx, int dy) {
        Vector list = (Vector) zones.get(container);
        GestureListener listener = (GestureListener) listeners.get(container);
        if (list == null || listener == null || (dx == 0 && dy == 0)) return;
        for (int i = 0; i < list.size(); i++) {
            GestureInteractiveZone zone = (GestureInteractiveZone) list.elementAt(i);
            if (zone.supports(GestureInteractiveZone.GESTURE_DRAG)) {
                listener.gestureAction(container, zone, new GestureEvent(GestureInteractiveZone.GESTURE_DRAG, dx, dy));
            }
        }
    }
}
