/*
 * Robolectric tests that launch the whole app through AppTestSupport, open the Goods tab and drive
 * it against the stub backend. They check the per-tab lists, search, the favourite star, the video
 * reward and the reward ticker. Row lookups go through names(), which forces a layout pass so the
 * RecyclerView has child rows to read. row() and starOf() build on that to find a row by its shown
 * name and read which drawable it shows. The main and answerEvents fields are shared state, reset
 * by each test's openGoods() and by the subscriber.
 */
package com.alnedex.module_goods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.common.event.AnswerEnvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.Utils;
import com.synevia.main.AppTestSupport;
import com.synevia.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Goods tab driven from the launched app against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentTest {

    /**
     * Set afresh by openGoods() in each test; every helper below reads views from this activity.
     */
    private MainActivity main;
    /**
     * Counts AnswerEnvent posts, but only while this test object is registered on the default
     * EventBus.
     */
    private int answerEvents;

    /**
     * Only getAnswerThroughVideo registers this object, so no other test sees the count change.
     */
    @Subscribe
    public void onAnswer(AnswerEnvent e) {
        answerEvents++;
    }

    /** Launches the app and taps the Goods tab until the first list shows. */
    private void openGoods() throws Exception {
        main = AppTestSupport.launch().get();
        main.findViewById(com.synevia.main.R.id.tab_goods).performClick();
        // Polls until at least one row name shows, since the list fills only after the backend
        // replies.
        AppTestSupport.idleUntil("the goods list", () -> !names().isEmpty());
    }

    private SmartRefreshLayout refreshLayout() {
        // Climbs the parent chain from the list, so the list must sit somewhere inside a
        // SmartRefreshLayout or the walk runs off the top.
        View v = list();
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        return (SmartRefreshLayout) v;
    }

    private RecyclerView list() {
        return main.findViewById(R.id.goodsRecyclerView);
    }

    /** The goods names shown in the list's rows. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list();
        // An absent or hidden list yields an empty list. That keeps the idleUntil polls waiting,
        // and it lets the no-data case read as no rows.
        if (rv == null || rv.getVisibility() != View.VISIBLE) return names;
        // Robolectric does no layout on its own. Measuring 1080 wide exactly with unbounded
        // height, then laying out, makes the RecyclerView bind its rows as children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every child is taken to be a goods row that holds a goods_name TextView.
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.goods_name)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        RecyclerView rv = list();
        // Called only for its layout side effect, so the children read below are up to date.
        names();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.goods_name)).getText().toString().equals(name)) return row;
        }
        // The message lists the names that were on screen, to show what was there instead.
        throw new AssertionError("no row " + name + " in " + names());
    }

    private int starOf(String name) {
        // The shadow drawable remembers the resource it was inflated from, which tells which star
        // mipmap the row shows.
        return shadowOf(row(name).findViewById(R.id.collection_image).getBackground()).getCreatedFromResId();
    }

    /** Taps the game tab (the binding's select* view) that holds this label. */
    private void tab(int label) {
        ((View) main.findViewById(label).getParent()).performClick();
    }

    /**
     * Waits a fixed 600 ms rather than for a condition, so the search reply must reach the list
     * within that time.
     */
    private void search(String text) throws Exception {
        ((TextView) main.findViewById(R.id.edit_search)).setText(text);
        AppTestSupport.idleFor(600);
    }

    @Test
    public void listPerGameTabWithoutGiftPacks() throws Exception {
        openGoods();
        // The default tab's list, in the backend's order, with no gift-pack rows.
        assertEquals(Arrays.asList("鲁班七号经典皮肤", "王者荣耀英雄体验卡", "王者荣耀限定皮肤"), names());
        assertEquals("10普通碎片", ((TextView) row("鲁班七号经典皮肤").findViewById(R.id.gold_chip_number)).getText().toString());
        // Switching tabs reloads the list asynchronously, so the test waits for a row that only
        // the new tab shows.
        tab(R.id.heping_text);
        AppTestSupport.idleUntil("the peace list", () -> names().contains("和平精英枪械皮肤"));
        assertEquals(Arrays.asList("和平精英载具皮肤", "和平精英枪械皮肤"), names());
        // Only the selected tab's indicator is visible; the other is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.heping_trip).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.wangzhe_trip).getVisibility());
        tab(R.id.yuanshen_text);
        AppTestSupport.idleUntil("the god list", () -> names().contains("原神原石"));
        assertEquals(Arrays.asList("原神原石", "原神角色名片"), names());
        // A one-element array lets the anonymous observer below raise a counter the lambda can
        // read.
        int[] redraws = {0};
        list().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        SmartRefreshLayout pull = refreshLayout();
        pull.autoRefresh();
        // The wait needs both an adapter notify and the end of refreshing. Once it passes, the
        // pulled list must still be the same two rows.
        AppTestSupport.idleUntil("the pulled list", () -> redraws[0] > 0 && !pull.isRefreshing());
        assertEquals(Arrays.asList("原神原石", "原神角色名片"), names());
    }

    @Test
    public void searchByKeyword() throws Exception {
        openGoods();
        search("皮肤");
        // A search matches across every game, not just the selected tab, and hides the tab strip.
        assertEquals(Arrays.asList("鲁班七号经典皮肤", "和平精英载具皮肤", "和平精英枪械皮肤", "王者荣耀限定皮肤"), names());
        assertEquals(View.GONE, main.findViewById(R.id.tab_item).getVisibility());
    }

    @Test
    public void storeThenUnstore() throws Exception {
        openGoods();
        // The star starts as uncollection. A tap must turn only this row's star to collection, and
        // a second tap turns it back.
        assertEquals(R.mipmap.goods_icon_uncollection, starOf("王者荣耀英雄体验卡"));
        row("王者荣耀英雄体验卡").findViewById(R.id.bt_collection).performClick();
        AppTestSupport.idleUntil("the stored star", () -> starOf("王者荣耀英雄体验卡") == R.mipmap.goods_icon_collection);
        assertEquals(R.mipmap.goods_icon_uncollection, starOf("鲁班七号经典皮肤"));
        row("王者荣耀英雄体验卡").findViewById(R.id.bt_collection).performClick();
        AppTestSupport.idleUntil("the unstored star", () -> starOf("王者荣耀英雄体验卡") == R.mipmap.goods_icon_uncollection);
    }

    @Test
    public void getAnswerThroughVideo() throws Exception {
        openGoods();
        ViewPager pager = main.findViewById(com.synevia.main.R.id.cv_content_view);
        // Item 1 of the main pager is the Goods screen here; item 0 is where the app moves after
        // the reward.
        assertEquals(1, pager.getCurrentItem());
        // Reads the stored count, with 1 as the default when nothing is stored yet.
        int before = SPUtils.getInformain("surplusAnswerNumber", 1);
        EventBus.getDefault().register(this);
        try {
            row("鲁班七号经典皮肤").findViewById(R.id.bt_get).performClick();
            AppTestSupport.idleUntil("the answer event", () -> answerEvents == 1);
        } finally {
            // Unregistering in finally keeps this test object off the shared default bus even when
            // the wait fails.
            EventBus.getDefault().unregister(this);
        }
        // The get button must raise surplusAnswerNumber by exactly one and post exactly one
        // AnswerEnvent.
        assertEquals(before + 1, SPUtils.getInformain("surplusAnswerNumber", 1));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void questionnaireAndTicker() throws Exception {
        openGoods();
        List<String> lines = Utils.getListText(main, "rewardlist.txt");
        ViewGroup ticker = main.findViewById(R.id.rxTextView);
        // The ticker holds one child per line of the rewardlist.txt asset and must already be
        // flipping.
        assertEquals(lines.size(), ticker.getChildCount());
        assertTrue(((android.widget.ViewFlipper) ticker).isFlipping());
        assertEquals(lines.get(0), ((TextView) ticker.getChildAt(0).findViewById(com.alnedex.module_answer.R.id.tv1)).getText().toString());
        main.findViewById(R.id.bt_wenjuan).performClick();
        // Reads the intent the questionnaire button started. It must name the WebActivity class
        // and carry the title and url extras shown.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.obvadex.web.WebActivity", web.getComponent().getClassName());
        assertEquals("调查问卷", web.getStringExtra("title"));
        assertEquals("https://www.wjx.cn/vj/toXa3yo.aspx", web.getStringExtra("url"));
    }

    /** Rules: search replies replace the list, "礼包" rows are left out, an empty reply shows no-data. */
    @Test
    public void searchRepliesReplaceListFilterGiftsAndShowNoData() throws Exception {
        openGoods();
        search("光遇");
        assertEquals(Arrays.asList("光遇季节斗篷", "光遇爱心道具"), names());
        search("礼包");
        // Every row of this reply is a gift pack, so the adapter ends with zero items while the
        // list stays visible.
        assertEquals(0, list().getAdapter().getItemCount());
        search("没有这个");
        // An empty reply hides the list and shows no_data_show. The next non-empty search brings
        // the rows back and hides it again.
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data_show).getVisibility());
        search("原神");
        assertEquals(Arrays.asList("原神原石", "原神角色名片"), names());
        assertEquals(View.GONE, main.findViewById(R.id.no_data_show).getVisibility());
    }
}
