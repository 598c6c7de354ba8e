/*
 * Result holds the tools home layout as two lists. XingZ entries carry a type, a name and an
 * image, while Xia entries carry a type, two name lines and an image. Neither list is given a
 * starting value, so each starts as null, and there are no setters.
 */
package com.garrilix.common.model.walk;

import java.util.List;

/**
 * Tools home configuration: the constellation grid (xingZ) and the tool list (xia). Item type picks
 * the page a tap opens.
 */
public class ToolMainConstellationModel {
    public static class Result {
        private List<XingZ> xingZ;
        private List<Xia> xia;

        public List<XingZ> getXingZ() {
            return xingZ;
        }

        public List<Xia> getXia() {
            return xia;
        }

        public static class XingZ {
            /**
             * As a primitive int, a type that was never set reads as 0.
             */
            private int type;
            private String name;
            private String img;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }

        public static class Xia {
            private int type;
            /**
             * Xia has two names where XingZ has one, and each starts as null.
             */
            private String name1;
            private String name2;
            private String img;

            public int getType() {
                return type;
            }

            public String getName1() {
                return name1;
            }

            public String getName2() {
                return name2;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
