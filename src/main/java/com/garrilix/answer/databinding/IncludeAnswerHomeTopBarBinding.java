/*
 * Wraps the home page's included top bar, looking up each child once inside the given root, so the
 * fields stay valid for as long as that root view lives.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.answer.R;

/** The include_answer_home_top_bar layout: energy, balance and the home's entries. */
public class IncludeAnswerHomeTopBarBinding {
    public final View root;
    public final View ivStart;
    public final TextView tvLives;
    public final TextView tvNextLive;
    public final View sjjsbView;
    public final View ivRed;
    public final TextView tvWithdrawal;
    public final View toTxIv;
    public final View stvRule;
    public final View ivSwitchBg;
    public final ImageView ivVoice;
    public final View ivSetup;

    /**
     * Package-private, so the bar is built inside this package, as the home binding does with the
     * include's root; lookups search only that subtree.
     */
    IncludeAnswerHomeTopBarBinding(View root) {
        this.root = root;
        ivStart = root.findViewById(R.id.ivStart);
        tvLives = root.findViewById(R.id.tvLives);
        tvNextLive = root.findViewById(R.id.tvNextLive);
        sjjsbView = root.findViewById(R.id.sjjsbView);
        ivRed = root.findViewById(R.id.ivRed);
        tvWithdrawal = root.findViewById(R.id.tvWithdrawal);
        toTxIv = root.findViewById(R.id.toTxIv);
        stvRule = root.findViewById(R.id.stvRule);
        ivSwitchBg = root.findViewById(R.id.ivSwitchBg);
        ivVoice = root.findViewById(R.id.ivVoice);
        ivSetup = root.findViewById(R.id.ivSetup);
    }

    /**
     * Returns the view the constructor received, so callers can show, hide or pad the whole bar at
     * once.
     */
    public View getRoot() {
        return root;
    }
}
