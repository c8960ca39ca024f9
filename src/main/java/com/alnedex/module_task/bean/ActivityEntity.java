/*
 * Read-only bean for the task list: no setters are declared, so the fields keep their defaults
 * until something fills them directly.
 */
package com.alnedex.module_task.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * The task list. A task's status is 0 to do, 2 claimable, 1 claimed.
 */
public class ActivityEntity extends BaseCustomViewModel {

    private List<TasksBean> tasks;

    /**
     * Null when the reply carried no task list.
     */
    public List<TasksBean> getTasks() {
        return tasks;
    }

    /**
     * One row of the list; its status values follow the class comment above.
     */
    public static class TasksBean {
        private int id;
        private String name;
        private String desc;
        private String icon;
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getStatus() {
            return status;
        }
    }
}
