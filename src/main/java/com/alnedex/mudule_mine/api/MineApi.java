/*
 * Collects request URLs for the mine module as string constants; each one appends a fixed path to
 * one shared private base address.
 */
package com.alnedex.mudule_mine.api;

public class MineApi {
    private static final String BASEURL = "https://quiz-api.example/";

    /**
     * 获取用户碎片等信息
     */
    public static final String FINDUSERINFORMATION = BASEURL + "diamond/v1/qa/debris/query";

    /**
     * 答题赚碎片接口
     */
    public static final String REWARDSUIPIAN = BASEURL + "diamond/v1/qa/debris/randomadd";


    /**
     * 兑换记录接口
     */
    public static final String EXCHANGERECORD = BASEURL + "diamond/v1/qa/mall/record";
}
