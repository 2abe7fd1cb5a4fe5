package com.zalvarix.sazha;

import android.os.Looper;

import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.Classes.Server;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts as a new app process: no singleton kept from another test, and screen frames
 * run only as the clock moves (the menu's dial swings without end).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newProcess() throws Exception {
        restartProcess();
        ShadowChoreographer.setPaused(true);
    }

    /** Drops the app's singletons, as a process restart does; saved settings stay. */
    protected static void restartProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {AppData.class, Server.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the main thread for a while, a frame every 16 ms. */
    protected static void idle(long millis) {
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
