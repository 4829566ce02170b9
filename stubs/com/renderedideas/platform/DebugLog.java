// Stand-in for the maker's platform library: debug output under another name, handed on to Debug.
package com.renderedideas.platform;

public class DebugLog {
    public static void log(String message) {
        Debug.print(message);
    }
}
