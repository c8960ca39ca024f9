package com.synevia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obvadex.base.appdialog.activity.BaseAppDialogActivity;
import com.obvadex.base.base.AppStatusManager;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the app the way a user does, against the stub backend. */
public final class AppTestSupport {

    private static StubServer server;
    /** The screen the last launch opened over the main screen, or null. */
    public static Intent overMain;

    private AppTestSupport() {
    }

    /** Starts the stub backend once and points the app at it with the server setting. */
    public static StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("app.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most about 10 seconds. */
    public static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Runs the main looper for a while, for effects that have nothing to wait for. */
    public static void idleFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Launches the splash screen and follows it to the main screen. */
    public static ActivityController<MainActivity> launch() throws Exception {
        server();
        // A new process starts with the run state unset; statics outlive a test in the sandbox.
        AppStatusManager.getInstance().setAppStatus(-1);
        // ARouter is set up once per sandbox and keeps that first test's application; give it
        // this test's, where context-less navigation starts its activities.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        // A new process has no subscribers: screens of earlier tests must not receive events.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        // ... and has opened no dialog screen.
        Field lastOpen = BaseAppDialogActivity.class.getDeclaredField("lastComponent");
        lastOpen.setAccessible(true);
        lastOpen.set(null, null);
        return reopen();
    }

    /**
     * Opens the app from the launcher in the running process and follows the splash screen to the
     * main screen; what the splash opens over it (a new user's red envelope) is kept in overMain.
     */
    public static ActivityController<MainActivity> reopen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil("the main screen to open", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Started activities come back last first.
        overMain = shadowOf(splash).getNextStartedActivity();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            next = overMain;
            overMain = null;
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idleFor(300);
        return main;
    }
}
