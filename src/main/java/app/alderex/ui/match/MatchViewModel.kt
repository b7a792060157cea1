/*
 * Loads two profiles once per view model: the signed-in user's, and the one with the given id.
 * init starts both requests. Each result is posted only when the response is successful, and each
 * loading flag turns false once its own request ends.
 */
package app.alderex.ui.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.MyProfileResponse
import app.alderex.models.PublicProfileResponse
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class MatchViewModel(val id: Int) : ViewModel(), KoinComponent {
    private val apiRepository: ApiRepository by inject()
    private val authRepository: AuthRepository by inject()

    var isLoadingMatchProfile = MutableLiveData(true)
    var isLoadingMyProfile = MutableLiveData(true)

    val matchResponse = MutableLiveData<PublicProfileResponse>()
    val myResponse = MutableLiveData<MyProfileResponse>()

    init {
        getMyProfile()
        getPublicProfile()
    }

    private fun getPublicProfile() = viewModelScope.launch {
        try {
            val response = apiRepository.getPublicProfile(authRepository.getAccessToken() ?: "", id)
            // On an unsuccessful response nothing is posted, so the fragment's observer never runs
            // and that photo stays empty.
            if (response.isSuccessful) matchResponse.postValue(response.body())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after a caught exception as well, so the flag clears even when no profile arrives.
        isLoadingMatchProfile.postValue(false)
    }

    private fun getMyProfile() = viewModelScope.launch {
        try {
            val response = apiRepository.getMyProfile(authRepository.getAccessToken() ?: "")
            if (response.isSuccessful)  myResponse.postValue(response.body())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isLoadingMyProfile.postValue(false)
    }
}
