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

    private VolumeButton facebookButton;
    private VolumeButton twitterButton;
    private VolumeButton googleButton;

    private VolumeButton playButton;
    private VolumeButton moreButton;
    private VolumeButton quitButton;
    private VolumeButton helpButton;

    //submenu
    private VolumeButton moreGamesButton;
    private VolumeButton feedbackButton;
    private VolumeButton backButton;
    private VolumeButton creditsButton;
    private VolumeButton silentVolumeButton;
    private VolumeButton volumeButton;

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
        playButton = new VolumeButton(margin, padding , playImage);
        // Buttons stack downward; each y is the previous button's y plus an image height plus
        // spacing, all measured from the play button.
        helpButton = new VolumeButton(margin, (int)(playButton.y + playImage.getHeight() + spacing), helpImage);
        creditsButton = new VolumeButton(margin, (int)(helpButton.y + creditsImage.getHeight() + spacing), creditsImage);
        quitButton = new VolumeButton(margin, (int)(creditsButton.y + quitImage.getHeight() + spacing), quitImage);
        moreButton = new VolumeButton(margin, (int)(quitButton.y + moreImage.getHeight() + spacing), moreImage);

        //submenu buttons, placed in the row of the more button
        moreGamesButton=new VolumeButton((int)(moreButton.x+moreImage.getWidth()+spacing),moreButton.y,moreGamesImage);
        feedbackButton=new VolumeButton((int)(moreGamesButton.x+moreGamesImage.getWidth()+spacing),moreButton.y,feedbackImage);

        // The back button takes the more button's place while the submenu is shown.
        backButton=new VolumeButton(moreButton.x,moreButton.y,backImage);

        twitterButton = new VolumeButton((int)(Game.screenWidth*0.95-twitterImage.getWidth()),  moreButton.y, twitterImage);
        // The social buttons stack upward from the more button's row along the right edge, at 95%
        // of the screen width.
        googleButton = new VolumeButton((int)(Game.screenWidth*0.95-googleImage.getWidth()),  (int)(twitterButton.y-twitterImage.getHeight()-spacing), googleImage);
        facebookButton = new VolumeButton((int)(Game.screenWidth*0.95-facebookImage.getWidth()),  (int)(googleButton.y-googleImage.getHeight()-spacing), facebookImage);

        silentVolumeButton=new VolumeButton((int)(Game.screenWidth*0.95-volumeImage.getWidth()),(int)(Game.screenHeight*0.1f),silentVolumeImage);
        // Both volume buttons share one position and only one is drawn, depending on
        // TextRenderer.musicEnabled.
        volumeButton=new VolumeButton((int)(Game.screenWidth*0.95-volumeImage.getWidth()),(int)(Game.screenHeight*0.1f),volumeImage);

        //Play the background sound.
        MusicManager.resumeOrStartGameplayMusic();
    }


    /**
     * Updates the screen.
     */
    public final void update() {
        //update the pointer focus to the buttons.
        CursorController.update();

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
        playButton.render(g);
        quitButton.render(g);
        helpButton.render(g);
        creditsButton.render(g);

        if(showingMoreMenu){
            moreGamesButton.render(g);
            backButton.render(g);
            feedbackButton.render(g);
        }else{
            moreButton.render(g);
        }

        facebookButton.render(g);
        twitterButton.render(g);
        googleButton.render(g);
        
        if(TextRenderer.musicEnabled)
        	volumeButton.render(g);
        else
        	silentVolumeButton.render(g);
        
        //display virtual joystick over all drawings
        CursorController.render(g);
    }

    /**
     * Called automatically when a key is pressed down.
     * @param key Key code
     */
    public final void keyPressed(int key) {
        CursorController.onKeyPressed(key);
        try
        {
        	// Keys 108 and 103 act as a press at the on-screen pointer position.
        	if (key==108 || key==103)
        	{
        		onPointerPressed(key, (int)CursorController.cursorPosition.x, (int)CursorController.cursorPosition.y);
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
        CursorController.onKeyReleased(key);

        if((key == 108 || key == 103) && CursorController.cursorPosition != null) {
            int releaseX = (int) CursorController.cursorPosition.x;
            int releaseY = (int) CursorController.cursorPosition.y;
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
            TextRenderer.changeScreen(606);
            return;
        }
        else if (creditsButton.contains(pressX, pressY))
        {
        	TextRenderer.changeScreen(604);
            return;
        }
        else if (helpButton.contains(pressX, pressY))
        {
            TextRenderer.changeScreen(605);
            return;
        }
        else if(quitButton.contains(pressX,pressY)){
            exitRequested=true;
            return;
        }
        else if(volumeButton.contains(pressX,pressY)){
        	TextRenderer.musicEnabled=!TextRenderer.musicEnabled;
        	
        	// The setting is saved as "ON" or "OFF" under "Volume" so it persists across sessions.
        	if(TextRenderer.musicEnabled){
        		Storage.save("Volume", "ON");
        	}else{
        		Storage.save("Volume", "OFF");

        		MusicManager.stopAll();
        	}
        	
        	if(TextRenderer.musicEnabled)
            	MusicManager.resumeOrStartGameplayMusic();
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
