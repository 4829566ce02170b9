/*
 * A world object shown as a small icon. When the player touches it, it opens a centred tutorial
 * image and switches GameWorld.state from 203 to 220. While showing, update eases the scale toward
 * 1 and counts frames spent above 90% of it; dismiss only takes effect after more than 45 such
 * frames. The image then shrinks away, state returns to 203, and the object stays suppressed for
 * about 90 updates so it cannot retrigger immediately. render draws either the image with a
 * continue prompt or the icon at its world position.
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Log;
import com.renderedideas.platform.Sprite;

import javax.microedition.lcdui.Graphics;

final class TutorialMessage extends GameObject
{
    private Vector2 position;
    private boolean showing;
    private boolean completed;
    private Sprite  messageImage;
    private Vector2 imagePosition;
    /**
     * Current draw scale of the tutorial image; it grows toward targetScale while showing and
     * shrinks toward 0 after dismissal.
     */
    private float   scale;
    private float   targetScale;
    private float   fullScale;
    /**
     * Frames spent above 90% of the target scale; dismiss compares this with 45.
     */
    private int     holdFrames;
    private boolean suppressed;
    /**
     * Counts updates while suppressed; suppression clears once the count passes 90.
     */
    private int     cooldownTimer;

    public TutorialMessage()
    {
    }

    @Override
    public final void init(int type, float x, float y)
    {
        super.type   = type;
        this.screenPosition = new Vector2();
        this.position = new Vector2();
        this.imagePosition = new Vector2();
        this.animator = new Animator(this);
        // A single long icon animation drawn while the message is closed.
        this.animator.addAnimation(Assets.messageIcon, 10000);
        this.position.x = (x + 12.000000f);
        this.position.y = (y + 24.000000f - (float)(this.animator.getHeight() / 2));
        super.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        super.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        super.hitbox = new Hitbox(this, super.width, super.height);
        // Scale starts small so the image grows in when first shown.
        this.scale  = 0.100000f;
        this.fullScale = 1.000000f;
        this.targetScale = this.fullScale;
        this.holdFrames  = 0;
    }

    @Override
    public final void update()
    {
        // Refreshed every frame so the icon and hitbox follow level scrolling.
        super.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        super.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        if (this.completed)
        {
            this.scale        = MathUtils.lerp(this.scale, 0.000000f, 0.100000f);
            // messageImage is null when the type matched no image; the resulting exception is
            // logged and shrinking continues.
            try
            {
                this.imagePosition.x = Game.screenWidth / 2 - this.messageImage.getWidth() * this.scale / 2.000000f;
                this.imagePosition.y = Game.screenHeight / 2 - this.messageImage.getHeight() * this.scale / 2.000000f;
            }
            catch (Exception ex)
            {
                Log.print("Message BOx error");
            }
            // Once the scale falls below 0.01, all display state is reset, the image is released,
            // gameplay state 203 is restored, and the cooldown begins.
            if (this.scale < 0.010000)
            {
                this.suppressed       = true;
                this.completed        = false;
                this.showing          = false;
                this.scale            = 0.000000f;
                this.holdFrames       = 0;
                this.messageImage     = null;
                GameWorld.state          = 203;
                GameWorld.messageActive  = false;
            }
        }
        else if (this.showing)
        {
            // Grows toward the target with factor 0.06. holdFrames counts only once the scale
            // passes 90% of the target, which is 0.9 here.
            this.scale        = MathUtils.lerp(this.scale, this.targetScale, 0.060000f);
            this.imagePosition.x = Game.screenWidth  / 2 - this.messageImage.getWidth()  * this.scale / 2.000000f;
            this.imagePosition.y = Game.screenHeight / 2 - this.messageImage.getHeight() * this.scale / 2.000000f;
            if (this.scale > (this.targetScale * 90.000000f / 100.000000f))
                this.holdFrames++;
        }

        // This also runs on the same update that set suppression, so the cooldown lasts 91
        // updates.
        if (this.suppressed)
        {
            this.cooldownTimer++;
            if (this.cooldownTimer > 90)
            {
                this.cooldownTimer = 0;
                this.suppressed    = false;
            }
        }

        super.hitbox.update(this, super.width, super.height);
        // After the hitbox is refreshed, its vertical offset is moved up by 20.
        super.hitbox.y -= 20.000000f;
    }

    @Override
    public final void render(Graphics g)
    {
        // The image is drawn during both growing and shrinking; otherwise the icon is drawn
        // centred on its screen position.
        if (this.showing || this.completed)
        {
            Sprite.draw(g, this.messageImage, this.imagePosition.x, this.imagePosition.y);
        }
        else
        {
            Sprite.draw(g,
                    this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame],
                    super.screenPosition.x - this.animator.getWidth()  / 2,
                    super.screenPosition.y - this.animator.getHeight() / 2);
        }

        // The prompt uses the same 90% threshold that starts holdFrames counting, though dismiss
        // still waits for more than 45 frames. Its text depends on touch support.
        if (this.scale > (this.targetScale * 90.000000f / 100.000000f))
        {
            if (GameMIDlet.instance.isTouchSupported())
                TextRenderer.gameplayFont.draw("Tap to continue..", g,
                        Game.screenWidth  / 2 - TextRenderer.gameplayFont.getWidth("Tap to continue..") / 2,
                        Game.screenHeight * 91 / 100 - TextRenderer.gameplayFont.getHeight() / 2);
            else
                TextRenderer.gameplayFont.draw("Press any key to continue", g,
                        Game.screenWidth  / 2 - TextRenderer.gameplayFont.getWidth("Press any key to continue") / 2,
                        Game.screenHeight * 91 / 100 - TextRenderer.gameplayFont.getHeight() / 2);
        }
    }

    @Override
    public final boolean onCollision(GameObject other)
    {
        // Triggers only for the player (type 0), outside the cooldown, while the world is in state
        // 203 and no message is already showing.
        if (other.type == 0 && !this.suppressed && GameWorld.state == 203 && !this.showing)
        {
            // getBitmap: fetch the tutorial bitmap by type
            Sprite bmp;
            // The image is chosen by this object's type; an unknown type logs its ID and leaves
            // the image null.
            switch (super.type)
            {
                case 270:
                    bmp = new Sprite("images/gameworld/messages/enemyAttack.png"); break;
                case 278:
                    bmp = new Sprite("images/gameworld/messages/dinoAttack.png"); break;
                case 253:
                    bmp = new Sprite("images/gameworld/messages/DinoRelease.png"); break;
                case 275:
                    bmp = new Sprite("images/gameworld/messages/doubleJump.png"); break;
                case 276:
                    bmp = new Sprite("images/gameworld/messages/bossAttack.png"); break;
                case 277:
                    bmp = new Sprite("images/gameworld/messages/fly.png"); break;
                default:
                    Log.print(new StringBuffer()
                            .append("MessageObject getBitmap returning null on ID: ")
                            .append(super.type).toString());
                    bmp = null;
            }
            this.messageImage  = bmp;
            this.showing       = true;
            // Moving to state 220 stops any message object from triggering until 203 returns. The
            // shared message box is reset and shown, but kept invisible and not pulsing.
            GameWorld.state = 220;
            GameWorld.messageActive = true;
            Hud.reset();
            Hud.open();
            Hud.visible  = false;
            Hud.pulsing  = false;
            SoundManager.play(GameStates.EVENT_532);
        }
        return false;
    }

    @Override
    public final void onAnimationEnd(int signal)
    {
    }

    /**
     * Ignored until holdFrames exceeds 45, meaning at least 46 updates near full size, so an early
     * press cannot close the message as it opens.
     */
    public final void dismiss()
    {
        if (this.holdFrames > 45)
            this.completed = true;
    }
}
