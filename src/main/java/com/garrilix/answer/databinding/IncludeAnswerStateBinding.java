/*
 * Drives the page's state overlay: setResponse decides from the response status whether the
 * overlay shows and what it says, and setListener wires its retry control.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.BindResultListener;
import com.garrilix.common.network.Status;

/** The include_answer_state layout: shown over a page whose request failed or came back empty. */
public class IncludeAnswerStateBinding {
    public final View root;
    private final TextView message;
    private final View retry;

    IncludeAnswerStateBinding(View root) {
        this.root = root;
        message = root.findViewById(R.id.tvStateMessage);
        retry = root.findViewById(R.id.tvStateRetry);
    }

    public View getRoot() {
        return root;
    }

    void setResponse(ApiResponse<?> response) {
        // Null counts as nothing to show. Status EMPTY shows the overlay with the fixed no-data
        // text, and any other non-success status shows the response's own message.
        boolean failed = response != null && response.getStatus() != Status.SUCCESS;
        root.setVisibility(failed ? View.VISIBLE : View.GONE);
        if (failed) message.setText(response.getStatus() == Status.EMPTY ? "暂无数据" : response.getMessage());
    }

    void setListener(BindResultListener listener) {
        // Null removes the click listener, so a tap on retry then does nothing.
        retry.setOnClickListener(listener == null ? null : v -> listener.retry());
    }
}
