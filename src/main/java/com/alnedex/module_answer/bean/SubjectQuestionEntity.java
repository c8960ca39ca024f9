package com.alnedex.module_answer.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * One question: title, optional picture, the options and the index of the right option.
 */
public class SubjectQuestionEntity extends BaseCustomViewModel {

    private int id;
    private String title;
    private String pic_url;
    private List<String> options_list;
    private int answer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public List<String> getOptions_list() {
        return options_list;
    }

    public int getAnswer() {
        return answer;
    }
}
