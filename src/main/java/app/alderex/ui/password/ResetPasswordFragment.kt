/*
 * Drives the password reset screen. Tapping the reset button checks the typed address locally,
 * then either asks ResetPasswordViewModel to send the request or shows an error dialog at once.
 * The fragment observes the view model's result flag and shows a confirmation or error dialog for
 * each value it receives. The view model must exist before onViewCreated, since the button
 * listener and the observer both use it.
 */
package app.alderex.ui.password

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider

import app.alderex.R
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

class ResetPasswordFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.reset_password_fragment) {
    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    lateinit var viewModel: ResetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps the view model across recreation and clears it with the screen.
        viewModel = ViewModelProvider(this).get(ResetPasswordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.button_reset_password)
            .setOnClickListener {

                // An address needs "@", "." and at least six characters
                val isValidEmail =
                    !(!requireView().findViewById<EditText>(R.id.et_email).text.toString()
                        .contains("@") || !requireView().findViewById<EditText>(R.id.et_email).text.toString()
                        .contains(".") || requireView().findViewById<EditText>(R.id.et_email).text.toString().length < 6)

                if (isValidEmail) {
                    viewModel.resetPassword(
                        requireView().findViewById<EditText>(R.id.et_email).text.toString()
                    )
                } else {
                    DialogHelper.showGenericModal(
                        requireActivity(),
                        getString(R.string.error),
                        getString(R.string.error_invalid_email)
                    )
                }
            }

        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener { navigateUp() }

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed while
        // the view model lives on.
        viewModel.isSuccessful().observe(viewLifecycleOwner) { successful ->
            if (successful) {
                DialogHelper.showGenericModal(
                    requireActivity(),
                    getString(R.string.sent_request), getString(R.string.reset_password_sent)
                )
            } else {
                DialogHelper.showGenericModal(
                    requireActivity(),
                    getString(R.string.error), ""
                )
            }
        }
    }
}
