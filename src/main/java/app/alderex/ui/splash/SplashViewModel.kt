/*
 * Decides where the splash screen leads and renews the stored tokens. checkUserStatus reads the
 * tokens and signup flag from AuthRepository. It waits until the splash has shown for at least
 * three seconds, then posts LOGGED or NOT_LOGGED to splashResult. refreshToken sends the stored
 * refresh token through ApiRepository; on a successful reply with a body, it saves both new tokens
 * and signals onRefreshedToken.
 */
package app.alderex.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.RefreshRequestBody
import app.alderex.models.RefreshResponse
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Response

class SplashViewModel : ViewModel(), KoinComponent {
    companion object {
        private const val DELAY_SPLASH_MS: Long = 3000
    }

    private val authRepository: AuthRepository by inject()
    private val apiRepository: ApiRepository by inject()

    val onRefreshedToken = MutableLiveData<Boolean>()
    val splashResult = MutableLiveData<SplashResult>()

    /**
     * LOGGED needs both tokens present and isCompletedSignup exactly true, so a null signup flag
     * counts as not logged.
     */
    fun checkUserStatus() = viewModelScope.launch {
        val initialTime = System.currentTimeMillis()
        if (authRepository.getAccessToken() != null && authRepository.getRefreshToken() != null && authRepository.isCompletedSignup() == true)
            {
                delayIfNeeded(initialTime)
                splashResult.postValue(SplashResult.LOGGED)
            }
        else
            {
                delayIfNeeded(initialTime)
                splashResult.postValue(SplashResult.NOT_LOGGED)
            }
    }

    //Wait if necessary to ensure that splash screen is always visible
    private suspend fun delayIfNeeded(initialTime: Long){
        val timeElapsed = System.currentTimeMillis() - initialTime
        if (timeElapsed < DELAY_SPLASH_MS) {
            delay(DELAY_SPLASH_MS - timeElapsed)
        }
    }

    fun refreshToken() = viewModelScope.launch {
        // A missing refresh token is sent as an empty string and the call still goes out.
        val requestBody: RefreshRequestBody = RefreshRequestBody(authRepository.getRefreshToken() ?: "")
        try {
            val response: Response<RefreshResponse> = apiRepository.refreshToken(requestBody)
            if (response.isSuccessful) {
                val tokens = response.body()
                if (tokens != null) {
                    authRepository.setAccessToken(tokens.access)
                    authRepository.setRefreshToken(tokens.refresh)
                    onRefreshedToken.postValue(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
