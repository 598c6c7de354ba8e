package com.garrilix.common.bean.walk;

/**
 * A task slot of the walk home header: times is the seconds of cooldown left (above 1 it cools
 * down), remain_num the claims left today; type "zfblxj" is the Alipay cash task.
 */
public class MainHeaderTaskBean {
    private String task_id;
    private String name;
    private String type;
    private int remain_num;
    private int times;

    public String getTask_id() {
        return task_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
