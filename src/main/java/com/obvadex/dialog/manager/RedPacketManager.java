package com.obvadex.dialog.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the red packet dialogs' listeners until update() tells them to go on.
 */
public class RedPacketManager {

    private static final RedPacketManager INSTANCE = new RedPacketManager();

    private final List<OnHeartEventListener> listeners = new ArrayList<>();

    public static RedPacketManager getInstance() {
        return INSTANCE;
    }

    public void onHeartList(OnHeartEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Tells every registered listener once; they are dropped afterwards.
     */
    public void update() {
        List<OnHeartEventListener> current = new ArrayList<>(listeners);
        listeners.clear();
        for (OnHeartEventListener listener : current) {
            listener.onEvent();
        }
    }

    public interface OnHeartEventListener {
        void onEvent();
    }
}
