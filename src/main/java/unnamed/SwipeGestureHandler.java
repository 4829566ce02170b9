/*
 * Turns drag gestures on the game canvas into swipe codes for Game.handleSwipe. The constructor
 * registers a drag zone and this listener with the Nokia gesture API. gestureAction then
 * classifies each drag, and stopGestures unregisters all zones from the canvas.
 */
package unnamed;

import com.nokia.mid.ui.gestures.GestureEvent;
import com.nokia.mid.ui.gestures.GestureInteractiveZone;
import com.nokia.mid.ui.gestures.GestureListener;
import com.nokia.mid.ui.gestures.GestureRegistrationManager;
import com.renderedideas.platform.GameMIDlet;

class SwipeGestureHandler extends InputHandler implements GestureListener
{

	SwipeGestureHandler()
	{

		GestureInteractiveZone dragZone = new GestureInteractiveZone(GestureInteractiveZone.GESTURE_DRAG);

		// Register the Interactive Zone with our Canvas
		GestureRegistrationManager.register(GameMIDlet.instance.gameCanvas, dragZone);


		// Set the listener
		GestureRegistrationManager.setListener(GameMIDlet.instance.gameCanvas, this);

	}

	public final void stopGestures()
	{
		GestureRegistrationManager.unregisterAll(GameMIDlet.instance.gameCanvas);
	}

	public void gestureAction(Object container, GestureInteractiveZone gestureInteractiveZone, GestureEvent gestureEvent)
	{
		// This is called when the user interacts with InteractiveZones
		// Depending on the type of gesture user interacted, do the actions.
		if (Math.abs(gestureEvent.getDragDistanceX()) > Math.abs(gestureEvent.getDragDistanceY()))
		{
			//HORIZONTAL SWIPE
			if (Math.abs(gestureEvent.getDragDistanceX()) > 10)
			{
				if (gestureEvent.getDragDistanceX() > 0)
				{
					Game.handleSwipe(119);
				}
				else
				{
					Game.handleSwipe(118);
				}
			}
		}
		else
		{
			//VERTICAL SWIPE
			if (Math.abs(gestureEvent.getDragDistanceY()) > 10)
			{
				// A positive y distance sends 121 and a negative one sends 120.
				if (gestureEvent.getDragDistanceY() > 0)
				{
					Game.handleSwipe(121);
				}
				else
				{
					Game.handleSwipe(120);
				}
			}
		}
	}
}
