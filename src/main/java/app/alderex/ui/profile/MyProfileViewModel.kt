/*
 * Loads the signed-in user's profile when the view model is created and offers profile update,
 * account deletion, photo deletion and logout, each launched as a coroutine in viewModelScope.
 * Every call reads the access token from AuthRepository when it runs and sends an empty string if
 * there is none. Results reach the UI only through the LiveData and SingleLiveEvent fields, which
 * are posted on success. Exceptions are printed, and unsuccessful responses post nothing.
 */
package app.alderex.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alderex.models.FCMLogoutBody
import app.alderex.models.MyProfileResponse
import app.alderex.models.UpdateProfileRequestBody
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import app.alderex.util.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyProfileViewModel : ViewModel(), KoinComponent {
    private val apiRepository: ApiRepository by inject()
    private val authRepository: AuthRepository by inject()

    val response = MutableLiveData<MyProfileResponse>()
    val successfulUpdate = SingleLiveEvent<Boolean>()
    val isLoading = MutableLiveData(true)
    val accountDeleted = SingleLiveEvent<Boolean>()
    var isEditMode = MutableLiveData(false)
    var canLogout = MutableLiveData(false)

    /**
     * Runs once per instance, so each new view model fetches the profile again before any action
     * method is called.
     */
    init {
        val token = authRepository.getAccessToken()
        getMyProfile(token ?: "")
    }

    /**
     * The response field changes only when the request succeeds, so observers keep the previous
     * value after a failure.
     */
    private fun getMyProfile(token: String) = viewModelScope.launch {
        try {
            val profileResponse = apiRepository.getMyProfile(token)
            if (profileResponse.isSuccessful) {
                response.postValue(profileResponse.body())
            }
        } catch (exception: Exception) {
            isLoading.postValue(false)
            exception.printStackTrace()
        }
    }

    fun updateProfile(body: UpdateProfileRequestBody) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken()
            val updateResponse = apiRepository.updateProfile(token ?: "", body)
            if (updateResponse.isSuccessful) {
                successfulUpdate.postValue(true)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun deleteAccount() = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken()
            val deleteResponse = apiRepository.deleteAccount(token ?: "")
            if (deleteResponse.isSuccessful) {
                accountDeleted.postValue(true)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun deletePhoto(id: Int) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken()
            // The result is discarded, so no event is posted and the profile is not reloaded after
            // a photo is deleted.
            apiRepository.deletePhoto(token ?: "", id)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun logout() = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken()
            // A missing FCM token is sent as an empty string rather than skipping the request.
            val body = FCMLogoutBody(authRepository.getFCMToken() ?: "")
            val fcmTokenResponse = apiRepository.logoutFCMToken(token ?: "", body)
            if (fcmTokenResponse.isSuccessful) {
                // canLogout becomes true only after the server accepts this request, and nothing
                // local is cleared here.
                canLogout.postValue(true)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
