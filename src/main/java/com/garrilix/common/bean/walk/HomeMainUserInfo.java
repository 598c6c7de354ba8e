package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The walk home header row: the user's data, today's steps, the header tasks (loaded apart) and
 * the sign-in task.
 */
public class HomeMainUserInfo<D extends HomeMainUserDataBean> {
    private D data;
    private int stepSum;
    private List<MainHeaderTaskBean> taskBeanList;
    private HomeSignTask homeSignTask;

    public D getData() {
        return data;
    }

    public int getStepSum() {
        return stepSum;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public HomeSignTask getHomeSignTask() {
        return homeSignTask;
    }
}
