package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Graphics;

/**
 * This is an implementation of the menu screen.
 */
public final class MenuScreen extends Screen
{
    /**
     * This is the margin between the icons and screen edge
     */
    private int margin = (int) (Game.screenWidth * 0.02f);

    /**
     * This is the spacing between icons
     */
    private float spacing = Game.screenHeight * 0.03f;

    /**
     * Padding above the menu.
     */
    private int padding = (int) (Game.screenWidth * 0.05f);

    private Bitmap playImage;
    private Bitmap moreImage;
    private Bitmap quitImage;
    private Bitmap helpImage;
    private Bitmap moreGamesImage;
    private Bitmap feedbackImage;
    private Bitmap backImage;
    private Bitmap creditsImage;

    private Bitmap silentVolumeImage;
    private Bitmap volumeImage;

    private Bitmap facebookImage;
    private Bitmap twitterImage;
    private Bitmap googleImage;

    private MenuButton facebookButton;
    private MenuButton twitterButton;
    private MenuButton googleButton;

    private MenuButton playButton;
    private MenuButton moreButton;
    private MenuButton quitButton;
    private MenuButton helpButton;

    //submenu
    private MenuButton moreGamesButton;
    private MenuButton feedbackButton;
    private MenuButton backButton;
    private MenuButton creditsButton;
    private MenuButton silentVolumeButton;
    private MenuButton volumeButton;

    private Bitmap background;

    private boolean  showingMoreMenu;

    private boolean exitRequested;

    /**
     * Constructs the menu screen.
     */
    public MenuScreen() {
        //create the backgrounds
        background = new Bitmap("menu/menuBackground.png");

        playImage = new Bitmap("menu/play.png");
        moreImage = new Bitmap("menu/more.png");
        quitImage = new Bitmap("menu/quit.png");
        helpImage = new Bitmap("menu/help.png");
        moreGamesImage=new Bitmap("menu/moreButtons/moreGames.png");
        backImage=new Bitmap("menu/moreButtons/back.png");
        feedbackImage=new Bitmap("menu/moreButtons/feedback.png");
        creditsImage=new Bitmap("menu/moreButtons/credits.png");

        facebookImage=new Bitmap("menu/social/facebook.png");
        twitterImage=new Bitmap("menu/social/twitter.png");
        googleImage=new Bitmap("menu/social/google.png");

        volumeImage=new Bitmap("menu/volume.png");
        silentVolumeImage=new Bitmap("menu/silentVolume.png");

        //create the menu buttons.
        playButton = new MenuButton(margin, padding , playImage);
        // Buttons stack downward; each y is the previous button's y plus an image height plus
        // spacing, all measured from the play button.
        helpButton = new MenuButton(margin, (int)(playButton.y + playImage.getHeight() + spacing), helpImage);
        creditsButton = new MenuButton(margin, (int)(helpButton.y + creditsImage.getHeight() + spacing), creditsImage);
        quitButton = new MenuButton(margin, (int)(creditsButton.y + quitImage.getHeight() + spacing), quitImage);
        moreButton = new MenuButton(margin, (int)(quitButton.y + moreImage.getHeight() + spacing), moreImage);

        //submenu buttons, placed in the row of the more button
        moreGamesButton=new MenuButton((int)(moreButton.x+moreImage.getWidth()+spacing),moreButton.y,moreGamesImage);
        feedbackButton=new MenuButton((int)(moreGamesButton.x+moreGamesImage.getWidth()+spacing),moreButton.y,feedbackImage);

        // The back button takes the more button's place while the submenu is shown.
        backButton=new MenuButton(moreButton.x,moreButton.y,backImage);

        twitterButton = new MenuButton((int)(Game.screenWidth*0.95-twitterImage.getWidth()),  moreButton.y, twitterImage);
        // The social buttons stack upward from the more button's row along the right edge, at 95%
        // of the screen width.
        googleButton = new MenuButton((int)(Game.screenWidth*0.95-googleImage.getWidth()),  (int)(twitterButton.y-twitterImage.getHeight()-spacing), googleImage);
        facebookButton = new MenuButton((int)(Game.screenWidth*0.95-facebookImage.getWidth()),  (int)(googleButton.y-googleImage.getHeight()-spacing), facebookImage);

        silentVolumeButton=new MenuButton((int)(Game.screenWidth*0.95-volumeImage.getWidth()),(int)(Game.screenHeight*0.1f),silentVolumeImage);
        // Both volume buttons share one position and only one is drawn, depending on
        // TextRenderer.soundEnabled.
        volumeButton=new MenuButton((int)(Game.screenWidth*0.95-volumeImage.getWidth()),(int)(Game.screenHeight*0.1f),volumeImage);

        //Play the background sound.
        BackgroundMusic.play();
    }


    /**
     * Updates the screen.
     */
    public final void update() {
        //update the pointer focus to the buttons.
        InputOverlay.update();

        if (exitRequested) {
            // The confirm dialog is shown from update, not from the press handler, and the flag is
            // cleared whether or not the player confirms.
            if (Utility.showConfirmDialog("Exit", "Quit Game?")) {
                Game.currentScreen = new ScreenChange(102);
            }
            exitRequested = false;
        }
    }

