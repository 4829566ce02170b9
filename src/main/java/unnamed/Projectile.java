/*
 * A hazard whose sprite and hitbox width depend on its type id. init picks the animation, places
 * the object and registers it. update moves it by displacement and then reshapes the hitbox per
 * type. A non-stomping player that touches it gets takeHit.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Projectile extends GameObject
{
	private Vector2 targetPosition;
	
    public final void init(int type, float x, float y) 
    {
    	this.type = type;
    	
    	this.screenPosition = new Vector2();
        this.displacement = new Vector2();
        
        this.animator = new Animator(this);
        
        // Unknown type ids add no animation and leave hitWidth unset here.
        if (this.type == 11)
        {
        	this.hitWidth = 30;
    		
    		this.animator.addAnimation(Assets.ANIM_PROJECTILE_1, 1000);
        }
        else if (this.type == 328)
        {
        	this.hitWidth = 15;
    		
    		this.animator.addAnimation(Assets.ANIM_PROJECTILE_2, 1000);
        }
        else if (this.type == 336)
        {
        	this.hitWidth = 5;
    		
    		this.animator.addAnimation(Assets.ANIM_PROJECTILE_3, 1000);
        }
        
        // A zero hitHeight makes the box start flat; in update only type 336 moves it and only 328
        // widens it.
        this.hitHeight = 0;
        
        this.hitbox = new Hitbox(this, this.hitWidth, this.hitHeight);
        
        this.animator.update();
        this.animator.update();
        this.animator.update();
        this.hitbox.update(this, this.hitWidth, this.hitHeight);
        
        this.targetPosition = new Vector2();
        this.targetPosition.x = x + 12.0f;
        // getHeight is 0 at this point, so the y shift is just +27.
        this.targetPosition.y = y + 27.0f - this.hitbox.getHeight() / 2;
        this.screenPosition.x = this.targetPosition.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.targetPosition.y - GameWorld.level.cameraY;
        
        this.animator.update();
        
        this.healthBar = new HealthBar(this, 1);
        
        // Replaces the displacement created above with a fresh zero vector, so the projectile
        // stays put until something else sets displacement.
        this.displacement = new Vector2();
    	
    	this.animator.update();
        this.hitbox.update(this, this.hitWidth, this.hitHeight);

        GameWorld.add(this);
    }
    
    public final void update()
    {
    	this.targetPosition.x += this.displacement.x;
	    this.targetPosition.y += this.displacement.y;
	    
	    this.screenPosition.x = this.targetPosition.x - GameWorld.level.cameraX;
	    this.screenPosition.y = this.targetPosition.y - GameWorld.level.cameraY;
	    
	    this.animator.update();
        this.hitbox.update(this, this.hitWidth, this.hitHeight);
        
        // These changes run after hitbox.update because that call resets width, height and y every
        // frame. Type 328 ends up 15 - 2 + 50 = 63 wide.
        if (this.type == 336)
        {
        	this.hitbox.y -= 30;
        }
        else if (this.type == 328)
        {
        	this.hitbox.width += 50;
        }
    }
    
    public final void render(Graphics g) 
    {
    	com.renderedideas.platform.p.a(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.screenPosition.x - this.animator.getWidth() / 2, this.screenPosition.y - this.animator.getHeight() / 2);
    }
    
    public final void onAnimationEnd(int animation)
    {
    	
    }
    
    public final boolean onCollision(GameObject obj) 
    {
        if (obj.type == 0) 
        {
            if (!((Player)obj).stomping) 
            {
                ((Player)obj).takeHit(this);
            }
        }
        
        return false;
    }
}
