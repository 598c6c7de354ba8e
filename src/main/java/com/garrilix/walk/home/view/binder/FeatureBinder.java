/*
 * Shows a feature as a text row of its text. A tap starts WebViewActivity with the feature's url
 * and text as the "Url" and "Title" extras.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Intent;
import android.view.View;

import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.webview.WebViewActivity;

/** A feature of the Me tab: a tap opens its page. */
public class FeatureBinder extends TextItemBinder<HomeMeFeatures.DataBean.ListBean> {

    @Override
    protected CharSequence textOf(HomeMeFeatures.DataBean.ListBean item) {
        return item.getText();
    }

    @Override
    protected void onClick(View view, HomeMeFeatures.DataBean.ListBean item) {
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtra("Url", item.getUrl());
        intent.putExtra("Title", item.getText());
        // The activity is started from the tapped view's context, so the binder keeps no context
        // of its own.
        view.getContext().startActivity(intent);
    }
}
