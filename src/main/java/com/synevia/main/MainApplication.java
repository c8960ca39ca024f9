/*
 * At process start this initializes MMKV, then AppManager, then the router. The router's route
 * tables are registered by reflection before ARouter.init.
 */
package com.synevia.main;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.base.base.AppManager;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

/**
 * Sets up storage, the framework and the router before any screen opens.
 */
public class MainApplication extends Application {

    /** Route tables that the router's build plugin would register. */
    private static final String[] ROUTE_TABLES = {"ARouter$$Root$$app", "ARouter$$Providers$$app",
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        AppManager.getInstance().init(this);
        initRouter();
    }

    private void initRouter() {
        try {
            // register is a non-public static method, so it is invoked with a null receiver after
            // setAccessible; it takes the full class name of each table.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method or table aborts startup here rather than leaving the routes
            // unregistered.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
