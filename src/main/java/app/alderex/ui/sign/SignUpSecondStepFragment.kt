/*
 * Runs the second sign-up screen: it collects a new account's name, email and password, checks
 * them locally, and submits them through SignUpViewModel. The register button runs the checks in a
 * fixed order and stops at the first failure, which shows an error dialog. Only when every check
 * passes is a request body built from the current field text plus the device language. The view
 * model's success signal opens the verification screen with the typed email, and its error events
 * show the response detail in a dialog. The view model is created in onCreate, so it exists before
 * onViewCreated attaches observers to it.
 */
package app.alderex.ui.sign

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import app.alderex.R
import app.alderex.models.AccountRequestBody
import app.alderex.models.ErrorResponse
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

import java.util.Locale

class SignUpSecondStepFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.signup_second_step_fragment) {
    /**
     * Set in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance is built on every onCreate call.
        viewModel = SignUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.button_to_verification_step).setOnClickListener {
            if (checkRequirements()) {
                viewModel.signUpAccount(getAccountRequestBody())
            }
        }
        requireView().findViewById<TextView>(R.id.tv_to_login).setOnClickListener {
            val action =
                SignUpSecondStepFragmentDirections.actionSignUpSecondStepFragmentToLoginFragment()
            navigate(action)
        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. The
        // email passed on is read from the field at navigation time, not taken from the request
        // that was sent.
        viewModel.isSuccessful.observe(viewLifecycleOwner, {
            if (it) {
                val action =
                    SignUpSecondStepFragmentDirections.actionSignUpSecondStepFragmentToVerifyFragment(
                        getEmail()
                    )
                navigate(action)
            }
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, { response: ErrorResponse ->
            DialogHelper.showGenericModal(requireActivity(), getString(R.string.error), response.detail.toString())
        })
    }

    private fun checkRequirements(): Boolean {
        // Because && short-circuits, only the first failing check shows its dialog. Missing fields
        // are checked first, so an empty email gets the missing-fields message rather than the
        // invalid-email one.
        return checkMissingFields() && checkPasswordsEqual() && checkEmail() && checkTermOfServices()
    }

    private fun checkPasswordsEqual(): Boolean {
        // The comparison is exact, so differing case or trailing spaces count as a mismatch.
        if (requireView().findViewById<EditText>(R.id.et_password)
                .text.toString() != requireView().findViewById<EditText>(R.id.et_confirm_password)
                .text.toString()
        ) {
            DialogHelper.showGenericModal(
                requireActivity(),
                getString(R.string.error),
                getString(R.string.error_different_passwords)
            )
            return false
        }
        return true
    }

    private fun checkMissingFields(): Boolean {
        // Only fully empty text fails here; a field holding just spaces counts as filled.
        if (requireView().findViewById<EditText>(R.id.et_password).text.toString() != "" &&
            requireView().findViewById<EditText>(R.id.et_confirm_password).text.toString() != "" &&
            requireView().findViewById<EditText>(R.id.et_first_name).text.toString() != "" &&
            requireView().findViewById<EditText>(R.id.et_last_name).text.toString() != "" &&
            requireView().findViewById<EditText>(R.id.et_email).text.toString() != ""
        ) {
            return true
        }
        DialogHelper.showGenericModal(
            requireActivity(),
            getString(R.string.error),
            getString(R.string.error_missing_fields)
        )
        return false
    }

    private fun checkTermOfServices(): Boolean {
        if (!requireView().findViewById<CheckBox>(R.id.checkbox_term_of_services).isChecked) {
            DialogHelper.showGenericModal(
                requireActivity(),
                getString(R.string.error),
                getString(R.string.error_missing_term_and_conditions)
            )
            return false
        }
        return true
    }

    private fun checkEmail(): Boolean {
        if (requireView().findViewById<EditText>(R.id.et_email).text.toString()
                .contains("@") && requireView().findViewById<EditText>(R.id.et_email).text.toString()
                .contains(".") && requireView().findViewById<EditText>(R.id.et_email).text.toString().length >= 6
        ) {
            return true
        }
        DialogHelper.showGenericModal(
            requireActivity(),
            getString(R.string.error),
            getString(R.string.error_invalid_email)
        )
        return false
    }

    private fun getAccountRequestBody(): AccountRequestBody {
        // Arguments are positional, so this order (email, first name, language, last name,
        // password) must match the AccountRequestBody constructor. The language is the default
        // locale's language code, for example "en".
        return AccountRequestBody(
            getEmail(),
            getFirstName(),
            Locale.getDefault().language,
            getLastName(),
            getPassword()
        )
    }

    /**
     * Reads the field again on each call, so it returns whatever text is there now.
     */
    private fun getEmail(): String {
        return requireView().findViewById<EditText>(R.id.et_email).text.toString()
    }

    private fun getPassword(): String {
        return requireView().findViewById<EditText>(R.id.et_password).text.toString()
    }

    private fun getFirstName(): String {
        return requireView().findViewById<EditText>(R.id.et_first_name).text.toString()
    }

    private fun getLastName(): String {
        return requireView().findViewById<EditText>(R.id.et_last_name).text.toString()
    }

}
