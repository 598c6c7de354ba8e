/*
 * Wraps the Me tab's user row in a nested DataBean holding the nickname, the avatar and the gold
 * balance as a long.
 */
package com.garrilix.common.bean.walk;

/** The Me tab's user row. */
public class HomeMeUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String avatar;
        private long gold;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getGold() {
            return gold;
        }

        /**
         * setGold is the only setter, so gold is the one value the app can change after the object
         * is built.
         */
        public void setGold(long gold) {
            this.gold = gold;
        }
    }
}
