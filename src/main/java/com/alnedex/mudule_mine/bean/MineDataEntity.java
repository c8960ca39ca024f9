/*
 * Holds eight integer counters, each with a plain getter and setter and no validation; a counter
 * that is never set stays at zero.
 */
package com.alnedex.mudule_mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class MineDataEntity extends BaseCustomViewModel {
    /**
     * Declared apart from the other seven counters further down; where a field is placed does not
     * change behaviour or the set of fields.
     */
    private int cm_c;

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

    /**
     * The remaining seven counters; as ints they top out at 2147483647, and each setter stores any
     * value, negative ones included.
     */
    private int gold_c;
    private int honor_c;
    private int king_c;
    private int peace_c;
    private int light_c;
    private int god_c;
    private int right_c;

}
