package com.obvadex.common.event;

/**
 * EventBus event: Reload the Mine tab's data.
 */
public class MineEnvent {
}
