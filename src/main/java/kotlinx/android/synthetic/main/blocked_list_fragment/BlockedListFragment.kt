/*
 * Finds the back button and the blocked list by id on each access. requireView throws when the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.blocked_list_fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R

val Fragment.button_back: View get() = requireView().findViewById(R.id.button_back)
val Fragment.rv_blocked: RecyclerView get() = requireView().findViewById(R.id.rv_blocked)
