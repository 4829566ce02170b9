/*
 * The base of every object the map spawns. The world updates each live object, lets it touch the
 * player through onCollision and draws it with render; subclasses override the hooks they use.
 * screenPosition is the world position less the camera, refreshed by each object every update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameObject {
    /** The spawn tile id of the object; 0 is the player. */
    public int type;
    public Vector2 screenPosition = new Vector2();
    /** Push-out written by Hitbox and the motion a dead body falls with. */
    public Vector2 displacement = new Vector2();
    public Vector2 velocity = new Vector2();
    public Hitbox hitbox;
    public HealthBar healthBar;
    public Animator animator;
    public boolean flipped;
    public boolean facingRight;
    public boolean dead;
    /** Whether touching the object hurts right now. */
    public boolean hazardous;
    public float width;
    public float height;
    /** The hitbox size; the object kinds name it hitbox, hit or body. */
    public float hitboxWidth;
    public float hitboxHeight;
    public float hitWidth;
    public float hitHeight;
    public float bodyWidth;
    public float bodyHeight;
    public Vector2 speed;
    /** The map cell that spawned the object, so the map can spawn it again once it is gone. */
    public int layer;
    public int col;
    public int row;

    /** Places the object for its map cell. */
    public void init(int type, float x, float y) {
    }

    public void init(int type, float x, float y, int startHealth) {
        init(type, x, y);
    }

    public final void setSpawnInfo(int layer, int column, int row) {
        this.layer = layer;
        this.col = column;
        this.row = row;
    }

    public void update() {
    }

    public void render(Graphics g) {
    }

    /** The player touched this object; true stops the world testing the others this frame. */
    public boolean onCollision(GameObject other) {
        return false;
    }

    public void hurt(Object source, int amount) {
    }

    public void die() {
    }

    /** Animator calls this when a clip that does not loop for ever has played out. */
    public void onAnimationEnd(int animation) {
    }
}
