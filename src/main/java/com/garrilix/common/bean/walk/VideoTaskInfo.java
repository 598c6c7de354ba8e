package com.garrilix.common.bean.walk;

/** The walk list's video task row: remain_time is the seconds until the next video. */
public class VideoTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int gold;
        private int remain_time;

        public String getTitle() {
            return title;
        }

        public int getGold() {
            return gold;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }
    }
}
