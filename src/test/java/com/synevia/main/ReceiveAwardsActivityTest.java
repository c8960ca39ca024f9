package com.synevia.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvadex.network.EasyHttp;
import com.synevia.main.sound.SoundHelp;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.ReceiveAwardsActivity;
import com.synevia.main.views.RedAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Job 5: the red envelope screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAwardsActivityTest {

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

    private static ReceiveAwardsActivity open(MainActivity main) {
        return Robolectric.buildActivity(ReceiveAwardsActivity.class,
                new Intent(main, ReceiveAwardsActivity.class)).setup().get();
    }

    private static SoundPool soundPool() throws Exception {
        Field field = SoundHelp.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(SoundHelp.newInstance());
    }

    @Test
    public void tapOpensOntoTheBonusAndBothCloseButtonsFinish() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        ReceiveAwardsActivity awards = open(main);
        View opened = awards.findViewById(R.id.rl_new_user_open);
        AppTestSupport.idleUntil("the bonus", () -> texts(opened).contains("0.30元"));
        assertTrue(texts(opened).contains("新人红包"));
        assertEquals(View.GONE, opened.getVisibility());

        View envelope = awards.findViewById(R.id.iv_new_user_glod_open);
        envelope.performClick();
        assertTrue(envelope.getAnimation() instanceof RedAnimation);
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.open_packet_music));
        AppTestSupport.idleFor(300);
        // logged in: the video is asked for through the dialog route, no login page opens
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppTestSupport.idleUntil("the opened envelope", () -> opened.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, awards.findViewById(R.id.rl_new_user_glod).getVisibility());
        awards.findViewById(R.id.open_finish_view).performClick();
        assertTrue(awards.isFinishing());

        ReceiveAwardsActivity second = open(main);
        second.findViewById(R.id.shut_down_finish_view).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void envelopeStaysClosedWhenTheBonusHasNotArrived() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        String base = System.getProperty(EasyHttp.BASE_URL_PROPERTY);
        System.setProperty(EasyHttp.BASE_URL_PROPERTY, "http://127.0.0.1:9");
        ReceiveAwardsActivity awards;
        try {
            awards = open(main);
            AppTestSupport.idleFor(500);
        } finally {
            System.setProperty(EasyHttp.BASE_URL_PROPERTY, base);
        }
        awards.findViewById(R.id.iv_new_user_glod_open).performClick();
        AppTestSupport.idleFor(6000);
        assertEquals(View.VISIBLE, awards.findViewById(R.id.rl_new_user_glod).getVisibility());
        assertEquals(View.GONE, awards.findViewById(R.id.rl_new_user_open).getVisibility());
    }
}
