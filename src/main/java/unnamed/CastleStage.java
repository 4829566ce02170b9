/*
 * A single-image background stage that also drives each frame: update advances the player, then
 * the camera follow, then the level spawner. paint draws the image and then layers the camera,
 * player and scene entities on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CastleStage extends Background
{
    public CastleStage()
    {
    	this.layers = new com.renderedideas.platform.h[1];
        this.layers[0] = new BackgroundImage("images/gameworld/backgrounds/castle_small.png");
    }
    
    public final void update()
    {
        GameWorld.player.update();
        
        GameWorld.camera.follow(GameWorld.level.followTarget);
        GameWorld.level.spawner.update();
    }
    
    public final void layoutBackground(float transformX, float transformY)
    {
    	this.layers[0].a(transformX, transformY);
    }
    
    /**
     * Scene 220 draws every drawable entity over the player in list order. Other scenes use
     * SceneManager's behind, middle and front passes around the camera and player.
     */
    public final void paint(Graphics g)
    {
    	if (GameWorld.sceneId == 220)
    	{
    		this.layers[0].a(g, GameWorld.scrollOffset);
    		
    		GameWorld.camera.paint(g);
    	    GameWorld.player.paint(g);
    	    
    	    for (int i = 0; i < SceneManager.entities.size(); i++)
	        {    	        
	            GameObject e = (GameObject)SceneManager.entities.get(i);
	            if (SceneManager.isDrawable(e.typeId))
	            {
	                e.paint(g);
	            }
	        }
    	}
    	else
    	{
	        this.layers[0].a(g, GameWorld.scrollOffset);
	        SceneManager.paintBehind(g);
	        GameWorld.camera.paint(g);
	        SceneManager.paintMiddle(g);
	        GameWorld.player.paint(g);
	        SceneManager.paintFront(g);
	    }
    }
    
    /**
     * layoutBackground and paint both need layers, so neither may run after dispose.
     */
    public final void dispose()
    {
    	this.layers = null;
    }
}
