/*
 * An enemy that holds its ground, turns to face the player and alternates between two animations.
 * When the animation stored in attackAnim signals, it spawns a FlyingItem ahead of itself and
 * shifts sideways by the recoil amount. Each update folds acceleration into velocity with clamps,
 * moves the world position, and recomputes screenPosition from the level scroll offset; render and
 * the hitbox then read it. Dying gives it a sideways push and an upward kick under downward
 * acceleration so the body arcs away, and once it drops below the screen the level is flagged
 * complete.
 */
package unnamed;

import com.renderedideas.platform.Sprite;

import javax.microedition.lcdui.Graphics;

public final class BouncingEnemy extends GameObject {

    private Vector2  position;
    private Vector2  acceleration;
    private int      attackAnim;
    private int      idleAnim;
    private float    yOffset;
    /**
     * Dead zone for turning toward the player, in pixels: 10% of screen width, with integer
     * division before the float conversion (240 wide gives 24).
     */
    private float    turnMargin = ((Game.screenWidth * 10) / 100);
    private boolean  firing;
    /**
     * Animation index that marks death; every "is dead" check compares the animator's current
     * animation against it.
     */
    private int      deathState;
    /**
     * Sideways shift applied on each animation signal; onAnimationEnd resets it to -25 at the start of
     * every call.
     */
    private float    recoil     = -25.000000f;

    @Override
    public final void init(int type, float x, float y)
    {
        super.type     = type;
        this.screenPosition  = new Vector2();
        this.velocity  = new Vector2();
        this.attackAnim = 1;
        this.idleAnim   = 0;
        this.animator   = new Animator(this);

        this.animator.addAnimation(Assets.shooterAim, 1500);
        this.animator.addAnimation(Assets.shooterFire, 400);
        this.animator.addAnimation(Assets.shooterDeath, 1000);

        this.idleAnim   = 0;
        this.attackAnim = 1;
        this.deathState = 2;
        this.animator.play(this.attackAnim, true, 1);
        this.animator.play(this.idleAnim,   true, 1);

        // Type 176 keeps attackAnim 1 and idleAnim 0 and starts on animation 0. Any other type
        // starts on animation 1 and swaps the two indices, which changes which animation's signal
        // fires the shot in onAnimationEnd.
        if (super.type == 176)
            this.animator.play(0, false, -1);
        else
        {
            this.animator.play(1, false, 1);
            this.attackAnim = 0;
            this.idleAnim   = 1;
        }

        // Only width is set here; height keeps its inherited value, and both the hitbox and
        // yOffset are built from it. yOffset is 20% of the hitbox height, so a height of 40 gives
        // 8.
        this.width  = 30;
        this.hitbox = new Hitbox(this, this.width, this.height);
        this.yOffset = this.hitbox.getHeight() * 20 / 100;

        // The spawn point is moved 12 right and 24 down, then raised by half the hitbox height, so
        // position is the centre of a box whose bottom sits 24 below the given y.
        float startX = x, startY = y;
        this.position = new Vector2();
        this.position.x = startX + 12.000000f;
        this.position.y = startY + 24.000000f - (float)(this.hitbox.getHeight() / 2);

        // Screen coordinates are world coordinates minus the level scroll offset; render centres
        // the frame on them.
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        this.animator.update();

        if (super.type == 176)
            super.healthBar = new HealthBar(this, 1);
        else
            super.healthBar = new HealthBar(this, 1);

        this.acceleration = new Vector2();
        new Vector2((Game.screenWidth / 2), (Game.screenHeight / 2));

        // Registration makes update and render reachable, so every field they read must already be
        // set at this point.
        GameWorld.add(this);
    }

