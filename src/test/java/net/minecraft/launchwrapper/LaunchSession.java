package net.minecraft.launchwrapper;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the launch before JUnit looks for tests, so that the test classes, and the mod and its targets
 * with them, load through the launch class loader with the mod's mixins applied.
 */
public class LaunchSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Launch.boot();
        } catch (Exception e) {
            throw new IllegalStateException("The launch failed", e);
        }
        Thread.currentThread().setContextClassLoader(Launch.classLoader);
    }
}
