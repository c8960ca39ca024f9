/*
 * Holds the endpoint addresses for the question-and-answer feature as string constants, each made
 * by appending a relative path to one shared base address.
 */
package com.alnedex.module_answer.api;

public class AnswerApi {

    /**
     * Every endpoint below is joined onto this base when the class loads, so changing it moves all
     * five requests at once.
     */
    private final static String BASEURL = "https://service.example/";



    public final static String GET_QUESTION                            = BASEURL + "diamond/v1/qa/question/get";                     //获取题目
    public final static String ANSWER_QUESTION                        = BASEURL + "diamond/v1/qa/question/reply";                   //回复题目
    public final static String REWARDSUIPIAN                        = BASEURL + "diamond/v1/qa/debris/randomadd";                    // 随机添加碎片
    public final static String FINDUSERINFORMATION                        = BASEURL + "diamond/v1/qa/debris/query";                    //  碎片查询
    public final static String URGEGOODS                        = BASEURL + "diamond/v1/qa/mall/urge";                    //  商城催促

}
