/*
 * Robolectric tests that launch the app through AppTestSupport, locate the AnswerFragment's view,
 * and drive the Answer tab by clicking views and dialogs, then check texts, shown dialogs and
 * SPUtils values. Static fields hold the controller, activity and fragment root of the latest
 * launch and are reused by AnswerRulesTest through a static import. The @After hook tears the
 * activity down after each test. The helpers poll with AppTestSupport.idleUntil, because texts and
 * dialogs appear only after later looper work.
 */
package com.alnedex.module_answer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.module_answer.widget.dialog.AnswerCorrectDialog;
import com.alnedex.module_answer.widget.dialog.QuestionTypeDialog;
import com.alnedex.module_answer.widget.dialog.SignInDialog;
import com.dn.sdk.dialog.LoadingDialog;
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

import java.time.Duration;
import java.util.ArrayList;

/** The Answer tab run from the launched app against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest {

    /**
     * Static so AnswerRulesTest shares them; every launch reassigns all three to the newest app
     * instance.
     */
    static ActivityController<MainActivity> controller;
    static MainActivity main;
    static View root;

    @After
    public void close() {
        closeApp();
    }

    static void closeApp() {
        // controller must have been set by launch; signInOpensOnLaterVisit calls this directly for
        // its first instance, and @After closes the second.
        controller.pause().stop().destroy();
    }

    static void launch() throws Exception {
        controller = AppTestSupport.launch();
        main = controller.get();
        // root takes the view of the last AnswerFragment found; if none is attached it keeps its
        // earlier value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment) {
                root = f.getView();
            }
        }
        // launch returns only once the options list has children, so the first question is on
        // screen.
        AppTestSupport.idleUntil("the question", () -> options().getChildCount() > 0);
    }

    static RecyclerView options() {
        return root.findViewById(R.id.questionOptionRecyclerView);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void tapOption(int position) throws Exception {
        // A view holder exists only for a laid-out position, so this waits for it; the click then
        // goes to answer_bg_image inside the item, not to the item view.
        AppTestSupport.idleUntil("the options", () -> options().findViewHolderForAdapterPosition(position) != null);
        options().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.answer_bg_image).performClick();
    }

    /** The latest shown dialog of that class, once it is showing. */
    static <T extends Dialog> T showing(Class<T> type) throws Exception {
        // A dialog of that class must have been shown and still be showing.
        AppTestSupport.idleUntil(type.getSimpleName(), () -> latest(type) != null && latest(type).isShowing());
        return latest(type);
    }

    static <T extends Dialog> T latest(Class<T> type) {
        // reduce((a, b) -> b) keeps the last matching entry of the shown list, so a reopened
        // instance wins; null when none was shown.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElse(null);
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as dismissals and new
        // dialogs, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "切换题库" button (bound to selectQuestionType). */
    static void tapTypeButton() {
        ((ViewGroup) ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
    }

    /** The "看视频增加答题次数" button (bound to btNextQuestion). */
    static View videoButton() {
        // The click target is the parent of bt_answer_video, not the view with that id.
        return (View) root.findViewById(R.id.bt_answer_video).getParent();
    }

    /** Question, options, remaining answers, and the urge-goods progress; the loading dialog ends. */
    @Test
    public void firstVisibleShowsQuestionCountAndProgress() throws Exception {
        launch();
        // The progress line fills in after the question, so the goal texts are read only after it
        // appears.
        AppTestSupport.idleUntil("the progress line", () -> !text(root, R.id.distance_luck_title).isEmpty());
        assertEquals("王者荣耀中，鲁班七号属于哪个职业？", text(root, R.id.question_title));
        assertEquals(3, options().getAdapter().getItemCount());
        assertEquals("射手", text(options().getChildAt(0), R.id.option_name));
        assertEquals("1", text(root, R.id.can_answer_number));
        assertEquals("距离获得鲁班七号经典皮肤", text(root, R.id.goods_name));
        assertEquals("还差10普通碎片", text(root, R.id.distance_luck_title));
        // A max of 10 matches the 10 fragments still missing in the line above.
        assertEquals(10, ((ProgressBar) root.findViewById(R.id.distance_luck_progressbar)).getMax());
        assertTrue(hasLoadingDialog());
        // Advancing looper time by five seconds, without waiting in real time, is enough for the
        // loading dialog to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(hasLoadingDialog());
    }

    static boolean hasLoadingDialog() {
        // LoadingDialog is looked up among the fragments rather than through ShadowDialog.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog);
    }

    /** The bank dialog switches to "peace", stores it, and reloads question and goal. */
    @Test
    public void chooseQuestionBank() throws Exception {
        launch();
        tapTypeButton();
        QuestionTypeDialog dialog = showing(QuestionTypeDialog.class);
        tap(dialog, R.id.select_heping);
        // The choice dismisses the dialog within the looper idle that tap runs.
        assertFalse(dialog.isShowing());
        AppTestSupport.idleUntil("the peace question", () -> text(root, R.id.question_title).startsWith("和平精英"));
        assertEquals("peace", SPUtils.getInformain("questionType", ""));
    }

    /** A right answer shows the correct dialog, uses the count and refreshes the progress. */
    @Test
    public void answerRight() throws Exception {
        launch();
        tapOption(0);
        AnswerCorrectDialog dialog = showing(AnswerCorrectDialog.class);
        assertEquals("普通碎片*1", text(dialog.getWindow().getDecorView(), R.id.suipian_type));
        // The count drops from 1 to 0 as soon as the dialog shows, while the progress line updates
        // later, hence the wait below.
        assertEquals("0", text(root, R.id.can_answer_number));
        AppTestSupport.idleUntil("the progress refresh", () -> text(root, R.id.distance_luck_title).equals("还差9普通碎片"));
    }

    /** The video button adds one answer. */
    @Test
    public void videoAddsAnswer() throws Exception {
        launch();
        videoButton().performClick();
        AppTestSupport.idleUntil("count 2", () -> text(root, R.id.can_answer_number).equals("2"));
        // The count is persisted as an int, not only shown.
        assertEquals(2, SPUtils.getInformain("surplusAnswerNumber", 0));
    }

    /** On a later visit the sign-in dialog opens by itself; day 1 gives one answer. */
    @Test
    public void signInOpensOnLaterVisit() throws Exception {
        launch();
        // A fresh first launch shows no sign-in dialog; only the relaunch below brings it.
        assertNull(latest(SignInDialog.class));
        // The test relies on SPUtils state surviving this close and relaunch.
        closeApp();
        launch();
        SignInDialog signIn = showing(SignInDialog.class);
        assertEquals("立即签到", text(signIn.getWindow().getDecorView(), R.id.bt_sigin_title));
        tap(signIn, R.id.bt_sigin);
        RewardDialog reward = showing(RewardDialog.class);
        assertEquals("答题次数*1", text(reward.getWindow().getDecorView(), R.id.answer_number));
        AppTestSupport.idleUntil("count 2", () -> text(root, R.id.can_answer_number).equals("2"));
        // After the claim the same dialog stays open, and its button now offers the doubled claim.
        assertEquals("翻倍领取", text(signIn.getWindow().getDecorView(), R.id.bt_sigin_title));
    }

    /** The guide on the first launch; the sign-in dialog follows the first answer. */
    @Test
    public void newUserGuide() throws Exception {
        launch();
        assertEquals(View.VISIBLE, root.findViewById(R.id.bg_newpeople_trip).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.newpeople_trip_one_item).getVisibility());
        // Step one hides the first overlay and shows step two, which points at the correct option.
        root.findViewById(R.id.newpeople_trip_one).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.bg_newpeople_trip).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.newpeople_trip_two).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.newpeople_trip_two_corrent).getVisibility());
        // The sign-in dialog is held back while the guide runs.
        assertNull(latest(SignInDialog.class));
        tapOption(0);
        assertEquals(View.GONE, root.findViewById(R.id.newpeople_trip_two).getVisibility());
        // Closing the correct dialog is what brings up sign-in on a first launch.
        tap(showing(AnswerCorrectDialog.class), R.id.dialog_close);
        assertTrue(showing(SignInDialog.class).isShowing());
    }

    /** The Mine tab's video posts AnswerEnvent; the Answer tab shows the new count. */
    @Test
    public void answerEnventRefreshesCount() throws Exception {
        launch();
        // tab_mine comes from the main module's R, so it is qualified; an unqualified R in this
        // class is module_answer's.
        main.findViewById(com.synevia.main.R.id.tab_mine).performClick();
        ArrayList<View> found = new ArrayList<>();
        AppTestSupport.idleUntil("the mine video button", () -> {
            // With only FIND_VIEWS_WITH_CONTENT_DESCRIPTION, views match on content description,
            // not on text; found is not cleared between polls, but only emptiness matters, and the
            // first match is clicked.
            main.getWindow().getDecorView().findViewsWithText(found, "看视频得答题机会", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !found.isEmpty();
        });
        found.get(0).performClick();
        // Reaching 2 shows that the Answer tab handled the event sent from the Mine tab.
        AppTestSupport.idleUntil("count 2", () -> text(root, R.id.can_answer_number).equals("2"));
    }
}
