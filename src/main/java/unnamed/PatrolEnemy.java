/*
 * Drives an enemy that paces between fixed horizontal limits when its type is 44, and between
 * vertical limits otherwise, and that is launched off the level once killed. init must run first.
 * It builds the animator, hitbox, health bar and bounds, then registers the object with GameWorld;
 * update, render and onCollision use them every frame after that. Player contact in onCollision,
 * Input.killEnemies and damage in takeDamage all end in startAttack. startAttack switches to
 * animation 1, stops the patrol and gives the body an upward launch with gravity, which update
 * then integrates.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import com.renderedideas.platform.Sprite;

public final class PatrolEnemy extends GameObject
{
	private Vector2 position;
	private Vector2 speed;
	private Vector2 acceleration;
	private float margin = Game.screenWidth * 10 / 100;
	private float leftBound;
	private float rightBound;
	private float topBound;
	private float bottomBound;
	/**
	 * Set to 45% of the frame height at the end of init; update lifts the hitbox bottom by this
	 * amount every frame.
	 */
	private float scrollStep;

	public final void init(int type, float x, float y)
	{
		this.type = type;
		this.screenPosition = new Vector2();
		this.velocity = new Vector2();
		x += 12;
		y += 12;

		this.animator = new Animator(this);
		this.animator.addAnimation(Assets.patrolEnemyMoveFrames, 500);
		this.animator.addAnimation(Assets.patrolEnemyDieFrames, 1000);

		this.hitboxHeight = 0;
		this.hitbox = new Hitbox(this, this.hitboxWidth, this.hitboxHeight);

		this.position = new Vector2();
		// The spawn x is shifted by 12 twice, so the body starts 24 right of the given x. The
		// patrol bounds below are measured from the once-shifted value, which leaves 72 units of
		// room to the left bound and 60 to the right one.
		this.position.x = x + 12;
		this.position.y = y - this.hitbox.getHeight() / 2;

		this.screenPosition.x = this.position.x - GameWorld.level.cameraX - this.animator.getWidth() / 2;
		this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
		this.animator.update();

		this.healthBar = new HealthBar(this, 1);

		this.speed = new Vector2();

		// Type 44 patrols horizontally at 3 per frame, starting toward the player's world x
		// (screen x plus camera x). Any other type patrols vertically at 1.5, moving downward
		// first.
		if(this.type == 44)
		{
			if(GameWorld.player.screenPosition.x + GameWorld.level.cameraX < x)
			{
				this.speed.x = -3;
				this.facingRight = false;
			}
			else
			{
				this.speed.x = 3;
				this.facingRight = true;
			}
		}
		else
		{
			this.speed.y = 1.5f;
		}
		this.animator.play(0, false, -1);

		this.acceleration = new Vector2();

		this.leftBound = x - 60;
		this.rightBound = x + 72;
		this.topBound = y - 72;
		this.bottomBound = y + 72;

		GameWorld.add(this);

		this.scrollStep = this.animator.getHeight() * 0.45f;
	}

	public final void onAnimationEnd(int animation)
	{
	}

	public final void update()
	{
		this.healthBar.update();

		//acceleration is only set once the enemy dies
		if(this.acceleration.x > 0)
		{
			this.velocity.x += this.acceleration.x;
			if(this.velocity.x > 4)
			{
				this.velocity.x = 4;
			}
		}
		else
		{
			this.velocity.x += this.acceleration.x;
			if(this.velocity.x < -4)
			{
				this.velocity.x = -4;
			}
		}
		this.velocity.y += this.acceleration.y;
		if(this.velocity.y > 15)
		{
			this.velocity.y = 15;
		}
		this.position.x += this.velocity.x;
		this.position.y += this.velocity.y;

		if(this.type == 44)
		{
			//patrol movement X
			if(this.speed.x > 0)
			{
				this.position.x += this.speed.x;
				if(this.position.x > this.rightBound)
				{
					this.speed.x = -this.speed.x;
					this.facingRight = false;
				}
			}
			else
			{
				this.position.x += this.speed.x;
				if(this.position.x < this.leftBound)
				{
					this.speed.x = Math.abs(this.speed.x);
					this.facingRight = true;
				}
			}

			if(this.animator.currentAnimation != 1 && this.type != 44)
			{
				if(this.screenPosition.x - this.margin > GameWorld.player.screenPosition.x)
				{
					this.facingRight = false;
				}
				else if(this.screenPosition.x + this.margin < GameWorld.player.screenPosition.x)
				{
					this.facingRight = true;
				}
			}
		}
		else
		{
			//patrol movement Y
			if(this.speed.y > 0)
			{
				this.position.y += this.speed.y;
				if(this.position.y > this.bottomBound)
				{
					this.speed.y = -this.speed.y;
				}
			}
			else
			{
				this.position.y += this.speed.y;
				if(this.position.y < this.topBound)
				{
					this.speed.y = Math.abs(this.speed.y);
				}
			}
		}
		// Screen position is rebuilt from world position every frame, so camera motion moves the
		// sprite without touching position.
		this.screenPosition.x = this.position.x - GameWorld.level.cameraX - this.animator.getWidth() * 0.4f;
		this.screenPosition.y = this.position.y - GameWorld.level.cameraY + this.animator.getHeight() * 0.5f;
		// Only a dead body (animation 1) that has dropped fully below the screen bottom raises
		// SceneManager.enemyFellOffScreen; nothing in this class clears it.
		if(this.animator.currentAnimation == 1)
		{
			if(this.screenPosition.y - this.hitbox.getHeight() > Game.screenHeight)
			{
				SceneManager.requestRemoval = true;
			}
		}
		// Input.killEnemies kills every living instance on its next update, through the same path
		// as a defeating hit.
		if(Input.killEnemies && this.animator.currentAnimation != 1)
		{
			this.startAttack();
		}
		this.animator.update();
		this.hitbox.update(this, this.hitboxWidth, this.hitboxHeight);

		// Screen y grows downward, so subtracting scrollStep pulls the hitbox bottom up. It comes
		// after hitbox.update so that it applies to the freshly computed box.
		this.hitbox.height -= this.scrollStep;
	}

	public final void render(Graphics g)
	{
		// Draws the current frame centred on screenPosition, mirrored according to facingRight.
		Sprite.drawFlipped(g, this.animator.frames[
										this.animator.currentAnimation][this.animator.currentFrame],
										(int)(this.screenPosition.x - this.animator.getWidth() / 2),
										(int)(this.screenPosition.y - this.animator.getHeight() / 2),
										this.facingRight);
	}

	public final boolean onCollision(GameObject other)
	{
		// Only a type 0 object, cast to Player, matters, and only while this enemy is alive. An
		// attacking player kills it; otherwise the player takes a hit unless GameWorld.player is
		// invulnerable. The method always returns false.
		if(other.type == 0 && this.animator.currentAnimation != 1) 
		{
			if(((Player)other).attacking)
			{
				this.startAttack();
			}
			else
			{
				if(!GameWorld.player.isInvulnerable())
				{
					((Player)other).takeHit(this);
				}
			}
		}
		return false;
	}

	public final void takeDamage(Object source, int damage)
	{
		// Hits after health is gone are ignored. With the single segment from init, any damage of
		// 1 or more kills at once. The early return skips the hit sound, since startAttack plays
		// the death sound.
		if(this.healthBar.segments > 0)
		{
			this.velocity.y = 0;
			this.healthBar.segments -= damage;

			if(this.healthBar.segments <= 0)
			{
				this.startAttack();
				return;
			}
			SoundManager.play(source);
		}
	}

	public final void startAttack()
	{
		// This guard makes repeated calls harmless: once animation 1 is set, later hits,
		// collisions and killEnemies do nothing.
		if(this.animator.currentAnimation == 1)
		{
			return;
		}
		this.healthBar.segments = 0;

		// Pushes the body away from the player: a player left of the enemy gives +0.5 x
		// acceleration, so the body flies right.
		if(GameWorld.player.screenPosition.x < this.screenPosition.x)
		{
			acceleration.x = 0.5f;
		}
		else
		{
			acceleration.x = -0.5f;
		}
		acceleration.y = 0.5f;
		this.velocity.y = -8;
		this.dead = true;

		// Zeroing speed stops the patrol branches in update from moving the body, so only the
		// launch velocity remains.
		this.speed.x = 0;
		this.speed.y = 0;

		this.animator.play(1, false, -1);

		SoundManager.play(GameStates.enemyDeathSound);
	}
}
