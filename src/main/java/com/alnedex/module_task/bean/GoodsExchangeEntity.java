/*
 * Carries four string values about one exchange record, each behind a plain getter and setter with
 * no checks. Every field stays null until it is set.
 */
package com.alnedex.module_task.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class GoodsExchangeEntity extends BaseCustomViewModel {

    private String cd_key;
    private String cd_key_url;
    private String goods_name;
    /**
     * buytime is kept as a raw String, so no date parsing or format check happens here.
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
