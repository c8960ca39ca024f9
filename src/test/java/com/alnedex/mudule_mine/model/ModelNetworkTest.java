package com.alnedex.mudule_mine.model;

import static org.junit.Assert.*;

import com.alnedex.module_task.model.ActivityModel;
import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;
import com.alnedex.mudule_mine.bean.RewardSuipianEntity;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.network.EasyHttp;
import com.synevia.main.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Issue 4: the first commit's models through the network layer against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class ModelNetworkTest {

    /** Records what a model reports: the data on success, "fail:" + message on failure. */
    private static final class Recorder implements IModelListener<Object> {
        final List<Object> results = new CopyOnWriteArrayList<>();

        public void onLoadFinish(BaseModel model, Object data) { results.add(data); }

        public void onLoadFail(BaseModel model, String message) { results.add("fail:" + message); }

        public void onComplete() { }

        Object next(String what) throws InterruptedException {
            int before = results.size();
            AppTestSupport.idleUntil(what, () -> results.size() > before);
            return results.get(before);
        }
    }

    @Test
    public void successesReachOnLoadFinishParsedAndListsParse() throws Exception {
        AppTestSupport.launch();
        Recorder mine = new Recorder();
        MineModel mineModel = new MineModel();
        mineModel.register(mine);
        mineModel.rewardSuipian("60");
        Object reward = mine.next("fragments");
        assertTrue("got " + reward, reward instanceof RewardSuipianEntity);
        RewardSuipianEntity.CurAddBean add = ((RewardSuipianEntity) reward).getCur_add();
        assertEquals(60, add.getCm_c() + add.getGold_c() + add.getHonor_c());
        assertEquals(add.getCm_c(), ((RewardSuipianEntity) reward).getDebrisData().getCm_c());

        Recorder task = new Recorder();
        ActivityModel activityModel = new ActivityModel();
        activityModel.register(task);
        activityModel.goodsExchange("1002");
        Object bought = task.next("the exchange");
        assertFalse("got " + bought, String.valueOf(bought).startsWith("fail:"));

        List<List<ExchangeRecordEntity>> lists = new CopyOnWriteArrayList<>();
        new ExchangeRecordModel(lists::add).getExchangeRecord();
        AppTestSupport.idleUntil("the records", () -> !lists.isEmpty());
        ExchangeRecordEntity record = lists.get(0).get(0);
        assertEquals(1, lists.get(0).size());
        assertEquals("王者荣耀新手礼包", record.getGoods_name());
        assertEquals(16, record.getCd_key().length());
    }

    @Test
    public void refusalsAndAnUnreachableServerReachOnLoadFail() throws Exception {
        AppTestSupport.launch();
        Recorder task = new Recorder();
        ActivityModel activityModel = new ActivityModel();
        activityModel.register(task);
        activityModel.goodsExchange("1004");
        assertEquals("fail:荣耀碎片不足，还差6个", task.next("the refusal"));

        String base = System.getProperty(EasyHttp.BASE_URL_PROPERTY);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(EasyHttp.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            Recorder mine = new Recorder();
            MineModel mineModel = new MineModel();
            mineModel.register(mine);
            mineModel.getMineData();
            Object failed = mine.next("the connection failure");
            assertTrue("got " + failed, String.valueOf(failed).startsWith("fail:"));
            assertTrue(String.valueOf(failed).length() > "fail:".length());
        } finally {
            System.setProperty(EasyHttp.BASE_URL_PROPERTY, base);
        }
    }
}
