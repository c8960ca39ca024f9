/*
 * Holds a reward result made of two integer codes, a nested snapshot of eight counters and a
 * nested block of three counters added this time. The nested beans are static classes, so they can
 * be built without an outer instance. Getters return them exactly as stored, so they stay null
 * unless something sets them.
 */
package com.alnedex.mudule_mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class RewardSuipianEntity extends BaseCustomViewModel {

    /**
     * Both codes default to zero when never set, so a stored zero cannot be told apart from a
     * missing value.
     */
    private int answer_code;
    private int answersite;
    /**
     * Null until set; callers that read counters through it or cur_add must check for null first.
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
     * Repeats the eight counter names of MineDataEntity but has no link to that type, so
     * converting between them means copying field by field.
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
     * Has only the first three of those counter names; there is no field for the other five, so
     * increments for them cannot be stored here.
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
