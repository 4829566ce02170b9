/*
 * Draws health for its owner and animates the drawn amount. segments holds whole health units,
 * segmentWidth the pixels per unit, and currentHealth the pixel amount that is rendered. A type 0
 * owner gets the player bar at top left with the power meter and lives count, a type 150 owner
 * gets a vertical bar on the right, and any other type only keeps the counts. update runs before
 * render to move currentHealth toward segments times segmentWidth; for the player it reloads
 * segments from Player, while other owners change segments directly.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import com.renderedideas.platform.DebugLog;
import com.renderedideas.platform.Sprite;

public final class HealthBar
{
    public Vector2 position;
    private float fullWidth;
    private float segmentWidth;
    private float height;
    private GameObject owner;
    /**
     * Remaining health units. Owners such as PatrolEnemy decrement it directly; for the player it
     * is overwritten on every update.
     */
    public int segments;
    public int maxHealth;
    private Sprite fillImage;
    private Sprite barImage;
    Sprite frame;
    private Sprite overlayImage;
    /**
     * Rendered fill in pixels. It starts at 0, so the drawn bar begins from empty.
     */
    private float currentHealth;
    private Vector2 textPosition;
    private String healthText;

    private boolean dirty;

    public HealthBar(GameObject owner, int segments)
    {
        this.owner = owner;
        this.position = new Vector2();
        switch(owner.type)
        {
            case 0:
            {
                this.position.x = Game.screenWidth * 3 / 100;
                this.position.y = Game.screenHeight * 2 / 100;
                this.segments = segments;
                this.segmentWidth = this.fullWidth / segments;
                this.maxHealth = segments;

                this.overlayImage = Assets.playerHealthOverlay;

                frame = Assets.playerHealthFrame;
                fillImage = Assets.playerHealthFill;
                barImage = Assets.playerHealthBar;

                // The fill area is 68.1% of the frame width and 30% of its height.
                fullWidth = Assets.playerHealthFrame.getWidth() * 0.681f;
                height = Assets.playerHealthFrame.getHeight() * 0.3f;
                textPosition = new Vector2(position.x + frame.getWidth() * 0.42f, position.y + frame.getHeight() * 0.76f);
                // In portrait (width below height) the bar sits at the origin, so the text
                // position comes from the frame alone rather than position plus frame offsets;
                // position itself is zeroed a few lines below.
                if(Game.screenWidth < Game.screenHeight)
                {
                    textPosition = new Vector2(frame.getWidth() * 0.42f, frame.getHeight() * 0.76f);
                }

                this.currentHealth = 0;
                DebugLog.log("Initializing player healthbar");
                this.dirty = false;
                if(Game.screenWidth < Game.screenHeight)
                {
                    this.position.x = 0;
                    this.position.y = 0;
                }
            }
                break;

            case 150:
            {
                this.position.x = Game.screenWidth * 0.87f;
                this.position.y = Game.screenHeight * 0.2f;
                this.segments = segments;
                this.overlayImage = Assets.animalHealthOverlay;

                this.frame = Assets.animalHealthFrame;
                this.fillImage = Assets.animalHealthFill;
                this.barImage = Assets.animalHealthBar;

                if (fillImage != null)
                {
                    this.fullWidth = this.fillImage.getWidth();
                    this.height = this.barImage.getHeight();
                }

                this.segmentWidth = this.height / segments;
                this.maxHealth = segments;
                DebugLog.log("Initializing animal healthbar");
                this.dirty = false;
            }
                break;

            default:
            {
                this.segments = segments;
                this.segmentWidth = this.height / segments;
                this.maxHealth = segments;
                this.dirty = false;
            }
        }
        this.currentHealth = 0;
    }

    public final void update()
    {
        switch (this.owner.type)
        {
            case 0:
            {
                // Special mode measures health against a fixed 3 units, otherwise against
                // maxHealth. Example: fullWidth 120 and maxHealth 4 give 30 pixels per unit, so 3
                // health targets 90.
                if (Player.specialMode)
                {
                    this.overlayImage = Assets.playerSpecialHealthOverlay;
                    this.segmentWidth = this.fullWidth / 3.0f;
                    this.segments = Player.specialModeHealth;
                }
                else
                {
                    this.overlayImage = Assets.playerHealthOverlay;
                    this.segmentWidth = this.fullWidth / maxHealth;
                    this.segments = Player.health;
                }
            }
            break;
        }
        // Moves currentHealth toward segmentWidth times segments through MathUtils.lerp with
        // factor 0.05. render draws currentHealth, not segments, so the drawn bar follows this
        // value.
        this.currentHealth = MathUtils.lerp(this.currentHealth, this.segmentWidth * this.segments, 0.05f);
    }

    public final void render(Graphics g)
    {
        int width;
        Sprite barFilled;
        switch (this.owner.type)
        {
            case 0:
            {
                // State 202 hides the player bar entirely.
                if (GameWorld.state != 202)
                {
                    // Layers are drawn back to front: bar, fill cropped to currentHealth, power
                    // meter, frame, overlay, then the lives text. Each later image is painted over
                    // the earlier ones.
                    barFilled = Sprite.crop(this.fillImage, (int)this.currentHealth, (int)this.height);
                    Sprite.draw(g, this.barImage, (int) this.position.x, (int) this.position.y);
                    Sprite.draw(g, barFilled, (int)(this.position.x + frame.getWidth() * 0.3f), (int) (this.position.y + frame.getHeight() * 0.4f - height / 2.0f + 1f));
                    PowerMeter.render(g);
                    Sprite.draw(g, this.frame, (int)this.position.x, (int)this.position.y);
                    Sprite.draw(g, this.overlayImage, (int)this.position.x, (int)this.position.y);
                    // Lives text such as X3 is centred on textPosition using the font's width and
                    // height.
                    healthText = new StringBuffer().append("X").append(GameWorld.lives).toString();
                    TextRenderer.font.drawString(healthText, g, (int) (this.textPosition.x - TextRenderer.font.getStringWidth(healthText) / 2), (int) (this.textPosition.y - TextRenderer.font.getHeight() / 2));
                }
            }
            break;

            case 150:
            {
                width = 0;
                try
                {
                    Sprite.draw(g, this.fillImage, (int) this.position.x, (int) this.position.y);
                    // The barImage slice uses currentHealth as its offset and height minus
                    // currentHealth as its extent, kept at least 1. Example: height 100 with
                    // currentHealth 30 gives 70, and currentHealth 100 gives 1.
                    width = (int) (this.height - this.currentHealth);
                    width = (width <= 0) ? 1 : width;
                    Sprite.draw(g, Sprite.subImage(this.barImage, 0, (int) this.currentHealth, (int) this.fullWidth, width), (int) this.position.x, (int)(this.position.y + this.fillImage.getHeight() * 0.166f));
                    Sprite.draw(g, this.frame, (int)this.position.x, (int)this.position.y);
                    Sprite.draw(g, this.overlayImage, (int)this.position.x, (int)this.position.y);
                }
                catch(Exception ex)
                {
                    DebugLog.log(new StringBuffer().append("currentHealth : ").append(this.currentHealth).toString());
                    DebugLog.log(new StringBuffer().append("width : ").append(this.fullWidth).toString());
                    DebugLog.log(new StringBuffer().append("tmpheight : ").append(width).toString());
                    ex.printStackTrace();
                }
            }
            break;
        }
    }
}
