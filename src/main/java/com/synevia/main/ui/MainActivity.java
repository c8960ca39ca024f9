/*
 * Runs the app's main screen: a pager of four fragments looked up by router path, switched by four
 * bottom tabs, plus a once-per-process OkHttp interceptor that signs non-GET requests whose JSON
 * body carries a non-empty tm field. onCreate scales the screen and styles the system bars, builds
 * the fragment list and adapter, installs the interceptor, then wires the tabs. After that it
 * starts the common network setup, the widget, the router binding and the SDK. Each tab handler
 * restyles all four tabs and moves the pager to a fixed index, so the order in initFragment must
 * match those indices. Two back presses within 2000 ms exit the app, and onDestroy unbinds the
 * router and sets the app status back to -1.
 */
package com.synevia.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.utils.JiuYouSdkUtils;
import com.synevia.main.R;
import com.synevia.main.adapter.MainPageAdapter;
import com.synevia.main.common.CommonParams;
import com.synevia.main.databinding.MainActivityMainBinding;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.base.AppManager;
import com.obvadex.base.base.AppStatusManager;
import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.base.viewmodel.IMvvmBaseViewModel;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.down.MD5Util;
import com.obvadex.utilslibrary.analysis.AnalysisParam;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.widget.AppWidgets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Uses the base class with no view model of its own: getViewModel returns null and
 * getBindingVariable returns 0, so the screen works on its binding's views directly.
 */
