/*
 * The world's object passes. An object that is done with raises requestRemoval during its own
 * update, or answers true when the player touches it, and the world then takes it out of its list.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SceneManager {
    public static boolean requestRemoval;

    /** Updates every live object once, removes those that asked to go and lets the rest touch the player. */
    public static void update(Player player) {
        update(player, ObjectLists.zones);
        update(player, ObjectLists.objects);
        update(player, ObjectLists.markers);
    }

    private static void update(Player player, Vector objects) {
        for (int i = 0; i < objects.size(); i++) {
            GameObject object = (GameObject) objects.elementAt(i);
            requestRemoval = false;
            object.update();
            if (requestRemoval) {
                objects.removeElementAt(i--);
            } else if (object.hitbox != null && object.hitbox.collidesWith(player.hitbox, false)
                    && object.onCollision(player) && objects.indexOf(object) >= 0) {
                // true from onCollision means the player used the object up.
                objects.removeElement(object);
                i--;
            }
        }
        requestRemoval = false;
    }

    /** While a message shows, only the messages are drawn over the player. */
    public static boolean isRenderable(int type) {
        return type == 253 || type == 270 || (type >= 275 && type <= 278);
    }

    public static void renderBack(Graphics g) {
        render(g, ObjectLists.zones);
    }

    public static void renderMid(Graphics g) {
        render(g, ObjectLists.objects);
    }

    public static void renderFront(Graphics g) {
        render(g, ObjectLists.markers);
        GameWorld.player.healthBar.render(g);
        EggActor.renderCounter(g);
        Hud.render(g);
    }

    private static void render(Graphics g, Vector objects) {
        for (int i = 0; i < objects.size(); i++) {
            ((GameObject) objects.elementAt(i)).render(g);
        }
    }
}
