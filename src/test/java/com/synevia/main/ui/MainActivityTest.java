/*
 * Robolectric tests of MainActivity. One test taps the four bottom tabs and checks the pager page
 * and the label colours, then calls onAnswerItemView through ARouteHelper and expects the pager
 * back on the Answer page. One test records outgoing requests with a network interceptor:
 * MineModel's POST must carry the packagename, uid, tm and tk headers, with tm equal to the body's
 * tm, while a form body and JSON without tm go out without tk. The last test checks that the game
 * SDK logged its start, and that one back press shows a toast while a second press within two
 * seconds finishes the activity.
 */
package com.synevia.main.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alnedex.mudule_mine.bean.MineDataEntity;
import com.alnedex.mudule_mine.model.MineModel;
import com.dn.drouter.ARouteHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.AppTestSupport;
import com.synevia.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Buffer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The main screen's tabs, request signing and back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * TABS and TEXTS are parallel arrays: index i holds the button and the label of pager page i.
     */
    private static final int[] TABS = {R.id.tab_answer, R.id.tab_goods, R.id.tab_activity, R.id.tab_mine};
    private static final int[] TEXTS = {R.id.tab_answer_text, R.id.tab_goods_text, R.id.tab_activity_text, R.id.tab_mine_text};

    @Test
    public void tappingTabsSwitchesPageAndColoursAndAnswerItemViewGoesBack() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        ViewPager pager = main.findViewById(R.id.cv_content_view);
        int select = main.getResources().getColor(R.color.main_bottom_select);
        int unselect = main.getResources().getColor(R.color.main_bottom_unselect);
        // The order 1, 2, 3, 0 makes every tap leave the page shown before it, so each assertion
        // tests a real switch.
        for (int tab : new int[] {1, 2, 3, 0}) {
            main.findViewById(TABS[tab]).performClick();
            AppTestSupport.idleFor(100);
            assertEquals(tab, pager.getCurrentItem());
            // After each tap, only the tapped tab's label may have the selected colour; every
            // other label must have the unselected colour.
            for (int i = 0; i < TEXTS.length; i++) {
                assertEquals("tab " + i + " after tapping " + tab, i == tab ? select : unselect,
                        ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
            }
        }
        // Moving to Mine first makes the later return to page 0 visible.
        main.findViewById(R.id.tab_mine).performClick();
        AppTestSupport.idleFor(100);
        ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onAnswerItemView");
        AppTestSupport.idleUntil("the Answer tab", () -> pager.getCurrentItem() == 0);
        assertEquals(select, ((TextView) main.findViewById(R.id.tab_answer_text)).getCurrentTextColor());
    }

    @Test
    public void postsAreSigned() throws Exception {
        AppTestSupport.launch();
        List<Request> sent = new CopyOnWriteArrayList<>();
        // A network interceptor sees each request as it goes to the network, after any headers
        // have been added, and still passes it on through proceed.
        EasyHttp.getInstance().addNetworkInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        });
        // Collects either the loaded data or the failure message; copy-on-write lists are used
        // because the callbacks and the interceptor may run off the test thread.
        List<Object> results = new CopyOnWriteArrayList<>();
        MineModel model = new MineModel();
        model.register(new IModelListener<Object>() {
            public void onLoadFinish(BaseModel m, Object data) { results.add(data); }
            public void onLoadFail(BaseModel m, String message) { results.add(message); }
            public void onComplete() { }
        });
        model.getMineData();
        AppTestSupport.idleUntil("the fragment counts", () -> !results.isEmpty());
        assertTrue("accepted: " + results.get(0), results.get(0) instanceof MineDataEntity);

        // Takes the last request sent, which by this point is the mine-data POST.
        Request signed = sent.get(sent.size() - 1);
        assertEquals("POST", signed.method());
        assertEquals("com.synevia.main", signed.header("packagename"));
        assertEquals(SPUtils.getInformain("uid", ""), signed.header("uid"));
        // The body is written into an okio Buffer so it can be read back as UTF-8 JSON.
        Buffer buffer = new Buffer();
        signed.body().writeTo(buffer);
        JsonObject body = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        assertEquals(body.get("tm").getAsString(), signed.header("tm"));
        // Only the length of tk is checked: 32 characters.
        assertEquals(32, signed.header("tk").length());

        // A form body, or JSON without tm, goes out unsigned and reaches the server.
        List<String> replies = new CopyOnWriteArrayList<>();
        // There are two bodies that cannot be signed: form encoding, and JSON without a tm field.
        for (RequestBody unsignable : new RequestBody[] {new FormBody.Builder().add("uid", "0").build(),
                RequestBody.create(MediaType.parse("application/json"), "{\"uid\":\"0\"}")}) {
            EasyHttp.post("https://api.example/diamond/v1/qa/debris/query").requestBody(unsignable)
                    .execute(new SimpleCallBack<MineDataEntity>() {
                        public void onSuccess(MineDataEntity data) { replies.add("accepted"); }
                        public void onError(ApiException e) { replies.add(e.getMessage()); }
                    });
        }
        AppTestSupport.idleUntil("both replies", () -> replies.size() == 2);
        // The server's answers: the form is not JSON, and the JSON names no user it knows.
        assertTrue(replies.toString(), replies.containsAll(Arrays.asList("请求参数错误", "用户不存在，请重新登录")));
        // Counts debris/query requests that have no tk header; a count of 2 shows that both bodies
        // went out unsigned.
        assertEquals(2, sent.stream().filter(r -> r.header("tk") == null && r.url().encodedPath().endsWith("/debris/query")).count());
    }

    @Test
    public void backOnceShowsToastAndBackTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        assertTrue("game SDK started", ShadowLog.getLogsForTag("LogUtil").stream()
                .anyMatch(log -> log.msg.equals("九游初始化成功")));
        // The user has been on the screen a while (the test clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first press only shows the toast and does not finish the activity.
        main.onBackPressed();
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // One second later is still inside the two-second window, so the second press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Lets the work posted by finishing run before the test ends.
        AppTestSupport.idleFor(100);
    }
}
