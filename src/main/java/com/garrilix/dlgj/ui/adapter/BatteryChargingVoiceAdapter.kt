/*
 * Binds one row per charging sound: title, time text, count and background image, plus icons and a
 * use state that come from the item's flags. Play/pause and favorite icons and the use-button
 * state are picked from isPlay, isFavorite and isUse on every bind, so a changed flag shows only
 * after that row is bound again. The use button's text colour is picked by matching the title
 * exactly.
 */
package com.garrilix.dlgj.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean
import com.garrilix.dlgj.R
import unnamed.ImageLoader

class BatteryChargingVoiceAdapter :
    BaseQuickAdapter<BatteryChargingVoiceBean.Result.MyList, BaseViewHolder>(R.layout.item_battery_charging_voice) {

    init {
        // Only these views raise child clicks through the adapter's child click listener, so a
        // host can tell the use, play and favorite taps apart; other views in the row raise none.
        addChildClickViewIds(R.id.tvUse, R.id.ivPlay,R.id.ivFavorite)
    }

    override fun convert(holder: BaseViewHolder, item: BatteryChargingVoiceBean.Result.MyList) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.time)
        // The count is turned into a string first, because passing an Int to setText would pick
        // the string-resource overload and treat the number as a resource id.
        holder.setText(R.id.tvNum, item.num1.toString())
        ImageLoader.loadImage(context, item.bgImg, holder.getView<ImageView>(R.id.ivBg))
        // Both branches always set the icon, because rows are recycled and an unset view would
        // keep the previous item's icon.
        if (item.isPlay) {
            ImageLoader.loadResource(context, R.drawable.icon_battery_voice_pause, holder.getView<ImageView>(R.id.ivPlay))
        } else {
            ImageLoader.loadResource(context, R.drawable.icon_battery_voice_play, holder.getView<ImageView>(R.id.ivPlay))
        }
        // Exactly one of the two views is visible; setVisible(false) makes a view INVISIBLE, so it
        // keeps its space in the layout.
        if (item.isUse) {
            //显示 正在使用
            holder.setVisible(R.id.ivUseNow, true)
            holder.setVisible(R.id.tvUse, false)
        }else{
            holder.setVisible(R.id.ivUseNow, false)
            holder.setVisible(R.id.tvUse, true)
        }
        if (item.isFavorite) {
            ImageLoader.loadResource(context, R.drawable.icon_sc_selected, holder.getView<ImageView>(R.id.ivFavorite))
        } else {
            ImageLoader.loadResource(context, R.drawable.icon_sc_normal, holder.getView<ImageView>(R.id.ivFavorite))
        }
        // Titles are matched exactly, case included, and several share a colour; any other title,
        // empty included, falls to the default colour, so every row gets a colour.
        when(item.title) {
            "谁让你拔充电器的" ->{
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_69da6a))
            }
            "女声充满了" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_ff778a))
            }
            "猫猫云之歌" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_68a3ef))
            }
            "赏金猎人充电提示音" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_ffb86b))
            }
            "充上电啦？nice" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_ffb86b))
            }
            "安妮来次熊抱" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_ff778a))
            }
            "悦耳动听的提示音" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_68a3ef))
            }
            "冒泡泡提示音" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_9795ff))
            }
            "LOL贾克斯还有谁" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_9795ff))
            }
            "嗒啦嗒音效" -> {
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_69da6a))
            }
            else ->{
                holder.setTextColor(R.id.tvUse,context.getColor(R.color.color_28beff))
            }
        }
    }
}
