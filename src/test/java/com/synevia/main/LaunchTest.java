package com.synevia.main;

import static org.junit.Assert.*;

import android.view.View;

import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: launch logs in by device and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchLogsInAndOpensMainScreen() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        assertFalse(SPUtils.getInformain("uid", "").isEmpty());
        assertEquals(SPUtils.getInformain("jwt", ""), SPUtils.getInformain("token", ""));
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("first", true));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom).getVisibility());
    }
}
