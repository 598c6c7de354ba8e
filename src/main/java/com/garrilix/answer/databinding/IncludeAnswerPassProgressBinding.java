/*
 * Wraps the included pass-progress layout, finding its progress bar and three texts once within
 * the given root.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrilix.answer.R;

/** The include_answer_pass_progress layout: the running challenge's levels and time left. */
public class IncludeAnswerPassProgressBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView tvTime;
    public final TextView tvCgNum;
    public final TextView tvCgDone;

    /**
     * Searches only under root, so these ids resolve to this include's children even if the page
     * uses the same ids elsewhere.
     */
    IncludeAnswerPassProgressBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        tvTime = root.findViewById(R.id.tvTime);
        tvCgNum = root.findViewById(R.id.tvCgNum);
        tvCgDone = root.findViewById(R.id.tvCgDone);
    }

    public View getRoot() {
        return root;
    }
}
