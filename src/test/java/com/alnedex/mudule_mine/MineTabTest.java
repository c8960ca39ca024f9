/*
 * Drives the Mine tab of the launched app under Robolectric against the stub backend. It checks
 * the user name and fragment counts, the daily sign-in button and its rewards, the latest exchange
 * record with its key dialog, the full record list and the links that open web pages. Each test
 * launches a fresh MainActivity in launch() and opens the tab with openMine(). It changes backend
 * state directly through call(), which sends the stored uid and jwt, then makes the screen reload
 * through autoRefresh or a posted MineEnvent and waits for the new values. The field mine caches
 * the fragment's root view, so openMine() must run before text(), tap() or the sign-in helpers.
 */
package com.alnedex.mudule_mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.common.event.MineEnvent;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.web.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevia.main.AppTestSupport;
import com.synevia.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.time.Duration;

/** The Mine tab, run from the launched app against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Kept so that close() pauses, stops and destroys the same activity that launch() started.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Stays null until mineView() finds a MineFragment with a view; every view helper dereferences
     * it.
     */
    private View mine;

    @Before
    public void launch() throws Exception {
        // Every test begins from a fresh launch, which resets the static app state and follows the
        // splash screen to the main screen.
        controller = AppTestSupport.launch();
        main = controller.get();
    }

    /** Taps the Mine tab and waits until its first load (name, counts, records) has arrived. */
    private void openMine() throws Exception {
        // The tab button belongs to the main screen's layout, so it is looked up on the activity
        // rather than in mine.
        main.findViewById(com.synevia.main.R.id.tab_mine).performClick();
        // A click listener on the parent of the sign-in title is taken as the sign that the
        // fragment has bound its views; settle() then waits for the first load.
        waitFor("the Mine tab to bind", () -> mineView() != null
                && ((View) mine.findViewById(R.id.bt_sigin_title).getParent()).hasOnClickListeners());
        settle();
    }

    /** Lets the refresh (started by the code or a pull) run and waits for its data. */
    private void settle() throws InterruptedException {
        // One second of looper clock comes first so that the refresh has started; polling at once
        // could see the idle state from before it began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the Mine data", () -> !((SmartRefreshLayout) mine.findViewById(R.id.smartLayout)).isRefreshing());
    }

    /** Like AppTestSupport.idleUntil, but lets the clock run so delayed posts and animations happen. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms looper clock plus a 20 ms real sleep, so about 15 s of fake
        // time and 6 s of real time. The real sleep gives network threads time to post their
        // replies.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The condition is evaluated once more, so a timeout fails with the description instead of
        // returning quietly.
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** The app closes, as its process would end: MainActivity resets the app status. */
    @After
    public void close() {
        // Taking the activity through its whole shutdown lets MainActivity reset the app status
        // before the next test.
        controller.pause().stop().destroy();
    }

    private View mineView() {
        // Walks every fragment and keeps the view of the last MineFragment that has one; if none
        // has a view, mine keeps its earlier value, which is null before the first find.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                mine = f.getView();
            }
        }
        return mine;
    }

    private String text(int id) {
        // Only for ids of TextViews; any other view type fails the cast.
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        mine.findViewById(id).performClick();
    }

    /**
     * The click listener sits on the parent of the title view, the same view openMine() waits for.
     * 300 ms of looper time lets the reply, the stored count and the dialog arrive.
     */
    private void tapSignIn() throws InterruptedException {
        ((View) mine.findViewById(R.id.bt_sigin_title).getParent()).performClick();
        AppTestSupport.idleFor(300);
    }

    /** Posts to the stub as the app's models do (stored uid and jwt in the body); gives the data. */
    static JsonObject call(String path, String extraKey, String extraValue) throws Exception {
        // Builds the body the way the app's models do: uid and jwt read from SPUtils, plus a
        // single extra key and value.
        JsonObject body = new JsonObject();
        body.addProperty("uid", SPUtils.getInformain("uid", ""));
        body.addProperty("jwt", SPUtils.getInformain("jwt", ""));
        body.addProperty(extraKey, extraValue);
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().baseUrl() + "/diamond/v1/qa" + path).openConnection();
        // Requesting output makes HttpURLConnection send a POST when the body is written.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole stream as one token; an empty reply would
        // throw NoSuchElementException.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = JsonParser.parseString(in.next()).getAsJsonObject();
            // The full reply is the failure message, so a non-zero code shows what the stub said;
            // the data object is returned, or null if the reply has none.
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
            return reply.getAsJsonObject("data");
        }
    }

    /** ARouter without a context starts the page from the application. */
    private static Intent nextAppActivity() {
        // getNextStartedActivity removes the intent from the queue and returns null when nothing
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void userNameCountsRefreshAndMineEvent() throws Exception {
        // Fragments are granted before the tab opens, so the first load must show the reply's
        // totals: cm_c goes to normal_suipian_number, gold_c to huangjin_suipian_number and
        // honor_c to rongyao_suipian_number.
        JsonObject c = call("/debris/randomadd", "random_c", "30").getAsJsonObject("debrisData");
        openMine();
        assertTrue(SPUtils.getInformain("uid", "").length() > 0);
        // The shown name is a fixed prefix followed by the stored uid, which is why the uid is
        // first checked to be non-empty.
        assertEquals("游戏达人" + SPUtils.getInformain("uid", ""), text(R.id.user_name));
        assertEquals("普通碎片*" + c.get("cm_c").getAsInt(), text(R.id.normal_suipian_number));
        assertEquals("黄金碎片*" + c.get("gold_c").getAsInt(), text(R.id.huangjin_suipian_number));
        assertEquals("荣耀碎片*" + c.get("honor_c").getAsInt(), text(R.id.rongyao_suipian_number));
        // A second grant does not change the screen by itself; the autoRefresh below reloads it
        // and settle() waits for the end of the load.
        JsonObject d = call("/debris/randomadd", "random_c", "30").getAsJsonObject("debrisData");
        ((SmartRefreshLayout) mine.findViewById(R.id.smartLayout)).autoRefresh();
        settle();
        assertEquals("黄金碎片*" + d.get("gold_c").getAsInt(), text(R.id.huangjin_suipian_number));
        assertEquals("普通碎片*" + d.get("cm_c").getAsInt(), text(R.id.normal_suipian_number));
        assertEquals("荣耀碎片*" + d.get("honor_c").getAsInt(), text(R.id.rongyao_suipian_number));
        // A third grant is picked up through the default EventBus. Here the test waits on the
        // texts themselves instead of calling settle().
        JsonObject e = call("/debris/randomadd", "random_c", "30").getAsJsonObject("debrisData");
        EventBus.getDefault().post(new MineEnvent());
        waitFor("the reloaded counts", () -> text(R.id.normal_suipian_number).equals("普通碎片*" + e.get("cm_c").getAsInt())
                && text(R.id.rongyao_suipian_number).equals("荣耀碎片*" + e.get("honor_c").getAsInt()));
    }

    @Test
    public void signInThenDoubleThenClaimed() throws Exception {
        openMine();
        // The button has three states. The first tap adds one answer, opens a dialog and shows the
        // double title; the second adds one more and shows the claimed title; a third only toasts.
        // Example: before 4 goes to 5, then 6, then stays 6.
        assertEquals("立即签到", text(R.id.bt_sigin_title));
        // A default of 1 is used when no count is stored yet, matching the reads after each tap.
        int before = SPUtils.getInformain("surplusAnswerNumber", 1);
        tapSignIn();
        assertEquals(before + 1, SPUtils.getInformain("surplusAnswerNumber", 1));
        assertEquals("翻倍领取", text(R.id.bt_sigin_title));
        // The first tap opens the reward dialog; it is closed before the second tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tapSignIn();
        assertEquals(before + 2, SPUtils.getInformain("surplusAnswerNumber", 1));
        assertEquals("已领取", text(R.id.bt_sigin_title));
        tapSignIn();
        assertEquals("已经领取完", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, SPUtils.getInformain("surplusAnswerNumber", 1));
    }

    @Test
    public void goAnswerThroughVideo() throws Exception {
        openMine();
        ViewPager pager = main.findViewById(com.synevia.main.R.id.cv_content_view);
        // The Mine tab is page 3 of the main ViewPager, and the Answer tab that the button leads
        // to is page 0.
        assertEquals(3, pager.getCurrentItem());
        int before = SPUtils.getInformain("surplusAnswerNumber", 1);
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its content description; get(0) throws if no view matches.
        mine.findViewsWithText(found, "看视频得答题机会", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        waitFor("the Answer tab", () -> pager.getCurrentItem() == 0);
        // The extra answer is stored and also shown on the Answer tab's counter, for example 2
        // before becomes 3 in both places.
        assertEquals(before + 1, SPUtils.getInformain("surplusAnswerNumber", 1));
        TextView count = main.findViewById(com.alnedex.module_answer.R.id.can_answer_number);
        assertEquals(String.valueOf(before + 1), count.getText().toString());
    }

    @Test
    public void latestRecordDialogAndMoreRecords() throws Exception {
        openMine();
        // Gives fragments, then buys goods 1002 and 3001. The reply of the last buy carries cd_key
        // and cd_key_url, which the record dialog must show.
        call("/debris/randomadd", "random_c", "100");
        call("/mall/buy", "goods_id", "1002");
        JsonObject latest = call("/mall/buy", "goods_id", "3001");
        EventBus.getDefault().post(new MineEnvent());
        // The screen only shows the records after the posted event reloads it; the latest one is
        // the 3001 purchase.
        waitFor("the latest record", () -> mine.findViewById(R.id.exchangeRecord_item).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.exchangeRecord_top_item).getVisibility());
        assertEquals("光遇蜡烛礼包", text(R.id.reward_name));

        // The detail dialog shows the key, copies it to the clipboard with a toast, and starts
        // WebActivity from the application with the record's url and a title.
        tap(R.id.reward_detail);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String key = latest.get("cd_key").getAsString();
        assertEquals(key, ((TextView) dialog.findViewById(R.id.edit_key)).getText().toString());
        dialog.findViewById(R.id.bt_copy_key).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.bt_open_url).performClick();
        Intent web = nextAppActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(latest.get("cd_key_url").getAsString(), web.getStringExtra("url"));
        assertEquals("兑换网址", web.getStringExtra("title"));
        dialog.dismiss();

        // Unlike the web page, the record list is started from the activity itself, so it is read
        // from the activity's queue.
        tap(R.id.bt_more_record);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeRecordActivity.class.getName(), more.getComponent().getClassName());
        // Robolectric does not run started activities, so the record screen is built from the
        // captured intent.
        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class, more).setup().get();
        RecyclerView list = records.findViewById(R.id.recordRecyclerView);
        // Both the adapter count and the laid-out children must be 2 before getChildAt can be
        // used. The order is newest first, so row 0 is the 3001 purchase and row 1 the 1002 one.
        waitFor("the record list", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("光遇蜡烛礼包", ((TextView) list.getChildAt(0).findViewById(R.id.reward_name)).getText().toString());
        assertEquals("王者荣耀新手礼包", ((TextView) list.getChildAt(1).findViewById(R.id.reward_name)).getText().toString());
        list.getChildAt(1).findViewById(R.id.reward_detail).performClick();
        android.app.Dialog rowDialog = ShadowDialog.getLatestDialog();
        assertTrue(rowDialog.isShowing());
        // Each row has its own detail dialog; for the 1002 record it shows a redeem url in
        // edit_url.
        assertTrue(((TextView) rowDialog.findViewById(R.id.edit_url)).getText().toString().startsWith("https://game.example/redeem?code="));
        rowDialog.dismiss();

        SPUtils.setInformain("jwt", "expired"); // a refused pull still ends
        SmartRefreshLayout pull = records.findViewById(R.id.smartRefresh);
        pull.autoRefresh();
        // The same one-second idle as settle(), so the pull has started before it is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the refused pull to end", () -> !pull.isRefreshing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused pull shows the expired-login toast and leaves the two loaded rows in place.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void questionnaireOpensWebPage() throws Exception {
        openMine();
        // The questionnaire opens WebActivity from the application with a fixed title; the url is
        // only checked to be present.
        tap(R.id.questionnaire);
        Intent web = nextAppActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("调查问卷", web.getStringExtra("title"));
        assertNotNull(web.getStringExtra("url"));
    }

    // ---------------------------------------------------------------- rules

    private int fragments() {
        // Adds the three counts by parsing the digits after the '*' in each label; for example,
        // labels ending *3, *0 and *2 give 5. A label without '*' is parsed whole and fails.
        int sum = 0;
        for (int id : new int[] {R.id.normal_suipian_number, R.id.huangjin_suipian_number, R.id.rongyao_suipian_number}) {
            sum += Integer.parseInt(text(id).substring(text(id).indexOf('*') + 1));
        }
        return sum;
    }

    /** One tap on the sign-in button: days 1, 3, 5 give 1, 2, 2 answers; the others 3 fragments, day 7 five. */
    private void claim(int day, String titleAfter) throws Exception {
        // Both totals are read before the tap so that the checks below compare against them.
        int answers = SPUtils.getInformain("surplusAnswerNumber", 1);
        int before = fragments();
        tapSignIn();
        // On days 1, 3 and 5 the reward is answers: day 1 adds 1 and days 3 and 5 add 2, and the
        // dialog's answer_number shows the same amount, for example *2 on day 3.
        if (day == 1 || day == 3 || day == 5) {
            int add = day == 1 ? 1 : 2;
            assertEquals(answers + add, SPUtils.getInformain("surplusAnswerNumber", 1));
            assertEquals("答题次数*" + add, ((TextView) ShadowDialog.getLatestDialog()
                    .findViewById(com.obvadex.dialog.R.id.answer_number)).getText().toString());
        } else {
            // On the other days the fragment total grows by 3, or by 5 on day 7, while the answer
            // count stays the same.
            waitFor("day " + day + " fragments", () -> fragments() == before + (day == 7 ? 5 : 3));
            assertEquals(answers, SPUtils.getInformain("surplusAnswerNumber", 1));
        }
        // The day number is the message, so a failure shows which day broke.
        assertEquals("day " + day, titleAfter, text(R.id.bt_sigin_title));
        // Each tap's reward dialog is closed so the next claim reads a fresh one.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void signInDayRulesDoublingAndNewDays() throws Exception {
        // With day 1 marked as signed, the first pass of the loop is day 2.
        SPUtils.setInformain("siginInNumber", 1); // day 1 signed
        openMine();
        // Runs seven new days; day = (n - 1) % 7 + 1 maps n = 8 to 7 % 7 + 1 = 1, so the cycle
        // wraps back to day 1 after day 7.
        for (int n = 2; n <= 8; n++) {
            // The next day: the stored sign-in date is no longer today's; the user pulls.
            SPUtils.setInformain("signindate", 0);
            ((SmartRefreshLayout) mine.findViewById(R.id.smartLayout)).autoRefresh();
            settle();
            // After each new-day refresh the button is back at its first title.
            assertEquals("day " + n, "立即签到", text(R.id.bt_sigin_title));
            int day = (n - 1) % 7 + 1;
            // Each day is claimed twice, once normally and once doubled, and both taps give that
            // day's same reward.
            claim(day, "翻倍领取");
            claim(day, "已领取");
        }
    }

    @Test
    public void noRecordHidesBothViewsAndEmptyKeyIsNotCopied() throws Exception {
        openMine();
        // With no purchase both record views are hidden, not just the row.
        assertEquals(View.GONE, mine.findViewById(R.id.exchangeRecord_top_item).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.exchangeRecord_item).getVisibility());
        call("/debris/randomadd", "random_c", "100");
        call("/mall/buy", "goods_id", "1002");
        EventBus.getDefault().post(new MineEnvent());
        waitFor("the record", () -> mine.findViewById(R.id.exchangeRecord_top_item).getVisibility() == View.VISIBLE);
        tap(R.id.reward_detail);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_key)).setText("");
        // After the key field is emptied, copying shows no toast and leaves the clipboard without
        // a clip.
        dialog.findViewById(R.id.bt_copy_key).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }
}
