/*
 * Shows a VideoTaskInfo's data using the task row layout and holder of MainStepPosition. The row
 * has a title and gold, and a button that shows the remaining wait while remain_time is positive
 * and the watch label otherwise.
 */
package com.garrilix.walk.home.view.binder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.TimeUtils;

import me.drakeet.multitype.ItemViewBinder;

/** The walk list's video task: its title, gold, and the time left until the next video. */
public class VideoTaskBinder extends ItemViewBinder<VideoTaskInfo, MainStepPosition.Holder> {

    @NonNull
    @Override
    protected MainStepPosition.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MainStepPosition.Holder(inflater.inflate(R.layout.item_walk_task, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MainStepPosition.Holder holder, @NonNull VideoTaskInfo info) {
        VideoTaskInfo.DataBean data = info.getData();
        if (data == null) {
            // With no data the bind returns before it sets any view.
            return;
        }
        holder.title.setText(data.getTitle());
        // A gold of 50 shows as "+50金币", the same form MainStepPosition uses.
        holder.gold.setText("+" + data.getGold() + "金币");
        boolean waiting = data.getRemain_time() > 0;
        // remain_time is multiplied by 1000 into milliseconds for formatTime, which divides back
        // to seconds. For example, 90 becomes 90000 ms and is shown as 01:30.
        holder.button.setText(waiting ? TimeUtils.formatTime(data.getRemain_time() * 1000L) : "去观看");
        // The button uses the same two colours as MainStepPosition: one while waiting and the
        // other when the video can be watched.
        holder.button.setBackgroundColor(Color.parseColor(waiting ? "#BDBDBD" : "#FF5A00"));
    }
}
