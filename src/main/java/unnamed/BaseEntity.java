/*
 * Abstract base for drawable entities that keeps an x,y position behind final getters; subclasses
 * must supply setProgress and draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseEntity
{   
protected float x;
protected float y;

void setParent(BaseEntity parent){}
BaseEntity getChild(int childIndex)
{
    return null;
}
abstract void setProgress(float progress);
abstract void draw(Graphics g);
public final float getX()
{
    return x;
}

public final float getY()
{
    return y;
}
}
