/*
 * Shows an animated decoration that stays at a fixed world point and sways on screen. init sets
 * the base position and the animation, and chooses flip and rotation from the type code. Each
 * tick, update recomputes the screen position from the level camera and adds a sway: along x for
 * types 80 and 88, along y for the rest. render draws the current frame centred on that point.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

final class BobbingSprite extends GameObject {
   private Vector2 basePosition;
   private boolean flipped;
   private int rotation;
   /**
    * Each BobbingSprite sways by its own offset, which init resets.
    */
   private float swayOffset;
   private float swayDirection = 1.0F;
   private float swayTotal;

   public BobbingSprite() {
   }

   public final void init(int type, float x, float y) {
      this.type = type;
      this.screenPosition = new Vector2();
      this.animator = new Animator(this);
      this.animator.addAnimation(Assets.bobSpriteAnimation, 100);


      this.basePosition = new Vector2();
      // The anchor sits 12 units right of and below the spawn point, and render centres the frame
      // on it.
      this.basePosition.x = x + 12.0F;
      this.basePosition.y = y + 12.0F;
      this.screenPosition.x = this.basePosition.x - GameWorld.level.cameraX;
      this.screenPosition.y = this.basePosition.y - GameWorld.level.cameraY;
      this.speed = new Vector2(0.005F, 0.005F);
      this.flipped = false;
      // Type 88 is drawn flipped with no rotation, and types 96 and 104 are turned 270 and 90
      // degrees. Type 80 and any other type leave rotation as it was, which is 0 on a new object.
      if (this.type == 88) {
         this.rotation = 0;
         this.flipped = true;
      } else if (this.type == 80) {
         this.flipped = false;
      } else if (this.type == 96) {
         this.rotation = 270;
      } else if (this.type == 104) {
         this.rotation = 90;
      }

      swayOffset = 0.0F;
   }

   public void update() {
      this.screenPosition.x = this.basePosition.x - GameWorld.level.cameraX;
      this.screenPosition.y = this.basePosition.y - GameWorld.level.cameraY;
      // Types 80 and 88 sway sideways with a step of 0.15; the others sway vertically with a step
      // of 0.1. Both are limited to 1.5.
      if (this.type == 80 || this.type == 88) {
         this.screenPosition.x += this.sway(0.15F, 1.5F);
      } else {
         this.screenPosition.y += this.sway(0.1F, 1.5F);
      }

      this.animator.update();
   }

   public void render(Graphics graphics) {
      Bitmap.drawTransformed(graphics, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int)(this.screenPosition.x - (float)(this.animator.getWidth() / 2)), (int)(this.screenPosition.y - (float)(this.animator.getHeight() / 2)), this.flipped, this.rotation);
   }

   public boolean onCollision(GameObject other) {
      return false;
   }

   public void onAnimationEnd(int signal) {
   }

   /**
    * swayOffset moves by step on each call, reverses direction once it passes the limit, and is
    * clamped back to plus or minus limit. The return value is the running sum swayTotal, not the
    * offset. With step 0.15 and limit 1.5, ten calls reach about 1.5; the eleventh gives 1.65,
    * which flips direction and clamps to 1.5; the next call gives 1.35.
    */
   private float sway(float step, float limit) {
      swayOffset += step * this.swayDirection;
      if (swayOffset < -limit || swayOffset > limit) {
         this.swayDirection = -this.swayDirection;
      }

      swayOffset = MathUtils.clamp(swayOffset, -limit, limit);
      return this.swayTotal += swayOffset;
   }
}
