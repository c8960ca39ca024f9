/*
 * An ARouter IProvider whose init and two query methods all have empty bodies, so calling any of
 * them has no effect.
 */
package com.alnedex.module_answer.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class AnswerProvider implements IProvider {

    @Override
    public void init(Context context) {

    }

    /**
     * 获取用户答题资产
     */
    public void getUserAssets() {
    }

    /**
     * 获取用户答题成就
     */
    public void getUserAnswerAchievement() {
    }
}
