/*
 * An enemy that either stands still and turns to face the player (type 215) or walks back and
 * forth at 0.7 pixels per frame. A walker reverses when the ground ahead ends or something solid
 * is at its leading edge. Each update folds acceleration into velocity, applies the patrol step,
 * probes the level, and recomputes screenPosition for render and the hitbox. Non-lethal damage
 * plays animation 2, and onAnimationEnd returns it to standing or walking. Death stops the patrol, sets
 * an arcing fall, and flags the level complete once the body drops below the screen.
 */
package unnamed;

import com.renderedideas.platform.Sprite;

import javax.microedition.lcdui.Graphics;

public final class PatrolEnemy2 extends GameObject {

    private Vector2 position;
    private Vector2 acceleration;
    /**
     * Signed pixels per frame. The sign gives the walking direction, and zero disables the patrol
     * probing entirely.
     */
    private float   patrolSpeed;
    public int      damage;
    /**
     * Dead zone for turning toward the player: 10% of screen width, using integer division (240
     * wide gives 24).
     */
    private float   turnMargin = ((Game.screenWidth * 10) / 100);
    /**
     * 20% of the animation frame height, subtracted from screen y so the sprite is drawn that much
     * above its world position.
     */
    private float   yOffset;

    @Override
    public final void init(int type, float x, float y, int startHealth)
    {
        this.type   = type;
        this.screenPosition = new Vector2();
        this.velocity = new Vector2();
        this.animator = new Animator(this);

        this.animator.addAnimation(Assets.patrollerStand, 1000);
        this.animator.addAnimation(Assets.patrollerWalk, 600);
        this.animator.addAnimation(Assets.patrollerHurt, 200);
        this.animator.addAnimation(Assets.patrollerDeath, 1000);

        // Type 215 stands on animation 0 with no patrol speed. Every other type walks on animation
        // 1, starting rightward at 0.7.
        if (this.type == 215)
        {
            this.animator.play(0, false, -1);
            this.patrolSpeed = 0.000000f;
        }
        else
        {
            this.animator.play(1, false, -1);
            this.patrolSpeed = 0.700000f;
        }

        // Spawn placement makes position the centre of a 50×50 box whose bottom sits 24 below the
        // given y; y = 100 gives a centre of 99.
        super.width  = 50;
        super.height = 50;
        this.hitbox  = new Hitbox(this, super.width, super.height);

        float startX = x, startY = y;
        this.position = new Vector2();
        this.position.x = startX + 12.000000f;
        this.position.y = startY + 24.000000f - (float)(this.hitbox.getHeight() / 2);

        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        this.animator.update();

        // Health comes from the caller's startHealth.
        super.healthBar = new HealthBar(this, startHealth);
        this.acceleration = new Vector2();
        super.facingRight = true;
        this.damage  = 2;

        GameWorld.add(this);
        // Computed after the animator has updated once; a 60-pixel-high frame gives 12.
        this.yOffset = this.animator.getHeight() * 0.200000f;
    }

