package unnamed;

/**
 * Base of the input sources that feed Game, such as SwipeGestureHandler.
 */
abstract class InputHandler {
}
