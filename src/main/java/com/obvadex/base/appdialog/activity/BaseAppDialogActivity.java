package com.obvadex.base.appdialog.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Dialog-style activity: fills its @Autowired fields, then setDataBinding(), then initView().
 */
public abstract class BaseAppDialogActivity extends AppCompatActivity {

    /** A second open of the same screen within this many milliseconds is refused. */
    static final long DOUBLE_CLICK_INTERVAL_MS = 1000;

    private static ComponentName lastComponent;
    private static long lastOpenTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setDataBinding();
        initView();
    }

    public abstract void setDataBinding();

    public abstract void initView();

    /**
     * Returns false when the intent opens the same screen as the last accepted call less than
     * DOUBLE_CLICK_INTERVAL_MS ago, true otherwise (and then remembers this open).
     */
    public static synchronized boolean checkDoubleClick(Intent intent) {
        ComponentName component = intent.getComponent();
        long now = SystemClock.elapsedRealtime();
        if (component != null && component.equals(lastComponent)
                && now - lastOpenTime < DOUBLE_CLICK_INTERVAL_MS) {
            return false;
        }
        lastComponent = component;
        lastOpenTime = now;
        return true;
    }
}
