package com.syvolin.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers shared by the tests: a debug build, and a way to let the main thread catch up. */
public class AppTestSupport {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the debuggable flag, as a debug build installs, so MainActivity skips the signature check. */
    public static void debugBuild() {
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** Runs the main thread's tasks due within the given time, letting background work finish too. */
    public static void idle(long millis) {
        // Ten rounds, each a 10 ms real sleep followed by a tenth of the time on the main looper.
        // The sleeps let background threads post their results, and the next round runs them.
        // idle(50) advances 5 ms per round.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
        }
    }
}
