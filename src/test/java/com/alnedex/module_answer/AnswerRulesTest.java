/*
 * Robolectric tests that reuse AnswerJobsTest's static launch, state and helpers to pin down the
 * rules for answer counts, fragment rewards, progress lines, refused requests and the seven-day
 * sign-in. Each test calls launch, and @After closes the app. Expected titles, right options and
 * reward kinds follow the fixed order of the backend's question bank, so they break if that order
 * changes.
 */
package com.alnedex.module_answer;

import static com.alnedex.module_answer.AnswerJobsTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ProgressBar;

import com.alnedex.module_answer.widget.dialog.AnswerCorrectDialog;
import com.alnedex.module_answer.widget.dialog.AnswerFailDialog;
import com.alnedex.module_answer.widget.dialog.AnswerNoRewardDialog;
import com.alnedex.module_answer.widget.dialog.QuestionTypeDialog;
import com.alnedex.module_answer.widget.dialog.SignInDialog;
import com.obvadex.common.event.ShowSignInEnvent;
import com.obvadex.dialog.RewardDialog;
import com.obvadex.network.EasyHttp;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The rules the Answer-tab jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest {

    @After
    public void close() {
        closeApp();
    }

    /**
     * Used where the next question loads only after a dialog closes.
     */
    private static void waitTitle(String title) throws Exception {
        AppTestSupport.idleUntil(title, () -> text(root, R.id.question_title).equals(title));
    }

    @Test
    public void anAnswerUsesOneCountAndNoneLeftIsRefused() throws Exception {
        launch();
        // One video turns the starting count of 1 into 2.
        videoButton().performClick();
        AppTestSupport.idleUntil("count 2", () -> text(root, R.id.can_answer_number).equals("2"));
        tapOption(0);
        // The count already shows 1 (2 - 1) while the correct dialog is up.
        tap(showing(AnswerCorrectDialog.class), R.id.bt_continue);
        assertEquals("1", text(root, R.id.can_answer_number));
        waitTitle("王者荣耀的标准对战中，每队有几名玩家？");
        // Option 0 is wrong here, and a wrong answer also uses a count: 1 becomes 0.
        tapOption(0);
        tap(showing(AnswerFailDialog.class), R.id.dialog_close);
        assertEquals("0", text(root, R.id.can_answer_number));
        waitTitle("王者荣耀中，摧毁敌方哪座建筑即可获胜？");
        tapOption(2);
        // With no count left, the tap is refused with a toast and no new correct dialog; latest
        // returns the earlier dialog, which stays closed.
        AppTestSupport.idleFor(300);
        assertEquals("答题次数不足，请增加答题次数", ShadowToast.getTextOfLatestToast());
        assertFalse(latest(AnswerCorrectDialog.class).isShowing());
    }

    @Test
    public void rightAnswersShowTheRewardKindAndRefreshCounts() throws Exception {
        launch();
        // Four videos: 1 + 4 = 5 answers.
        for (int i = 0; i < 4; i++) {
            videoButton().performClick();
        }
        AppTestSupport.idleUntil("count 5", () -> text(root, R.id.can_answer_number).equals("5"));
        // The right option for each question in bank order, the fragment kind it pays, and the
        // progress line expected after it.
        int[] right = {0, 1, 2, 1};
        String[] kinds = {"普通碎片*1", "普通碎片*1", "黄金碎片*1", "荣耀碎片*1"};
        // Only ordinary fragments move the default goal, 10 to 9 to 8; the gold and honor answers
        // leave it at 8 and raise God_c and Honor_c to 1 instead.
        String[] lines = {"还差9普通碎片", "还差8普通碎片", "还差8普通碎片", "还差8普通碎片"};
        for (int i = 0; i < 4; i++) {
            String title = text(root, R.id.question_title);
            tapOption(right[i]);
            AnswerCorrectDialog dialog = showing(AnswerCorrectDialog.class);
            assertEquals(kinds[i], text(dialog.getWindow().getDecorView(), R.id.suipian_type));
            // 4 - i: the first right answer leaves 4, and the fourth leaves 1.
            assertEquals(String.valueOf(4 - i), text(root, R.id.can_answer_number));
            // n is an effectively final copy of i for the lambda.
            int n = i;
            AppTestSupport.idleUntil("the counts", () -> text(root, R.id.distance_luck_title).equals(lines[n])
                    && SPUtils.getInformain("God_c", 0) == (n >= 2 ? 1 : 0)
                    && SPUtils.getInformain("Honor_c", 0) == (n >= 3 ? 1 : 0));
            tap(dialog, R.id.bt_continue);
            // Waits for the title to change, so the next round does not tap the old question.
            AppTestSupport.idleUntil("the next question", () -> !text(root, R.id.question_title).equals(title));
        }
        // Two ordinary fragments collected, so progress is 2 of 10.
        assertEquals(2, ((ProgressBar) root.findViewById(R.id.distance_luck_progressbar)).getProgress());
        // The bank has gone round: the first question again is a right answer with no fragment.
        tapOption(0);
        // A right answer with no fragment still uses the last count: 1 becomes 0.
        showing(AnswerNoRewardDialog.class);
        assertEquals("0", text(root, R.id.can_answer_number));
        // The pause lets any late update land; the progress line stays at 8.
        AppTestSupport.idleFor(300);
        assertEquals("还差8普通碎片", text(root, R.id.distance_luck_title));
        assertFalse(latest(AnswerCorrectDialog.class).isShowing());
    }

    @Test
    public void wrongAnswerShowsFailAndTheVideoClaimsWithoutACount() throws Exception {
        launch();
        // Option 1 is wrong for the first question; the count still drops from 1 to 0.
        tapOption(1);
        AnswerFailDialog fail = showing(AnswerFailDialog.class);
        assertEquals("0", text(root, R.id.can_answer_number));
        // Continue on the fail dialog still leads to the fragment: the correct dialog follows and
        // the line moves to 9 without a count.
        tap(fail, R.id.bt_continue);
        AnswerCorrectDialog dialog = showing(AnswerCorrectDialog.class);
        assertFalse(fail.isShowing());
        assertEquals("普通碎片*1", text(dialog.getWindow().getDecorView(), R.id.suipian_type));
        AppTestSupport.idleUntil("the counts", () -> text(root, R.id.distance_luck_title).equals("还差9普通碎片"));
        tap(dialog, R.id.dialog_close);
        waitTitle("王者荣耀的标准对战中，每队有几名玩家？");
        assertEquals("0", text(root, R.id.can_answer_number));
    }

    @Test
    public void aRefusedAnswerFreesTheOptionsAndTheFailedReloadIsNotRepeated() throws Exception {
        launch();
        // A copy-on-write list, since the interceptor may run on a network thread while the test
        // reads on the main thread.
        List<String> questionLoads = new CopyOnWriteArrayList<>();
        // Added after launch, so only loads from the answer onward are counted.
        EasyHttp.getInstance().addNetworkInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/question/get")) {
                questionLoads.add(chain.request().url().encodedPath());
            }
            return chain.proceed(chain.request());
        });
        // Saved so the valid token can be restored below.
        String jwt = SPUtils.getInformain("jwt", "");
        SPUtils.setInformain("jwt", "expired"); // the server refuses every request now
        tapOption(0);
        // Polls up to 100 × 20 ms of looper time and stops early once a second load appears;
        // ending with one load proves no retry followed.
        for (int i = 0; i < 100 && questionLoads.size() < 2; i++) {
            AppTestSupport.idleFor(20);
        }
        assertEquals(1, questionLoads.size()); // one reload after the refused answer, then none
        // The refused answer leaves the count at 1, and the options can be tapped again.
        assertEquals("1", text(root, R.id.can_answer_number));
        SPUtils.setInformain("jwt", jwt);
        // With the token restored, the same option is answered normally.
        tapOption(0);
        assertEquals("普通碎片*1", text(showing(AnswerCorrectDialog.class).getWindow().getDecorView(), R.id.suipian_type));
    }

    @Test
    public void progressLineForEachPriceType() throws Exception {
        launch();
        ProgressBar bar = root.findViewById(R.id.distance_luck_progressbar);
        // 0 is never used: the first round keeps the default bank and taps nothing.
        int[] select = {0, R.id.select_guangyu, R.id.select_heping};
        // Goal and missing count per bank: default 10 ordinary, then 2 honor, then 8 gold
        // fragments; the bar's max equals that count and progress starts at 0.
        String[][] lines = {{"距离获得鲁班七号经典皮肤", "还差10普通碎片"}, {"距离获得光遇蜡烛礼包", "还差2荣耀碎片"},
                {"距离获得和平精英载具皮肤", "还差8黄金碎片"}};
        int[] max = {10, 2, 8};
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                tapTypeButton();
                tap(showing(QuestionTypeDialog.class), select[i]);
            }
            String[] line = lines[i];
            AppTestSupport.idleUntil(line[1], () -> text(root, R.id.goods_name).equals(line[0])
                    && text(root, R.id.distance_luck_title).equals(line[1]));
            assertEquals(max[i], bar.getMax());
            assertEquals(0, bar.getProgress());
        }
    }

    @Test
    public void signInSevenDays() throws Exception {
        launch();
        // Marks day 1 as signed, so the loop covers indices 1 to 6, days 2 to 7.
        SPUtils.setInformain("siginInNumber", 1); // day 1 signed
        // Index 0 is day 1 with 1 answer, as in signInOpensOnLaterVisit; indices 2 and 4 pay 2
        // answers, the others fragments, 5 on the seventh day.
        int[] answers = {1, 0, 2, 0, 2, 0, 0};
        int[] fragments = {0, 3, 0, 3, 0, 3, 5};
        for (int day = 1; day < 7; day++) {
            SPUtils.setInformain("signindate", 0); // a new day
            // Posting the event opens the sign-in dialog without a relaunch.
            EventBus.getDefault().post(new ShowSignInEnvent());
            SignInDialog signIn = showing(SignInDialog.class);
            View window = signIn.getWindow().getDecorView();
            assertEquals("立即签到", text(window, R.id.bt_sigin_title));
            // Each day allows two claims, the plain one and the doubled one, and each pays the
            // same amount.
            for (int claim = 0; claim < 2; claim++) {
                // The default 1 stands for the launch count when nothing is stored.
                int before = SPUtils.getInformain("surplusAnswerNumber", 1);
                tap(signIn, R.id.bt_sigin);
                RewardDialog reward = showing(RewardDialog.class);
                View rw = reward.getWindow().getDecorView();
                if (answers[day] > 0) {
                    // before + answers[day], e.g. 1 + 2 gives "3".
                    String after = String.valueOf(before + answers[day]);
                    assertEquals("答题次数*" + answers[day], text(rw, R.id.answer_number));
                    assertEquals(after, String.valueOf(SPUtils.getInformain("surplusAnswerNumber", 0)));
                    AppTestSupport.idleUntil("the count", () -> text(root, R.id.can_answer_number).equals(after));
                } else {
                    // Fragment days hide the answer row and spread the amount over three rows;
                    // shown sums the visible ones.
                    assertEquals(View.GONE, rw.findViewById(R.id.answer_number_item).getVisibility());
                    assertEquals(fragments[day], shown(rw, R.id.normal_suipian_item, R.id.normal_suipian_number)
                            + shown(rw, R.id.huangjin_suipian_item, R.id.huangjin_suipian_number)
                            + shown(rw, R.id.rongyao_suipian_item, R.id.rongyao_suipian_number));
                }
                tap(reward, R.id.dialog_close);
            }
            // After two claims the button reads 已领取, and a third tap only shows a toast.
            assertEquals("已领取", text(window, R.id.bt_sigin_title));
            tap(signIn, R.id.bt_sigin);
            assertEquals("已经领取完", ShadowToast.getTextOfLatestToast());
            tap(signIn, R.id.dialog_close);
        }
        // Six loop days on top of the preset 1 give 7.
        assertEquals(7, SPUtils.getInformain("siginInNumber", 0));
    }

    private static int shown(View window, int row, int number) {
        String t = text(window, number);
        // Takes the number after '*', e.g. "普通碎片*3" gives 3, and counts 0 for a row that is not
        // VISIBLE; the text is read first, so the number view must exist even when its row is
        // hidden.
        return window.findViewById(row).getVisibility() != View.VISIBLE ? 0 : Integer.parseInt(t.substring(t.indexOf('*') + 1));
    }
}
