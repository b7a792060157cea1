/*
 * Starts sign-up by offering an email path, Google sign-in and Facebook login, plus links to the
 * login screen and to support. Both social paths hand a provider token to SignUpViewModel. A
 * single observer on its socialSignUpResponse saves the returned tokens, then opens home when the
 * profile is complete and the third step otherwise. Google and Facebook results both arrive
 * through onActivityResult, which feeds the Facebook CallbackManager first and then handles the
 * Google request code.
 */
package app.alderex.ui.sign

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.alderex.R
import app.alderex.models.FacebookRequestBody
import app.alderex.models.GoogleRequestBody
import app.alderex.models.VerifyResponse
import app.alderex.ui.base.BaseFragment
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

class SignUpFirstStepFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.signup_first_step_fragment) {
    /**
     * Receives the Facebook login results that onActivityResult forwards; it is registered with
     * the login button in onViewCreated.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var gso: GoogleSignInOptions
    lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        viewModel = SignUpViewModel()

        // Google Sign-In
        gso =
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build()

        // Signing out right after the client is created clears any Google account left signed in
        // before this screen is used.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mGoogleSignInClient.signOut()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.socialSignUpResponse.observe(viewLifecycleOwner) {
            Log.d("PIPPO", "isProfileCompleted=${it.isProfileCompleted}")
            // The two branches cover both values of isProfileCompleted, so every response
            // navigates away from this screen.
            when {
                it.isProfileCompleted -> onProfileCompleted(it)
                !it.isProfileCompleted -> onNotProfileCompleted(it)
            }
        }

        requireView()
            .findViewById<TextView>(R.id.tv_log_in)
            .setOnClickListener {
                val action =
                    SignUpFirstStepFragmentDirections
                        .actionSignUpFirstStepFragmentToLoginFragment()
                navigate(action)
            }
        requireView()
            .findViewById<ConstraintLayout>(R.id.button_continue_with_email)
            .setOnClickListener {
                val action =
                    SignUpFirstStepFragmentDirections
                        .actionSignUpFirstStepFragmentToSignUpSecondStepFragment()
                navigate(action)
            }

        requireView()
            .findViewById<ConstraintLayout>(R.id.button_google)
            .setOnClickListener {
                val signInIntent = mGoogleSignInClient.signInIntent
                // Request code 103 must match the check in onActivityResult, or the Google result
                // is never handled.
                startActivityForResult(signInIntent, 103)
            }

        requireView()
            .findViewById<TextView>(R.id.tv_contact_us)
            .setOnClickListener {
                navigateToSupportEmail()
            }

        view.findViewById<LoginButton>(R.id.button_facebook).apply {
            setReadPermissions(listOf("email", "public_profile"))
            // Starting the login from this fragment sends its result to this fragment's
            // onActivityResult, which passes it to callbackManager.
            setFragment(this@SignUpFirstStepFragment)
            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // A null token or user id is sent as an empty string, together with the
                    // device's language code, such as "en".
                    viewModel.facebookSignUp(
                        FacebookRequestBody(
                            loginResult.accessToken.token ?: "",
                            loginResult.accessToken.userId ?: "",
                            Locale.getDefault().language
                        )
                    )
                }

                override fun onCancel() {

                }

                override fun onError(exception: FacebookException) {

                }
            })
        }

    }

    private fun onProfileCompleted(it: VerifyResponse) {
        // Both tokens and the completed flag are saved, then the FCM token is posted and the home
        // screen opens.
        viewModel.setAccessToken(it.access)
        viewModel.setRefreshToken(it.refresh)
        viewModel.setCompletedSignup(it.isProfileCompleted)
        viewModel.postFCMToken()
        val action = SignUpFirstStepFragmentDirections.actionSignUpFirstStepFragmentToHomeFragment()
        navigate(action)
    }

    private fun onNotProfileCompleted(it: VerifyResponse) {
        viewModel.setAccessToken(it.access)
        viewModel.setRefreshToken(it.refresh)
        // Only the tokens are saved here and the completed flag is left unset; sign-up resumes at
        // the third step, past the step the email button opens.
        val action = SignUpFirstStepFragmentDirections.actionSignUpFirstStepFragmentToSignUpThirdStepFragment()
        navigate(action)

    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed; the catch below only logs it, so
            // nothing reaches the view model.
            val account = completedTask.getResult(ApiException::class.java)
            // A null account sends nothing; otherwise the ID token, the client id and the device
            // language go to the view model.
            account?.let {
                viewModel.googleSignUp(
                    GoogleRequestBody(
                        it.idToken!!,
                        "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
                        Locale.getDefault().language
                    )
                )
            }
        } catch (e: ApiException) {
            Log.d("PIPPO", "${e.statusCode} ${e.message}")
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is passed to callbackManager before the Google
        // check below.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // Besides the Facebook result, only the Google sign-in result is handled here.
        if (requestCode == 103) {
            // Builds the sign-in task from the returned intent; handleGoogleSignInResult reads it
            // straight away because the result is already complete.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

}
