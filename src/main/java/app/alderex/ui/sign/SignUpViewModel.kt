/*
 * Runs the sign-up flow's network and token-storage calls, each started from its own coroutine in
 * viewModelScope, and reports the results through LiveData. Sign-up, verification, profile
 * completion and preference updates all post to the same isSuccessful event, so an observer has to
 * know which call it started. Sign-up and verify errors are parsed from the server's error body,
 * while profile and preference errors are sent as a generic message. Exceptions are only printed,
 * so observers get nothing when a call throws. The tokens returned by verification sit in fields
 * until the caller saves them with setAccessToken and setRefreshToken.
 */
package app.alderex.ui.sign

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.R
import app.alderex.models.AccountRequestBody
import app.alderex.models.CityList
import app.alderex.models.ErrorCode
import app.alderex.models.ErrorResponse
import app.alderex.models.FCMTokenBody
import app.alderex.models.FacebookRequestBody
import app.alderex.models.GoogleRequestBody
import app.alderex.models.Preference
import app.alderex.models.ProfileRequestBody
import app.alderex.models.VerifyRequestBody
import app.alderex.models.VerifyResponse
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import app.alderex.util.SingleLiveEvent

import com.google.gson.Gson

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class SignUpViewModel : ViewModel(), KoinComponent {
    private val apiRepository: ApiRepository by inject()
    private val authRepository: AuthRepository by inject()
    private val gson: Gson by inject()
    private val context: Context by inject()

    /**
     * One-shot event shared by signUpAccount, verifyAccount, completeProfile and
     * updatePreferences; only true is ever posted.
     */
    var isSuccessful = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    var cityList = MutableLiveData<CityList>()
    var socialSignUpResponse = MutableLiveData<VerifyResponse>()

    /**
     * Filled only by a successful verifyAccount, and left as an empty string when the body or the
     * field is null; nothing here writes them to AuthRepository.
     */
    var accessToken = ""
    var refreshToken = ""


    fun signUpAccount(account: AccountRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.signUpAccount(account)
            if (response.isSuccessful) {
                isSuccessful.postValue(true)
            } else {
                // The error body is read as JSON into ErrorResponse; if parsing throws, the catch
                // below swallows it and no error event is posted.
                val errorResponse: ErrorResponse =
                    gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                errorEvent.postValue(errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun verifyAccount(verifyBody: VerifyRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.verifyAccount(verifyBody)
            if (response.isSuccessful) {
                isSuccessful.postValue(true)
                // postValue delivers later on the main thread, so when this coroutine runs on the
                // main thread the two tokens below are assigned before observers of isSuccessful
                // run.
                accessToken = response.body()?.access ?: ""
                refreshToken = response.body()?.refresh ?: ""
            } else {
                val errorResponse: ErrorResponse =
                    gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                errorEvent.postValue(errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only successful responses update cityList, and a null body is posted as it is; failed
     * responses and exceptions leave the previous list in place.
     */
    fun getCityList(country: String, input: String) = viewModelScope.launch {
        try {
            val response = apiRepository.getCityList(country, input)
            if (response.isSuccessful) {
                cityList.postValue(response.body())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun completeProfile(profileRequestBody: ProfileRequestBody) = viewModelScope.launch {
        try {
            // The token is read from AuthRepository, not from the accessToken field set by
            // verifyAccount, and an empty string is sent when none is stored.
            val accessToken = authRepository.getAccessToken() ?: ""
            val response = apiRepository.completeProfile(profileRequestBody, accessToken)
            if (response.isSuccessful) {
                isSuccessful.postValue(true)
            } else {
                // Non-success responses are not parsed; the message comes from the error string
                // resource with ErrorCode.GENERIC.
                errorEvent.postValue(
                    ErrorResponse(
                        context.getString(R.string.error),
                        ErrorCode.GENERIC
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postFCMToken() = viewModelScope.launch {
        try {
            val fcmToken = authRepository.getFCMToken() ?: ""

            // The elvis above already makes fcmToken non-null, so this only skips the request when
            // the token is empty.
            if (!fcmToken.isNullOrEmpty()) {
                val accessToken = authRepository.getAccessToken() ?: ""

                val fcmTokenBody = FCMTokenBody(
                    token = fcmToken,
                    platform = "android"
                )
                // The response is ignored, so a failed registration is never reported.
                apiRepository.postFCMToken(accessToken, fcmTokenBody)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePreferences(preference: Preference) = viewModelScope.launch {
        try {
            val accessToken = authRepository.getAccessToken() ?: ""
            val response = apiRepository.updatePreferences(accessToken, preference)
            if (response.isSuccessful) {
                isSuccessful.postValue(true)
            } else {
                errorEvent.postValue(
                    ErrorResponse(
                        context.getString(R.string.error),
                        ErrorCode.GENERIC
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Facebook and Google sign-up share socialSignUpResponse; a failed response posts nothing to
     * it or to errorEvent.
     */
    fun facebookSignUp(body: FacebookRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.facebookSignUp(body)
            if (response.isSuccessful) {
                socialSignUpResponse.postValue(response.body())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun googleSignUp(body: GoogleRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.googleSignUp(body)
            if (response.isSuccessful) {
                socialSignUpResponse.postValue(response.body())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each setter returns the launched Job, so the write finishes asynchronously unless the caller
     * joins it.
     */
    fun setAccessToken(token: String) = viewModelScope.launch {
        authRepository.setAccessToken(token)
    }

    fun setRefreshToken(token: String) = viewModelScope.launch {
        authRepository.setRefreshToken(token)
    }

    fun setCompletedSignup(completed: Boolean) = viewModelScope.launch {
        authRepository.setCompletedSignup(completed)
    }
}
