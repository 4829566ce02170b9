/*
 * A Runnable that parses the ad response's actionType string as an int, passes it to
 * ActionHandler.handle, and then tells the level loader to finish.
 */
package unnamed;

import com.renderedideas.platform.ActionHandler;

final class ResourceLoadTaskB implements Runnable {

    private final LevelLoader levelLoader;
    private final AdResponse  adResponse;

    ResourceLoadTaskB(LevelLoader levelLoader, AdResponse adResponse)
    {
        this.levelLoader = levelLoader;
        this.adResponse  = adResponse;
    }

    @Override
    public final void run()
    {
        // If actionType is not numeric, parseInt throws NumberFormatException and finish is
        // skipped.
        ActionHandler.handle(Integer.parseInt(adResponse.actionType));
        this.levelLoader.finish();
    }
}
