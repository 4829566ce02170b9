/*
 * Plays an object's clips: each clip is a frame set shown over its duration in milliseconds. A clip
 * played with a loop count runs that many times and then tells the owner through
 * onAnimationEnd; a negative count loops until another clip is played.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

public final class Animator {
    /** One frame update of the game loop, in milliseconds. */
    private static final int FRAME_MILLIS = 40;

    private final GameObject owner;
    public Bitmap[][] frames = new Bitmap[0][];
    private int[] durations = new int[0];
    public int currentAnimation;
    public int currentFrame;
    private int loopsLeft = -1;
    private int elapsed;

    public Animator(GameObject owner) {
        this.owner = owner;
    }

    public void addAnimation(Bitmap[] clip, int millis) {
        Bitmap[][] moreFrames = new Bitmap[frames.length + 1][];
        int[] moreDurations = new int[frames.length + 1];
        System.arraycopy(frames, 0, moreFrames, 0, frames.length);
        System.arraycopy(durations, 0, moreDurations, 0, frames.length);
        moreFrames[frames.length] = clip;
        moreDurations[frames.length] = millis;
        frames = moreFrames;
        durations = moreDurations;
    }

    /** Starts a clip from its first frame; a clip already playing restarts only when asked. */
    public void play(int animation, boolean restart, int loops) {
        if (animation == currentAnimation && !restart && elapsed > 0) {
            loopsLeft = loops;
            return;
        }
        currentAnimation = animation;
        currentFrame = 0;
        elapsed = 0;
        loopsLeft = loops;
    }

    /** Moves the clip on by one game frame. */
    public void update() {
        if (currentAnimation >= frames.length || frames[currentAnimation].length == 0) {
            return;
        }
        int count = frames[currentAnimation].length;
        int duration = Math.max(durations[currentAnimation], FRAME_MILLIS);
        elapsed += FRAME_MILLIS;
        if (elapsed >= duration) {
            elapsed = loopsLeft == 1 ? duration : elapsed - duration;
            if (loopsLeft > 0 && --loopsLeft == 0) {
                currentFrame = count - 1;
                owner.onAnimationEnd(currentAnimation);
                return;
            }
        }
        if (loopsLeft != 0) {
            currentFrame = Math.min(elapsed * count / duration, count - 1);
        }
    }

    public int getWidth() {
        return currentAnimation < frames.length ? frames[currentAnimation][currentFrame].getWidth() : 0;
    }

    public int getHeight() {
        return currentAnimation < frames.length ? frames[currentAnimation][currentFrame].getHeight() : 0;
    }
}
