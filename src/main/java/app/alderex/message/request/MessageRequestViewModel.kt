/*
 * Loads pages of message requests and sends accept or decline calls through injected repositories,
 * each in a coroutine tied to the ViewModel's lifetime. Every call first reads an access token
 * from the auth repository. getMessageRequest hands back a flow for the caller to collect and also
 * stores the server's total count.
 */
package app.alderex.message.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.MessageRequestResultResponse
import app.alderex.models.Resource
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class MessageRequestViewModel : ViewModel(), KoinComponent {

	private val apiRepository: ApiRepository by inject()
	private val authRepository: AuthRepository by inject()
	var messageRequestList: ArrayList<MessageRequestResultResponse?> = ArrayList()
	/**
	 * Set from the count of the latest successful page response, or 0 when the body or count is
	 * null; with overlapping loads, whichever finishes last wins. For example, offset 50 against a
	 * count of 120 returns items 50 to 99 and sets this to 120.
	 */
	var availableItemCount: Int = 0

	/**
	 * Each call returns a new flow that starts in Loading. A successful response emits Success;
	 * an error or exception emits Failure.
	 */
	fun getMessageRequest(offset: Int = 0): StateFlow<Resource<List<MessageRequestResultResponse>>> {
		val stateFlow = MutableStateFlow<Resource<List<MessageRequestResultResponse>>>(Resource.Loading())
		viewModelScope.launch {
			stateFlow.emit(Resource.Loading())
			try {
				val mAccessToken = authRepository.getAccessToken() ?: ""
				// Requests a page of 50 items starting at the given offset
				val response = apiRepository.getMessageRequest(mAccessToken, 50, offset)
				if (response.isSuccessful) {
					val mResponse = response.body()
					availableItemCount = mResponse?.count ?: 0
					stateFlow.emit(Resource.Success(mResponse?.results ?: ArrayList()))
				} else {
					stateFlow.emit(Resource.Failure())
				}
			} catch (e: Exception) {
				// Any exception, including one from reading the token, ends in Failure.
				stateFlow.emit(Resource.Failure())
				e.printStackTrace()
			}
		}
		return stateFlow
	}

	/**
	 * Returns the Job so the caller can wait on or cancel it; no result is reported back, and
	 * errors are only printed.
	 */
	fun acceptRequest(id: Int): Job = viewModelScope.launch {
		try {
			val mAccessToken = authRepository.getAccessToken() ?: ""
			val response = apiRepository.acceptRequest(mAccessToken, id)
			if (response.isSuccessful) {
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Like acceptRequest, the outcome is not exposed beyond the returned Job.
	 */
	fun declineRequest(id: Int): Job = viewModelScope.launch {
		try {
			val mAccessToken = authRepository.getAccessToken() ?: ""
			val response = apiRepository.declineRequest(mAccessToken, id)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

}
