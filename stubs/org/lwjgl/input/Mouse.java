// Stand-in for LWJGL 2's mouse (not served): the pointer, in GUI coordinates, and the buttons held down,
// as the example or a test sets them.
package org.lwjgl.input;

import java.util.Set;
import java.util.TreeSet;

public class Mouse {
    public static int x;
    public static int y;
    public static final Set<Integer> DOWN = new TreeSet<>();

    public static boolean isButtonDown(int button) {
        return DOWN.contains(button);
    }
}
