package unnamed;

import java.util.Vector;

/** The world's objects: every live object, and the zones and markers kept apart from them. */
public final class ObjectLists {
    public static Vector objects = new Vector();
    public static Vector zones = new Vector();
    public static Vector markers = new Vector();
}
