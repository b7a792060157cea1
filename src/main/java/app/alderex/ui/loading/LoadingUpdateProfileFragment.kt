/*
 * Shows a loading screen that starts the view model's timed load and, once result reports true,
 * opens the profile screen. popUpTo with inclusive true clears the back stack through
 * navigation_main, so pressing back does not return here.
 */
package app.alderex.ui.loading

import android.os.Bundle
import android.view.View

import androidx.navigation.NavOptions

import app.alderex.R
import app.alderex.ui.base.BaseFragment

class LoadingUpdateProfileFragment(
    override val bottomMenuVisible: Boolean = false
) : BaseFragment(R.layout.loading_update_profile_fragment) {

    lateinit var viewModel: LoadingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = LoadingViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting before observing still works, because LiveData hands its latest value to a new
        // observer.
        viewModel.loading()
        viewModel.result.observe(viewLifecycleOwner) {
            if (it == true) {
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_main, true).build()
                findMainNavController().navigate(R.id.myProfileFragment, null, navOptions)
            }
        }
    }
}
