/*
 * Checks the account with the one-time code from the OTP field and the email from the navigation
 * arguments, sent through SignUpViewModel. onCreate must run before onViewCreated, because it
 * creates the view model and reads the email that the click handler uses. Each value from
 * isSuccessful first copies the view model's current tokens into storage, and only a true value
 * moves on to the third sign-up step. Each error event shows a modal with the error's detail text.
 */
package app.alderex.ui.verify

import android.widget.Button
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.models.ErrorResponse
import app.alderex.models.VerifyRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.ui.sign.SignUpViewModel
import app.alderex.util.DialogHelper
import com.mukesh.OtpView
import android.os.Bundle
import android.view.View

class VerifyFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.verify_account_fragment) {

    private val args: VerifyFragmentArgs by navArgs()

    lateinit var email: String

    lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built directly, so each new onCreate of this fragment gets its own
        // instance.
        viewModel = SignUpViewModel()
        email = args.email
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.button_verify).setOnClickListener {
            viewModel.verifyAccount(getVerifyBody())
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.isSuccessful.observe(viewLifecycleOwner, Observer {

            viewModel.setAccessToken(viewModel.accessToken)
            viewModel.setRefreshToken(viewModel.refreshToken)

            if (it) {
                navigate(VerifyFragmentDirections.actionVerifyFragmentToSignUpThirdStepFragment())
            }
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer<ErrorResponse> {
            DialogHelper.showGenericModal(
                requireActivity(),
                getString(R.string.error),
                it.detail.toString()
            )
        })
    }

    /**
     * The OTP text is read each time the button is clicked, so any code length the field holds at
     * that moment is sent as it is.
     */
    private fun getVerifyBody(): VerifyRequestBody {
        return VerifyRequestBody(
            email = email,
            otpCode = requireView().findViewById<OtpView>(R.id.otp_verification_code).text.toString()
        )
    }
}
