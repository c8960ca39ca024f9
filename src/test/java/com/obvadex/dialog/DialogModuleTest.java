/*
 * Exercises the dialog module's screens from a launched MainActivity under Robolectric.
 * ReceiveDialogActivity and ReceiveTwoDialogActivity are started through their static start
 * methods, taken off the caller's started-activity queue by opened() and built, then driven with
 * real touch events and clock advances. The checks cover the reward text, the ad slot, a
 * three-second countdown that keeps the buttons unclickable, the result handed back to the caller,
 * refusal of a quick second open, the two red packet DialogFragments before and after recreation,
 * and a call routed through ARouteHelper.
 */
package com.obvadex.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dn.drouter.ARouteHelper;
import com.synevia.main.AppTestSupport;
import com.synevia.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The dialog module's reward screens, red packet dialogs and video route. */
@RunWith(RobolectricTestRunner.class)
public class DialogModuleTest {

    /**
     * Reward payload shared by the tests: reward 50 and id 892; doubling returns reward 100 and
     * taskId 892.
     */
    private static final String JSON = "{\"reward\":50,\"id\":892,\"rewardType\":\"碎片\"}";

    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // The intent is removed from the queue; if nothing was started, getComponent() on null
        // fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown reward: the text bound in slot 1, first in the card. */
    private static String reward(Activity activity) {
        // The reward text is the first child of the card that holds the ad container.
        ViewGroup card = (ViewGroup) activity.findViewById(R.id.ad_relative_layout).getParent();
        return ((TextView) card.getChildAt(0)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger tap: down and up, as the touch system delivers it. */
    private static void touch(View view) {
        // Uses dispatchTouchEvent instead of performClick so that a view marked unclickable really
        // ignores the tap, which the countdown test relies on. Down and up share a position, 50 ms
        // apart.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // A View runs its click for ACTION_UP through a posted runnable, so the looper must run
        // for the click to happen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertAd(Activity activity) {
        ViewGroup ad = activity.findViewById(R.id.ad_relative_layout);
        // The ad slot must hold exactly one TextView with the ad label.
        assertEquals(1, ad.getChildCount());
        assertEquals("广告", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    @Test
    public void receiveDialogShowsRewardAndDoubleReturnsTheResult() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        ReceiveDialogActivity.start(main, JSON, 3, "task");
        ReceiveDialogActivity dialog = opened(main, ReceiveDialogActivity.class);
        assertEquals("+50碎片", reward(dialog));
        // The ad is filled after 100 ms, while text_ad stays hidden.
        idle(100);
        assertAd(dialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.text_ad).getVisibility());
        // After three seconds the countdown is over and the button shows its plain title.
        idle(3000);
        assertEquals("立即领取", text(dialog, R.id.double_view));
        touch(dialog.findViewById(R.id.double_view));
        idle(100);
        ShadowActivity result = shadowOf(dialog);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The reward comes back doubled, 50 to 100, with the payload's id as taskId.
        assertEquals(100, result.getResultIntent().getIntExtra("reward", 0));
        assertEquals(892, result.getResultIntent().getIntExtra("taskId", 0));
    }

    @Test
    public void countdownLocksThenFreesTheButtons() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        ReceiveDialogActivity.start(main, JSON, 3, "task");
        ReceiveDialogActivity dialog = opened(main, ReceiveDialogActivity.class);
        View doubleView = dialog.findViewById(R.id.double_view);
        View close = dialog.findViewById(R.id.iv_lucky_gold_close);
        idle(1000);
        // One second into the countdown the label is prefixed with the seconds left; either 1 or 2
        // is accepted.
        assertTrue(text(dialog, R.id.double_view).matches("\\([12]s\\)立即领取"));
        assertFalse(doubleView.isClickable());
        assertFalse(close.isClickable());
        // Touches during the countdown reach views that are not clickable, so the screen stays
        // open.
        touch(close);
        touch(doubleView);
        idle(100);
        assertFalse(dialog.isFinishing());
        // A further two seconds brings the total to three, after which both buttons accept taps.
        idle(2000);
        assertTrue(doubleView.isClickable());
        assertTrue(close.isClickable());
        touch(close);
        assertTrue(dialog.isFinishing());
        // Closing returns RESULT_CANCELED, unlike the double button's RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    @Test
    public void idsFormShowsItsRewardAndAQuickSecondOpenIsRefused() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        // The form with a reward and an id shows that reward with its own suffix, here for 30.
        ReceiveDialogActivity.start(main, 30, 892);
        assertEquals("+30金币", reward(opened(main, ReceiveDialogActivity.class)));
        ReceiveDialogActivity.start(main, JSON, 3, "task");
        // A second start right after the first opens nothing; after 1000 ms of clock the same call
        // opens the screen again.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(1000);
        ReceiveDialogActivity.start(main, JSON, 3, "task");
        opened(main, ReceiveDialogActivity.class);
    }

    @Test
    public void receiveTwoDialogShowsAndCloses() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        // The second screen takes a payload and a title; it shows the payload's reward with its
        // own suffix.
        ReceiveTwoDialogActivity.start(main, JSON, "任务奖励");
        ReceiveTwoDialogActivity dialog = opened(main, ReceiveTwoDialogActivity.class);
        assertEquals("+50金币", reward(dialog));
        idle(100);
        assertAd(dialog);
        View close = dialog.findViewById(R.id.iv_lucky_gold_close);
        // Its close button is also locked until the three-second countdown ends.
        assertFalse(close.isClickable());
        idle(3000);
        touch(close);
        assertTrue(dialog.isFinishing());
    }

