/*
 * Picks one scrolling backdrop image for the current world and level, then drives and draws one
 * frame of the play scene around it. The constructor reads GameWorld.worldNumber and
 * GameWorld.levelNumber, so both must be set before it runs. update moves the player, then the
 * camera, then the HUD. render paints the backdrop first and layers the level, player and objects
 * on top, using a different layering when GameWorld.state is 220. After release, the layer has no
 * image.
 */
package unnamed;

import com.renderedideas.platform.Debug;
import com.renderedideas.platform.ScrollingImage;

import javax.microedition.lcdui.Graphics;

final class BackgroundLayer extends Background {
   public BackgroundLayer() {
      Debug.print("Load BG");
      // The array has room for one image, so slot 0 is the only one. Any world outside 1 to 9, or
      // any level other than 1 or 2, leaves it null.
      this.images = new ScrollingImage[1];
      // Each of worlds 1 through 9 maps level 1 to a grass image and level 2 to a beach image.
      if (GameWorld.worldNumber == 1) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass.png");
         } else if (GameWorld.levelNumber == 2) {
            Debug.print("Load BG");
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 2) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 3) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 4) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 5) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 6) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 7) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 8) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      } else if (GameWorld.worldNumber == 9) {
         if (GameWorld.levelNumber == 1) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/grass");
         } else if (GameWorld.levelNumber == 2) {
            this.images[0] = new ScrollingImage("images/gameworld/backgrounds/beach");
         }
      }

      // A missing image is only logged, not thrown, so the layer is still built with slot 0 empty.
      if (this.images[0] == null) {
         Debug.print("hmmm, some problem................");
      }

   }

   /**
    * The order matters. The player moves first, so followTarget tracks its new position in the
    * same tick, and the HUD updates last.
    */
   public void update() {
      GameWorld.player.update();
      GameWorld.level.followTarget(GameWorld.player);
      Hud.update();
   }

   public void setPosition(float x, float y) {
      // The int cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
      this.images[0].setPosition((int)x, (int)y);
   }

   public void render(Graphics graphics) {
      // In state 220, objects are drawn in list order after the player, and only types that
      // SceneManager.isRenderable accepts are drawn. Otherwise SceneManager's back, mid and front
      // layers are interleaved with the level and the player.
      if (GameWorld.state == 220) {
         this.images[0].paint(graphics, GameWorld.backgroundOffset);
         GameWorld.level.render(graphics);
         GameWorld.player.render(graphics);

         for(int index = 0; index < ObjectLists.objects.size(); ++index) {
            GameObject object = (GameObject)ObjectLists.objects.get(index);
            if (SceneManager.isRenderable(object.type)) {
               object.render(graphics);
            }
         }
      } else {
         // Later draws cover earlier ones, so front-layer objects appear over the player and
         // back-layer ones appear behind the level.
         this.images[0].paint(graphics, GameWorld.backgroundOffset);
         SceneManager.renderBack(graphics);
         GameWorld.level.render(graphics);
         SceneManager.renderMid(graphics);
         GameWorld.player.render(graphics);
         SceneManager.renderFront(graphics);
      }

   }

   public void release() {
      // With the array gone, a later setPosition or render call would throw a
      // NullPointerException.
      this.images = null;
   }
}
