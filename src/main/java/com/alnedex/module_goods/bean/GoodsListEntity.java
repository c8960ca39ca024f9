/*
 * Holds a goods list as a plain data object: a list of MalllistBean items, each storing one item's
 * name, id, sort position, picture address, type and category strings, price and stock counts, and
 * a store value. The accessors only read and write fields, with no checks and no defaults beyond
 * Java's: null for the strings and the list, 0 for the ints.
 */
package com.alnedex.module_goods.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class GoodsListEntity extends BaseCustomViewModel {

    /**
     * Stays null until setMalllist is called, so readers must handle null as well as an empty
     * list.
     */
    private List<MalllistBean> malllist;

    public List<MalllistBean> getMalllist() {
        return malllist;
    }

    public void setMalllist(List<MalllistBean> malllist) {
        this.malllist = malllist;
    }

    /**
     * Static, so items can be built without an outer GoodsListEntity.
     */
    public static class MalllistBean {
        private String goods_name;
        private int goods_id;
        private int sort_loc;
        private String pic_url;
        private String game_type;
        private String price_type;
        /**
         * price_count is an int, so fractional amounts cannot be held.
         */
        private int price_count;
        private String goods_category;
        private int stock_count;
        private int store;

        public String getGoods_name() {
            return goods_name;
        }

        /**
         * store starts at 0 like every int field here, and setStore replaces it on the item
         * itself.
         */
        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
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
    }
}
