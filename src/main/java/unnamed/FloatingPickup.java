/*
 * Places a checkpoint marker that, when touched while its animation is on frame 0, moves
 * GameWorld.checkpoint's respawn point to itself and plays a sound. init builds the animator and
 * hitbox and registers the object. update keeps its screen position tied to the camera and
 * advances the animation only after collection. onAnimationEnd clears the collected flag, which halts
 * that advance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import com.renderedideas.platform.Sprite;

final class FloatingPickup extends GameObject
{
	private Vector2 origin;
	private float bobOffset;
	private boolean collected;

	public FloatingPickup(){}

	public final void init(int type, float x, float y)
	{
		this.type = type;
		origin = new Vector2(x, y);
		// the result is not kept
		new Vector2(0, -2000);
		screenPosition = new Vector2();
		animator = new Animator(this);
		animator.addAnimation(Assets.pickupFrames, 300);

		animator.play(0, true, 1);

		// Fixed upward draw offset of 4% of the frame height, subtracted from screen y in update.
		bobOffset = animator.getHeight() * 0.04f;

		this.hitboxWidth = 50;
		this.hitboxHeight = 10;
		hitbox = new Hitbox(this, this.hitboxWidth, this.hitboxHeight);

		// Shifts the origin down by 24 minus half the hitbox height.
		origin.y = origin.y + 24 - hitbox.getHeight() * 50 / 100;

		this.screenPosition.x = origin.x - GameWorld.level.cameraX;
		this.screenPosition.y = origin.y - GameWorld.level.cameraY;

		hitbox.update(this, this.hitboxWidth, this.hitboxHeight);

		GameWorld.add(this);
	}

	public final void onAnimationEnd(int animation)
	{
		if (collected)
		{
			collected = false;
		}
	}

	public final void update()
	{
		this.screenPosition.x = origin.x - GameWorld.level.cameraX;
		this.screenPosition.y = origin.y - GameWorld.level.cameraY - bobOffset;

		if (collected)
		{
			this.animator.update();
		}

		this.hitbox.update(this, this.hitboxWidth, this.hitboxHeight);
		// Raises the hitbox top by 1.8 hitbox heights after the refresh, so the touch area extends
		// upward beyond the box itself.
		hitbox.y -= hitbox.getHeight() * 1.8f;
	}

	public final void render(Graphics g)
	{
		Sprite.draw(g, animator.frames[
										animator.currentAnimation][animator.currentFrame],
										(int)(screenPosition.x - animator.getWidth() / 2),
										(int)(screenPosition.y - animator.getHeight() / 2));
	}

	public final boolean onCollision(GameObject other)
	{
		// Only contacts while the animation is on frame 0 count; the method always returns false.
		if (animator.currentFrame == 0)
		{
			// The respawn point is stored in world coordinates by adding the camera back. Its y is
			// the sprite's bottom edge, because render centres the frame on screenPosition.
			GameWorld.checkpoint.respawnPosition.x = this.screenPosition.x + GameWorld.level.cameraX;
			GameWorld.checkpoint.respawnPosition.y = this.screenPosition.y + this.animator.getHeight() / 2 + GameWorld.level.cameraY;
			this.collected = true;
			SoundManager.play(GameStates.pickupSound);
		}
		return false;
	}
}
