// Stand-in for LWJGL 2's keyboard (not served): the keys held down, as the example or a test sets them.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final Set<Integer> DOWN = new HashSet<>();

    public static boolean isKeyDown(int key) {
        return DOWN.contains(key);
    }
}
