/*
 * Builds RewardDialog on the application context and calls showDialog with four counts, checking
 * which rows show and what they say. As the two tests show, a zero count hides its row, the answer
 * row shows only when all three fragment counts are zero, and -1 in the second slot hides the
 * answer row as well.
 */
package com.obvadex.dialog;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reward dialog lists the rows its rules give. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    private static View row(RewardDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static String text(RewardDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void fragmentRowsShowAndCloseDismisses() {
        RewardDialog dialog = new RewardDialog(RuntimeEnvironment.getApplication());
        // Arguments in order: normal, huangjin and rongyao fragment counts, then answers; here the
        // answer row stays hidden because fragments are given.
        dialog.showDialog(3, 0, 2, 7);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, row(dialog, R.id.normal_suipian_item).getVisibility());
        assertEquals("普通碎片*3", text(dialog, R.id.normal_suipian_number));
        assertEquals(View.GONE, row(dialog, R.id.huangjin_suipian_item).getVisibility());
        assertEquals("荣耀碎片*2", text(dialog, R.id.rongyao_suipian_number));
        assertEquals(View.GONE, row(dialog, R.id.answer_number_item).getVisibility());
        // The close view dismisses the dialog.
        row(dialog, R.id.dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void answerRowOnlyWhenNoFragments() {
        RewardDialog dialog = new RewardDialog(RuntimeEnvironment.getApplication());
        dialog.showDialog(0, 0, 0, 5);
        assertEquals(View.VISIBLE, row(dialog, R.id.answer_number_item).getVisibility());
        assertEquals("答题次数*5", text(dialog, R.id.answer_number));
        assertEquals(View.GONE, row(dialog, R.id.normal_suipian_item).getVisibility());
        // The same dialog is shown again with -1 in the second slot, which must hide both the
        // huangjin row and the answer row.
        dialog.showDialog(0, -1, 0, 5);
        assertEquals(View.GONE, row(dialog, R.id.answer_number_item).getVisibility());
        assertEquals(View.GONE, row(dialog, R.id.huangjin_suipian_item).getVisibility());
    }
}
