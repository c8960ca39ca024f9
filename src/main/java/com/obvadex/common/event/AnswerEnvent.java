package com.obvadex.common.event;

/**
 * EventBus event: Refresh the Answer tab's remaining answer count.
 */
public class AnswerEnvent {
}
