/*
 * Holds one day's sign-in state as text and a flag: the day count, whether it is signed and the
 * reward. Unlike the other beans, it does not extend BaseCustomViewModel.
 */
package com.alnedex.module_answer.bean;

public class SiginInEntity {

    private String dateNumber; // 当前的天数
    private boolean isSiginin;  //   是否已经签到
    private String siginReward; // 签到奖励

    public String getDateNumber() {
        return dateNumber;
    }

    public void setDateNumber(String dateNumber) {
        this.dateNumber = dateNumber;
    }

    public boolean isSiginin() {
        return isSiginin;
    }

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
