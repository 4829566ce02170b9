/*
 * Covers the screen with a grid of tiles that all show the same background image and scroll
 * without end. The constructor lays the grid out once, scroll() shifts every tile against the
 * scroll amount and wraps tiles that leave the screen, and render() draws the image at each tile's
 * corner.
 */
package unnamed;

import com.renderedideas.platform.Background;
import com.renderedideas.platform.Sprite;
import javax.microedition.lcdui.Graphics;

public final class TiledBackground extends Background
{	
	private Tile[][] cells;
	
	public TiledBackground(String resource)
	{
		super(resource);
		// One column beyond what fits, plus another when the width is not an exact multiple,
		// leaves a spare to wrap in: width 240 with 64-wide tiles gives 3+1+1 = 5, with 60-wide
		// tiles 4+1 = 5.
		int columns = Game.screenWidth / tileWidth + 1;
		if (Game.screenWidth % tileWidth != 0)
			columns += 1;
		int rows = Game.screenHeight / tileHeight + 1;
		if (Game.screenHeight % tileHeight != 0)
			rows += 1;
		this.cells = new Tile[columns][rows];
		for (int column = 0; column < this.cells.length; ++column) 
		{
			for (int row = 0; row < this.cells[column].length; ++row)
			{
				this.cells[column][row] = new Tile(this, column * tileWidth, row * tileHeight,
						tileWidth, tileHeight);
			}
		}
	}

	public final void scroll(float dx, float dy) 
	{
        // The vertical amount is recorded as given, before negation and before lockVertical can
        // zero it.
        ScrollState.deltaY = dy;
        dx = -dx;
        dy = -dy;
        if (lockVertical) 
        {
            dy = 0.0F;
        }
        // tiles that leave the screen wrap around to the opposite side
        for (int i = 0; i < this.cells.length; ++i) 
        {
        	for (int j = 0; j < this.cells[i].length; ++j) 
        	{
        		this.cells[i][j].moveX(dx);
        		// Shifting by the whole grid span (tile width times column count) moves the tile
        		// to the far side while keeping its spacing to the others.
        		if (dx < 0.0F && this.cells[i][j].right < 0.0F)
        		{
        			this.cells[i][j].moveX(tileWidth
        					* this.cells.length);
        		} 
        		else if (dx > 0.0F && this.cells[i][j].left > Game.screenWidth)
        		{
        			this.cells[i][j].moveX(-tileWidth
        					* this.cells.length);
        		}
        		this.cells[i][j].moveY(dy);
        		if (dy < 0.0F && this.cells[i][j].bottom < 0.0F) 
        		{
        			this.cells[i][j].moveY(tileHeight
        					* this.cells[i].length);
        		} 
        		else if (dy > 0.0F && this.cells[i][j].top > Game.screenHeight)
        		{
        			this.cells[i][j].moveY(-tileHeight
        					* this.cells[i].length);
        		}
        	}
        }
    }

    public final void render(Graphics graphics, float delta) 
    {
        for (int i = 0; i < this.cells.length; ++i) 
        {
            for (int j = 0; j < this.cells[i].length; ++j) 
            {
                Sprite.draw(graphics, this.image,
                		this.cells[i][j].left,
                		this.cells[i][j].top);
            }
        }
    }
}
