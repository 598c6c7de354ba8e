/*
 * Builds the withdrawal record screen in code: a title, an empty-state text and a list that fills
 * when the record request answers.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.network.ApiRequest
import com.google.gson.reflect.TypeToken
import unnamed.ApiCallback

/** 提现记录: the user's withdrawals as the server keeps them, newest first. */
class NewWithDrawDataFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = ListView(context)
        val empty = TextView(context).apply { text = "暂无提现记录" }
        // As the list's empty view, the text shows while there is no adapter or no rows, and hides
        // once records arrive.
        list.emptyView = empty
        // The type token makes the parser read a list of records. On success each record becomes
        // one line, with null read as an empty list; on failure the error text replaces the empty
        // view's message.
        ApiRequest.call("answer/withdrawRecords", emptyMap(), object : TypeToken<List<AnswerWithdrawBean.Record>>() {}.type,
            ApiCallback<List<AnswerWithdrawBean.Record>>({ records ->
                list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
                    records.orEmpty().map { "${it.time}  ${it.way}  ¥${it.money}  ${it.status}" })
            }, { empty.text = it }))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 24, 24, 24)
            addView(TextView(context).apply { text = "提现记录"; textSize = 18f })
            addView(empty)
            // Height 0 with weight 1 lets the list take the space left under the title.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