public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, IMvvmBaseViewModel> {

    /**
     * Pages in tab order: 0 answer home, 1 goods home, 2 task activity home, 3 mine home; the
     * setCurrentItem indices in the tab handlers rely on this order.
     */
    private List<Fragment> fragments;
    private MainPageAdapter adapter;
    /**
     * Time in ms of the last press that only showed the exit toast; starting at 0 makes the first
     * press always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Created and initialised in onCreate, ended on the exiting back press.
     */
    private JiuYouSdkUtils jiuYouSdkUtils;
    /** The signing interceptor is added once per process, not again by each new main screen. */
    private static boolean httpTokenSet;

    /**
     * Stores false under the MMKV key "first" before starting this activity from the given
     * context.
     */
    public static void start(Context context) {
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the 375-wide screen match is in place before anything the
        // base class sets up.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // The first styling hides the navigation bar; the tab handlers later re-init the bars
        // without hideBar and with a black navigation bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .init();

        // Must run before initView, which hands the adapter created here to the pager; in the
        // other order the pager would get a null adapter.
        initFragment();
        setHttpToken();
        // Opens on page 0; no tab handler runs here, so the first tab's selected look comes from
        // the layout.
        initView(0);

        CommonParams.getCommonNetWork();
        AppWidgets.INSTANCE.addWidget();
        // Bound under the class's full name; onDestroy unbinds the same string, so the two must
        // stay identical.
        ARouteHelper.bind("com.synevia.main.ui.MainActivity", this);
        jiuYouSdkUtils=new JiuYouSdkUtils(this);
        jiuYouSdkUtils.initSdk();

    }


    /**
     * Attaches the adapter, selects the starting page, and gives each tab a handler that re-inits
     * the bars and then calls its matching on…ItemView method; it ends by setting the app status
     * to 2, which the exit path and onDestroy reset to -1.
     */
    private void initView(int position) {
        viewDataBinding.cvContentView.setAdapter(adapter);
        viewDataBinding.cvContentView.setCurrentItem(position);
        viewDataBinding.tabAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(MainActivity.this)
                        .statusBarColor(R.color.translucent)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(false)
                        .autoDarkModeEnable(true)
                        .init();
                onAnswerItemView();
            }
        });
        viewDataBinding.tabGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(MainActivity.this)
                        .statusBarColor(R.color.translucent)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(false)
                        .autoDarkModeEnable(true)
                        .init();
                onGoodsItemView();
            }
        });

        viewDataBinding.tabActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(MainActivity.this)
                        .statusBarColor(R.color.translucent)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(false)
                        .autoDarkModeEnable(true)
                        .init();
                onActivityItemView();
            }
        });
        viewDataBinding.tabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(MainActivity.this)
                        .statusBarColor(R.color.translucent)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(false)
                        .autoDarkModeEnable(true)
                        .init();
                onMineItemView();
            }
        });

        AppStatusManager.getInstance().setAppStatus(2);
    }

    /**
     * 添加首页各模块的fragment
     */
    private void initFragment() {
        // The order of the add calls below fixes each fragment's page index.
        fragments = new ArrayList<>();
        Fragment home = (Fragment) ARouter.getInstance().build("/answer/home").navigation();
        Fragment goodsHome = (Fragment) ARouter.getInstance().build("/goods/goodshome").navigation();
        Fragment taskHome = (Fragment) ARouter.getInstance().build("/task/activityHome").navigation();
        Fragment mineHome = (Fragment) ARouter.getInstance().build("/mine/minehome").navigation();

        fragments.add(home);
        fragments.add(goodsHome);
        fragments.add(taskHome);
        fragments.add(mineHome);
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the adapter tell pages of their visibility through
        // setUserVisibleHint instead of capping off-screen pages at STARTED.
        adapter = new MainPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        adapter.setData(fragments);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Public so other code can switch tabs, and returns quietly before the binding exists. Each of
     * the four handlers sets every tab, one selected and three unselected, so the result never
     * depends on the previous tab; a new tab has to be added to all of them.
     */
    public void onAnswerItemView() {
        if (viewDataBinding == null || viewDataBinding.cvContentView == null) return;

        viewDataBinding.tabAnswerImage.setBackground(getResources().getDrawable(R.mipmap.icon_answer_select));
        viewDataBinding.tabAnswerText.setTextColor(getResources().getColor(R.color.main_bottom_select));
        viewDataBinding.tabGoodsImage.setBackground(getResources().getDrawable(R.mipmap.icon_goods_unselect));
        viewDataBinding.tabGoodsText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabActivityImage.setBackground(getResources().getDrawable(R.mipmap.icon_activity_unselect));
        viewDataBinding.tabActivityText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabMineImage.setBackground(getResources().getDrawable(R.mipmap.icon_mine_unselect));
        viewDataBinding.tabMineText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));

        // Index 0 is the answer home fragment, the first added in initFragment.
        viewDataBinding.cvContentView.setCurrentItem(0);
    }

    public void onGoodsItemView() {
        if (viewDataBinding == null || viewDataBinding.cvContentView == null) return;

        viewDataBinding.tabAnswerImage.setBackground(getResources().getDrawable(R.mipmap.icon_answer_unselect));
        viewDataBinding.tabAnswerText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabGoodsImage.setBackground(getResources().getDrawable(R.mipmap.icon_goods_select));
        viewDataBinding.tabGoodsText
                .setTextColor(getResources().getColor(R.color.main_bottom_select));
        viewDataBinding.tabActivityImage.setBackground(getResources().getDrawable(R.mipmap.icon_activity_unselect));
        viewDataBinding.tabActivityText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabMineImage.setBackground(getResources().getDrawable(R.mipmap.icon_mine_unselect));
        viewDataBinding.tabMineText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));

        // Index 1 is the goods home fragment.
        viewDataBinding.cvContentView.setCurrentItem(1);
    }


    public void onActivityItemView() {
        if (viewDataBinding == null || viewDataBinding.cvContentView == null) return;

        viewDataBinding.tabAnswerImage.setBackground(getResources().getDrawable(R.mipmap.icon_answer_unselect));
        viewDataBinding.tabAnswerText.setTextColor(getResources().getColor(R.color.main_bottom_unselect));

        viewDataBinding.tabGoodsImage.setBackground(getResources().getDrawable(R.mipmap.icon_goods_unselect));
        viewDataBinding.tabGoodsText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));

        viewDataBinding.tabActivityImage.setBackground(getResources().getDrawable(R.mipmap.icon_activity_select));
        viewDataBinding.tabActivityText
                .setTextColor(getResources().getColor(R.color.main_bottom_select));

        viewDataBinding.tabMineImage.setBackground(getResources().getDrawable(R.mipmap.icon_mine_unselect));
        viewDataBinding.tabMineText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));

        // Index 2 is the task activity home fragment.
        viewDataBinding.cvContentView.setCurrentItem(2);
    }


    public void onMineItemView() {
        if (viewDataBinding == null || viewDataBinding.cvContentView == null) return;

        viewDataBinding.tabAnswerImage.setBackground(getResources().getDrawable(R.mipmap.icon_answer_unselect));
        viewDataBinding.tabAnswerText.setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabGoodsImage.setBackground(getResources().getDrawable(R.mipmap.icon_goods_unselect));
        viewDataBinding.tabGoodsText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabActivityImage.setBackground(getResources().getDrawable(R.mipmap.icon_activity_unselect));
        viewDataBinding.tabActivityText
                .setTextColor(getResources().getColor(R.color.main_bottom_unselect));
        viewDataBinding.tabMineImage.setBackground(getResources().getDrawable(R.mipmap.icon_mine_select));
        viewDataBinding.tabMineText
                .setTextColor(getResources().getColor(R.color.main_bottom_select));

        // Index 3 is the mine home fragment.
        viewDataBinding.cvContentView.setCurrentItem(3);
    }

    /**
     * 为非GET请求添加签名请求头
     */
    private static void setHttpToken() {
        if (httpTokenSet) {
            return;
        }
        httpTokenSet = true;
        EasyHttp.getInstance().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The body is copied into a buffer and read as text, decoded with the content
                // type's charset or UTF-8 if none is given; it stays null when the request has no
                // body.
                String body = null;
                Charset charset = StandardCharsets.UTF_8;
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    body = buffer.readString(charset);
                }
                // Rebuilds the URL with its own scheme and host; it replaces the request URL only
                // on the signed path.
                HttpUrl.Builder httpBuilder = request.url()
                        .newBuilder()
                        .scheme(request.url().scheme())
                        .host(request.url().host());
                // GET requests are rebuilt unchanged and sent without any signing headers.
                if ("GET".equals(request.method())) {
                    return chain.proceed(request.newBuilder()
                            .build());
                } else {
                    // Read with an empty default, so a missing uid still yields a signature, with
                    // an empty uid part and an empty uid header.
                    String uid = SPUtils.getInformain("uid", "");
                    JsonParser parser = new JsonParser();
                    // A request without a body, with a form body or with JSON that has no tm is
                    // sent unsigned, as one with an empty tm is.
                    JsonObject data = new JsonObject();
                    try {
                        // A null body is parsed as empty text; a JSON array or primitive leaves
                        // data as the empty object, which then takes the unsigned branch.
                        JsonElement parsed = parser.parse(body == null ? "" : body);
                        if (parsed.isJsonObject()) {
                            data = parsed.getAsJsonObject();
                        }
                    } catch (JsonParseException e) {
                        // Not JSON: no tm to sign with.
                    }
                    if (!data.has("tm") || data.get("tm").getAsString() == null || data.get("tm").getAsString().equals("")) {
                        return chain.proceed(request.newBuilder()
                                .build());
                    } else {
                        String tm = data.get("tm").getAsString();
                        // Joins the fixed prefix, uid, tm and the raw body text with colons; with
                        // uid 42, tm 5 and body {"tm":"5"} the hashed text ends in
                        // :42:5:{"tm":"5"}. The body text read above must therefore match what is
                        // sent byte for byte.
                        String tk = "YOUR_SIGN_SECRET:" + uid + ":" + tm + ":" + body;
                        String md5 = MD5Util.MD5(tk);
                        // Drops User-Agent and adds the package name, uid, tm and the MD5 of the
                        // joined text as tk, keeping the original method and body.
                        request = request
                                .newBuilder()
                                .method(request.method(), request.body())
                                .removeHeader("User-Agent")
                                .addHeader("packagename", DeviceUtils.getPackage())
                                .addHeader("uid", uid)
                                .addHeader("tm", tm)
                                .addHeader("tk", md5)
                                .url(httpBuilder.build())
                                .build();
                    }
                }
                return chain.proceed(request);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Presses at 10000 and 11500 ms differ by 1500 and exit; a press at 12500 after one at
        // 10000 differs by 2500, so it only shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            // Exit path: marks the status -1, logs the shutdown event, exits through AppManager
            // and ends the SDK before finishing.
            AppStatusManager.getInstance().setAppStatus(-1);
            AnalysisUtils.onEvent(this, AnalysisParam.SHUTDOWN);
            AppManager.getInstance().AppExit();
            jiuYouSdkUtils.endSdk();
            finish();

        } else {
            // First press of a pair: warn and record the time the window starts from.
            Toast.makeText(getApplicationContext(), "再按一次退出！", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        // Unbinds the router and clears the bar state before super.onDestroy; status -1 marks the
        // main screen gone, undoing the 2 set in initView.
        ARouteHelper.unBind("com.synevia.main.ui.MainActivity");
        ImmersionBar.destroy(this, null);

        AppStatusManager.getInstance().setAppStatus(-1);

        super.onDestroy();
    }

}
