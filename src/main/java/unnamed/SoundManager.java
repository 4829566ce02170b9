/*
 * The game's sound effects, keyed by the sound ids in GameStates. A sound is loaded from
 * /audio/<id>.wav the first time it plays, and plays only while sound is on in the menu.
 */
package unnamed;

import com.renderedideas.platform.Sound;

import java.util.Hashtable;

public final class SoundManager {
    private static final Hashtable sounds = new Hashtable();

    public static void play(Object key) {
        if (key == null || !TextRenderer.musicEnabled) {
            return;
        }
        Sound sound = (Sound) sounds.get(key);
        if (sound == null) {
            sound = new Sound(100, "/audio/" + key + ".wav", 1);
            sounds.put(key, sound);
        }
        sound.stop();
        sound.play();
    }

    public static void stop(Object key) {
        Sound sound = key == null ? null : (Sound) sounds.get(key);
        if (sound != null) {
            sound.stop();
        }
    }

    /** Loads the sound for key from path with its own volume and loop count, then plays it. */
    public static void loadAndPlay(Object key, int volume, String path, int loops) {
        stop(key);
        sounds.put(key, new Sound(volume, path, loops));
        play(key);
    }
}
