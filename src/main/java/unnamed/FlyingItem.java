/*
 * Moves a type-177 projectile sideways from its spawn point until it strikes a tile or an object,
 * or leaves the screen. The constructor sets speed 5 in the direction given by dir. update applies
 * acceleration with speed caps, moves in world space, converts to screen space and probes the tile
 * ahead. A tile hit starts the hit animation, and the end of that animation requests removal
 * through SceneManager.requestRemoval. onCollision asks for removal right away.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class FlyingItem extends GameObject {
   private Vector2 driftOffset;
   private Vector2 worldPosition;
   private Vector2 acceleration;
   private boolean hit;
   private int direction;
   private boolean facingRight;
   /** The hitbox size. */
   private float offsetX, offsetY;

   public FlyingItem(float x, float y, int dir) {

      this.type = 177;
      this.screenPosition = new Vector2();
      this.speed = new Vector2();
      this.animator = new Animator(this);
      this.animator.addAnimation(Assets.flyingItemAnimation, 1000);
      this.animator.addAnimation(Assets.flyingItemHitAnimation, 100);

      this.worldPosition = new Vector2();

      this.worldPosition.x = x;
      // The item spawns 6 units below the given y.
      this.worldPosition.y = y + 6.0F;
      this.screenPosition.x = this.worldPosition.x - GameWorld.level.cameraX;
      this.screenPosition.y = this.worldPosition.y - GameWorld.level.cameraY;
      this.animator.update();
      this.driftOffset = new Vector2();
      this.offsetX = 15;
      this.offsetY = 15;
      this.hitbox = new Hitbox(this, this.offsetX, this.offsetY);
      this.hit = false;
      this.direction = dir;
      // Any dir other than 1 sends the item left at speed 5 and leaves facingRight false, which
      // render passes to drawFlipped.
      if (dir == 1) {
         this.speed.x = 5.0F;
         this.facingRight = true;
      } else {
          this.speed.x = -5.0F;
      }

      this.acceleration = new Vector2(0.0F, 0.0F);
   }

    @Override
    public final void update() {

      // Once the hit animation plays, the item stops moving and its hitbox is no longer
      // re-attached. onAnimationEnd(1) then removes it.
      if (this.animator.currentAnimation == 1) {
         this.animator.update();
         return;
      } else {
         // With zero acceleration the else branch runs, so only leftward speed gets clamped. A
         // leftward item starting at -5 becomes -4 on the first tick, while a rightward one keeps
         // 5.
         if (this.acceleration.x > 0.0F) {
            this.speed.x += this.acceleration.x;
            if (this.speed.x > 4.0F) {
               this.speed.x = 4.0F;
            }
         } else {
              this.speed.x += this.acceleration.x;
              if (this.speed.x < -4.0F) {
                  this.speed.x = -4.0F;
              }
         }
          // y acceleration is added both before and after the move. After deactivate, speed.y goes
          // from -4 to -3.7 for the move, then to -3.4 before the next tick, so it changes by 0.6
          // per tick.
          this.speed.y += this.acceleration.y;
          if (this.speed.y > 15.0F) {
              this.speed.y = 15.0F;
          }

         this.worldPosition.x += this.speed.x;
         this.worldPosition.y += this.speed.y;
         this.speed.y += this.acceleration.y;
         this.screenPosition.x = this.worldPosition.x - GameWorld.level.cameraX;
         this.screenPosition.y = this.worldPosition.y - GameWorld.level.cameraY;
        // The probe point is half the hitbox width from centre, multiplied by direction, so dir 1
        // probes to the right and -1 to the left. An item already hit skips the probe.
        if (!this.hit) {
         TileHit result;
         if ((result = GameWorld.level.findTile(this.worldPosition.x + this.hitbox.getWidth() / 2 * direction, this.worldPosition.y, true)) != null) {
            this.animator.play(1, true, 1);
            this.speed.y = 0.0F;
            this.speed.x = 0.0F;
         }
        }

         // Removal happens more than two screen widths to the right, one screen width to the left,
         // or 20% below the bottom. For a 240x320 screen that means x > 480, x < -240 or y > 384.
         if (this.screenPosition.x > (float)(Game.screenWidth << 1) || this.screenPosition.x < (float)(-Game.screenWidth) || this.screenPosition.y > (float)Game.screenHeight * 1.2F) {
            SceneManager.requestRemoval = true;
         }

      }
      this.hitbox.update(this, this.offsetX, this.offsetY);
   }

    @Override
    public final void render(Graphics g) {
      Bitmap.drawFlipped(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.screenPosition.x - (float)(this.animator.getWidth() / 2), this.screenPosition.y - (float)(this.animator.getHeight() / 2), this.facingRight);
   }

    @Override
    public final boolean onCollision(GameObject other) {

      // Only a player contact before the item is hit does anything here. A stunned player just
      // knocks the item away; otherwise catchItem runs first. For any contact, removal is
      // requested and true is returned.
      if (other.type == 0 && !this.hit) {
         Player player = (Player)other;
         if (player.isStunned) {
            this.deactivate();
         } else {
            player.catchItem(this);
            this.deactivate();
         }
      }

      SceneManager.requestRemoval = true;
      return true;
   }

   /**
    * Reverses horizontal travel at speed 3 and starts an upward hop at speed.y -4 under 0.3
    * gravity. Setting hit stops later tile probes and player catches.
    */
   private void deactivate() {
      if (direction == 1) {
          this.speed.x = -3.0F;
      } else {
          this.speed.x = 3.0F;
      }
       this.acceleration.y = 0.3F;
       this.speed.y = -4.0F;
       this.driftOffset.x = 0.0F;
       this.driftOffset.y = 0.0F;
       this.hit = true;
   }

    @Override
    public final void onAnimationEnd(int signal) {
      // Only the end signal 1 requests removal.
      if (signal == 1) {
         SceneManager.requestRemoval = true;
      }

   }
}
