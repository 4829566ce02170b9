// Stand-in for the maker's platform library: debug output to the console.
package com.renderedideas.platform;

public class Debug {
    public static void print(String message) {
        System.out.println(message);
    }

    public static void log(String message) {
        print(message);
    }
}
