/*
 * An ARouter IProvider for the task module whose init and ReportAdNumber methods run no
 * statements.
 */
package com.alnedex.module_task.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONException;

public class TaskProvider implements IProvider {
    @Override
    public void init(Context context) {

    }

    public void ReportAdNumber() throws JSONException {

    }
}
