/*
 * The music label's selected state and text follow musicOn. setClick connects the close, music and
 * rules views to the handler.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;
import com.garrilix.common.databinding.ViewOnlyBinding;

/** Binding of dialog_setup. Variables: click and musicOn. */
public class DialogSetupBinding extends ViewOnlyBinding {
    private final TextView music;
    private SetupDialog.SetupClickHandler click;
    private boolean musicOn;

    public DialogSetupBinding(DataBindingComponent component, View root) {
        super(component, root);
        music = root.findViewById(R.id.tvSetupMusic);
    }

    public SetupDialog.SetupClickHandler getClick() {
        return click;
    }

    public void setClick(SetupDialog.SetupClickHandler click) {
        this.click = click;
        getRoot().findViewById(R.id.tvSetupClose).setOnClickListener(v -> click.close());
        // A tap only calls onMusicToggle; the binding does not flip musicOn on its own.
        music.setOnClickListener(v -> click.onMusicToggle());
        getRoot().findViewById(R.id.tvSetupRules).setOnClickListener(v -> click.onRulesClick());
    }

    public boolean getMusicOn() {
        return musicOn;
    }

    public void setMusicOn(boolean musicOn) {
        // The stored flag, the selected state and the on/off label change together.
        this.musicOn = musicOn;
        music.setSelected(musicOn);
        music.setText(musicOn ? "背景音乐：开" : "背景音乐：关");
    }
}
