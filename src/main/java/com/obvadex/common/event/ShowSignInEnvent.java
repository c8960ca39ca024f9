package com.obvadex.common.event;

/**
 * EventBus event: Open the sign-in dialog on the Answer tab.
 */
public class ShowSignInEnvent {
}
