package unnamed;

import java.util.Vector;

/** The world's objects: every live object, and the zones and markers kept apart from them. */
public final class ObjectLists {
    /** Objects register themselves and the spawner adds them too; each is kept once. */
    public static Vector objects = new Vector() {
        public synchronized boolean add(Object object) {
            return !contains(object) && super.add(object);
        }

        public synchronized void addElement(Object object) {
            add(object);
        }
    };
    public static Vector zones = new Vector();
    public static Vector markers = new Vector();
}
