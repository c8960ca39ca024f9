/*
 * Holds the endpoint addresses for the goods list and for adding and removing favorites.
 */
package com.alnedex.module_goods.api;

public class GoodsApi {

    /**
     * A fixed host, not read from BuildConfig.
     */
    private final static String BASEURL = "https://diamond.example/";
    /**
     * 商品列表地址
     */
    public final static String GOODSLIST = BASEURL +"diamond/v1/qa/mall/list";

    /**
     * 商品收藏地址
     */
    public final static String GOODSCOLLETION = BASEURL +"diamond/v1/qa/mall/store";

    /**
     * 商品取消收藏地址
     */
    public final static String GOODSCACNLECOLLETION = BASEURL +"diamond/v1/qa/mall/delstore";

}
