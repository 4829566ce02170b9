/*
 * Runs a patrolling enemy that moves back and forth up to 72 units either side of its spawn point,
 * along x or along y depending on its type id, and reacts to the player. init builds the animator,
 * hitbox, health bar and patrol bounds, then registers the object with GameWorld. update runs once
 * per frame: it applies the death drift, the patrol step and the screen-position refresh, then
 * refreshes the animator and hitbox. targetState holds the animation index that means dead; once
 * die switches to it, collisions, kill presses and facing changes are ignored, and sinking below
 * the screen removes it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MovingEnemy extends GameObject
{
	private Vector2 position;
	private Vector2 velocity;
	private Vector2 gravity;
	
	/**
	 * Horizontal dead zone of a tenth of the screen width (24 on a 240-wide screen), inside which
	 * vertical patrollers keep their current facing.
	 */
	private float range = Game.screenWidth * 10 / 100;
	
	/**
	 * Patrol bounds are set in init to the shifted spawn point plus or minus 72. Horizontal
	 * patrollers use only the x bounds and vertical ones only the y bounds.
	 */
	private float minX;
	private float maxX;
	
	private float minY;
	private float maxY;
	
	/**
	 * Animation index entered by die; being in it marks the enemy as dead for every other method.
	 */
	private int targetState;

    public final void init(int type, float x, float y, int spawnData) 
    {
        this.type = type;
        this.screenPosition = new Vector2();
        this.displacement = new Vector2();
        
        // The spawn point is shifted by 12 on both axes before anything else, so the patrol bounds
        // and the facing test both use the shifted values.
        x = x + 12.0f;
        y = y + 12.0f;
        
        this.animator = new Animator(this);
        
        this.animator.addAnimation(Assets.ANIM_ENEMY_IDLE, 200);
        this.animator.addAnimation(Assets.ANIM_ENEMY_MOVE, 200);
        
        this.animator.addAnimation(Assets.ANIM_ENEMY_HURT, 200);
        
        this.animator.addAnimation(Assets.ANIM_ENEMY_DIE, 200);
        
        
        this.hitWidth = 30;
        this.hitHeight = 60;
        
        this.hitbox = new Hitbox(this, this.hitWidth, this.hitHeight);
        
        this.position = new Vector2();
        this.position.x = x;
        // Position is the box centre, so lifting it by half the 60-tall hitbox (30) puts the box's
        // lower edge on the shifted spawn y.
        this.position.y = y - this.hitbox.getHeight() / 2;
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        
        this.animator.update();
        
        // A single segment, so any hit with damage of 1 or more goes straight to die.
        this.healthBar = new HealthBar(this, 1);
        
        this.velocity = new Vector2();
        
        // Types 53 and 55 patrol horizontally, 54 and 56 vertically
        if (this.type == 53)
        {
        	this.velocity.x = this.computeFacing(x);
        	
        	this.animator.play(0, false, -1);
        	
        	// Types that start on animation 0 die into animation 2, and the two that start on
        	// animation 1 die into 3.
        	this.targetState = 2;
        }
        else if (this.type == 54)
        {
        	// Vertical patrollers always start with a positive y speed of 1.5, whatever the
        	// player's position.
        	this.velocity.y = 1.5f;
        	
        	this.animator.play(0, false, -1);
        	
        	this.targetState = 2;        	
        }
        else if (this.type == 55)
        {
        	this.velocity.x = this.computeFacing(x);
        	
        	this.animator.play(1, false, -1);
        	
        	this.targetState = 3;
        }
        else if (this.type == 56)
        {
        	this.velocity.y = 1.5f;
        	
        	this.animator.play(1, false, -1);
        	
        	this.targetState = 3;        	
        }
        
        // Gravity starts at zero, so the displacement steps in update add nothing until die sets
        // it.
        this.gravity = new Vector2();
        
        // For a shifted spawn x of 200, a horizontal patroller turns around once it passes 272 or
        // drops below 128.
        this.minX = x - 72.0f;
        this.maxX = x + 72.0f;
        
        this.minY = y - 72.0f;
        this.maxY = y + 72.0f;
        
        // Registered only after every field that update and render use has been set.
        GameWorld.add(this);
    }
    
    /**
     * Returns a signed speed of 3 toward the player by comparing the player's world x (screen x
     * plus camera x) with the spawn x. Moving left gives -3 with flipped false, and moving right
     * gives +3 with flipped true; a player exactly at the spawn x gets +3.
     */
    private float computeFacing(float spawnX)
    {
    	int direction;
    	
    	if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < spawnX)
    	{
    		direction = -1;
    		
    		this.flipped = false;
    	}
    	else
    	{
    		direction = 1;
    		
    		this.flipped = true;
    	}
    	
    	return direction * 3;
    }
    
    public final void update()
    {
    	this.healthBar.update();
    	
    	// This is the death drift: gravity accumulates into displacement and x is clamped to ±4.
    	// With gravity.x at 0.2, displacement.x reaches the clamp after about 20 frames.
    	if (this.gravity.x > 0) 
    	{
            this.displacement.x += this.gravity.x;
            
            if (this.displacement.x > 4) 
            {
                this.displacement.x = 4;
            }
        } 
    	else 
        {
            this.displacement.x += this.gravity.x;
            
            if (this.displacement.x < -4) 
            {
                this.displacement.x = -4;
            }
        }
    	
    	// Only the downward side of y is capped at 15, so the -2 pop set in die is never clipped.
    	this.displacement.y += this.gravity.y;
	    
	    if (this.displacement.y > 15) 
	    {
	        this.displacement.y = 15;
	    }
	    
    	this.position.x += this.displacement.x;
        this.position.y += this.displacement.y;
        
        // Any type other than 53 and 55 takes the vertical branch, including ids that never got a
        // speed in init.
        if (this.type != 53 && this.type != 55)
        {
	        // Direction flips only after a bound has been passed, so the enemy can overshoot maxY
	        // or minY by up to one step of 1.5.
	        if (this.velocity.y > 0) 
	        {
	            this.position.y += this.velocity.y;
	            
	            if (this.position.y > this.maxY) 
	            {
	                this.velocity.y = -this.velocity.y;
	            }
	        } 
	        else 
	        {
	        	this.position.y += this.velocity.y;
	            
	            if (this.position.y < this.minY) 
	            {
	            	// Math.abs turns the speed back toward maxY; after die both speeds are zero,
	            	// so neither branch moves the enemy any more.
	            	this.velocity.y = Math.abs(this.velocity.y);
	            }
	        }
	        
	        // Living vertical patrollers turn toward the player only when the player's screen x is
	        // more than range away. Inside that band the facing stays unchanged.
	        if (this.animator.currentAnimation != this.targetState)
	        {
		        if (this.screenPosition.x - this.range > GameWorld.player.screenPosition.x)
		        {
		        	this.flipped = false;
		        }
		        else if (this.screenPosition.x + this.range < GameWorld.player.screenPosition.x)
		        {
		        	this.flipped = true;
		        }
	        }
        }
        else
        {
        	// Horizontal patrollers change facing only when they reverse at a bound: false when
        	// turning back from maxX, true when turning back from minX.
        	if (this.velocity.x > 0) 
        	{
	            this.position.x += this.velocity.x;
	            
	            if (this.position.x > this.maxX) 
	            {
	                this.velocity.x = -this.velocity.x;
	                
	                this.flipped = false;
	            }
	        } 
	        else 
	        {
	        	this.position.x += this.velocity.x;
	            
	            if (this.position.x < this.minX && this.animator.currentAnimation != this.targetState) 
	            {
	            	this.velocity.x = Math.abs(this.velocity.x);
	            	
	            	this.flipped = true;
	            }
	        }        	
        }
        
        // Recomputed after all motion so that the hitbox update and render use this frame's camera.
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        
        // A dead enemy more than a hitbox height below the bottom of the screen is removed.
        if (this.animator.currentAnimation == this.targetState 
        	&& this.screenPosition.y - this.hitbox.getHeight() > Game.screenHeight) 
	    {
	        SceneManager.requestRemoval = true;
	    } 
        
        // The kill key kills every living instance, whatever its distance or collision state.
        if (Input.killEnemies && this.animator.currentAnimation != this.targetState) 
        {
        	this.die();
        }
        
        // Refreshed last so the hitbox follows the new screen position and flipped flag.
        this.animator.update();
        this.hitbox.update(this, this.hitWidth, this.hitHeight);
    }
    
    public final void render(Graphics g)  
    {
    	// The current frame is passed with coordinates offset from screenPosition by half the
    	// frame size, together with flipped.
    	com.renderedideas.platform.p.a(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int)(this.screenPosition.x - this.animator.getWidth() / 2), (int)(this.screenPosition.y - this.animator.getHeight() / 2), this.flipped);
    }
    
    public final boolean onCollision(GameObject obj) 
    {
    	// Only the player (type 0) counts, and only while this enemy is alive. A stomping player
    	// kills it; otherwise the player takes a hit unless invulnerable. The method always
    	// returns false.
    	if (obj.type == 0 && this.animator.currentAnimation != this.targetState) 
    	{
            if (((Player)obj).stomping) 
            {
                this.die();
            } 
            else if (!GameWorld.player.isInvulnerable()) 
            {
                ((Player)obj).takeHit(this);
            }
        }

        return false;
    }
    
    public final void onAnimationEnd(int animation)
    {
    }

    /**
     * Ignored once segments are at zero. With one segment, any damage of 1 or more calls die, so
     * the sound branch runs only for damage below 1.
     */
    public final void hurt(Object obj, int damage) 
    {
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
               SoundManager.play(obj);
            }
        }
    }
    
    /**
     * Guarded so that a second call does nothing. It drains health, sets gravity.x to +0.2 when
     * the player is left of the enemy on screen and -0.2 otherwise, pops the body up with -2 that
     * 0.4 per frame turns into a fall after 5 frames, and switches to the dead animation.
     */
    public final void die() 
    {
        if (this.animator.currentAnimation == this.targetState) 
        {
            return;
        }
        
        this.healthBar.segments = 0;
        
        if (GameWorld.player.screenPosition.x < this.screenPosition.x) 
        {
            this.gravity.x = 0.2f;
        } 
        else 
        {
            this.gravity.x = -0.2f;
        }
        
        this.gravity.y = 0.4f;
        
        this.displacement.y = -2.0f;
        
        this.hazardous = true;

        // Zeroing velocity stops the patrol branch in update, leaving only the gravity-driven
        // drift.
        this.velocity.x = 0;
        this.velocity.y = 0;

        this.animator.play(this.targetState, false, -1);

        SoundManager.play(GameStates.EVENT_522);
    }
}
