// Stand-in for the maker's platform library: debug output under another name, handed on to Debug.
package com.renderedideas.platform;

public class Log {
    public static void print(String message) {
        Debug.print(message);
    }
}
