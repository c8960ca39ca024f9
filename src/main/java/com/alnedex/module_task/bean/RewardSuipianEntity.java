/*
 * Groups a result made of two int codes and two nested count groups. DebrisDataBean has the same
 * eight counters as MineDataEntity, and CurAddBean has only the first three of them: cm_c, gold_c
 * and honor_c. Both nested objects are null unless set, while the ints read 0. Nothing in the
 * class combines or checks the two groups against each other.
 */
package com.alnedex.module_task.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class RewardSuipianEntity extends BaseCustomViewModel {


    /**
     * answer_code and answersite are plain ints with no range check, and 0 is also what they read
     * when never set.
     */
    private int answer_code;
    private int answersite;
    /**
     * Unlike the snake_case fields around it, debrisData is camelCase, so a name-based mapper must
     * use exactly this spelling.
     */
    private DebrisDataBean debrisData;
    /**
     * May be null. A caller reading getCur_add().getCm_c() must check for null first or risk a
     * NullPointerException.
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
     * Has the same eight counters as MineDataEntity but is a separate static class, so values must
     * be copied field by field to move between the two.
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
     * Covers only three of the eight counters and has no field for king_c through right_c.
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
