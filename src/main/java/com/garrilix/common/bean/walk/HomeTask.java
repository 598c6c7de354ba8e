package com.garrilix.common.bean.walk;

import java.util.List;

/** The walk task list. */
public class HomeTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One task row: countdown is the seconds until it can be done again (0: now). */
        public static class ListBean {
            private String task_id;
            private String title;
            private int gold;
            private int countdown;
            private String url;
            /** How many to do, for the idiom task. */
            private Integer need_num;

            public String getTask_id() {
                return task_id;
            }

            public String getTitle() {
                return title;
            }

            public int getGold() {
                return gold;
            }

            public int getCountdown() {
                return countdown;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public String getUrl() {
                return url == null ? "" : url;
            }

            public Integer getNeed_num() {
                return need_num;
            }
        }
    }
}
