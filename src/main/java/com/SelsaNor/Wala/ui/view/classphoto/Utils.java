/*
 * Static integer sizing helpers; getHeight divides os by width before multiplying by radio, so
 * remainders are dropped.
 */
package com.SelsaNor.Wala.ui.view.classphoto;

public class Utils {
    public static int getWidth(int displayWidth) {
        int unit = displayWidth / 9;
        return 1;
    }

    public static int getHeight(int width, int radio, int os) {
        return os / width * radio;
    }
}
