/*
 * Shows the Me tab's user row from a HomeMeUserInfo's data: the avatar drawn by the ImageLoader
 * given at construction, the nickname, and the gold count followed by the word for gold coins.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.ImageLoader;

/** The Me tab's user row: avatar, name and gold. */
public class UserInfoBinder extends ItemViewBinder<HomeMeUserInfo, UserInfoBinder.Holder> {
    private final ImageLoader imageLoader;

    public UserInfoBinder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_me_user, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HomeMeUserInfo info) {
        HomeMeUserInfo.DataBean data = info.getData();
        // With no data the bind returns before it sets any view.
        if (data == null) {
            return;
        }
        // The avatar address, this row's context and its ImageView go to the injected loader,
        // which does the drawing.
        imageLoader.loadImage(holder.itemView.getContext(), data.getAvatar(), holder.avatar);
        holder.name.setText(data.getNickname());
        // The count is put before the suffix by string concatenation, so a gold of 1200 shows
        // "1200金币".
        holder.gold.setText(data.getGold() + "金币");
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        /**
         * All three views come from item_me_user and are looked up once, when the holder is
         * created.
         */
        final TextView gold;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.me_avatar);
            name = itemView.findViewById(R.id.me_name);
            gold = itemView.findViewById(R.id.me_gold);
        }
    }
}
