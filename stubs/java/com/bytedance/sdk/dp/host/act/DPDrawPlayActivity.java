// Stand-in for the Pangle content SDK's full-screen video player page (com.bytedance.sdk.dp), a
// content service that is not rebuilt: it lists the play list it was opened with, from its first
// video, instead of playing it.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.utils.InnerManager;
import java.util.ArrayList;
import java.util.List;
import unnamed.VideoItem;

public class DPDrawPlayActivity extends Activity {
    public static final String EXTRA_PLAY_LIST = "play_list";
    public static final String EXTRA_SCENE = "scene";

    /** Opens the player at the first video of playList (null: the feed's own list). */
    public static void ܯ(List<VideoItem> playList, String innerAdCodeId, String innerNativeAdCodeId, int scene,
                         String cardScene, DPWidgetVideoCardParams.CardListener listener,
                         DPWidgetVideoCardParams.AdListener adListener, float reportTopPadding, int cardType,
                         boolean disableLuckView) {
        Intent intent = new Intent(InnerManager.getContext(), DPDrawPlayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_PLAY_LIST, playList == null ? null : new ArrayList<>(playList))
                .putExtra(EXTRA_SCENE, scene);
        InnerManager.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<VideoItem> playList = (List<VideoItem>) getIntent().getSerializableExtra(EXTRA_PLAY_LIST);
        StringBuilder text = new StringBuilder();
        if (playList != null) {
            for (VideoItem item : playList) {
                text.append(item.getTitle()).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
