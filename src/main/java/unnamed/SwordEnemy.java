package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;

import javax.microedition.lcdui.Graphics;

public final class SwordEnemy extends GameObject
{
    private Point position;
    private float speed;
    private float hoverOffset;
    private Point velocity;
    private float jumpOffset;
    private float halfWidth;
    private boolean walking;

    public SwordEnemy()
    {
    	// Dead zone for type 144 turning toward the player: a screen 240 wide gives 24.
    	halfWidth = (Screen.width * 10 / 100);
    }

    public final void init(final int type, final float x, final float y) {
        this.type = type;
        screenPosition = new Point();
        motion = new Point();
        animation = new Animation(this);
        animation.addAnimation(TileAtlas.swordEnemyWalk, 500);
        animation.addAnimation(TileAtlas.swordEnemyGuard, 300);
        animation.addAnimation(TileAtlas.swordEnemyDie, 500);
        animation.addAnimation(TileAtlas.swordEnemyHurt, 100);
        // Type 136 walks toward the player's world position at spawn. It is flipped and gets speed
        // -0.4 when the player is to the left.
        if (type == 136) {
            animation.setAnimation(0, false, -1);
            if (GameWorld.player.screenPosition.x + GameWorld.map.scrollX < x) {
                flipped = true;
            }
            else {
                flipped = false;
            }
            speed = 0.4f * (flipped ? -1 : 1);
            health = new Health(this, 3);
            jumpOffset = animation.getFrameHeight() * 0.05f;
        }
        else {
            // Other types stand still in the guard animation with 2 health.
            walking = true;
            animation.setAnimation(1, false, -1);
            speed = 0.0f;
            health = new Health(this, 2);
            boxWidth = 50;
            jumpOffset = -animation.getFrameHeight() * 0.125f;
        }
        // For every type, both box sides end up as 20.
        boxHeight = (boxWidth = 20);
        collisionBox = new CollisionBox(this, boxWidth, boxHeight);
        // A box height of 20 gives hoverOffset 2 and position.y = y + 3.
        hoverOffset = collisionBox.getHeight() * 10 / 100;
        collisionBox.refresh(this, boxWidth, boxHeight);
        position = new Point();
        position.x = x + 6.0f;
        position.y = y + 13.0f - collisionBox.getHeight() / 2;
        screenPosition.x = position.x - GameWorld.map.scrollX;
        screenPosition.y = position.y - GameWorld.map.scrollY;
        animation.advance();
        new Point();
        new Point();
        velocity = new Point();
        motion = new Point();
        animation.advance();
        collisionBox.refresh(this, boxWidth, boxHeight);
        GameWorld.register(this);
    }

