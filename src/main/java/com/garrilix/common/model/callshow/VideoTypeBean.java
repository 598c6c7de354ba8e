package com.garrilix.common.model.callshow;

import java.util.List;

/**
 * Video categories (cols). select is the page's own highlight flag, not sent by the server.
 */
public class VideoTypeBean {
    public static class Result {
        public Data data;

        public static class Data {
            public Data_2 data;

            public static class Data_2 {
                public List<Col> cols;

                public static class Col {
                    public String name;
                    public String targetid;
                    public boolean select;

                    public boolean isSelect() {
                        return select;
                    }
                }
            }
        }
    }
}
