/*
 * A stationary key that tracks the camera each frame. When the player touches it, it notifies
 * GameWorld and records it as collected in LevelGrid.keyFlags.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class KeyPickup extends GameObject
{	
	Vector2 position;
	
	/**
	 * The constructor sets nothing, so position, screenPosition, animator, hitbox and layer,
	 * row and col must all be assigned before update or a collision runs.
	 */
	public KeyPickup()
	{
	}
	
	public final void update()
    {
		this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;
		
        this.animator.update();
        this.hitbox.update(this, this.hitWidth, this.hitHeight);
    }
    
    public final void render(Graphics g) 
    {
    	com.renderedideas.platform.p.a(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.screenPosition.x - this.animator.getWidth() / 2, this.screenPosition.y - this.animator.getHeight() / 2);
    }
    
    public final boolean onCollision(GameObject obj) 
    {
    	if (obj.type == 0)
    	{
    		GameWorld.onKeyCollected();
    		
    		LevelGrid.keyFlags[this.layer][this.row][this.col] = true;
    		
    		return true;
    	}
    	
		return false;
    }
    
    public final void onAnimationEnd(int animation)
    {
    	
    }
}
