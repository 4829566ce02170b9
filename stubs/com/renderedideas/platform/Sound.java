// Stand-in for the maker's platform library: a sound played from a jar resource through MMAPI.
// A missing or unplayable file is printed and skipped.
package com.renderedideas.platform;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {
    private static final Vector loaded = new Vector();
    private Player player;

    /** Loads the sound at path (played once at full volume) and returns its id for play(id). */
    public static int load(String path) {
        loaded.addElement(new Sound(100, path, 1));
        return loaded.size() - 1;
    }

    public static void play(int id) {
        if (id >= 0 && id < loaded.size()) ((Sound) loaded.elementAt(id)).play();
    }

    /** volume 0-100; loops is the play count, -1 for ever. */
    public Sound(int volume, String path, int loops) {
        String resource = path.startsWith("/") ? path : "/" + path;
        try {
            InputStream in = getClass().getResourceAsStream(resource);
            if (in == null) {
                Debug.print("Sound: no resource " + resource);
                return;
            }
            player = Manager.createPlayer(in, resource.endsWith(".mid") ? "audio/midi" : "audio/x-wav");
            player.realize();
            player.setLoopCount(loops == 0 ? 1 : loops);
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) control.setLevel(volume);
        } catch (Exception e) {
            Debug.print("Sound: cannot play " + resource + ": " + e);
            player = null;
        }
    }

    public void play() {
        try {
            if (player != null) player.start();
        } catch (Exception e) {
            Debug.print("Sound.play: " + e);
        }
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
                player.setMediaTime(0);
            }
        } catch (Exception e) {
            Debug.print("Sound.stop: " + e);
        }
    }

    public void pause() {
        try {
            if (player != null) player.stop();
        } catch (Exception e) {
            Debug.print("Sound.pause: " + e);
        }
    }

    public void release() {
        if (player != null) player.close();
        player = null;
    }
}
