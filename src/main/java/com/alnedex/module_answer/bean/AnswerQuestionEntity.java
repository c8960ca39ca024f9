/*
 * Holds the parsed reply to an answered question: a result code, a position value, the user's
 * fragment totals and the amounts just added. The outer object owns two nested plain beans, one
 * for each JSON sub-object shown in the sample above. All state sits in fields with plain getters
 * and setters and no logic, so any checks on the values belong to the code that reads them.
 */
package com.alnedex.module_answer.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * "answer_code": 0,
 * "answersite":1,
 * "debrisData" {
 * "peace_c": 3,
 * "king_c":15,
 * }
 * "cur_add":{
 * "honor_c":50,
 * "gold_c":200,
 * "cm_c":100,
 * }*/
public class AnswerQuestionEntity extends BaseCustomViewModel {

    /**
     * Both int fields read as 0 until set, so an absent key cannot be told apart from a real 0
     * result.
     */
    private int answer_code;
    private int answersite;

    /**
     * Stays null until set, so callers must check it before reading its counters, unlike the int
     * fields, which default to 0.
     */
    private DebrisDataBean debrisData;

    private CurAddBean cur_add;

    public int getAnswer_code() {
        return answer_code;
    }

    public void setAnswer_code(int answer_code) {
        this.answer_code = answer_code;
    }

    public int getAnswersite() {
        return answersite;
    }

    public void setAnswersite(int answersite) {
        this.answersite = answersite;
    }

    public DebrisDataBean getDebrisData() {
        return debrisData;
    }

    public void setDebrisData(DebrisDataBean debrisData) {
        this.debrisData = debrisData;
    }

    public CurAddBean getCur_add() {
        return cur_add;
    }

    public void setCur_add(CurAddBean cur_add) {
        this.cur_add = cur_add;
    }




    /**
     * Carries eight counters, while the sample above shows only peace_c and king_c under
     * debrisData; any counter that is not filled keeps its default of 0.
     */
    public static class DebrisDataBean {

        private int cm_c;
        private int gold_c;
        private int honor_c;
        private int king_c;
        private int peace_c;
        private int light_c;
        private int god_c;
        private int right_c;

        public int getCm_c() {
            return cm_c;
        }

        public void setCm_c(int cm_c) {
            this.cm_c = cm_c;
        }

        public int getGold_c() {
            return gold_c;
        }

        public void setGold_c(int gold_c) {
            this.gold_c = gold_c;
        }

        public int getHonor_c() {
            return honor_c;
        }

        public void setHonor_c(int honor_c) {
            this.honor_c = honor_c;
        }

        public int getKing_c() {
            return king_c;
        }

        public void setKing_c(int king_c) {
            this.king_c = king_c;
        }

        public int getPeace_c() {
            return peace_c;
        }

        public void setPeace_c(int peace_c) {
            this.peace_c = peace_c;
        }

        public int getLight_c() {
            return light_c;
        }

        public void setLight_c(int light_c) {
            this.light_c = light_c;
        }

        public int getGod_c() {
            return god_c;
        }

        public void setGod_c(int god_c) {
            this.god_c = god_c;
        }

        public int getRight_c() {
            return right_c;
        }
        public void setRight_c(int right_c) {
            this.right_c = right_c;
        }




    }

    /**
     * Holds only three counters, cm_c, gold_c and honor_c, which are the keys under cur_add in the
     * sample, e.g. honor_c 50, gold_c 200 and cm_c 100. The values are plain ints with no check on
     * sign or range.
     */
    public static class CurAddBean {

        private int cm_c;
        private int gold_c;
        private int honor_c;

        public int getCm_c() {
            return cm_c;
        }

        public void setCm_c(int cm_c) {
            this.cm_c = cm_c;
        }

        public int getGold_c() {
            return gold_c;
        }

        public void setGold_c(int gold_c) {
            this.gold_c = gold_c;
        }

        public int getHonor_c() {
            return honor_c;
        }

        public void setHonor_c(int honor_c) {
            this.honor_c = honor_c;
        }
    }
}
