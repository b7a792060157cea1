/*
 * Signs the user out of all the sign-in paths this code knows about: it clears stored auth data,
 * logs out of the Facebook SDK and signs out of the Google client. It then posts true on
 * logoutEvent so observers can react.
 */
package app.alderex.util

import android.content.Context

import app.alderex.repository.AuthRepository

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import org.koin.core.KoinComponent

object LogoutManager : KoinComponent {

    /**
     * Koin's inject is lazy, so the repository and context are resolved from the root scope on
     * first use.
     */
    private val rootScope = getKoin()._scopeRegistry.rootScope
    private val authRepository: AuthRepository by rootScope.inject()
    private val context: Context by rootScope.inject()

    val logoutEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun doLogout() {
        authRepository.clearData()
        LoginManager.getInstance().logOut()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        mGoogleSignInClient.signOut()
        logoutEvent.postValue(true)
    }

}
