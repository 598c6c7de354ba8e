package kotlinx.android.synthetic.main.frament_answer_home

import android.view.View
import androidx.fragment.app.Fragment
import com.garrilix.answer.R

/** The view iv_start_up of a fragment showing frament_answer_home (the synthetic view property). */
val Fragment.iv_start_up: View get() = requireView().findViewById(R.id.iv_start_up)
