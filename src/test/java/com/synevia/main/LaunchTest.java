/*
 * Checks what a launch through AppTestSupport leaves behind: a stored uid, a token equal to the
 * jwt, the MMKV first flag stored as false, and a visible bottom bar. It also checks that
 * SplashModel reports an unreachable server to a registered listener. The second test calls
 * SplashViewModel.refeshToken and reads the first LogUtils log line, once with the stored uid and
 * once with uid 0.
 */
package com.synevia.main;

import static org.junit.Assert.*;

import android.view.View;

import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.network.EasyHttp;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.bean.DeviceEntity;
import com.synevia.main.model.SplashModel;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.viewmodel.SplashViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Launch logs in by device and opens the main screen; the session refresh. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchLogsInAndOpensMainScreen() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        assertFalse(SPUtils.getInformain("uid", "").isEmpty());
        assertEquals(SPUtils.getInformain("jwt", ""), SPUtils.getInformain("token", ""));
        // The default is true, so false proves the flag was stored as false.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("first", true));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom).getVisibility());

        // A login that cannot reach the server reports its failure to the listeners.
        List<String> failures = new CopyOnWriteArrayList<>();
        SplashModel login = new SplashModel();
        login.register(new IModelListener<Object>() {
            public void onLoadFinish(BaseModel m, Object data) { }
            public void onLoadFail(BaseModel m, String message) { failures.add(message); }
            public void onComplete() { }
        });
        String base = System.getProperty(EasyHttp.BASE_URL_PROPERTY);
        // Port 9 on the loopback address is meant to refuse the connection; the finally block
        // restores the stub's url so later tests in the sandbox reach it.
        System.setProperty(EasyHttp.BASE_URL_PROPERTY, "http://127.0.0.1:9");
        try {
            // The login is started with an empty device and must end in onLoadFail.
            login.loginIn(new DeviceEntity(), "", "10000");
            AppTestSupport.idleUntil("the login failure", () -> !failures.isEmpty());
        } finally {
            System.setProperty(EasyHttp.BASE_URL_PROPERTY, base);
        }
    }

    @Test
    public void refreshTokenLogsTheUserOrTheServersRefusal() throws Exception {
        AppTestSupport.launch();
        String uid = SPUtils.getInformain("uid", "");
        SplashViewModel splash = new SplashViewModel();
        splash.initModel(RuntimeEnvironment.getApplication());
        String jwt = SPUtils.getInformain("jwt", "");
        // Clearing the token lets the wait below prove that the refresh wrote it back equal to the
        // jwt.
        SPUtils.setInformain("token", "");
        String reply = refreshAndLog(splash);
        // On success the first log line is the user info of the stored uid.
        assertTrue(reply, reply.startsWith("UserInfoBean{id='" + uid + "'"));
        AppTestSupport.idleUntil("the refreshed token stored", () -> SPUtils.getInformain("token", "").equals(jwt));
        // The stub does not know uid 0, so the log line is the server's refusal.
        SPUtils.setInformain("uid", "0");
        assertEquals("1001用户不存在，请重新登录", refreshAndLog(splash));
    }

    /** Refreshes the session and returns what the reply logs. */
    private static String refreshAndLog(SplashViewModel splash) throws Exception {
        // Clearing the logs first makes get(0) the line logged by this refresh.
        ShadowLog.clear();
        splash.refeshToken();
        AppTestSupport.idleUntil("the refresh reply", () -> !ShadowLog.getLogsForTag("LogUtils").isEmpty());
        return ShadowLog.getLogsForTag("LogUtils").get(0).msg;
    }
}
