package unnamed;

/** Reports a video card click to the app's statistics. */
public final class VideoStatReporter {
    private VideoStatReporter() {
    }

    public static void report(String category, int componentPosition, String scene, VideoItem video, Object extra) {
        StatisticsManager.getInstance().onEvent(category, "video_card_click",
                scene + " " + componentPosition + " " + (video == null ? "" : video.getGroupId()));
    }
}
