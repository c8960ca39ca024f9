/*
 * Holds the reply shaped like the answer result: a result code, a position value, current fragment
 * totals and the amounts just added, parsed into two nested beans. It only carries data, and its
 * fields mirror the keys in the sample below.
 */
package com.alnedex.module_answer.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class RewardSuipianEntity extends BaseCustomViewModel {


    /**
     * answer_code : 0
     * answersite : 1
     * debrisData : {"cm_c":35011,"gold_c":7901,"honor_c":103,"king_c":33,"peace_c":33,"light_c":33,"god_c":33,"right_c":33}
     * cur_add : {"cm_c":100000,"gold_c":20000,"honor_c":150}
     */

    private int answer_code;
    /**
     * Like answer_code, this reads 0 until set, so a missing key looks the same as a real 0.
     */
    private int answersite;
    /**
     * Null until set; check it before reading counters such as cm_c, which is 35011 in the sample.
     */
    private DebrisDataBean debrisData;
    /**
     * Null until set; in the sample it carries cm_c 100000, gold_c 20000 and honor_c 150.
     */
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
     * A separate type from AnswerQuestionEntity.DebrisDataBean despite the same fields, so an
     * object of one cannot be passed where the other is expected.
     */
    public static class DebrisDataBean {
        /**
         * cm_c : 35011
         * gold_c : 7901
         * honor_c : 103
         * king_c : 33
         * peace_c : 33
         * light_c : 33
         * god_c : 33
         * right_c : 33
         */

        private int cm_c;
        /**
         * All eight counters are Java ints, so they hold values up to 2147483647; the sample
         * values, such as 7901, fit well within that.
         */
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
     * Also a separate type from its namesake in AnswerQuestionEntity, with the same three counters
     * and no other members.
     */
    public static class CurAddBean {
        /**
         * cm_c : 100000
         * gold_c : 20000
         * honor_c : 150
         */

        private int cm_c;
        /**
         * Each counter stays 0 when its key is missing from the cur_add object.
         */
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
