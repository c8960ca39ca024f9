/*
 * Holds the bonus reply's money amount and title as strings; the awards binding shows the title,
 * and the money followed by 元, from these getters.
 */
package com.synevia.main.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The bonus reply, e.g. {"money":"0.30","title":"新人红包"}.
 */
public class BonusBean extends BaseCustomViewModel {
    private String money;
    private String title;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
