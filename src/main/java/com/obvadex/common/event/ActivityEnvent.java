package com.obvadex.common.event;

/**
 * EventBus event: Reload the Activity tab's task data.
 */
public class ActivityEnvent {
}