    @Override
    public final void update()
    {
        super.healthBar.update();

        // Apply acceleration to velocity, clamped
        if (this.acceleration.x > 0.000000f)
        {
            this.velocity.x += this.acceleration.x;
            if (this.velocity.x > 4.000000f) this.velocity.x = 4.000000f;
        }
        else
        {
            // Before death acceleration is zero, so this branch adds nothing and velocity.x stays
            // at 0; after death the push is clamped to ±4 per frame.
            this.velocity.x += this.acceleration.x;
            if (this.velocity.x < -4.000000f) this.velocity.x = -4.000000f;
        }
        // Vertical speed is capped only downward, at 15 per frame; upward values such as the -2
        // set in die are not clamped.
        this.velocity.y += this.acceleration.y;
        if (this.velocity.y > 15.000000f) this.velocity.y = 15.000000f;

        this.position.x += this.velocity.x;
        this.position.y += this.velocity.y;

        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;

        // Only after death: screen y minus hitbox height beyond the screen height means the centre
        // is more than one height below the bottom edge. The flag is then set on every frame it
        // stays there.
        if (super.animator.currentAnimation == this.deathState
            && (this.screenPosition.y - this.hitbox.getHeight()) > Game.screenHeight)
            SceneManager.requestRemoval = true;

        // The global kill flag kills any living instance on its next update.
        if (Input.killEnemies && super.animator.currentAnimation != this.deathState)
            this.die();

        // Face player
        if (super.animator.currentAnimation != this.deathState)
        {
            // Example with turnMargin 24 and the enemy at screen x 100: it turns left when the
            // player is left of 76 and right when beyond 124, and keeps its facing in between.
            if ((this.screenPosition.x - this.turnMargin) > GameWorld.player.screenPosition.x)
                super.facingRight = false;
            else if ((this.screenPosition.x + this.turnMargin) < GameWorld.player.screenPosition.x)
                super.facingRight = true;
        }

        // The animator sees screenPosition lowered by yOffset; the shift is undone straight
        // afterwards so movement and the hitbox use the unshifted value.
        this.screenPosition.y += this.yOffset;
        this.animator.update();
        this.screenPosition.y -= this.yOffset;

        // Refreshed last so the hitbox matches this frame's final position.
        this.hitbox.update(this, this.width, this.height);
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
        // Type 0 is cast to Player. A stomping player kills the enemy; otherwise the player takes
        // the hit. A dead enemy ignores contact. Collisions always report false.
        if (other.type == 0 && this.animator.currentAnimation != this.deathState)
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
        // Once health is at or below zero, further hits are ignored. With 1 health, a hit of 1
        // reaches 0 and calls die without the hit sound, since die plays its own.
        if (super.healthBar.segments <= 0) return;
        super.healthBar.segments -= amount;
        if (super.healthBar.segments <= 0)
        {
            this.die();
            return;
        }
        SoundManager.play(source);
    }

    public final void die()
    {
        // The guard makes die idempotent, because killAll, stomps and damage can each call it.
        if (super.animator.currentAnimation == this.deathState) return;
        super.healthBar.segments = 0;
        // Pushes away from the player. With the player to the left, acceleration.x is +0.2, which
        // update accumulates up to the clamp of 4.
        if (GameWorld.player.screenPosition.x < super.screenPosition.x)
            this.acceleration.x = 0.200000f;
        else
            this.acceleration.x = -0.200000f;
        // With acceleration.y at 0.4 and velocity.y starting at -2, the body rises for about five
        // frames, then falls at up to 15 per frame.
        this.acceleration.y = 0.400000f;
        super.velocity.y    = -2.000000f;
        super.dead = true;
        this.animator.play(this.deathState, false, -1);
        SoundManager.play(GameStates.EVENT_522);
    }

    @Override
    public final void onAnimationEnd(int signal)
    {
        this.recoil = -25.000000f;

        // The signal is compared with the stored animation indices, so their roles depend on the
        // type chosen in init.
        if (signal == this.attackAnim)
        {
            // Attack animation finished: shoot
            this.firing = false;
            this.animator.play(this.idleAnim, false, 1);

            SoundManager.play(GameStates.EVENT_531);

            // The shot starts at the enemy's world y and 0.7 of the frame width ahead in the
            // facing direction; a 40-wide frame facing left puts it 28 left of centre.
            float shootY = this.position.y;
            int   dir    = super.facingRight ? 1 : -1;
            float shootX = this.position.x + dir * this.animator.getWidth() * 0.700000f;
            // After spawning, the enemy shifts 25 in the facing direction, because recoil is -25
            // and the sign is chosen by facing.
            GameWorld.add(new FlyingItem(shootX, shootY, dir));

            // Recoil
            this.position.x += !super.facingRight ? this.recoil : -this.recoil;
        }
        else if (signal == this.idleAnim)
        {
            // Idle animation finished: switch back to the attack animation
            this.animator.play(this.attackAnim, false, 1);
            // Shifts 25 opposite the facing direction, cancelling the 25-pixel forward shift made
            // after the shot if the enemy has not turned in between.
            this.position.x += super.facingRight ? this.recoil : -this.recoil;
        }
    }
}
