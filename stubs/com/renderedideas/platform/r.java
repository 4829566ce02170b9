// Stand-in for the maker's platform library: its short-named music player, handed on to Sound.
package com.renderedideas.platform;

public class r extends Sound {
    public r(int volume, String path, int loops) {
        super(volume, path, loops);
    }

    /** Plays. */
    public void a_2() {
        play();
    }

    /** Stops and rewinds. */
    public void b() {
        stop();
    }

    /** Releases. */
    public void a() {
        release();
    }

    /** Pauses. */
    public void c() {
        pause();
    }

    /** Resumes. */
    public void d() {
        play();
    }
}
