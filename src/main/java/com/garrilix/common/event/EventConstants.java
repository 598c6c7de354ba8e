package com.garrilix.common.event;

/**
 * Reward positions and page codes shared by the reward presenter and its callers, and also an
 * EventBus event (an ad or red-packet result at a position). Every POSITION_* value is distinct,
 * so the presenter's position branches never shadow each other.
 */
public class EventConstants {
    public static final int POSITION_NEW_USER_DOUBLE = 1;
    public static final int POSITION_IDIOM_EARN_FAST = 2;
    public static final int POSITION_CRAZY_QUIZ_KING = 3;
    public static final int POSITION_QUIZ_SIGN_IN = 4;
    public static final int POSITION_WITHDRAW_SIGN_IN = 5;
    public static final int POSITION_QUIZ_WATCH_AD_SKIP = 6;
    public static final int POSITION_QUIZ_PASS_RED_PACKET = 7;
    public static final int POSITION_WITHDRAW_PAGE = 8;
    public static final int POSITION_WITHDRAW_PAGE_2 = 9;
    public static final int POSITION_HUNDRED_YUAN_CASH = 10;
    public static final int POSITION_ZERO_THRESHOLD_RED_DOUBLE = 11;
    public static final int POSITION_FAST_WITHDRAW_DIALOG = 12;
    public static final int POSITION_RANDOM_WITHDRAW_DIALOG = 13;
    public static final int POSITION_WITHDRAW_TASK_DIALOG = 14;
    public static final int POSITION_WITHDRAW_BANNER = 15;
    public static final int POSITION_CLASSIC_PASS_RED_PACKET = 16;
    public static final int POSITION_ADVANCED_SIGN_IN = 17;
    public static final int POSITION_HOME_FLOAT_RED_PACKET = 18;
    public static final int POSITION_DRAW_ENERGY_DOUBLE = 19;
    public static final int POSITION_DRAW_PRIZE_BUTTON = 20;
    public static final int POSITION_FLIP_CARD = 21;
    public static final int POSITION_VIDEO_AD = 22;
    public static final int POSITION_HOME = 23;

    /** Positions of the wallet: its withdraw reward video and its WeChat binding. */
    public static final int WALLET_WITHDRAW_REWARD = 30;
    public static final int WALLET_POSITION = 31;
    public static final int WITHDRAW_BIND_WX = 32;

    /** Task list positions of the walk home pages. */
    public static final int HOME_TASK = 40;
    public static final int LIST_TYPE = 41;
    public static final int HOME_ME_POSITION = 42;

    /** Reward-video types of RewardSingleNewPresenter. */
    public static final int EVENT_SIGN_WITHDRAW = 50;
    public static final int EVENT_NEW_USER_GIFT = 51;

    private final boolean success;
    private final String type;
    private final int position;
    private final String msg;
    private String deviceId = "";

    public EventConstants(boolean success, String type, int position, String msg) {
        this.success = success;
        this.type = type;
        this.position = position;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getMsg() {
        return msg;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
