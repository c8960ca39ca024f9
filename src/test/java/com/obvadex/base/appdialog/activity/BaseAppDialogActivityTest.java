package com.obvadex.base.appdialog.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** A quick second open of the same dialog screen is refused. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppDialogActivityTest {

    private static Intent open(String screen) {
        return new Intent().setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.obvadex.dialog." + screen));
    }

    @Test
    public void refusesQuickSecondOpenOfTheSameScreen() {
        assertTrue(BaseAppDialogActivity.checkDoubleClick(open("ReceiveDialogActivity")));
        assertFalse(BaseAppDialogActivity.checkDoubleClick(open("ReceiveDialogActivity")));

        assertTrue(BaseAppDialogActivity.checkDoubleClick(open("ReceiveTwoDialogActivity")));

        ShadowSystemClock.advanceBy(Duration.ofMillis(BaseAppDialogActivity.DOUBLE_CLICK_INTERVAL_MS));
        assertTrue(BaseAppDialogActivity.checkDoubleClick(open("ReceiveTwoDialogActivity")));
    }
}
