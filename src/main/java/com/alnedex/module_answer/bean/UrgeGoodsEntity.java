/*
 * Holds a list of goods items parsed from the reply sketched above, one MalllistBean per item.
 * Each item keeps its name, id, picture, game type, price unit and amount, category and
 * stock-related counts in plain fields with accessors and no logic. The outer object only owns the
 * list reference, and each item's fields are filled one by one.
 */
package com.alnedex.module_answer.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 *     返回的数据为
 * { "errCode":0, "malllist":[ "0":{ "price_type":"gold", "price_count":10000, "pic_url":"pic.jpg", "goods_name":"\u4e01\u4e01", "goods_id":1, "game_type":"ddz", "goods_category":"\u73b0\u91d1" }, "1":{ "price_type":"gold", "price_count":50000, "pic_url":"pic.jpg", "goods_name":"\u4e30\u6ee1\u84c4\u9965\u7c7b\u661f\u4eba\u5151\u6362\u78b4", "goods_id":1, "game_type":"ddz", "goods_category":"\u73b0\u91d1" }, "2":{ "price_type":"cm", "price_count":1000, "pic_url":"pic.jpg", "goods_name":"\u4e30\u6ee1\u711c\u570b\u661f\u4eba\u5165\u65cf\u798f\u5229", "goods_id":1, "game_type":"ddz", "goods_category":"\u73b0\u91d1" } ] }
 */
public class UrgeGoodsEntity  extends BaseCustomViewModel {

    /**
     * Null until set, so check it before iterating; an empty list and a null list are different
     * states.
     */
    private List<MalllistBean> malllist;

    public List<MalllistBean> getMalllist() {
        return malllist;
    }

    public void setMalllist(List<MalllistBean> malllist) {
        this.malllist = malllist;
    }

    /**
     * Fields mirror the item keys shown below; stock_count, sort_loc and store are not in that
     * sample, so they stay 0 when absent.
     */
    public static class MalllistBean {
        /**
         * price_type : gold
         * price_count : 10000
         * pic_url : pic.jpg
         * goods_name : 丁丁
         * goods_id : 1
         * game_type : ddz
         * goods_category : 现金
         */

        private String goods_name;
        private int goods_id;
        /**
         * Both of these fields are ints that stay 0 if the reply leaves them out, so a zero here
         * is not proof of a real value.
         */
        private int stock_count;
        private int sort_loc;
        private String pic_url;
        private String game_type;
        private String price_type;
        /**
         * Read together with price_type: in the sample, "gold" pairs with 10000 and 50000 while
         * "cm" pairs with 1000, so the number alone does not say which unit it counts.
         */
        private int price_count;
        private String goods_category;

        /**
         * Kept apart from stock_count, with its own accessors; the two fields are never read or
         * written together here.
         */
        private int store;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSort_loc() {
            return sort_loc;
        }

        public void setSort_loc(int sort_loc) {
            this.sort_loc = sort_loc;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getGame_type() {
            return game_type;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public int getPrice_count() {
            return price_count;
        }

        public void setPrice_count(int price_count) {
            this.price_count = price_count;
        }

        public String getGoods_category() {
            return goods_category;
        }

        public void setGoods_category(String goods_category) {
            this.goods_category = goods_category;
        }



        public int getStock_count() {
            return stock_count;
        }

        public void setStock_count(int stock_count) {
            this.stock_count = stock_count;
        }

        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
        }
    }
}
