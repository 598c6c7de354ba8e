/*
 * Two-way binding for the verification dialog works in both directions. Each input's text watcher
 * writes every edit into the matching LiveData of the current view model. setViewModel copies the
 * current LiveData values back into the inputs. The click handler is wired to the close, get-code
 * and submit views when it is set.
 */
package com.garrilix.answer.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.databinding.ViewOnlyBinding;

/**
 * Binding of dialog_security_verification. Variables: click and viewModel, whose phone and code
 * follow the two inputs (two-way).
 */
public class DialogSecurityVerificationBinding extends ViewOnlyBinding {
    public final TextView stvGetCode;
    public final TextView tvCountDownNum;
    private final EditText etPhone;
    private final EditText etCode;
    private SecurityVerificationDialog.SecurityClickHandler click;
    private AnswerHomeViewModel viewModel;

    public DialogSecurityVerificationBinding(DataBindingComponent component, View root) {
        super(component, root);
        stvGetCode = root.findViewById(R.id.stvGetCode);
        tvCountDownNum = root.findViewById(R.id.tvCountDownNum);
        etPhone = root.findViewById(R.id.etPhone);
        etCode = root.findViewById(R.id.etCode);
        // The LiveData is looked up at each edit, so watchers installed here follow whichever view
        // model is set later. Edits made before any view model is set are dropped.
        bindText(etPhone, () -> viewModel == null ? null : viewModel.getPhoneLiveData());
        bindText(etCode, () -> viewModel == null ? null : viewModel.getCodeLiveData());
    }

    /**
     * This supplies the LiveData to write to, or null when there is none yet.
     */
    private interface Target {
        MutableLiveData<String> get();
    }

    private static void bindText(EditText input, Target target) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MutableLiveData<String> data = target.get();
                // setValue must run on the main thread, which is where text watchers are called.
                if (data != null) data.setValue(s.toString());
            }
        });
    }

    public SecurityVerificationDialog.SecurityClickHandler getClick() {
        return click;
    }

    public void setClick(SecurityVerificationDialog.SecurityClickHandler click) {
        this.click = click;
        getRoot().findViewById(R.id.tvSecurityClose).setOnClickListener(v -> click.close());
        // The method reference passes the tapped view to onGetCode.
        stvGetCode.setOnClickListener(click::onGetCode);
        getRoot().findViewById(R.id.stvSubmit).setOnClickListener(v -> click.onSubmit());
    }

    public AnswerHomeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AnswerHomeViewModel viewModel) {
        this.viewModel = viewModel;
        // The view model must be non-null. Because the field is assigned first, setText fires the
        // watcher and writes the same text back into the LiveData. A null value shows as empty
        // text and is written back as "".
        etPhone.setText(viewModel.getPhoneLiveData().getValue());
        etCode.setText(viewModel.getCodeLiveData().getValue());
    }
}
