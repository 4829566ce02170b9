/*
 * A Runnable that parses the ad response's actionType string as an int, hands the result to
 * ActionHandler.handle, and then calls finish on the loader.
 */
package unnamed;

import com.renderedideas.platform.ActionHandler;

final class ResourceLoadTask implements Runnable {

    private final LevelLoader loader;
    private final AdResponse  adResponse;

    ResourceLoadTask(LevelLoader loader, AdResponse adResponse)
    {
        this.loader     = loader;
        this.adResponse = adResponse;
    }

    @Override
    public final void run()
    {
        // A non-numeric actionType makes parseInt throw NumberFormatException, and finish is then
        // never reached.
        ActionHandler.handle(Integer.parseInt(adResponse.actionType));
        this.loader.finish();
    }
}
