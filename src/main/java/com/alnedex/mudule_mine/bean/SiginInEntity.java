/*
 * Describes one day in a sign-in list: a day label, a signed-in flag and a reward text, with plain
 * accessors and no checks.
 */
package com.alnedex.mudule_mine.bean;

public class SiginInEntity {
    /**
     * 日期数字
     */
    private String dateNumber;
    /**
     * 是否已签到
     */
    private boolean isSiginin;
    /**
     * 签到奖励
     */
    private String siginReward;

    public String getDateNumber() {
        return dateNumber;
    }

    public void setDateNumber(String dateNumber) {
        this.dateNumber = dateNumber;
    }

    public boolean isSiginin() {
        return isSiginin;
    }

    /**
     * Both accessors use siginin as the property name, while the field is named isSiginin.
     */
    public void setSiginin(boolean siginin) {
        isSiginin = siginin;
    }

    public String getSiginReward() {
        return siginReward;
    }

    public void setSiginReward(String siginReward) {
        this.siginReward = siginReward;
    }
}
