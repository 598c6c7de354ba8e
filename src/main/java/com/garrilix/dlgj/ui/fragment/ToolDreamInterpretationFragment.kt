/*
 * Shows the dream-interpretation search screen, where the view model's dream list becomes tappable
 * labels and either a typed word or a tapped label opens ToolDreamResultFragment with that word
 * under the "word" key. searchWord mirrors the edit text through a TextWatcher, and
 * SearchClickHandler.search reads only that field, so every way of starting a search goes through
 * it.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.model.walk.ToolDreamInterpretationModel
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.dlgj.databinding.ToolFragmentDreamInterpretationBinding
import com.garrilix.dlgj.viewmodel.ToolDreamInterpretationViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolDreamInterpretationFragment :
    BaseDbFragment<ToolDreamInterpretationViewModel, ToolFragmentDreamInterpretationBinding>() {
    /**
     * Each name passed to updateLabels is appended here, and the whole list is handed to the
     * labels view, so names from earlier emissions stay listed.
     */
    private val labelList = ArrayList<String>()
    /**
     * Query read by search(); onTextChanged keeps it equal to the edit text, and onLabelClick
     * replaces it only for the length of one search.
     */
    private var searchWord = ""

    /**
     * Bound to the layout as click and also created fresh by the editor and label callbacks; it
     * holds no state, so every instance behaves the same.
     */
    inner class SearchClickHandler {
        fun search() {
            activity?.let {
                if (KeyboardUtils.isSoftInputVisible(it)) {
                    KeyboardUtils.hideSoftInput(it)
                }
            }
            // The keyboard is already hidden by this point, so pressing search with no text only
            // closes the keyboard.
            if (TextUtils.isEmpty(searchWord)) return
            val toolDreamFragment = ToolDreamResultFragment()
            val bundle = Bundle().apply {
                putString("word", searchWord)
            }
            startFragment(toolDreamFragment, bundle)
            mDatabind.etSearch.clearFocus()
        }
    }


    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchClickHandler().search()
        }
        // Returning false leaves the event unconsumed, so the editor still runs its own handling
        // after the search starts.
        return false
    }

    /**
     * Receives each dreamList emission; only the name of every entry is shown.
     */
    private fun updateLabels(list: List<ToolDreamInterpretationModel.Result.X>) {
        list.forEach {
            labelList.add(it.name)
        }
        mDatabind.labelsView.setLabels(labelList)
    }

    private fun onLabelClick(label: TextView, data: Any?, position: Int) {
        // The tapped label's text is the query for this one search, then searchWord is put back to
        // the edit box text, so a later search key press uses the typed text rather than the
        // label.
        searchWord = label.text.toString()
        SearchClickHandler().search()
        searchWord = mDatabind.etSearch.text.toString()
        // The selection is cleared after 200 ms on lifecycleScope, so the tap highlight shows
        // briefly and the job ends with the fragment.
        lifecycleScope.launch {
            delay(200)
            mDatabind.labelsView.clearAllSelect()
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner, so labels are only updated while the view exists.
        mViewModel.dreamList.observe(viewLifecycleOwner) {
            updateLabels(it)
        }
    }


    override fun initData() {
        // The result of this request arrives through dreamList in createObserver.
        mViewModel.requestDreamInterpretation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = SearchClickHandler()
        // Pads flTranslucent by the status bar height so its content starts below the status bar.
        PaddingUtils.applyTopPadding(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )
        mDatabind.labelsView.setOnLabelClickListener { label, data, position ->
            onLabelClick(label, data, position)
        }
        mDatabind.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }


        mDatabind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies the full text on every change, so a search always sees what is currently
                // typed.
                searchWord = mDatabind.etSearch.text.toString()

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the result screen sets the light status bar
        // again.
        StatusBarUtils.setLightStatusBar(mActivity)
    }
}
