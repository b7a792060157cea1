/*
 * Runs the login screen, where email and password, Google, or Facebook each hand a request body to
 * LoginViewModel. Observers of the view model's LiveData store the returned access and refresh
 * tokens, then go to home or to the third sign-up step depending on isProfileCompleted. Google
 * results return through onActivityResult under RC_SIGN_IN. Facebook results also pass through
 * onActivityResult into the CallbackManager, which calls the callback registered on the button.
 * Errors reported by the view model appear in a generic dialog.
 */
package app.alderex.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavDirections

import app.alderex.R
import app.alderex.models.FacebookRequestBody
import app.alderex.models.GoogleRequestBody
import app.alderex.models.LoginRequestBody
import app.alderex.models.VerifyResponse
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import java.util.Locale

class LoginFragment(
    override val bottomMenuVisible: Boolean = false
) : BaseFragment(R.layout.login_fragment) {

    lateinit var viewModel: LoginViewModel

    lateinit var gso: GoogleSignInOptions
    lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * This must be the same manager passed to registerCallback and fed from onActivityResult, or
     * Facebook results never reach the callback.
     */
    lateinit var callbackManager: CallbackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        viewModel = LoginViewModel()

        // Requesting an ID token for WEB_CLIENT_ID is what makes account.idToken available in
        // handleGoogleSignInResult.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(WEB_CLIENT_ID)
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        // Clearing the cached account makes the Google account picker appear on the next sign-in
        // instead of silently reusing the last account.
        mGoogleSignInClient.signOut()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login request is sent only when both fields are non-empty; checkMissingFields shows
        // the error dialog itself.
        requireView().findViewById<Button>(R.id.button_login).setOnClickListener {
            if (checkMissingFields()) {
                viewModel.login(getLoginBody())
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.button_google).setOnClickListener {
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            // The picker's result comes back in onActivityResult with RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        requireView().findViewById<TextView>(R.id.tv_contact_us).setOnClickListener {
            navigateToSupportEmail()
        }

        requireView().findViewById<TextView>(R.id.text_forgot_password).setOnClickListener {
            val direction: NavDirections = LoginFragmentDirections.actionLoginFragmentToResetPasswordFragment()
            navigate(direction)
        }

        val buttonFacebook = view.findViewById<LoginButton>(R.id.button_facebook)
        val permissions = listOf("email", "public_profile")
        buttonFacebook.setReadPermissions(permissions)
        // Launching the Facebook flow from this fragment routes its result to this fragment's
        // onActivityResult.
        buttonFacebook.setFragment(this)
        buttonFacebook.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // A null token or user id is sent as an empty string rather than stopping
                    // here.
                    val accessToken = result.accessToken.token ?: ""
                    val userId = result.accessToken.userId ?: ""
                    // The locale's language code, such as en, goes into the request.
                    val language = Locale.getDefault().language
                    viewModel.facebookSignUp(FacebookRequestBody(accessToken, userId, language))
                }

                // A cancelled or failed Facebook login leaves the screen unchanged and shows no
                // message.
                override fun onCancel() {}

                override fun onError(error: FacebookException) {}
            })

        // This handles both Google and Facebook responses. The tokens are stored before routing,
        // and because the when covers both Boolean values, every response navigates somewhere.
        viewModel.socialSignUpResponse.observe(viewLifecycleOwner) {
            viewModel.setAccessToken(it.access)
            viewModel.setRefreshToken(it.refresh)

            when {
                it.isProfileCompleted -> onProfileCompleted(it)
                !it.isProfileCompleted -> onNotProfileCompleted(it)
            }
        }

        // This is the same routing as for social sign-up, written inline. An incomplete profile
        // skips the FCM post and the completed-signup flag.
        viewModel.loginResponse.observe(viewLifecycleOwner) {
            viewModel.setAccessToken(it.access)
            viewModel.setRefreshToken(it.refresh)

            when {
                it.isProfileCompleted -> {
                    viewModel.postFCMToken(it.access)
                    viewModel.setCompletedSignup(it.isProfileCompleted)
                    val direction: NavDirections = LoginFragmentDirections.actionLoginFragmentToHomeFragment()
                    navigate(direction)
                }

                !it.isProfileCompleted -> {
                    val direction: NavDirections = LoginFragmentDirections.actionLoginFragmentToSignUpThirdStepFragment()
                    navigate(direction)
                }
            }
        }

        // detail goes through a string template, so a null detail appears as the text null.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            DialogHelper.showGenericModal(
                requireActivity(),
                getString(R.string.error),
                "${it.detail}"
            )
        }

        requireView().findViewById<TextView>(R.id.tv_sign_up).setOnClickListener {
            val direction: NavDirections = LoginFragmentDirections.actionLoginFragmentToSignUpFirstStepFragment()
            navigate(direction)
        }
    }

    /**
     * Posts the FCM token with the new access token and marks sign-up complete before going home.
     */
    private fun onProfileCompleted(response: VerifyResponse) {
        viewModel.postFCMToken(response.access)
        viewModel.setCompletedSignup(true)
        val direction: NavDirections = LoginFragmentDirections.actionLoginFragmentToHomeFragment()
        navigate(direction)
    }

    /**
     * The tokens are already stored by the observer, so this only sends the user on to finish the
     * third sign-up step.
     */
    private fun onNotProfileCompleted(response: VerifyResponse) {
        val direction: NavDirections = LoginFragmentDirections.actionLoginFragmentToSignUpThirdStepFragment()
        navigate(direction)
    }

    /**
     * getResult throws ApiException when Google sign-in fails or is cancelled; that case is only
     * logged. A non-null account sends its ID token, WEB_CLIENT_ID and the language code to
     * googleSignUp.
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                val token = account.idToken!!
                val language = Locale.getDefault().language
                viewModel.googleSignUp(GoogleRequestBody(token, WEB_CLIENT_ID, language))
            }
        } catch (e: ApiException) {
            Log.d("PIPPO", "${e.statusCode} ${e.message}")
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the CallbackManager first, which dispatches Facebook login results
        // to the registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Other results are ignored here.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    /**
     * Reads both fields at the moment the login button is clicked.
     */
    private fun getLoginBody() = LoginRequestBody(
        email = getEmail(),
        password = getPassword(),

    )

    private fun getEmail() = requireView().findViewById<EditText>(R.id.et_email).text.toString()
    private fun getPassword() = requireView().findViewById<EditText>(R.id.et_password).text.toString()

    /**
     * Returns false and shows the missing-fields dialog if either field is exactly empty.
     * Whitespace counts as filled, so a single space passes.
     */
    private fun checkMissingFields(): Boolean {
        return when {
            getEmail() == "" || getPassword() == "" -> {
                DialogHelper.showGenericModal(
                    requireActivity(),
                    getString(R.string.error),
                    getString(R.string.error_missing_fields)
                )
                false
            }
            else -> true
        }
    }

    companion object {
        // Request code for the Google sign-in activity result
        private const val RC_SIGN_IN = 103
        /**
         * Used both to request the ID token in gso and as a field of GoogleRequestBody.
         */
        private const val WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
    }
}