    public final void update() {
        health.tick();
        // velocity stays zero until turnAround, so motion only builds up while dying. It is capped
        // at ±4 sideways and 15 downward.
        if (velocity.x > 0.0f) {
            motion.x += velocity.x;
            if (motion.x > 4.0f) {
                motion.x = 4.0f;
            }
        }
        else {
            motion.x += velocity.x;
            if (motion.x < -4.0f) {
                motion.x = -4.0f;
            }
        }
        motion.y += velocity.y;
        if (motion.y > 15.0f) {
            motion.y = 15.0f;
        }
        position.x += motion.x;
        position.y += motion.y;
        // turn back at a ledge or a wall
        if (speed > 0.0f) {
            position.x += speed;
            if (GameWorld.map.findTile(position.x + collisionBox.getWidth() / 2, position.y + collisionBox.getHeight() / 2 + 6.0f, true) == null) {
                speed = -speed;
                flipped = true;
            }
            else if (GameWorld.map.findPassableTile(position.x + collisionBox.getWidth() / 2, position.y + 6.0f, true) != null) {
                speed = -speed;
                flipped = true;
            }
        }
        else if (speed < 0.0f) {
            position.x += speed;
            if (GameWorld.map.findTile(position.x - collisionBox.getWidth() / 2, position.y + collisionBox.getHeight() / 2 + 6.0f, true) == null) {
                speed = Math.abs(speed);
                flipped = false;
            }
            else if (GameWorld.map.findPassableTile(position.x - collisionBox.getWidth() / 2, position.y + 6.0f, true) != null) {
                speed = Math.abs(speed);
                flipped = false;
            }
        }
        screenPosition.x = position.x - GameWorld.map.scrollX;
        screenPosition.y = position.y - GameWorld.map.scrollY - jumpOffset;
        // the dying enemy has fallen below the screen
        if (animation.currentAnimation == 2 && screenPosition.y - collisionBox.getHeight() > Screen.height) {
            ObjectLists.cleanupPending = true;
        }
        // Once the boss is defeated, every sword enemy that is not already dying dies on its next
        // update.
        if (Boss.defeated && animation.currentAnimation != 2) {
            turnAround();
        }
        if (type == 144 && animation.currentAnimation != 2) {
            if (screenPosition.x - halfWidth > GameWorld.player.screenPosition.x) {
                flipped = true;
            }
            else if (screenPosition.x + halfWidth < GameWorld.player.screenPosition.x) {
                flipped = false;
            }
        }
        // advance sees y lowered by hoverOffset, and the shift is undone right after.
        screenPosition.y += hoverOffset;
        animation.advance();
        screenPosition.y -= hoverOffset;
        collisionBox.refresh(this, boxWidth, boxHeight);
        // The box is trimmed after each refresh. Walking trims 35 off the top and 30 off the side
        // away from the facing.
        if (walking) {
            if (!flipped) {
                collisionBox.top += 35.0f;
                collisionBox.right -= 30.0f;
            }
            else {
                collisionBox.top += 35.0f;
                collisionBox.left += 30.0f;
            }
        }
        else if (!flipped) {
            collisionBox.right -= 20.0f;
        }
        else {
            collisionBox.left -= -20.0f;
        }
    }

    public final void draw(final Graphics graphics) {
        Bitmap.drawImage(graphics, animation.frames[animation.currentAnimation][animation.currentFrame], (int)(screenPosition.x - animation.getFrameWidth() / 2), (int)(screenPosition.y - animation.getFrameHeight() / 2), flipped);
    }

    public final boolean onCollide(final GameObject other) {
        // Type 0 is cast to Player. A dying enemy neither hurts the player nor reacts to it.
        if (other.type == 0 && animation.currentAnimation != 2) {
            if (((Player)other).attacking) {
                turnAround();
            }
            else {
                ((Player)other).hurtBy(this);
            }
        }
        return false;
    }

    public final void takeDamage(final Object source, final int damage) {
        // Damage is ignored once health is gone. A hit that reaches 0 dies instead of playing the
        // hurt animation.
        if (health.points > 0) {
            health.points -= damage;
            if (health.points <= 0) {
                turnAround();
                return;
            }
            animation.setAnimation(3, false, 1);
            Audio.play(source);
        }
    }

    public final void turnAround() {
        // Repeated calls do nothing. The enemy rises at -4 with +0.4 per frame, peaks after 10
        // frames, and drifts away from the player.
        if (animation.currentAnimation == 2) {
            return;
        }
        health.points = 0;
        if (GameWorld.player.screenPosition.x < screenPosition.x) {
            velocity.x = 0.2f;
        }
        else {
            velocity.x = -0.2f;
        }
        velocity.y = 0.4f;
        motion.y = -4.0f;
        dead = true;
        speed = 0.0f;
        animation.setAnimation(2, false, -1);
        Audio.play(Sounds.enemyDeath);
    }

    public final void onEvent(final int n) {
        // On event 3, type 136 returns to walking and the others die.
        if (n == 3) {
            if (type == 136) {
                animation.setAnimation(0, false, -1);
            }
            else {
                turnAround();
                Debug.print("HUrtttttttttttttttttttttt");
            }
        }
    }
}
