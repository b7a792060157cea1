/*
 * Loads a page of blocked profiles and lets the user unblock one, using an access token from
 * AuthRepository for each ApiRepository call. Every getBlockedList call returns its own StateFlow,
 * which starts as Loading and ends as Success or Failure. The total reported by the server is kept
 * in availableItemCount for the caller's paging logic.
 */
package app.alderex.ui.blocked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alderex.models.PublicSimpleProfile
import app.alderex.models.Resource
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class BlockedViewModel : ViewModel(), KoinComponent {

    private val apiRepository: ApiRepository by inject()
    private val authRepository: AuthRepository by inject()

    var blockedRequestList = arrayListOf<PublicSimpleProfile?>()
    var availableItemCount: Int = 0

    init {
        blockedRequestList.clear()
        getBlockedList()
    }

    fun getBlockedList(offset: Int = 0): StateFlow<Resource<List<PublicSimpleProfile>>> =
        MutableStateFlow<Resource<List<PublicSimpleProfile>>>(Resource.Loading()).also { state ->
            viewModelScope.launch {
                state.emit(Resource.Loading())
                try {
                    // Pages are fixed at 50 items, so offset 50 asks for the second page.
                    val response = apiRepository.getBlockedList(token = authRepository.getAccessToken() ?: "", limit = 50, offset = offset)
                    if (response.isSuccessful) {
                        response.body().also {
                            // A missing body or count leaves the total at 0.
                            availableItemCount = it?.count ?: 0
                            // A null body or null results still emits Success, with an empty list.
                            state.emit(Resource.Success(it?.results ?: arrayListOf()))
                        }
                    } else {
                        state.emit(Resource.Failure())
                    }
                } catch (e: Exception) {
                    // Any thrown exception becomes Failure, so collectors see a state rather than
                    // an error.
                    state.emit(Resource.Failure())
                    e.printStackTrace()
                }
            }
        }

    /**
     * The returned Job lets the caller wait for or cancel the request, but success or failure is
     * not reported back.
     */
    fun unblock(id: Int): Job = viewModelScope.launch {
        try {
            apiRepository.unblockProfile(authRepository.getAccessToken() ?: "", id).isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