    private static DialogFragment shown(MainActivity main, String tag) {
        // Idling first commits the pending fragment transaction; the check then needs a showing
        // dialog whose bottom_red_layout holds exactly one child.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        ViewGroup banner = dialog.getDialog().findViewById(R.id.bottom_red_layout);
        assertEquals(1, banner.getChildCount());
        return dialog;
    }

    private static void tap(DialogFragment dialog, int id) {
        // Idling after the click lets the dismissal commit, so the fragment is gone by tag
        // afterwards.
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void redPacketDialogsShowOpenOnTapAndClose() throws Exception {
        ActivityController<MainActivity> controller = AppTestSupport.launch();
        MainActivity main = controller.get();
        RedPacketDialog.showRedPacketDialog(main);
        DialogFragment red = shown(main, "redPacket");
        // Both the background and the close icon dismiss each red packet dialog, removing its
        // fragment.
        tap(red, R.id.icon_red_bg);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("redPacket"));

        RedPacketDialog.showRedPacketDialog(main);
        tap(shown(main, "redPacket"), R.id.icon_close_image);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("redPacket"));

        RedPacketShieldDialog.showRedPacketDialog(main);
        tap(shown(main, "redPacketShield"), R.id.icon_red_bg);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("redPacketShield"));

        RedPacketShieldDialog.showRedPacketDialog(main);
        tap(shown(main, "redPacketShield"), R.id.icon_close_image);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("redPacketShield"));

        // Recreated by the system (say on rotation), both come back with their banner.
        RedPacketDialog.showRedPacketDialog(main);
        RedPacketShieldDialog.showRedPacketDialog(main);
        shadowOf(Looper.getMainLooper()).idle();
        // Both dialogs are open before recreation; shown() then checks that each was restored with
        // its one-child banner.
        MainActivity recreated = controller.recreate().get();
        shown(recreated, "redPacket");
        tap(shown(recreated, "redPacketShield"), R.id.icon_red_bg);
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("redPacketShield"));
    }

    @Test
    public void dialogRoutePlaysTheVideoAndTheScreenReturnsIt() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        ReceiveDialogActivity.start(main, JSON, 3, "task");
        ReceiveDialogActivity dialog = opened(main, ReceiveDialogActivity.class);
        // Calls onRequestAdVideo through the /dialog/dialogPage route with the open dialog screen
        // and 8, 25, 894 and an empty string as arguments.
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo",
                new Object[]{dialog, 8, 25, 894, ""});
        idle(100);
        assertTrue(dialog.isFinishing());
        // The route finishes the dialog screen with RESULT_OK, status 8, taskId 894 and reward 50.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(50, shadowOf(dialog).getResultIntent().getIntExtra("reward", 0));
        assertEquals(894, shadowOf(dialog).getResultIntent().getIntExtra("taskId", 0));
        assertEquals(8, shadowOf(dialog).getResultIntent().getIntExtra("status", 0));
    }
}
