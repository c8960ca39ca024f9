// Stand-in for the 九游 (UC) game SDK (a sign-in service that cannot be had here):
// initSdk reports success (event 1) and exit reports the exit (event 15) to the registered
// receiver's @Subscribe methods, on the main thread.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Nothing is sent anywhere and the params are ignored: initSdk always reports success, and exit
 * reports the exit at once, while the real SDK can also report a failed init or a cancelled exit.
 */
public class UCGameSdk {
    private static final int EVENT_INIT_SUCCESS = 1;
    private static final int EVENT_EXIT_SUCCESS = 15;
    private static final UCGameSdk INSTANCE = new UCGameSdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SDKEventReceiver receiver;

    private UCGameSdk() {
    }

    public static UCGameSdk defaultSdk() {
        return INSTANCE;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        this.receiver = receiver;
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        if (this.receiver == receiver) {
            this.receiver = null;
        }
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        post(EVENT_INIT_SUCCESS, null);
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        post(EVENT_EXIT_SUCCESS, "exit");
    }

    private void post(int event, String data) {
        SDKEventReceiver target = receiver;
        if (target == null) {
            return;
        }
        mainHandler.post(() -> deliver(target, event, data));
    }

    /** Calls each @Subscribe method for the event; a String parameter gets data, any other null. */
    private static void deliver(SDKEventReceiver target, int event, String data) {
        for (Class<?> type = target.getClass(); type != SDKEventReceiver.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || !handles(subscribe, event)) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = params[i] == String.class ? data : null;
                }
                method.setAccessible(true);
                try {
                    method.invoke(target, args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean handles(Subscribe subscribe, int event) {
        for (int e : subscribe.event()) {
            if (e == event) {
                return true;
            }
        }
        return false;
    }
}