    @Override
    public final void update()
    {
        super.healthBar.update();

        // Horizontal acceleration → velocity
        if (this.acceleration.x > 0.000000f)
        {
            this.velocity.x += this.acceleration.x;
            if (this.velocity.x > 4.000000f) this.velocity.x = 4.000000f;
        }
        else
        {
            // While acceleration is zero, velocity stays at 0. After death the push is clamped to
            // ±4 horizontally and 15 downward.
            this.velocity.x += this.acceleration.x;
            if (this.velocity.x < -4.000000f) this.velocity.x = -4.000000f;
        }
        this.velocity.y += this.acceleration.y;
        if (this.velocity.y > 15.000000f) this.velocity.y = 15.000000f;

        this.position.x += this.velocity.x;
        this.position.y += this.velocity.y;

        // Patrol
        if (this.patrolSpeed > 0.000000f)
        {
            // Walking right: step, then probe half a hitbox width ahead and 12 below the box
            // bottom. With a 50 box at (100, 99), the probe is at (125, 136). If there is no
            // ground there, or if something is solid at the leading edge at centre height, the
            // enemy turns back. The step that reached the edge is kept.
            this.position.x += this.patrolSpeed;
            TileHit cr = GameWorld.level.findTile(
                this.position.x + (this.hitbox.getWidth()  / 2),
                this.position.y + (this.hitbox.getHeight() / 2) + 12.000000f,
                true);
            if (cr == null)
            {
                // The negative speed sends the next update into the leftward branch.
                this.patrolSpeed  = -this.patrolSpeed;
                super.facingRight = false;
            }
            else if ((cr = GameWorld.level.findPassableTile(
                this.position.x + (this.hitbox.getWidth() / 2),
                this.position.y, true)) != null)
            {
                this.patrolSpeed  = -this.patrolSpeed;
                super.facingRight = false;
            }
        }
        else if (this.patrolSpeed < 0.000000f)
        {
            // Mirror of the rightward case, probing at the left edge; Math.abs restores a positive
            // speed when it turns back.
            this.position.x += this.patrolSpeed;
            TileHit cr = GameWorld.level.findTile(
                this.position.x - (this.hitbox.getWidth()  / 2),
                this.position.y + (this.hitbox.getHeight() / 2) + 12.000000f,
                true);
            if (cr == null)
            {
                this.patrolSpeed  = Math.abs(this.patrolSpeed);
                super.facingRight = true;
            }
            else if ((cr = GameWorld.level.findPassableTile(
                this.position.x - (this.hitbox.getWidth() / 2),
                this.position.y, true)) != null)
            {
                this.patrolSpeed  = Math.abs(this.patrolSpeed);
                super.facingRight = true;
            }
        }

        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        // yOffset lifts the drawn position above the world position.
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY - this.yOffset;

        // After death, once the body's screen y minus its hitbox height passes the screen height,
        // the level is flagged complete on every such frame.
        if (super.animator.currentAnimation == 3
            && (this.screenPosition.y - this.hitbox.getHeight()) > Game.screenHeight)
            SceneManager.requestRemoval = true;

        // The global kill flag kills any living instance on its next update.
        if (Input.killEnemies && super.animator.currentAnimation != 3)
            this.die();

        // Type 215 faces the player
        if (super.type == 215 && super.animator.currentAnimation != 3)
        {
            // Only the standing type turns this way; a walker's facing changes only at the patrol
            // reversals.
            if ((this.screenPosition.x - this.turnMargin) > GameWorld.player.screenPosition.x)
                super.facingRight = false;
            else if ((this.screenPosition.x + this.turnMargin) < GameWorld.player.screenPosition.x)
                super.facingRight = true;
        }

        this.screenPosition.y += 0.000000f;
        this.animator.update();
        this.screenPosition.y -= 0.000000f;

        // Refreshed last so the hitbox matches this frame's final position.
        this.hitbox.update(this, super.width, super.height);
    }

    @Override
    public final void render(Graphics g)
    {
        // Draws the current frame centred on screenPosition, passing facingRight for the
        // orientation.
        Sprite.draw(g,
            this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame],
            (int)(this.screenPosition.x - (float)(this.animator.getWidth()  / 2)),
            (int)(this.screenPosition.y - (float)(this.animator.getHeight() / 2)),
            super.facingRight);
    }

    @Override
    public final boolean onCollision(GameObject other)
    {
        // Type 0 is cast to Player. A stomp kills the enemy; otherwise the player takes the hit. A
        // dead enemy (animation 3) ignores contact.
        if (other.type == 0 && super.animator.currentAnimation != 3)
        {
            if (((Player)other).stomping)
                this.die();
            else
                ((Player)other).takeHit(this);
        }
        return false;
    }

    @Override
    public final void hurt(Object source, int amount)
    {
        // Hits on a dead enemy are ignored. With startHealth 3, a hit of 1 leaves 2 and plays
        // animation 2 plus the source's sound; a hit of 3 calls die instead.
        if (super.healthBar.segments <= 0) return;
        super.healthBar.segments -= amount;
        if (super.healthBar.segments <= 0)
        {
            this.die();
            return;
        }
        super.animator.play(2, false, 1);
        SoundManager.play(source);
    }

    public final void die()
    {
        // The guard keeps repeated kill paths from rerunning the death setup.
        if (super.animator.currentAnimation == 3) return;
        super.healthBar.segments = 0;
        if (GameWorld.player.screenPosition.x < super.screenPosition.x)
            this.acceleration.x = 0.200000f;
        else
            this.acceleration.x = -0.200000f;
        this.acceleration.y = 0.400000f;
        // The upward kick scales with screen height at 0.8%; a 320-high screen gives -2.56.
        super.velocity.y    = -((float)(Game.screenHeight) * 0.008000f);
        super.dead = true;
        this.animator.play(3, false, -1);
        // Zero speed skips both patrol branches, so the falling body neither steps nor probes.
        this.patrolSpeed = 0.000000f;
        SoundManager.play(GameStates.EVENT_522);
    }

    @Override
    public final void onAnimationEnd(int signal)
    {
        // Only animation 2's signal is handled; it restores the standing or walking animation
        // according to the type.
        if (signal == 2)
        {
            if (super.type == 215)
                this.animator.play(0, false, -1);
            else
                this.animator.play(1, false, -1);
        }
    }
}
