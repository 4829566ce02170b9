/*
 * A hopping enemy with six animations, where index 5 is the dead state. init sets health to 2
 * segments for type 168 and 3 otherwise, builds the hitbox and position and registers the object.
 * update applies die-driven motion, makes type 167 hop off ground found by the camera raycast,
 * turns it to face the player outside a dead zone, and refreshes the hitbox. hurt plays animation
 * 4 and onAnimationEnd returns to the type's normal animation. die launches the body away from the
 * player, and once it falls off screen it is removed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Kango extends GameObject
{
	/**
	 * Index of the hurt animation (4). update also skips its landing and falling switch while this
	 * animation plays, so a hurt animation is not cut short.
	 */
	public int state;
	
	private Vector2 position;
	/**
	 * Dead zone of a tenth of the screen width for the facing test.
	 */
	private float range = Game.screenWidth * 10 / 100;
	private Vector2 velocity;
	
    public final void init(int type, float x, float y) 
    {
        this.type = type;
        
        this.screenPosition = new Vector2();
        this.displacement = new Vector2();
        
        this.animator = new Animator(this);
        
        this.animator.addAnimation(Assets.ANIM_KANGO_RUN, 200);
        this.animator.addAnimation(Assets.ANIM_KANGO_JUMP, 200);
        this.animator.addAnimation(Assets.ANIM_KANGO_FALL, 100);
        this.animator.addAnimation(Assets.ANIM_KANGO_LAND, 200);
        this.animator.addAnimation(Assets.ANIM_KANGO_HURT, 200);
        this.animator.addAnimation(Assets.ANIM_KANGO_IDLE, 200);
        
        // Type 168 starts on animation 1 and every other type on animation 2.
        if (this.type == 168)
    	{
        	this.animator.play(1, false, -1);
    		
    		this.hitWidth = -30;
    		
    		this.healthBar = new HealthBar(this, 2);
    	}
        else
        {
        	this.animator.play(2, false, 1);
	        
	        this.healthBar = new HealthBar(this, 3);
        }
        
        this.animator.update();
        this.animator.update();
        this.animator.update();
        
        this.hitHeight = 10;
    	this.hitWidth = 40;
        
    	this.hitbox = new Hitbox(this, this.hitWidth, this.hitHeight);
    	
    	this.position = new Vector2();
        
        this.position.x = x + 12.0f;
        // Spawn is shifted by 12 and 24, lifted by half the 10-tall hitbox and lowered by 5, so
        // the net y shift is +24.
        this.position.y = y + 24.0f - this.hitbox.getHeight() / 2 + 5;
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        this.animator.update();
        
        this.velocity = new Vector2();
        	
        // Animation 4 is the one hurt plays and onAnimationEnd watches for.
        this.state = 4;
        
        GameWorld.add(this);
    }
    
    public final void update()
    {
    	this.healthBar.update();
        
        // velocity works as an acceleration here. It is zero until die, which then pushes
        // displacement.x by ±0.5 per frame up to ±4 and adds 0.5 per frame to displacement.y,
        // capped at 15.
        if (this.velocity.x > 0) 
        {
            this.displacement.x += this.velocity.x;
            
            if (this.displacement.x > 4) 
            {
                this.displacement.x = 4;
            }
        } 
        else 
        {
            this.displacement.x += this.velocity.x;
            
            if (this.displacement.x < -4) 
            {
                this.displacement.x = -4;
            }
        }
        
        this.displacement.y += this.velocity.y;
	    
	    if (this.displacement.y > 15) 
	    {
	        this.displacement.y = 15;
	    }
	    
    	this.position.x += this.displacement.x;
        this.position.y += this.displacement.y;
        
        // Type 167 keeps hopping whenever it lands on ground
        if (this.type == 167 && this.animator.currentAnimation != 5)
        {
            TileHit collisionResult;
            
        	// Ground under the bottom of the box resets the speed to -7, and 0.7 is added on this
        	// same frame, so a hop starts at -6.3 and peaks about 9 frames later.
        	if ((collisionResult = GameWorld.level.findTile(this.position.x, this.position.y + this.hitbox.getHeight() / 2, true)) != null)
	        {
	            this.displacement.y = -7;
	        }
        	
        	this.displacement.y += 0.7f;

	        // Skipped while the hurt animation plays. Otherwise a speed of 7 or more picks
	        // animation 2 and a speed from 0 to just under 7 picks 3; upward speeds leave the
	        // animation unchanged.
	        if (this.animator.currentAnimation != this.state)
	        {
				if (this.displacement.y >= 7)
				{
					this.animator.play(2, false, 1);
				}
				else if (this.displacement.y >= 0)
				{
					this.animator.play(3, false, 1);
				}
	        }
        }
        
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        
        // A dead body more than a hitbox height below the bottom of the screen is removed.
        if (this.animator.currentAnimation == 5 
        	&& this.screenPosition.y - this.hitbox.getHeight() > Game.screenHeight) 
	    {
	        SceneManager.requestRemoval = true;
	    } 
        
        // The kill key kills every living Kango, whatever its distance.
        if (Input.killEnemies && this.animator.currentAnimation != 5) 
        {
        	this.die();
        }
        
        this.animator.update();
        
        // Facing is the mirror of MovingEnemy: flipped becomes true when the player is more than
        // range to the left and false when more than range to the right.
        if (this.animator.currentAnimation != 5)
		{
			if (this.screenPosition.x - this.range > GameWorld.player.screenPosition.x)
	        {
	        	this.flipped = true;
	        }
	        else if (this.screenPosition.x + this.range < GameWorld.player.screenPosition.x)
	        {
	        	this.flipped = false;
	        }
		}
        
        this.hitbox.update(this, this.hitWidth, this.hitHeight);
        // Adjusted after update resets the box: from hitWidth 40 and hitHeight 10, the width field
        // becomes 40 - 2 + 5 = 43 and the height becomes 0.
        this.hitbox.width += 5;
	    this.hitbox.height -= 10;
    }
    
    public final void render(Graphics g) 
    {
        com.renderedideas.platform.p.a(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int)(this.screenPosition.x - this.animator.getWidth() / 2), (int)(this.screenPosition.y - this.animator.getHeight() / 2), this.flipped);
    }

    /**
     * Each hit zeroes the vertical speed and subtracts damage, then either dies or switches to
     * animation 4 until onAnimationEnd restores the normal one. With 3 segments and damage 1, the
     * third hit kills.
     */
    public final void hurt(Object obj, int damage) 
    {
    	com.renderedideas.platform.o.a("hurt");
    	
    	if (this.healthBar.segments > 0) 
    	{
            this.displacement.y = 0;
            
            this.healthBar.segments -= damage;
            
            if (this.healthBar.segments <= 0) 
            {
            	this.die();
            } 
            else 
            {
            	this.animator.play(this.state, false, 1);
            	
               SoundManager.play(obj);
            }
        }
    }
    
    /**
     * Reacts only when the hurt animation ends: type 168 goes back to animation 1 and other types
     * to 2.
     */
    public final void onAnimationEnd(int animation)
    {
    	if (animation == this.state)
    	{
    		if (this.type == 168)
    		{
    			this.animator.play(1, false, -1);
    		}
    		else
    		{
    			this.animator.play(2, false, 1);
    		}
    	}
    }
    
    public final boolean onCollision(GameObject obj) 
    {
        com.renderedideas.platform.o.a("kango collision ");
    	// There is no invulnerability check here, so a non-stomping player always gets takeHit
    	// while the Kango is alive.
    	if (obj.type == 0 && this.animator.currentAnimation != 5) 
    	{
            if (((Player)obj).stomping) 
            {
                this.die();
            } 
            else 
            {
                ((Player)obj).takeHit(this);
            }
        }

        return false;
    }
    
    /**
     * Returns early if already dead. Otherwise it drains health, sets x acceleration to ±0.5 away
     * from the player and y acceleration to 0.5, pops the body up at -8, which turns into a fall
     * after 16 frames, and switches to animation 5.
     */
    public final void die() 
    {
        if (this.animator.currentAnimation == 5) 
        {
            return;
        }
        
        this.healthBar.segments = 0;
        
        if (GameWorld.player.screenPosition.x < this.screenPosition.x) 
        {
            this.velocity.x = 0.5f;
        } 
        else 
        {
            this.velocity.x = -0.5f;
        }
        
        this.velocity.y = 0.5f;
        this.displacement.y = -8.0f;
        this.hazardous = true;

        this.animator.play(5, false, -1);

        SoundManager.play(GameStates.EVENT_522);
    }
}
