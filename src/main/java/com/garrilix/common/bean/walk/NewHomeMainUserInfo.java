package com.garrilix.common.bean.walk;

/**
 * The new walk home's header row: the header data plus the feedback page, the floating icons, the
 * guide tip and the sign-in dialog's texts.
 */
public class NewHomeMainUserInfo extends HomeMainUserInfo<NewHomeMainUserInfo.NewHomeMainUserInfoDataBean> {

    public static class NewHomeMainUserInfoDataBean extends HomeMainUserDataBean {
        private String kf_url;
        /** The walk's play rules page (玩法规则). */
        private String rule_url;
        /** The "1000 yuan pass" icon; empty hides it. */
        private String cgpfrk_icon;
        private boolean baiyuan_guide;
        private boolean showGuideLmk;
        private boolean sign_tips;
        private String sign_day_text;
        private String sign_reward_text;
        private String task_reward_text;
        private String sign_max_reward;

        public String getKf_url() {
            return kf_url;
        }

        public String getRule_url() {
            return rule_url;
        }

        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public boolean isShowGuideLmk() {
            return showGuideLmk;
        }

        public void setShowGuideLmk(boolean showGuideLmk) {
            this.showGuideLmk = showGuideLmk;
        }

        public boolean getSign_tips() {
            return sign_tips;
        }

        public void setSign_tips(boolean sign_tips) {
            this.sign_tips = sign_tips;
        }

        public String getSign_day_text() {
            return sign_day_text;
        }

        public String getSign_reward_text() {
            return sign_reward_text;
        }

        public String getTask_reward_text() {
            return task_reward_text;
        }

        public String getSign_max_reward() {
            return sign_max_reward;
        }
    }
}
