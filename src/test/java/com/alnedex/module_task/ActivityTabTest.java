/*
 * Robolectric tests for the Activity tab's gift list, task list and fragment video. Each test sets
 * up its user's state by posting straight to the stub server as that user, using the uid and jwt
 * the app stored. It then launches the app, opens the tab, taps rows and reads the dialogs and
 * toasts the app shows. The controller and main fields hold the launched activity: openTab or the
 * test sets them, and endApp tears them down after each test. The helpers read only the
 * RecyclerView children currently attached and poll or wait fixed times for async replies.
 */
package com.alnedex.module_task;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnedex.module_answer.widget.dialog.SignInDialog;
import com.alnedex.module_task.bean.GiftEntity;
import com.alnedex.module_task.viewModel.ActivityViewModel;
import com.alnedex.module_task.widget.ExchangeSuccessDialog;
import com.alnedex.module_task.widget.NoRewardDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.dialog.RewardDialog;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.AppTestSupport;
import com.synevia.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The Activity tab's gifts, tasks and fragment video, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest {

    /**
     * Kept so endApp can take the activity through pause, stop and destroy, and so a test can
     * reopen the app.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Ends this test's app as its process would end: the next test launches a new one. */
    @After
    public void endApp() {
        // A test that fails before launching leaves this null, and there is nothing to end.
        if (controller == null) return;
        controller.pause().stop().destroy();
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void giftListExpandsCollapsesAndExchanges() throws Exception {
        // Six answers cycle the four banks, which gives the split noted here.
        openTab(6); // six right answers: 4 common, 1 gold, 1 honor fragment
        View more = main.findViewById(R.id.more_title);
        // Collapsed, the list shows two gifts; expanding shows four. The tap goes to more_title's
        // parent, which is the clickable view.
        assertEquals(2, rows(R.id.giftRecyclerView).size());
        ((View) more.getParent()).performClick();
        idle();
        assertEquals(4, rows(R.id.giftRecyclerView).size());
        assertEquals("点击上收", ((TextView) more).getText().toString());
        ((View) more.getParent()).performClick();
        idle();
        assertEquals(2, rows(R.id.giftRecyclerView).size());
        assertEquals("点击查看更多", ((TextView) more).getText().toString());
        View gift = row(R.id.giftRecyclerView, R.id.gift_name, "王者荣耀新手礼包");
        assertEquals("3", text(gift, R.id.gift_exchange_suipian_number));
        gift.findViewById(R.id.bt_exchange).performClick();
        AppTestSupport.idleUntil("the exchange success dialog", () -> shown(ExchangeSuccessDialog.class) != null);
        // The gift costs 3 common fragments, so the 4 held drop to 4 − 3 = 1.
        assertEquals(1, debris().get("cm_c").getAsInt());
    }

    @Test
    public void tasksMoveOnOpenTheirScreenAndClaim() throws Exception {
        SPUtils.setInformain("siginInNumber", 2); // signed in on two earlier days
        openTab(5);
        // Five right answers meet the 5-right task. With two earlier sign-ins, the sign-in task
        // still needs a third.
        AppTestSupport.idleUntil("the 5-right task to become claimable", () -> handle("答对5题").equals("可领取"));
        assertEquals("去完成", handle("答对10题"));
        assertEquals("去完成", handle("签到3次"));
        // Dialogs opened when the tab loads are closed first, so shown() finds only the one the
        // next tap opens.
        dismissAll();
        click("签到3次");
        AppTestSupport.idleUntil("the sign-in dialog", () -> shown(SignInDialog.class) != null);
        shown(SignInDialog.class).findViewById(R.id.bt_sigin).performClick();
        AppTestSupport.idleUntil("the sign-in task to move on", () -> handle("签到3次").equals("可领取"));
        dismissAll();
        click("答对10题");
        idle();
        // Tapping an unfinished answer task moves the main pager to item 0, so the Activity tab
        // must be tapped again to go on.
        assertEquals(0, pager(main.getWindow().getDecorView()).getCurrentItem());
        main.findViewById(com.synevia.main.R.id.tab_activity).performClick();
        idle();
        click("答对5题");
        AppTestSupport.idleUntil("the reward dialog", () -> shown(RewardDialog.class) != null);
        // Claiming the 5-right task shows a reward dialog whose fragment rows add up to 3.
        assertEquals(3, rewardShown());
        AppTestSupport.idleUntil("the task to show claimed", () -> handle("答对5题").equals("已领取"));
    }

    @Test
    public void videoGivesOneFragment() throws Exception {
        openTab(0);
        // The total over all three fragment kinds, read from the server before the video.
        int before = total(debris());
        tapVideo();
        AppTestSupport.idleUntil("the reward dialog", () -> shown(RewardDialog.class) != null);
        assertEquals(1, rewardShown());
        assertEquals(before + 1, total(debris()));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void expandCollapseWithOneAndTwoGifts() throws Exception {
        openTab(0);
        View more = main.findViewById(R.id.more_title);
        // Feeds the view model one and then two gifts directly. Either way the collapsed list
        // already shows every gift, so expanding and collapsing change only the title text. For n
        // = 1 the JSON is
        // {"malllist":[{"goods_id":0,"goods_name":"g0","price_type":"com","price_count":1}]}.
        for (int n = 1; n <= 2; n++) {
            StringBuilder json = new StringBuilder("{\"malllist\":[");
            for (int i = 0; i < n; i++) {
                // A comma goes before every element but the first.
                json.append(i == 0 ? "" : ",").append("{\"goods_id\":").append(i)
                        .append(",\"goods_name\":\"g").append(i).append("\",\"price_type\":\"com\",\"price_count\":1}");
            }
            // Passes the parsed entity straight to onLoadFinish, bypassing the network load.
            viewModel().onLoadFinish(null, new Gson().fromJson(json + "]}", GiftEntity.class));
            idle();
            assertEquals(n, rows(R.id.giftRecyclerView).size());
            ((View) more.getParent()).performClick();
            idle();
            assertEquals("点击上收", ((TextView) more).getText().toString());
            assertEquals(n, rows(R.id.giftRecyclerView).size());
            ((View) more.getParent()).performClick();
            idle();
            assertEquals("点击查看更多", ((TextView) more).getText().toString());
            assertEquals(n, rows(R.id.giftRecyclerView).size());
        }
    }

    @Test
    public void moreBeforeAnyGiftListHasLoadedDoesNothing() throws Exception {
        controller = AppTestSupport.launch();
        main = controller.get();
        // Set after launch but before the tab opens, so the tab's gift request is the one the
        // server refuses.
        SPUtils.setInformain("jwt", "expired"); // the gift list load is refused
        main.findViewById(com.synevia.main.R.id.tab_activity).performClick();
        AppTestSupport.idleUntil("the refused load", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        View more = main.findViewById(R.id.more_title);
        String title = ((TextView) more).getText().toString();
        ((View) more.getParent()).performClick();
        idle();
        assertEquals(title, ((TextView) more).getText().toString());
        assertEquals(0, rows(R.id.giftRecyclerView).size());
    }

    @Test
    public void thresholdTasksMoveOnOnlyAtTheirThresholdAndClaimTheirAmounts() throws Exception {
        SPUtils.setInformain("siginInNumber", 2);
        openTab(4);
        String[] names = {"答对5题", "答对10题", "答对20题", "答对30题"};
        int[] needs = {5, 10, 20, 30};
        // openTab(4) starts the count at four right answers.
        int right = 4;
        // Pass t checks that exactly the first t tasks are claimable. It then brings the count to
        // one below threshold t and checks the task stays open, then adds one more and waits for
        // it to move on. The counts go 4→4→5, 5→9→10, 10→19→20 and 20→29→30. The last pass, t = 4,
        // only checks and breaks.
        for (int t = 0; t <= names.length; t++) {
            for (int k = 0; k < names.length; k++) {
                assertEquals(names[k] + " at " + right, k < t ? "可领取" : "去完成", handle(names[k]));
            }
            assertEquals("去完成", handle("签到3次"));
            if (t == names.length) break;
            answerRight(needs[t] - 1 - right);
            right = needs[t] - 1;
            refresh();
            assertEquals(names[t] + " at " + right, "去完成", handle(names[t]));
            // Refreshing below a threshold must not send a task update, which would bring the
            // not-finished toast.
            assertFalse("an update was sent early", ShadowToast.showedToast("任务还未完成"));
            answerRight(1);
            right++;
            refresh();
            final String name = names[t];
            AppTestSupport.idleUntil(name + " to move on", () -> handle(name).equals("可领取"));
        }
        // A third sign-in meets the sign-in task, which was held at "去完成" through all the passes
        // above.
        SPUtils.setInformain("siginInNumber", 3);
        refresh();
        AppTestSupport.idleUntil("the sign-in task to move on", () -> handle("签到3次").equals("可领取"));

        String[] claims = {"签到3次", "答对5题", "答对10题", "答对20题", "答对30题"};
        // The fragment sum each claim's reward dialog must show, in the same order as claims.
        int[] amounts = {5, 3, 3, 3, 5};
        for (int k = 0; k < claims.length; k++) {
            dismissAll();
            click(claims[k]);
            AppTestSupport.idleUntil("the reward for " + claims[k], () -> shown(RewardDialog.class) != null);
            assertEquals(claims[k], amounts[k], rewardShown());
            final String name = claims[k];
            AppTestSupport.idleUntil(name + " claimed", () -> handle(name).equals("已领取"));
        }
    }

    @Test
    public void fragmentLimitShowsNoRewardDialog() throws Exception {
        openTab(5);
        AppTestSupport.idleUntil("a claimable task", () -> handle("答对5题").equals("可领取"));
        JsonObject d = debris();
        // Posts random additions of 100 until any one fragment kind reaches 1000. At that limit, a
        // claim and the video must both show NoRewardDialog instead of a reward.
        while (Math.max(d.get("cm_c").getAsInt(), Math.max(d.get("gold_c").getAsInt(), d.get("honor_c").getAsInt())) < 1000) {
            JsonObject body = new JsonObject();
            body.addProperty("random_c", "100");
            d = post("/debris/randomadd", body).getAsJsonObject("debrisData");
        }
        int total = total(d);
        refresh();
        dismissAll();
        click("答对5题");
        AppTestSupport.idleUntil("the no-reward dialog", () -> shown(NoRewardDialog.class) != null);
        dismissAll();
        tapVideo();
        AppTestSupport.idleUntil("the no-reward dialog after the video", () -> shown(NoRewardDialog.class) != null);
        // Waits a further 500 ms so a late reward dialog would also be caught.
        AppTestSupport.idleFor(500);
        assertNull(shown(RewardDialog.class));
        assertEquals("可领取", handle("答对5题"));
        // The task stays claimable, and the server's fragment total is unchanged by the refused
        // claim and video.
        assertEquals(total, total(debris()));
    }

    @Test
    public void afterLeavingAndReopeningOneTapOpensOneSignInDialogOnTheOpenScreen() throws Exception {
        openTab(0);
        // Two back presses finish the activity; the controller then destroys it before reopening.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
        controller = AppTestSupport.reopen(); // the same process: the event bus keeps its subscribers
        main = controller.get();
        main.findViewById(com.synevia.main.R.id.tab_activity).performClick();
        AppTestSupport.idleUntil("the task list", () -> rows(R.id.taskRecyclerView).size() == 5);
        dismissAll();
        click("签到3次");
        AppTestSupport.idleUntil("the sign-in dialog", () -> shown(SignInDialog.class) != null);
        AppTestSupport.idleFor(300);
        // getShownDialogs can list the same dialog more than once, so a set counts distinct
        // dialogs. Exactly one sign-in dialog may be showing, and its base context must be the
        // reopened activity.
        Set<Dialog> signIns = new HashSet<>(); // a dialog shown again is listed again
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SignInDialog && d.isShowing()) signIns.add(d);
        }
        assertEquals(1, signIns.size());
        assertSame(main, ((ContextWrapper) signIns.iterator().next().getContext()).getBaseContext());
    }

    @Test
    public void exchangeRefusedForShortFragmentsShowsToast() throws Exception {
        openTab(0);
        row(R.id.giftRecyclerView, R.id.gift_name, "光遇蜡烛礼包").findViewById(R.id.bt_exchange).performClick();
        // With no answers given, this gift's exchange is refused with a toast naming the
        // shortfall, and no success dialog appears.
        AppTestSupport.idleUntil("the refusal toast", () -> "荣耀碎片不足，还差2个".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(ExchangeSuccessDialog.class));
    }

    // ------------------------------------------------------------ driving

    /** Launches, gives the user right answers through the server, taps the Activity tab. */
    private void openTab(int rightAnswers) throws Exception {
        controller = AppTestSupport.launch();
        main = controller.get();
        answerRight(rightAnswers);
        main.findViewById(com.synevia.main.R.id.tab_activity).performClick();
        // Some gifts and all five task rows must be attached before a test starts tapping.
        AppTestSupport.idleUntil("the gift and task lists", () ->
                rows(R.id.giftRecyclerView).size() > 0 && rows(R.id.taskRecyclerView).size() == 5);
    }

    private void tapVideo() {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description. If nothing matches, get(0) throws before any click.
        main.getWindow().getDecorView().findViewsWithText(found, "看视频领碎片", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private void refresh() throws Exception {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.smartRefresh)).autoRefresh();
        // Waits a fixed 1500 ms for the pull refresh and its replies instead of waiting for a
        // condition.
        AppTestSupport.idleFor(1500);
    }

    private ActivityViewModel viewModel() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // ViewModelProviders.of(f) returns the model scoped to that fragment, so onLoadFinish
            // reaches the list the fragment shows.
            if (f instanceof ActivityFragment) return ViewModelProviders.of(f).get(ActivityViewModel.class);
        }
        throw new AssertionError("no ActivityFragment");
    }

    private static ViewPager pager(View v) {
        // A depth-first search that returns the first ViewPager found under v, or null.
        if (v instanceof ViewPager) return (ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private void idle() throws InterruptedException {
        AppTestSupport.idleFor(200);
    }

    private List<View> rows(int recycler) {
        List<View> rows = new ArrayList<>();
        // Reads only the children attached now; unlike a forced layout pass, rows that were never
        // laid out are not listed.
        ViewGroup rv = (RecyclerView) main.findViewById(recycler);
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private View row(int recycler, int nameId, String name) {
        for (View row : rows(recycler)) {
            if (text(row, nameId).equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The task row's button title is the task's state text, such as "去完成", "可领取" or "已领取".
     */
    private String handle(String task) {
        return text(row(R.id.taskRecyclerView, R.id.task_name, task), R.id.bt_handle_title);
    }

    private void click(String task) {
        row(R.id.taskRecyclerView, R.id.task_name, task).findViewById(R.id.bt_handle).performClick();
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and later dismissed stay in the shadow's list, so only the
            // showing ones match.
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    private static void dismissAll() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
    }

    /** Sum of the fragment rows the reward dialog shows. */
    private static int rewardShown() {
        Dialog d = shown(RewardDialog.class);
        int sum = 0;
        // Each pair is a fragment row's container and its number text. Only rows the dialog makes
        // visible count toward the sum.
        int[][] rows = {{R.id.normal_suipian_item, R.id.normal_suipian_number},
                {R.id.huangjin_suipian_item, R.id.huangjin_suipian_number},
                {R.id.rongyao_suipian_item, R.id.rongyao_suipian_number}};
        for (int[] r : rows) {
            if (d.findViewById(r[0]).getVisibility() == View.VISIBLE) {
                String s = ((TextView) d.findViewById(r[1])).getText().toString();
                // Parses what follows '*', so a text ending "*3" adds 3. With no '*', indexOf
                // gives −1 and the whole string is parsed.
                sum += Integer.parseInt(s.substring(s.indexOf('*') + 1));
            }
        }
        return sum;
    }

    // ------------------------------------------------------------ the server, as the app calls it

    private static int total(JsonObject d) {
        // The three fragment counters in a debrisData object; a missing key fails with a null
        // pointer.
        return d.get("cm_c").getAsInt() + d.get("gold_c").getAsInt() + d.get("honor_c").getAsInt();
    }

    private static JsonObject debris() throws Exception {
        return post("/debris/query", new JsonObject());
    }

    /**
     * Answers right through question/reply, the next question of each bank in turn (a question
     * gives a fragment only the first time): a first reply tells the right option.
     */
    private static void answerRight(int n) throws Exception {
        // Question i comes from bank i mod 4, so answers cycle king, peace, light, god and then
        // king again.
        String[] banks = {"king", "peace", "light", "god"};
        for (int i = 0; i < n; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("category", banks[i % banks.length]);
            JsonObject reply = new JsonObject();
            reply.addProperty("id", post("/question/get", q).get("id").getAsString());
            // A first reply with option "-1" brings back answersite. Setting "answer" again
            // replaces the value, so the second reply sends the right option and must score
            // answer_code 1.
            reply.addProperty("answer", "-1");
            reply.addProperty("isad", "0");
            reply.addProperty("answer", post("/question/reply", reply).get("answersite").getAsString());
            assertEquals(1, post("/question/reply", reply).get("answer_code").getAsInt());
        }
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        // Adds the stored uid and jwt so the server treats each request as coming from the app's
        // own user.
        body.addProperty("uid", SPUtils.getInformain("uid", ""));
        body.addProperty("jwt", SPUtils.getInformain("jwt", ""));
        Request request = new Request.Builder()
                .url(AppTestSupport.server().baseUrl() + "/diamond/v1/qa" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // The response is closed after its body is read. Any reply whose code is not 0 fails the
        // test with the reply's text.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
            return reply.getAsJsonObject("data");
        }
    }
}
