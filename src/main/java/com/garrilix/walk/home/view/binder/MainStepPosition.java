package com.garrilix.walk.home.view.binder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A task row of the walk lists (type and index name the list it is in): its title, gold and a
 * button that shows the seconds left while the task counts down. position keeps the adapter
 * position of the first task row bound, which the task guides scroll to; -1 while none is. A tap
 * on a row goes to the OnTaskClick set.
 */
public class MainStepPosition extends ItemViewBinder<HomeTask.DataBean.ListBean, MainStepPosition.Holder> {
    public static int position = -1;
    private OnTaskClick onTaskClick;

    public interface OnTaskClick {
        void onTaskClick(HomeTask.DataBean.ListBean bean);
    }

    public void setOnTaskClick(OnTaskClick onTaskClick) {
        this.onTaskClick = onTaskClick;
    }

    public MainStepPosition(int type, int index) {
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_walk_task, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HomeTask.DataBean.ListBean bean) {
        int adapterPosition = getPosition(holder);
        if (position < 0 || adapterPosition < position) {
            position = adapterPosition;
        }
        holder.title.setText(bean.getTitle());
        holder.gold.setText("+" + bean.getGold() + "金币");
        boolean waiting = bean.getCountdown() > 0;
        holder.button.setText(waiting ? bean.getCountdown() + "s" : "去完成");
        holder.button.setBackgroundColor(Color.parseColor(waiting ? "#BDBDBD" : "#FF5A00"));
        holder.itemView.setOnClickListener(v -> {
            if (onTaskClick != null) onTaskClick.onTaskClick(bean);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView gold;
        final TextView button;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.task_title);
            gold = itemView.findViewById(R.id.task_gold);
            button = itemView.findViewById(R.id.task_btn);
        }
    }
}