    /**
     * Draw the menu screen.
     * @param g The drawing canvas.
     */
    public final void paint(Graphics g) {

        //draw the background graphics.
        Bitmap.drawBitmap(g, background, 0, 0);

        //draw the menu buttons
        playButton.draw(g);
        quitButton.draw(g);
        helpButton.draw(g);
        creditsButton.draw(g);

        if(showingMoreMenu){
            moreGamesButton.draw(g);
            backButton.draw(g);
            feedbackButton.draw(g);
        }else{
            moreButton.draw(g);
        }

        facebookButton.draw(g);
        twitterButton.draw(g);
        googleButton.draw(g);
        
        if(TextRenderer.soundEnabled)
        	volumeButton.draw(g);
        else
        	silentVolumeButton.draw(g);
        
        //display virtual joystick over all drawings
        InputOverlay.draw(g);
    }

    /**
     * Called automatically when a key is pressed down.
     * @param key Key code
     */
    public final void keyPressed(int key) {
        InputOverlay.keyPressed(key);
        try
        {
        	// Keys 108 and 103 act as a press at the on-screen pointer position.
        	if (key==108 || key==103)
        	{
        		onPointerPressed(key, (int)InputOverlay.pointer.x, (int)InputOverlay.pointer.y);
        	}
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }

    /**
     * Called automatically when a key is released.
     * @param key Key code
     */
    public final void keyReleased(int key) {
        InputOverlay.keyReleased(key);

        if(key == 108 || key == 103) {
            int releaseX = (int) InputOverlay.pointer.x;
            int releaseY = (int) InputOverlay.pointer.y;
        }
    }

    /**
     * Called automatically when the pointer is pressed.
     *
     * @param key pointer id or key code
     * @param pressX X coordinate of pointer.
     * @param pressY Y coordinate of pointer.
     */
    public final void onPointerPressed(int key, int pressX, int pressY)
    {
        //check if the user pressed any of the menu buttons.
        if(facebookButton.contains(pressX,pressY)){
            Utility.openUrl("");
        }else if(twitterButton.contains(pressX,pressY)){
            Utility.openUrl("");
        }else if(googleButton.contains(pressX,pressY)){
            Utility.openUrl("");
        }else if (playButton.contains(pressX, pressY))
        {
            TextRenderer.dispatchEvent(606);
            return;
        }
        else if (creditsButton.contains(pressX, pressY))
        {
        	TextRenderer.dispatchEvent(605);
            return;
        }
        else if (helpButton.contains(pressX, pressY))
        {
            TextRenderer.dispatchEvent(604);
            return;
        }
        else if(quitButton.contains(pressX,pressY)){
            exitRequested=true;
            return;
        }
        else if(volumeButton.contains(pressX,pressY)){
        	TextRenderer.soundEnabled=!TextRenderer.soundEnabled;
        	
        	// The setting is saved as "ON" or "OFF" under "Volume" so it persists across sessions.
        	if(TextRenderer.soundEnabled){
        		Storage.save("Volume", "ON");
        	}else{
        		Storage.save("Volume", "OFF");

        		BackgroundMusic.stop();
        	}
        	
        	if(TextRenderer.soundEnabled)
            	BackgroundMusic.play();
        }if(showingMoreMenu){
            if(moreGamesButton.contains(pressX,pressY)){
                Utility.openUrl("");
                return;
            }else if(feedbackButton.contains(pressX,pressY)){
                GameMIDlet.instance.showFeedbackForm();
                return;
            }else if(backButton.contains(pressX,pressY)){
                showingMoreMenu=false;
                return;
            }
        }else{
            if(moreButton.contains(pressX,pressY)){
            showingMoreMenu=true;
            return;
            }
        }
    }

    /**
     * Called automatically when the pointer is released.
     * @param key pointer id
     * @param pressX X coordinate of pointer.
     * @param pressY Y coordinate of pointer.
     */
    public final void onPointerReleased(int key, int pressX, int pressY) {
    }

    /**
     * Called automatically when the pointer is dragged.
     *
     * @param key pointer id
     * @param pressX X coordinate of pointer.
     * @param pressY Y coordinate of pointer.
     */
    public final void onPointerDragged(int key, int pressX, int pressY) {}

    @Override
    public final void onBackKey() {
        
    }

    @Override
    public final void onSwipe(int direction) {
        
    }

    @Override
    public final void onPause() {
        
    }

    @Override
    public final void onResume() {
    }

    /**
     * Cleans up resources.
     */
    public final void releaseResources() {
        background = null;

        playButton = null;
        helpButton = null;
        creditsButton = null;
        quitButton = null;
        moreButton = null;
        moreGamesButton = null;
        feedbackButton= null;
        backButton= null;
        background = null;

        playImage = null;
        moreImage = null;
        quitImage = null;
        helpImage = null;
        moreGamesImage=null;
        backImage=null;
        feedbackImage=null;
        creditsImage=null;

        playImage = null;
        moreImage = null;
        quitImage= null;
        helpImage= null;
        moreGamesImage= null;
        feedbackImage=null;
        backImage=null;
        creditsImage=null;
        silentVolumeImage=null;volumeImage= null;
        facebookImage=null;
        twitterImage=null;
        googleImage=null;
        facebookButton = null;
        twitterButton = null;
        googleButton = null;

        feedbackButton=null;
        backButton=null;

        moreButton=null; moreGamesButton=null;
        creditsButton = null;
        silentVolumeButton = null;
        volumeButton = null;

        background = null;
    }
}
