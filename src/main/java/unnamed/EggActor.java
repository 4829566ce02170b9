/*
 * Runs the egg, lamp, smoke and stone-egg objects as one GameObject class, with behaviour chosen
 * by the type code. init builds the animations and the hitbox. update flies an item launched by
 * startBreakEffect toward its target, turns world position into screen position and applies the
 * bob. onCollision handles contact with the player (type 0) or with type 2001, and updates the
 * shared break count, the level grid and GameWorld. Static members hold the break count and the
 * on-screen counter; initCounter must place the counter before renderCounter draws it.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class EggActor extends GameObject {
   /**
    * Not assigned in this class; renderCounter shows it after the slash.
    */
   public static int totalEggs;
   /**
    * Shared by every instance. Each colour-egg pickup increments it and copies the value into
    * GameWorld.level.breakCount.
    */
   private static int breakCount;
   private static Bitmap counterImage;
   private static Vector2 counterPosition;
   private static String counterText;
   private Vector2 worldPosition;
   private Vector2 targetPosition;
   private Vector2 acceleration;
   public boolean broken;
   private float bobOffset;
   private float bobDirection = 1.0F;
   private float bobTotal;
   private int breakTicks;
   /**
    * lampState and stoneState are 0 until a type-2001 contact sets them to 1, which starts the
    * flight in update. After 30 moving ticks the lamp moves to state 2, while the stone egg goes
    * back to 0.
    */
   private int lampState;
   private int stoneState;
   /**
    * Half the bob amplitude; bobOffset stays within plus or minus this value.
    */
   private float bobLimit = 4.0F;
   private boolean movingLeft;
   private int moveTicks;
   /** The hitbox size; 0 by 0 makes the egg a point the player's box must reach. */
   private float offsetX, offsetY;

   /**
    * Places the counter 2% in from the right edge, with a 1% top margin on portrait screens and 5%
    * on landscape. On touch devices it shifts further left by the touch control's width. For
    * example, a 240x320 screen with a 40-wide image gives x = 235.2 - 40 = 195.2 and y = 3.2.
    */
   public static void initCounter() {
      counterImage = Assets.eggCounterImage;
      counterPosition = new Vector2();
      if (Game.screenWidth < Game.screenHeight) {
         counterPosition.y = Game.screenHeight * 0.01F;
      } else {
         counterPosition.y = Game.screenHeight * 0.05F;
      }

      counterPosition.x = Game.screenWidth * 0.98F - (float)counterImage.getWidth();
      if (GameMIDlet.instance.isTouchSupported()) {
         counterPosition.x -= (float)Assets.touchControl.getWidth();
      }

   }

   public void init(int type, float x, float y) {
      this.type = type;
      this.screenPosition = new Vector2();
      this.worldPosition = new Vector2(x, y);
      this.animator = new Animator(this);
      // The first block adds the type's own animation at index 0, plus the break animation at
      // index 1 for type 33. The colour eggs add theirs in the next block, where play is called
      // with its flag set to true.
      if (this.type == 33) {
         this.animator.addAnimation(Assets.stoneEggAnimation, 100);
         this.animator.addAnimation(Assets.stoneEggBreakAnimation, 1000);
      } else if (this.type == 28) {
         this.animator.addAnimation(Assets.genieLampAnimation, 100);
      } else if (this.type == 30 || this.type == 29) {
         this.animator.addAnimation(Assets.genieSmokeAnimation, 100);
      }

      // The stone egg's anchor moves 12 units right and 9.6 units up. Types 33, 28 and 30 play
      // animation 0 with the flag false, and type 29 gets no play call here.
      if (this.type == 33) {
         this.worldPosition.x += 12.0F;
         this.worldPosition.y -= 9.6F;
         this.animator.play(0, false, -1);
      } else if (this.type == 28 || this.type == 30) {
         this.animator.play(0, false, -1);
      } else if (this.type == 26) {
         this.animator.addAnimation(Assets.pinkEggAnimation, 100);
         this.animator.play(0, true, -1);
      } else if (this.type == 27) {
         this.animator.addAnimation(Assets.blueEggAnimation, 100);
         this.animator.play(0, true, -1);
      } else if (this.type == 31) {
         this.animator.addAnimation(Assets.greenEggAnimation, 100);
         this.animator.play(0, true, -1);
      } else if (this.type == 32) {
         this.animator.addAnimation(Assets.yellowEggAnimation, 100);
         this.animator.play(0, true, -1);
      } else if (this.type == 3000) {
         // Index 99 marks the bonus pickup as active. onCollision only scores it while it is 99.
         this.animator.play(99, false, -1);
      }

      this.offsetX = this.offsetY = 0;
      this.moveTicks = 0;
      this.speed = new Vector2();
      // Each moving tick adds 0.098 to speed.x and 0.2 to speed.y. Once an axis reaches its
      // target, that axis's acceleration is zeroed and stays zero for this object.
      this.acceleration = new Vector2(0.098F, 0.2F);
      this.targetPosition = new Vector2();
      this.breakTicks = 0;
      this.hitbox = new Hitbox(this, this.offsetX, this.offsetY);
   }

   public void update() {
      // Runs only while the item is launched. Speed grows first, then the position steps and snaps
      // to targetPosition once it passes it. Vertically, speed.y starts at -3 and gains 0.2 per
      // tick, so the item rises for 15 ticks, passes its starting y around tick 30 and snaps
      // there.
      if (this.lampState == 1 || this.stoneState == 1) {
         ++this.moveTicks;
         this.speed.x += this.acceleration.x;
         this.speed.y += this.acceleration.y;
         if (this.movingLeft) {
            this.worldPosition.x += this.speed.x;
            if (this.worldPosition.x < this.targetPosition.x) {
               this.worldPosition.x = this.targetPosition.x;
               this.acceleration.x = 0.0F;
               this.speed.x = 0.0F;
            }
         } else {
            this.worldPosition.x += this.speed.x;
            if (this.worldPosition.x > this.targetPosition.x) {
               this.worldPosition.x = this.targetPosition.x;
               this.acceleration.x = 0.0F;
               this.speed.x = 0.0F;
            }
         }

         this.worldPosition.y += this.speed.y;
         // The snap applies only when y passes the target going downward, so a rising item is
         // never stopped here.
         if (this.worldPosition.y > this.targetPosition.y) {
            this.worldPosition.y = this.targetPosition.y;
            this.acceleration.y = 0.0F;
            this.speed.y = 0.0F;
         }
      }

      // bobOffset is advanced later in this method, so the screen y uses the previous tick's
      // offset.
      this.screenPosition.x = this.worldPosition.x - GameWorld.level.cameraX;
      this.screenPosition.y = this.worldPosition.y - GameWorld.level.cameraY;
      this.screenPosition.y += this.bobOffset;
      // The stone egg does not bob; after more than 30 moving ticks it returns to stoneState 0.
      // Other types bob and move to lampState 2 after the same count.
      if (this.type == 33) {
         if (this.moveTicks > 30) {
            this.moveTicks = 0;
            this.stoneState = 0;
         }
      } else {
         // Bob up and down between -bobLimit and bobLimit
         this.bobOffset += 0.3F * this.bobDirection;
         // The direction flips one step after the offset passes the limit, and the clamp pulls it
         // back. With step 0.3 and limit 4, the offset runs 3.9, then 4.2 clamped to 4.0, then 3.7
         // going down.
         if (this.bobOffset < -this.bobLimit || this.bobOffset > this.bobLimit) {
            this.bobDirection = -this.bobDirection;
         }

         this.bobOffset = MathUtils.clamp(this.bobOffset, -this.bobLimit, this.bobLimit);
         this.bobTotal += this.bobOffset;
         if (this.moveTicks > 30) {
            this.moveTicks = 0;
            this.lampState = 2;
         }
      }

      this.animator.update();
      this.hitbox.update(this, this.offsetX, this.offsetY);
   }

   public void render(Graphics graphics) {
      // During the stone egg's break animation (index 1), its world x follows the player's screen
      // x plus the camera. On the next update this puts its screen x at the player's.
      if (this.type == 33 && this.animator.currentAnimation == 1) {
         this.worldPosition.x = GameWorld.player.screenPosition.x + GameWorld.level.cameraX;
      }

      // The frame is centred on screenPosition. The int division rounds odd sizes down, so a
      // 25-wide frame is offset by 12.
      Bitmap.draw(graphics, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int)(this.screenPosition.x - (float)(this.animator.getWidth() / 2)), (int)(this.screenPosition.y - (float)(this.animator.getHeight() / 2)));
   }

   /**
    * Returns true when this contact has used up the object, and false to leave it in play. A
    * player who isDown or isStunned cannot interact at all.
    */
   public boolean onCollision(GameObject other) {
      if (other.type == 0) {
         Player player = (Player)other;
         if (player.isDown() || player.isStunned) {
            return false;
         }

         switch(this.type) {
         // The four colour-egg cases (26, 27, 31, 32) are identical. The first contact raises the
         // shared count, copies it to the level, plays the break sound and marks the grid cell.
         // The broken flag makes later contacts fall through to false.
         case 26:
            if (!this.broken) {
               ++breakCount;
               GameWorld.level.breakCount = breakCount;
               SoundManager.play(GameStates.eggBreakSound);
               this.markCollected();
               return true;
            }
            break;
         case 27:
            if (!this.broken) {
               ++breakCount;
               GameWorld.level.breakCount = breakCount;
               SoundManager.play(GameStates.eggBreakSound);
               this.markCollected();
               return true;
            }
            break;
         // In order: stun the player, reset level state, stop the genie flying, swap the start
         // sound for the looping genie sound, mark the cell and finish the level.
         case 28:
            GameWorld.player.isStunned = true;
            GameWorld.player.moveState = 0;
            GameWorld.resetLevelState();
            ((GenieActor)GameWorld.player.genie).isFlying = false;
            SoundManager.stop(GameStates.genieStartSound);
            SoundManager.loadAndPlay(GameStates.genieSound, 100, "audio/genie.wav", -1);
            SoundManager.play(GameStates.genieSound);
            this.markCollected();
            GameWorld.finishLevel();
            return true;
         case 29:
         case 30:
            // Smoke harms the player only while it is on animation 0, and it is used up by that
            // same hit.
            if (this.animator.currentAnimation == 0) {
               GameWorld.player.takeHit(this);
               this.markCollected();
               return true;
            }
            if (this.animator.currentAnimation == 0) {
               Debug.print("Breaak");
               this.animator.play(1, false, 1);
               this.startBreakEffect();
            }
            break;
         case 31:
            if (!this.broken) {
               ++breakCount;
               GameWorld.level.breakCount = breakCount;
               SoundManager.play(GameStates.eggBreakSound);
               this.markCollected();
               return true;
            }
            break;
         case 32:
            if (!this.broken) {
               ++breakCount;
               GameWorld.level.breakCount = breakCount;
               SoundManager.play(GameStates.eggBreakSound);
               this.markCollected();
               return true;
            }
            break;
         case 33:
            // The stone egg hits the player and resets the egg slot to its default. If
            // Player.isBusy instead, it sets eggsCarried to 3.
            if (this.animator.currentAnimation == 0) {
               GameWorld.player.takeHit(this);
               if (!Player.isBusy()) {
                  GameWorld.player.eggSlot.slotState = GameWorld.player.eggSlot.slotDefault;
               } else {
                  Player.eggsCarried = 3;
               }

               this.markCollected();
               // A carried stone egg stays alive in its break animation, offset up-left by 10% of
               // the screen height, and onAnimationEnd later removes it.
               if (player.isCarryingEgg()) {
                  GameWorld.player.hasEggAttached = true;
                  this.animator.play(1, false, 1);
                  this.worldPosition.x -= Game.screenHeight * 0.1F;
                  this.worldPosition.y -= Game.screenHeight * 0.1F;
               } else {
                  return true;
               }
            }
            break;
         case 3000:
            // Adds 10 per scoring contact, capped at 50, so five pickups reach the cap. The case
            // returns true even when the animation is not 99.
            if (this.animator.currentAnimation == 99) {
               GameWorld.level.bonusScore += 10;
               if (GameWorld.level.bonusScore >= 50) {
                  GameWorld.level.bonusScore = 50;
               }

               this.markCollected();
            }

            return true;
         }
      } else if (other.type == 2001 && other.animator.currentAnimation == 0 && this.animator.currentAnimation == 0) {
         switch(this.type) {
         case 28:
            this.animator.play(2, false, 1);
            break;
         case 29:
            this.animator.play(99, false, 1);
            break;
         case 33:
            this.animator.play(99, false, 1);
         }
      } else if (other.type == 2001) {
         Debug.print("stone egg collide");
         switch(this.type) {
         case 28:
            // A lamp still in state 0 stuns the player and is used up. Otherwise breakTicks
            // resets, the state becomes 1 and startBreakEffect launches it. The stone egg case
            // below follows the same pattern but hits the player instead.
            if (this.lampState == 0) {
               GameWorld.player.isStunned = true;
               GameWorld.player.moveState = 0;
               this.markCollected();
               return true;
            }

            this.breakTicks = 0;
            this.lampState = 1;
            this.startBreakEffect();
            break;
         case 33:
            if (this.stoneState == 0) {
               GameWorld.player.takeHit(this);
               this.markCollected();
               return true;
            }

            this.breakTicks = 0;
            this.stoneState = 1;
            this.startBreakEffect();
         }
      }

      return false;
   }

   public static int getBreakCount() {
      return breakCount;
   }

   /**
    * Also writes 0 to GameWorld.level.breakCount, so the level must exist. setBreakCount changes
    * only the static value.
    */
   public static void resetBreakCount() {
      breakCount = 0;
      GameWorld.level.breakCount = breakCount;
   }

   public static void setBreakCount(int count) {
      breakCount = count;
   }

   /**
    * Fetches the image lazily, but counterPosition must already be set by initCounter. The text
    * sits 40% across and 30% down the image; for a 40-wide image it starts 16 units right of the
    * image's left edge.
    */
   public static void renderCounter(Graphics graphics) {
      if (counterImage == null) {
         counterImage = Assets.eggCounterImage;
      }

      Bitmap.drawAt(graphics, counterImage, counterPosition.x, counterPosition.y);
      counterText = "" + breakCount + "/" + totalEggs;
      float textX = counterPosition.x + (float)counterImage.getWidth() * 0.4F;
      float textY = counterPosition.y + (float)counterImage.getHeight() * 0.3F;
      TextRenderer.font.draw(counterText, graphics, (int)textX, (int)textY);
   }

   // Marks this item as taken in the level grid.
   private void markCollected() {
      // Uses this object's row and col in the grid for the current level number, and clears the
      // level's egg lock.
      this.broken = true;
      LevelGrid.eggGrid[GameWorld.levelNumber][this.row][this.col] = true;
      GameWorld.level.isEggLocked = false;
   }

   private void startBreakEffect() {
      Debug.print("Break Effect");
      // Launches the item away from the player. If it is right of the player, it starts at speed
      // (1, -3) with a target 60 units right; otherwise it moves left starting at speed.x -11. The
      // target y is the current y, so the arc ends at the height it started from.
      if (this.screenPosition.x > GameWorld.player.screenPosition.x) {
         this.speed.x = 1.0F;
         this.speed.y = -3.0F;
         this.targetPosition.x = this.worldPosition.x + 60.0F;
         this.targetPosition.y = this.worldPosition.y;
         this.movingLeft = false;
      } else {
         this.speed.x = -11.0F;
         this.speed.y = -3.0F;
         this.targetPosition.x = this.worldPosition.x - (float)((Bitmap)null).getWidth() * 2.5F;
         this.targetPosition.y = this.worldPosition.y;
         this.movingLeft = true;
      }

   }

   public void onAnimationEnd(int signal) {
      // When the stone egg's animation 1 ends, it asks for removal through the shared SceneManager
      // flag. When the lamp's animation 1 ends, the lamp switches to animation 2 with the flag
      // true.
      if (this.animator.currentAnimation == 1 && this.type == 33) {
         SceneManager.requestRemoval = true;
      } else if (this.animator.currentAnimation == 1 && this.type == 28) {
         this.animator.play(2, true, -1);
      }

   }
}
