/*
 * Static meter shared across the game, with a 0 to 2000 progress scale mapped onto a bar width.
 * start must run before render, since only start supplies the sprite and position. update then
 * fills, drains or decays progress each frame, and render crops the sprite to the filled width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import com.renderedideas.platform.Sprite;

public final class PowerMeter
{
	private static Vector2 position;
	private static float progress;
	private static Sprite sprite;

	private static boolean active;
	private static float barWidth;
	private static float frame;

	private static float filledWidth;

	public static void start(Vector2 position, int barWidth, int frame)
	{
		sprite = Assets.powerMeterBar;
		active = true;
		PowerMeter.position = position;
		PowerMeter.barWidth = barWidth;
		PowerMeter.frame = frame;
		progress = 0;

		// the meter stays inactive in special mode
		if (Player.specialMode)
		{
			active = false;
		}
	}

	public static void update()
	{
		if (active)
		{
			// Easing fill: each frame closes 5% of the gap to 2000 (0, then 100, then 195), and
			// progress snaps to 2000 above 1980 so the fill ends.
			final float change = (2000 - progress) * 0.05f;
			progress += change;
			progress = (progress > 1980) ? 2000 : progress;
			if (progress == 2000)
			{
				active = false;
			}
			// Maps progress to pixels: barWidth 100 and progress 1000 give 50.
			filledWidth = (progress * barWidth) / 2000f;
		}
		else
		{
			if (GameWorld.player.healthBar.segments != 0 && !Player.specialMode)
			{
				// Decrease power meter
				if (GameWorld.player.animator.currentAnimation == 8)
				{
					progress -= 32;
					progress = (progress < 0) ? 0 : progress;
				}
				// Increase power meter
				else
				{
					progress += 40;
					progress = (progress > 2000) ? 2000 : progress;
				}
				filledWidth = (progress * barWidth) / 2000f;
			}
			else
			{
				// Otherwise progress decays by 5% per frame but never below 0.01, so isActive
				// keeps returning true after this branch has run.
				final float change = progress * 0.05f;
				progress -= change;
				progress = (progress < 0.01f) ? 0.01f : progress;
				filledWidth = (progress * barWidth) / 2000f;
			}
		}
	}

	public static void render(Graphics g)
	{
		Sprite.draw(g, Sprite.crop(sprite, (int)filledWidth, (int)frame), (int)position.x, (int)position.y);
	}

	public static boolean isActive()
	{
		if (progress > 0)
		{
			return true;
		}
		return false;
	}
}
