/*
 * Holds one record made of two strings, several int score values, a double amount and an int
 * remainder. Each sits behind a plain getter and setter with no checks or derived values, and
 * nothing keeps the score fields consistent with one another.
 */
package com.alnedex.module_task.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class TaskRewardEntity extends BaseCustomViewModel {


    private String icon;
    private String name;
    /**
     * current_score, today_score and total_score are independent ints, so setting one never
     * updates the others.
     */
    private int current_score;
    private int today_score;
    private int total_score;
    /**
     * A double may not hold decimal amounts exactly, so sums or displayed values can show binary
     * rounding error.
     */
    private double money;
    private int add_score;
    private int surplus;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrent_score() {
        return current_score;
    }

    public void setCurrent_score(int current_score) {
        this.current_score = current_score;
    }

    public int getToday_score() {
        return today_score;
    }

    public void setToday_score(int today_score) {
        this.today_score = today_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getAdd_score() {
        return add_score;
    }

    public void setAdd_score(int add_score) {
        this.add_score = add_score;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
