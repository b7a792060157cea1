/*
 * Runs the login screen's network calls in viewModelScope coroutines and exposes their results to
 * the UI through LiveData. Password login posts the response to loginResponse and keeps its tokens
 * in memory. setAccessToken, setRefreshToken and setCompletedSignup write through AuthRepository,
 * so a caller must invoke them to persist anything. Facebook and Google sign-ups share
 * socialSignUpResponse, and only password login reports failures through errorEvent.
 */
package app.alderex.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.ErrorResponse
import app.alderex.models.FCMTokenBody
import app.alderex.models.FacebookRequestBody
import app.alderex.models.GoogleRequestBody
import app.alderex.models.LoginRequestBody
import app.alderex.models.LoginResponse
import app.alderex.models.VerifyResponse
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import app.alderex.util.SingleLiveEvent

import com.google.gson.Gson

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class LoginViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, not at construction.
     */
    private val apiRepository: ApiRepository by inject()
    private val authRepository: AuthRepository by inject()
    private val gson: Gson by inject()

    var loginResponse = MutableLiveData<LoginResponse>()
    var socialSignUpResponse = MutableLiveData<VerifyResponse>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    /**
     * Filled only by a successful login with a body; stays empty otherwise and is not persisted
     * here.
     */
    var accessToken = ""
    var refreshToken = ""

    fun login(loginRequestBody: LoginRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.login(loginRequestBody)
            if (response.isSuccessful) {
                // A successful response with a null body posts nothing and raises no error.
                response.body()?.let {
                    loginResponse.postValue(it)
                    accessToken = it.access
                    refreshToken = it.refresh
                }
            } else {
                // Server error bodies are parsed as JSON into ErrorResponse; if parsing throws,
                // the catch below posts GENERIC instead.
                errorEvent.postValue(
                    gson.fromJson(
                        response.errorBody()?.charStream(),
                        ErrorResponse::class.java
                    )
                )

            }
        } catch (e: Exception) {
            errorEvent.postValue(ErrorResponse.GENERIC)
            e.printStackTrace()
        }
    }

    fun postFCMToken(access: String) = viewModelScope.launch {
        try {
            // A null token becomes empty so the upload is skipped; any failure is only logged.
            val fcmToken = authRepository.getFCMToken() ?: ""
            if (fcmToken.isNotEmpty())
                apiRepository.postFCMToken(access, FCMTokenBody(fcmToken, "android"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun facebookSignUp(body: FacebookRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.facebookSignUp(body)
            // Failed responses and exceptions leave socialSignUpResponse untouched and post no
            // errorEvent.
            if (response.isSuccessful) socialSignUpResponse.postValue(response.body())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun googleSignUp(body: GoogleRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.googleSignUp(body)
            if (response.isSuccessful) socialSignUpResponse.postValue(response.body())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each setter returns the launched Job, and the write completes asynchronously.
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
