package com.obvadex.common.contract;

/**
 * One page entry of the ad configuration: countdown seconds, whether an ad shows, ad type.
 */
public class DrawedBean extends BaseCustomViewModel {

    private int skipTime;
    private boolean display;
    private int type;

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
