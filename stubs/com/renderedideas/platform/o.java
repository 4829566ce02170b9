// Stand-in for the maker's platform library: its short-named debug print, handed on to Debug.
package com.renderedideas.platform;

public class o {
    public static void a(String message) {
        Debug.print(message);
    }
}
