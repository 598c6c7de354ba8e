package com.garrilix.common.bean.walk;

import java.io.Serializable;

/** The Me tab's features. */
public class HomeMeFeatures {

    public static class DataBean {

        /** One feature: its label and the page it opens; first marks the top of its group. */
        public static class ListBean implements Serializable {
            private String text;
            private String url;
            private boolean first;

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }
        }
    }
}
