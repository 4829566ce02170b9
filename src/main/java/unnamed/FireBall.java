package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FireBall extends GameObject
{
    private Vector2 position;
    private float range;
    private int timer;
    private boolean grounded;
	
	/**
	 * update divides this by 33; 1000/33 is about 30.3, so the ball relaunches on its 31st
	 * grounded frame.
	 */
	private float maxTimer = 1000.0f;
    
    public final void init(int type, float x, float y) 
    {
        com.renderedideas.platform.o.a("initialize FireBall");
	    
	    this.type = type;
	    
	    this.screenPosition = new Vector2();
        this.displacement = new Vector2(0, 0);
        
        this.animator = new Animator(this);
        
        this.animator.addAnimation(Assets.ANIM_FIREBALL, 1000);
        this.animator.play(0, false, -1);
        
        this.hitHeight = 50;
        this.hitWidth = 10;
        
        this.hitbox = new Hitbox(this, this.hitWidth, this.hitHeight);
        
        this.position = new Vector2();
        
        this.position.x = x + 12.0f;
        // The spawn is shifted by (12, 24) and then lifted by half the 50-tall hitbox, 25, so the
        // position is the box centre.
        this.position.y = y + 24.0f - this.hitbox.getHeight() / 2;
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        this.animator.update();
        
        // Range equals the full screen width.
        this.range = Game.screenWidth * 100 / 100;
        
        GameWorld.add(this);
        
        this.range = Game.screenWidth * 100 / 100;

    }
    
    public final void update()
    {
    	// Displacement is applied before the range check, so a ball out of range keeps its last
    	// speed instead of stopping.
    	this.position.x += this.displacement.x;
        this.position.y += this.displacement.y;
        
        // Only falls and bounces while near the player horizontally
        if (Math.abs(this.screenPosition.x - GameWorld.player.screenPosition.x) < this.range) 
        {
        	// The floor line is in world coordinates relative to the camera, so it moves with the
        	// view.
        	if (this.position.y >= Game.screenHeight + GameWorld.level.cameraY + 80)
        	{
	            this.grounded = true;
	            
	            // Snaps to the floor only while moving down, so a just-launched ball still below
	            // the line is not pulled back.
	            if (this.displacement.y > 0) 
	            {
	                this.position.y = Game.screenHeight + GameWorld.level.cameraY + 80;
	            }
        	}
        	else
        	{
        		this.grounded = false;
        	}
            
            // Gravity of 0.2 per frame while airborne, added only below 12, so the speed peaks
            // just under 12.2.
            if (!this.grounded && this.displacement.y < 12) 
            {
            	this.displacement.y += 0.2f;
            }
        }
     
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
        
        if (this.grounded)
        {
        	this.timer = this.timer + 1;
        	
        	// Only grounded frames are counted, and the reset starts the next rest from zero.
        	if (this.timer > this.maxTimer / 33.0f)
        	{
        		this.displacement.y = -11.0f;
        		
        		this.hazardous = true;
        		
        		this.grounded = false;
        		
        		this.timer = 0;
        	}
        }
        
        // From a launch at -11, the speed rises 0.2 per frame and reaches the 0 to 0.5 band about
        // 55 frames later, at the apex.
        if (this.displacement.y >= 0 && this.displacement.y <= 0.5f)
        {
        	this.hazardous = false;
        }
        
        
        
        this.animator.update();
        this.hitbox.update(this, this.hitWidth, this.hitHeight);
        // Trimmed after hitbox.update, which resets height to hitHeight on each call, so 50
        // becomes 15.
        this.hitbox.height -= 35;
    }
    
    public final void render(Graphics g) 
    {
    	// Rising balls use the plain call; falling or resting ones pass an extra 180.
    	if (this.displacement.y < 0)
    	{
    		com.renderedideas.platform.p.a(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int)(this.screenPosition.x - this.animator.getWidth() / 2), (int)(this.screenPosition.y - this.animator.getHeight() / 2), false);
    	}
    	else
    	{
    		com.renderedideas.platform.p.a(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int)(this.screenPosition.x - this.animator.getWidth() / 2), (int)(this.screenPosition.y - this.animator.getHeight() / 2), false, 180);
    	}
    }
    
    public final void onAnimationEnd(int animation)
    {
    	
    }
    
    public final boolean onCollision(GameObject obj)  
    {
    	com.renderedideas.platform.o.a("onCollision fire ball");
    	
    	if (obj.type == 0)
    	{
    		// Direction is -1 when the ball is right of the player on screen and 1 otherwise. The
    		// method always returns false.
    		float direction;
    		
    		if (this.screenPosition.x > GameWorld.player.screenPosition.x)
    		{
    			direction = -1;
    		}
    		else
    		{
    			direction = 1;
    		}
    		
    		GameWorld.player.takeHit(this);
    	}
    	
        return false;
    }
}
