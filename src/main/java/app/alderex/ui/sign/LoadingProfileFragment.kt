/*
 * Sends the profile body from the navigation arguments to the view model once the fragment is
 * created, then reacts to the outcome. On success it posts the push token, marks signup as
 * complete and opens the home screen. On error it shows a modal with the error detail and goes
 * back to the previous screen.
 */
package app.alderex.ui.sign

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

class LoadingProfileFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.loading_profile_fragment) {
    private val args: LoadingProfileFragmentArgs by navArgs()
    lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = SignUpViewModel()

        val profileBody: ProfileRequestBody = args.profileBody
        // The request starts in onCreate, before the view exists, so the observers registered in
        // onViewCreated must be in place to pick up its result.
        viewModel.completeProfile(profileBody)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isSuccessful.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // A false value leaves the screen as it is; only true moves on.
            if (it) {
                viewModel.postFCMToken()
                viewModel.setCompletedSignup(true)
                navigate(LoadingProfileFragmentDirections.actionLoadingProfileFragmentToHomeFragment())
            }
        })



        viewModel.errorEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer{ error ->
            DialogHelper.showGenericModal(
                requireActivity(),
                getString(R.string.error),
                error.detail.toString()
            )
            navigateUp()
        })

    }
}
