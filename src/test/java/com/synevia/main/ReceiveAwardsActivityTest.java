/*
 * Robolectric tests of the new user's red envelope screen, ReceiveAwardsActivity. The first test
 * starts the activity from the intent that AppTestSupport.overMain holds after launch and waits
 * until the bonus text from the stub server's bonus.json has filled the hidden opened panel. It
 * then taps the envelope while a recording DialogProvider is swapped into ARouter's provider map,
 * checks the close buttons, and checks that a second launch starts no envelope. The second test
 * points EasyHttp at a closed port so that no bonus arrives, then checks that taps leave the
 * envelope shut and start no lasting Timer thread.
 */
package com.synevia.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.dialog.provider.DialogProvider;
import com.obvadex.network.EasyHttp;
import com.synevia.main.sound.SoundHelp;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.ReceiveAwardsActivity;
import com.synevia.main.views.RedAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The red envelope screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAwardsActivityTest {

    /**
     * Walks the tree depth first and joins each TextView's text with a trailing "|", so a test can
     * look for a string anywhere under a view; for TextViews "a" and "b" in one group the result
     * is "a|b|", and any other leaf gives "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * setup() drives the activity through create, start and resume, so its views exist and its
     * start-up requests are sent before the test goes on.
     */
    private static ReceiveAwardsActivity open(MainActivity main) {
        return Robolectric.buildActivity(ReceiveAwardsActivity.class,
                new Intent(main, ReceiveAwardsActivity.class)).setup().get();
    }

    /**
     * Reads the private soundPool field of the SoundHelp singleton by reflection, so Robolectric's
     * shadow can say which raw resources were played.
     */
    private static SoundPool soundPool() throws Exception {
        Field field = SoundHelp.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(SoundHelp.getInstance());
    }

    /** The dialog route's provider, noting each video request before it plays the video. */
    public static class RecordingDialogProvider extends DialogProvider {
        /**
         * Each call adds two entries, the context and then the status, so one call compares equal
         * to a flat two-item list.
         */
        final List<Object> requests = new ArrayList<>();

        @Override
        public void onRequestAdVideo(Context context, int status, int rewardId, int taskId, String onEventData) {
            requests.add(context);
            requests.add(status);
            // Calls super, so the recording does not stop the normal video request.
            super.onRequestAdVideo(context, status, rewardId, taskId, onEventData);
        }
    }

    /**
     * The providers field is static, which is why field.get is passed null; the test writes into
     * this ARouter map to replace the DialogProvider that route lookups return.
     */
    @SuppressWarnings("unchecked")
    private static Map<Class<?>, Object> routeProviders() throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        field.setAccessible(true);
        return (Map<Class<?>, Object>) field.get(null);
    }

    @Test
    public void newUserGetsTheEnvelopeOverTheMainScreenAndATapOpensTheBonus() throws Exception {
        AppTestSupport.launch();
        Intent over = AppTestSupport.overMain;
        assertEquals(ReceiveAwardsActivity.class.getName(), over.getComponent().getClassName());
        // Reads the same JSON file that the stub server serves, so the expected money and title
        // cannot drift from the server's reply.
        JsonObject bonus = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/bonus.json")), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("bonus");
        ReceiveAwardsActivity awards = Robolectric.buildActivity(ReceiveAwardsActivity.class, over).setup().get();
        View opened = awards.findViewById(R.id.rl_new_user_open);
        // The bonus arrives asynchronously, so the test idles until the money, followed by "元",
        // appears.
        AppTestSupport.idleUntil("the bonus", () -> texts(opened).contains(bonus.get("money").getAsString() + "元"));
        assertTrue(texts(opened).contains(bonus.get("title").getAsString()));
        // The panel already holds the bonus while it is still hidden.
        assertEquals(View.GONE, opened.getVisibility());

        RecordingDialogProvider route = new RecordingDialogProvider();
        // put returns the provider it replaces; the finally block puts it back so that a failed
        // assertion does not leave the recorder in place for later tests.
        Object real = routeProviders().put(DialogProvider.class, route);
        try {
            View envelope = awards.findViewById(R.id.iv_new_user_glod_open);
            envelope.performClick();
            assertTrue(envelope.getAnimation() instanceof RedAnimation);
            assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.open_packet_music));
            // Exactly one video request is expected, made with the envelope activity as context
            // and status 8.
            assertEquals(Arrays.asList(awards, 8), route.requests);
        } finally {
            routeProviders().put(DialogProvider.class, real);
        }
        // The opened panel shows only after the looper runs on, not during the click itself.
        AppTestSupport.idleUntil("the opened envelope", () -> opened.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, awards.findViewById(R.id.rl_new_user_glod).getVisibility());
        awards.findViewById(R.id.open_finish_view).performClick();
        assertTrue(awards.isFinishing());

        // A second activity built from the same intent tests the other close button.
        ReceiveAwardsActivity second = Robolectric.buildActivity(ReceiveAwardsActivity.class, over).setup().get();
        second.findViewById(R.id.shut_down_finish_view).performClick();
        assertTrue(second.isFinishing());

        AppTestSupport.launch(); // the same device again
        // The second launch leaves overMain null, so the envelope screen is not started again on
        // this device.
        assertNull(AppTestSupport.overMain);
    }

    @Test
    public void envelopeStaysClosedWhenTheBonusHasNotArrived() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        String base = System.getProperty(EasyHttp.BASE_URL_PROPERTY);
        // Nothing listens on port 9 of the loopback address, so the bonus request fails.
        System.setProperty(EasyHttp.BASE_URL_PROPERTY, "http://127.0.0.1:9");
        ReceiveAwardsActivity awards;
        try {
            awards = open(main);
            AppTestSupport.idleFor(500);
        } finally {
            System.setProperty(EasyHttp.BASE_URL_PROPERTY, base);
        }
        // Timer threads are counted before the taps and compared after six idle seconds.
        long timers = timerThreads();
        awards.findViewById(R.id.iv_new_user_glod_open).performClick();
        awards.findViewById(R.id.iv_new_user_glod_open).performClick(); // a second tap
        AppTestSupport.idleFor(6000);
        assertEquals(View.VISIBLE, awards.findViewById(R.id.rl_new_user_glod).getVisibility());
        assertEquals(View.GONE, awards.findViewById(R.id.rl_new_user_open).getVisibility());
        assertEquals("no timer left ticking", timers, timerThreads());
    }

    /**
     * java.util.Timer names its threads "Timer-" followed by a serial number by default, so this
     * prefix counts the live Timer threads.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
