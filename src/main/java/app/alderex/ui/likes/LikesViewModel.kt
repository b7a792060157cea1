/*
 * Loads pages of liked profiles for a likes screen, choosing between own and received likes by
 * type. Each call to getLikes makes its own StateFlow that starts at Loading and later settles on
 * Success or Failure. The total item count from the server is stored on the view model, apart from
 * the flow.
 */
package app.alderex.ui.likes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alderex.models.LikesType
import app.alderex.models.PublicSimpleProfile
import app.alderex.models.Resource
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class LikesViewModel : ViewModel(), KoinComponent {

    private val apiRepository: ApiRepository by inject()
    private val authRepository: AuthRepository by inject()


    var isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Holds the total count from the last successful response body, and is set to 0 when that body
     * is null; failed calls leave it unchanged.
     */
    var availableItemCount: Int = 0
    val isMyLikeSelected = MutableLiveData(true)

    var likeList = arrayListOf<PublicSimpleProfile?>()

    /**
     * Returns at once, before the request runs, so collectors see Loading first. Each page asks
     * for 50 items from offset, so offset 0 and then offset 50 fetch items 0–49 and then 50–99.
     */
    fun getLikes(likesType: LikesType, offset: Int = 0): StateFlow<Resource<List<PublicSimpleProfile>>> {
        val resultSharedFlow = MutableStateFlow<Resource<List<PublicSimpleProfile>>>(Resource.Loading())

        viewModelScope.launch {
            resultSharedFlow.emit(Resource.Loading())
            try {
                val result = when(likesType) {
                    LikesType.MY_LIKES -> {
                        apiRepository.getMyLikes(authRepository.getAccessToken()?: "", limit = 50, offset = offset)
                    }
                    LikesType.RECEIVED_LIKES -> {
                        apiRepository.getReceivedLikes(authRepository.getAccessToken()?: "", limit = 50, offset = offset)
                    }
                }

                // A successful response emits Success; otherwise the flow emits Failure.
                if (result.isSuccessful) {
                    // A missing body still yields Success, with an empty list.
                    val data = result.body()
                    availableItemCount = data?.count ?: 0
                    resultSharedFlow.emit(Resource.Success(data = data?.results ?: arrayListOf()))
                } else {
                    resultSharedFlow.emit(Resource.Failure())
                }
            } catch (e: Exception) {
                // An exception from either repository call lands here, so isLoading is set to
                // false and Failure is emitted.
                isLoading.postValue(false)
                resultSharedFlow.emit(Resource.Failure())
                e.printStackTrace()
            }
        }

        return resultSharedFlow
    }

    /**
     * Defaults to own likes. getLikes takes its type as a parameter instead of reading this field.
     */
    var currentLikeType = LikesType.MY_LIKES

    /**
     * Empties only likeList; availableItemCount and currentLikeType keep their values.
     */
    fun clearLists() {
        likeList.clear()
    }
}
