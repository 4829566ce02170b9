/*
 * An axis-aligned box tied to a GameObject. update rebuilds it from the owner's screen position
 * each frame. collidesWith tests overlap by centre distance and, when asked, writes a push-out
 * into the owner's displacement along the axis with the smaller overlap. A one-unit line width
 * trims the box, and horizontal decides which axis is trimmed.
 */
package unnamed;

public final class Hitbox
{
    private GameObject parent;
    /**
     * width, height and y are package-visible so owners can adjust them after update; the next
     * update overwrites those adjustments.
     */
    float width;
    float height;
    float x;
    float y;
    private float lineWidth;
    public boolean horizontal = true;

    public Hitbox(GameObject p, float w, float h) 
    {
        this.parent = p;
        
        this.width = w;
        this.height = h;

        this.lineWidth = 1;
    }

    /**
     * x and y are the top-left corner: the owner's screen position minus half the size, shifted by
     * lineWidth depending on flipped. A 30-wide box at screen x 100 gets x 86 unflipped and 84
     * flipped.
     */
    public final void update(GameObject p, float w, float h)
    {
        this.parent = p;
        
        this.width = w;
        this.height = h;

        if (this.parent.flipped) 
        {
            this.x = this.parent.screenPosition.x - this.width / 2 - this.lineWidth;
        } 
        else 
        {
            this.x = this.parent.screenPosition.x - this.width / 2 + this.lineWidth;
        }
        
        this.y = this.parent.screenPosition.y - this.height / 2 + this.lineWidth;

        // width is reduced here and getWidth subtracts another two, so a 30-wide horizontal box
        // collides as 26 wide.
        if (this.horizontal) 
        {
            this.width -= this.lineWidth * 2;
        } 
        else 
        {
        	this.height -= this.lineWidth * 2;
        }
    }

    public final boolean collidesWith(Hitbox other, boolean setKinematics)
    {
        float minDistanceX = this.getWidth() / 2 + other.getWidth() / 2;
        float minDistanceY = this.getHeight() / 2 + other.getHeight() / 2;

        float centerX1 = this.x + this.getWidth() / 2;
        float centerY1 = this.y + this.getHeight() / 2;

        float centerX2 = other.x + other.getWidth() / 2;
        float centerY2 = other.y + other.getHeight() / 2;

        float distanceX = centerX1 - centerX2;
        float distanceY = centerY1 - centerY2;

        // Strict comparisons mean boxes that only touch edges do not collide.
        if (Math.abs(distanceX) < minDistanceX && Math.abs(distanceY) < minDistanceY) 
        {
        	// When the centres coincide on an axis, that axis overlaps by the full minimum distance.
        	float occlusionX;
        	float occlusionY;
        	
        	if (distanceX > 0)
        	{
        		occlusionX = minDistanceX - distanceX;
        	}
        	else
        	{
        		occlusionX = minDistanceX + distanceX;
        	}
        	
        	if (distanceY > 0)
        	{
        		occlusionY = minDistanceY - distanceY;
        	}
        	else
        	{
        		occlusionY = minDistanceY + distanceY;
        	}

        	if (setKinematics)
        	{
	            // Pushes out along the smaller overlap only, and moves only this box's owner.
	            // Overlaps of 3 on x and 10 on y set displacement.x to -3 when this box lies left
	            // of the other.
	            if (occlusionX < occlusionY)
	            {
	                if (distanceX < 0) 
	                {
	                    this.parent.displacement.x = -occlusionX;
	                } 
	                else 
	                {
	                    this.parent.displacement.x = occlusionX;
	                }
	            }
	            else
	            {
	                if (distanceY < 0) 
	                {
	                    this.parent.displacement.y = -occlusionY;
	                } 
	                else 
	                {
	                	this.parent.displacement.y = occlusionY;
	                }
	            }
        	}
            
            // Returns true on any overlap, whether or not kinematics were written.
            return true;
        }

        return false;
    }

    public final float getWidth() 
    {
        if (this.horizontal) 
        {
            return this.width - this.lineWidth * 2;
        } 
        else 
        {
            return this.width;
        }
    }

    public final float getHeight() 
    {
        if (this.horizontal) 
        {
            return this.height;
        } 
        else 
        {
            return this.height - this.lineWidth * 2;
        }
    }
}
