package unnamed;

import java.io.Serializable;

/** One video of the content feed. A locked video is played only where locked videos are allowed. */
public class VideoItem implements Serializable {
    private final long groupId;
    private final String title;
    private boolean locked;

    public VideoItem(long groupId, String title) {
        this.groupId = groupId;
        this.title = title;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocked() {
        return locked;
    }
}
