// Stand-in for the Nokia UI API's DeviceControl: the emulator has no backlight, so the level asked
// for is only kept.
package com.nokia.mid.ui;

public class DeviceControl {
    private static int[] lightLevels = new int[2];

    public static void setLights(int light, int level) {
        lightLevels[light] = level;
    }
}
