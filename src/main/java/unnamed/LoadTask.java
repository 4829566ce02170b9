/*
 * Runnable that loads the background whose number is parsed from the response's actionType, then
 * tells the listener loading finished.
 */
package unnamed;

final class LoadTask implements Runnable
{
	private final LevelLoader listener;

	private final AdResponse item;

	LoadTask(LevelLoader listener, AdResponse item)
	{
		this.listener = listener;
		this.item = item;
	}

	public final void run()
	{
		com.renderedideas.platform.Background.load(Integer.parseInt(this.item.actionType));
		this.listener.onLoaded();
	}
}
