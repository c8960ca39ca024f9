/*
 * Builds endpoint URLs by joining relative paths to two fixed bases. The diamond base serves gift,
 * debris and mall calls, and the xtasks base serves the task list, score and task status calls.
 */
package com.alnedex.module_task.api;

public class TaskApi {
    /**
     * These equal BuildConfig.HLHF_HTTP and TASK_URL but are fixed literals, so the build type
     * does not change them.
     */
    private final static String BASEURL = "https://diamond.example/";
    private final static String CENTERBASEURL = "https://xtasks.example/xtasks/";

    public static final String GIFTLIST = BASEURL+"diamond/v1/qa/mall/buylist";

    public static final String MINEDATA  = BASEURL+"diamond/v1/qa/debris/query";

    public static final String REWARDSUIPIAN = BASEURL+"diamond/v1/qa/debris/randomadd";

    public static final String TASKLIST= CENTERBASEURL+"task/list";

    public static final String TASKCOMPLETE= CENTERBASEURL+"score/add";

    public static final String GOODSEXCHANGE= BASEURL+"diamond/v1/qa/mall/buy";

    public static final String TASKSTATUSUPDATE= CENTERBASEURL+"task/update";
}
