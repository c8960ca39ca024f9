package com.obvadex.common.contract;

/**
 * What the reward dialog shows: the amount, the task id and the kind of reward.
 */
public class ReceiveDialogModel extends BaseCustomViewModel {

    private int reward;
    private int id;
    private String rewardType;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
