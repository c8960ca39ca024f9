/*
 * Carries one exchange record: a goods picture, a goods name, a key and a URL for it, and a
 * purchase time, all stored as plain strings with no parsing or checks.
 */
package com.alnedex.mudule_mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * Extends the common view-model base type, so a record can be passed to code that expects that
 * base.
 */
public class ExchangeRecordEntity extends BaseCustomViewModel {
    private String goods_pic;
    private String goods_name;
    private String cd_key_url;
    private String cd_key;
    /**
     * Kept as a string, so no date format is enforced here; the setter stores whatever it is
     * given.
     */
    private String buytime;

    public String getCd_key() {
        return cd_key;
    }

    public void setCd_key(String cd_key) {
        this.cd_key = cd_key;
    }

    public String getCd_key_url() {
        return cd_key_url;
    }

    public void setCd_key_url(String cd_key_url) {
        this.cd_key_url = cd_key_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }
}
