/*
 * Keeps a non-interactive object fixed in world space. The constructor stores its spawn point,
 * shifted by 12 in x and 24 in y. update re-derives the screen position from the camera each frame
 * and advances the animator. It draws nothing, and its collisions always report false.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StaticProp extends GameObject
{
	private Vector2 spawnPosition;

	public StaticProp(int type, float x, float y)
	{
		this.screenPosition = new Vector2();
		this.spawnPosition = new Vector2();
		spawnPosition.x = x + 12;
		spawnPosition.y = y + 24;
		this.screenPosition.x = spawnPosition.x - GameWorld.level.cameraX;
		this.screenPosition.y = spawnPosition.y - GameWorld.level.cameraY;

		this.animator = new Animator(this);
		// All four listed types select animation 0; any other type leaves the animator untouched.
		switch(type)
		{
			case 322:
				this.animator.play(0, false, -1);
				break;
			case 323:
				this.animator.play(0, false, -1);
				break;
			case 330:
				this.animator.play(0, false, -1);
				break;
			case 331:
				this.animator.play(0, false, -1);
				break;
		}
		this.animator.update();
	}

	public final void onAnimationEnd(int animation)
	{
	}

	public final void update()
	{
		this.screenPosition.x = spawnPosition.x - GameWorld.level.cameraX;
		this.screenPosition.y = spawnPosition.y - GameWorld.level.cameraY;
		this.animator.update();
	}

	public final void render(Graphics g)
	{
	}

	public final boolean onCollision(GameObject other)
	{
		return false;
	}
}
