/*
 * Sends a reset request for one address through the injected repository on viewModelScope and
 * publishes the outcome as a Boolean in LiveData, where false covers both a non-success response
 * and any thrown exception.
 */
package app.alderex.ui.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.ResetPasswordBody
import app.alderex.repository.ApiRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class ResetPasswordViewModel : ViewModel(), KoinComponent {

    private val successful = MutableLiveData<Boolean>()
    val apiRepository: ApiRepository by inject()

    /**
     * Returns the mutable LiveData itself, which the fragment observes.
     */
    fun isSuccessful() = successful

    fun resetPassword(email: String): Job = viewModelScope.launch {
        try {
            val response = apiRepository.resetPassword(ResetPasswordBody(email))

            if (response.isSuccessful) {
                // postValue queues the update for the main thread.
                successful.postValue(true)
            } else {
                successful.postValue(false)
            }
        } catch (throwable: Exception) {
            successful.postValue(false)
            throwable.printStackTrace()
        }
    }
}
