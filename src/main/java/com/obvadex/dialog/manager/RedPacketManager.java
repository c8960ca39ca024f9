package com.obvadex.dialog.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a tap on a red packet dialog's envelope to its listener; update() tells any still waiting.
 */
public class RedPacketManager {

    private static final RedPacketManager INSTANCE = new RedPacketManager();

    private final List<OnHeartEventListener> listeners = new ArrayList<>();

    public static RedPacketManager getInstance() {
        return INSTANCE;
    }

    public void onHeartList(OnHeartEventListener listener) {
        listeners.add(listener);
        update();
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
