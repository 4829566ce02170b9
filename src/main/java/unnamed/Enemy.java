/*
 * Enemy that patrols, hurts or is killed by the player, and drops off the screen once dead. init()
 * must run first, since it builds the animator, body, health bar and vectors every other method
 * uses, and picks the movement by type: 222 patrols horizontally between fixed bounds, 223 moves
 * up and down and turns toward the player, any other type walks and turns at ledges and walls.
 * Contact, hits and kill requests all end in die(), which plays animation 2; that index marks the
 * dead state throughout.
 */
package unnamed;

import com.renderedideas.platform.Sprite;
import javax.microedition.lcdui.Graphics;

public final class Enemy extends GameObject
{
    private Vector2 position;
    private Vector2 velocity;
    private Vector2 gravity;
    /**
     * Ten percent of the screen width in integer arithmetic, e.g. 240 gives 24; used as a dead
     * zone so type 223 does not flip facing while level with the player.
     */
    private float edgeMargin = Game.screenWidth * 10 / 100;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    private int walkAnim;

    public final void init(final int ID, final float x, final float y)
    {
        type = ID;
        screenPosition = new Vector2();
        displacement = new Vector2();
        final float x2 = x + 12.0f;
        final float y2 = y + 12.0f;
        animator = new Animator(this);
        animator.addAnimation(AnimIds.ENEMY_MOVE, 100);
        animator.addAnimation(AnimIds.ENEMY_HIT, 500);
        animator.addAnimation(AnimIds.ENEMY_DEATH, 500);
        if (type == 222 || type == 223)
        {
            animator.play(0, false, -1);
        }
        else
        {
            animator.play(0, false, -1);
        }
        bodyWidth = 20;
        bodyHeight = 20;
        hitbox = new Hitbox(this, bodyWidth, bodyHeight);
        // Start is 24 right of x and 12 above y2 less half the body height: x=100, y=200, height
        // 20 gives (124, 202); type 224 uses 15 instead, giving 197.
        final float startX = x2 + 12.0f;
        float halfHeight = hitbox.getHeight() / 2;
        if (type == 224)
        {
            halfHeight = 15.0f;
        }
        position = new Vector2();
        position.x = startX;
        position.y = y2 - halfHeight;
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        animator.update();
        healthBar = new HealthBar(this, 1);
        velocity = new Vector2();
        if (type == 222)
        {
            final Vector2 velocity = this.velocity;
            int direction;
            // The player's world x is its screen x plus the level scroll, so the enemy starts
            // moving and facing toward the player.
            if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < x2)
            {
                direction = -1;
                facingRight = false;
            }
            else
            {
                direction = 1;
                facingRight = true;
            }
            velocity.x = 1.5f * direction;
        }
        else if (type == 223)
        {
            velocity.y = 1.5f;
        }
        else
        {
            final Vector2 velocity = this.velocity;
            int direction;
            if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < x2)
            {
                direction = -1;
                facingRight = false;
            }
            else
            {
                direction = 1;
                facingRight = true;
            }
            velocity.x = 0.8f * direction;
        }
        gravity = new Vector2();
        // Relative to x2 these bounds sit 72 either side of the start x: for x=100, minX 52, start
        // 124, maxX 196; the vertical bounds are 72 either side of y2.
        minX = x2 - 60.0f;
        maxX = x2 + 84.0f;
        minY = y2 - 72.0f;
        maxY = y2 + 72.0f;
        walkAnim = 1;
    }

    /**
     * Runs once per frame: death gravity, then type movement, then screen position, animation and
     * collision body.
     */
    public final void update()
    {
        healthBar.update();
        // Gravity stays unset until die() assigns it; motion then gains 0.5 per frame, horizontal
        // capped at 4 after 8 frames and falling capped at 15.
        if (gravity.x > 0.0f)
        {
            displacement.x += gravity.x;
            if (displacement.x > 4.0f)
            {
                displacement.x = 4.0f;
            }
        }
        else
        {
            displacement.x += gravity.x;
            if (displacement.x < -4.0f)
            {
                displacement.x = -4.0f;
            }
        }
        displacement.y += gravity.y;
        if (displacement.y > 15.0f)
        {
            displacement.y = 15.0f;
        }
        position.x += displacement.x;
        position.y += displacement.y;
        if (type == 222)
        {
            // On crossing a bound the speed is reversed, so the enemy may overshoot by one step
            // before heading back.
            if (velocity.x > 0.0f)
            {
                position.x += velocity.x;
                if (position.x > maxX)
                {
                    velocity.x = -velocity.x;
                    facingRight = false;
                }
            }
            else
            {
                position.x += velocity.x;
                if (position.x < minX)
                {
                    velocity.x = Math.abs(velocity.x);
                    facingRight = true;
                }
            }
        }
        else if (type == 223)
        {
            if (velocity.y > 0.0f)
            {
                position.y += velocity.y;
                if (position.y > maxY)
                {
                    velocity.y = -velocity.y;
                }
            }
            else
            {
                position.y += velocity.y;
                if (position.y < minY)
                {
                    velocity.y = Math.abs(velocity.y);
                }
            }
            if (animator.currentAnimation != 2)
            {
                if (screenPosition.x - edgeMargin > GameWorld.player.screenPosition.x)
                {
                    facingRight = false;
                }
                else if (screenPosition.x + edgeMargin < GameWorld.player.screenPosition.x)
                {
                    facingRight = true;
                }
            }
        }
        else
        {
            // turn around at ledges and walls
            if (velocity.x > 0.0f)
            {
                position.x += velocity.x;
                // Probes for ground 12 below the body's lower half at the leading edge; none means
                // a ledge, so the enemy turns back, as it also does when a wall is at its leading
                // edge.
                if (GameWorld.level.findTile(position.x + hitbox.getWidth() / 2, position.y + hitbox.getHeight() / 2 + 12.0f, true) == null)
                {
                    velocity.x = -velocity.x;
                    facingRight = false;
                }
                else if (GameWorld.level.findPassableTile(position.x + hitbox.getWidth() / 2, position.y, true) != null)
                {
                    velocity.x = -velocity.x;
                    facingRight = false;
                }
            }
            else if (velocity.x < 0.0f)
            {
                position.x += velocity.x;
                if (GameWorld.level.findTile(position.x - hitbox.getWidth() / 2, position.y + hitbox.getHeight() / 2 + 12.0f, true) == null)
                {
                    velocity.x = Math.abs(velocity.x);
                    facingRight = true;
                }
                else if (GameWorld.level.findPassableTile(position.x - hitbox.getWidth() / 2, position.y, true) != null)
                {
                    velocity.x = Math.abs(velocity.x);
                    facingRight = true;
                }
            }
        }
        // Converts world position to screen space, shifted left by half the frame width and down
        // by a fifth of its height.
        screenPosition.x = position.x - GameWorld.level.cameraX - animator.getWidth() / 2;
        screenPosition.y = position.y - GameWorld.level.cameraY + animator.getHeight() * 0.2f;
        // A dead enemy that has fallen fully below the screen raises the scene flag.
        if (animator.currentAnimation == 2 && screenPosition.y - hitbox.getHeight() > Game.screenHeight)
        {
            SceneManager.requestRemoval = true;
        }
        // Living enemies die on every update while the kill flag is set; dead ones are skipped.
        if (Input.killEnemies && animator.currentAnimation != 2)
        {
            die();
        }

        if (type != 224)
        {
            animator.update();
            hitbox.update(this, bodyWidth,
                    bodyHeight);
            final Hitbox hitbox = this.hitbox;
            // The collision box top is raised by 30 after each body update.
            hitbox.y -= 30.0f;
        }
        else
        {
            // For type 224 the screen y is raised by 20 only while the animator updates, then
            // restored before the body is updated.
            final Vector2 shifted = this.screenPosition;
            shifted.y -= 20;
            animator.update();
            final Vector2 restored = this.screenPosition;
            restored.y += 20;
            hitbox.update(this, bodyWidth,
                    bodyHeight);
            final Hitbox hitbox = this.hitbox;
            hitbox.y -= 30.0f;
        }
    }

    /**
     * Draws the current frame offset by half the animator size from screenPos, with facingRight
     * passed for mirroring.
     */
    public final void render(final Graphics g)
    {
        Sprite.drawFrame(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int) (screenPosition.x - this.animator.getWidth() / 2),
                (int) (screenPosition.y - this.animator.getHeight() / 2), facingRight);
    }

    public final boolean onCollision(final GameObject other)
    {
        // Type 0 is cast to Player; an attacking player kills the enemy, otherwise a non-immune
        // player is hurt, and dead enemies do neither.
        if (other.type == 0 && animator.currentAnimation != 2)
        {
            if (((Player) other).attacking)
            {
                this.die();
            }
            else if (!GameWorld.player.isInvulnerable())
            {
                ((Player) other).takeHit(this);
            }
        }
        // Always returns false, whatever the contact did.
        return false;
    }

    public final void onHit(final Object sound, final int strength)
    {
        // Hits are ignored once the health bar is empty; with 2 segments and strength 1, the first
        // hit leaves 1 and plays walkAnim, the second reaches 0 and calls die().
        if (healthBar.segments > 0)
        {
            displacement.y = 0.0f;
            final HealthBar healthBar = this.healthBar;
            healthBar.segments -= strength;
            if (healthBar.segments <= 0)
            {
                die();
            }
            else
            {
                animator.play(walkAnim, false, 1);
                SoundManager.play(sound);
            }
        }
    }

    public final void die()
    {
        // Already in animation 2 means already dead, so repeated calls change nothing.
        if (animator.currentAnimation == 2)
        {
            return;
        }
        healthBar.segments = 0;
        // Gravity pushes away from the player: a player left of the enemy gives +0.5, to the
        // right.
        if (GameWorld.player.screenPosition.x < screenPosition.x)
        {
            gravity.x = 0.5f;
        }
        else
        {
            gravity.x = -0.5f;
        }
        gravity.y = 0.5f;
        // An upward kick of 8 against gravity 0.5 rises for 16 frames, then falls.
        displacement.y = -8.0f;
        dead = true;
        // Zeroed velocity stops the patrol branches in update() from moving the body.
        velocity.x = 0.0f;
        velocity.y = 0.0f;
        animator.play(2, false, -1);
        SoundManager.play(GameStates.enemyDeathSound);
    }

    public final void onAnimationEnd(final int anim)
    {
        // When the walkAnim animation played on a hit finishes, the enemy returns to animation 0.
        if (anim == walkAnim)
        {
            animator.play(0, false, -1);
        }
    }
}
