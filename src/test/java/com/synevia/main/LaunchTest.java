package com.synevia.main;

import static org.junit.Assert.*;

import android.view.View;

import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.viewmodel.SplashViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 1: launch logs in by device and opens the main screen; job 33: the session refresh. */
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

    @Test
    public void refreshTokenLogsTheUserOrTheServersRefusal() throws Exception {
        AppTestSupport.launch();
        String uid = SPUtils.getInformain("uid", "");
        SplashViewModel splash = new SplashViewModel();
        splash.initModel(RuntimeEnvironment.getApplication());
        String reply = refreshAndLog(splash);
        assertTrue(reply, reply.startsWith("UserInfoBean{id='" + uid + "'"));
        SPUtils.setInformain("uid", "0");
        assertEquals("1001用户不存在，请重新登录", refreshAndLog(splash));
    }

    /** Refreshes the session and returns what the reply logs. */
    private static String refreshAndLog(SplashViewModel splash) throws Exception {
        ShadowLog.clear();
        splash.refeshToken();
        AppTestSupport.idleUntil("the refresh reply", () -> !ShadowLog.getLogsForTag("LogUtils").isEmpty());
        return ShadowLog.getLogsForTag("LogUtils").get(0).msg;
    }
}
