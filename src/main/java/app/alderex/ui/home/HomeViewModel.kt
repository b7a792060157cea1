/*
 * Loads pages of search profiles for the home screen and sends like, message-request, block and
 * report calls for them. The two search methods first fetch a full list of profile ids, but only
 * when asked for offset 0. They then fetch details for one slice of those ids. Each search call
 * returns a new StateFlow that its coroutine fills in. The LiveData flags and SingleLiveEvents
 * carry loading state, errors and action results to observers. Because profileIdsList is shared, a
 * call with offset above 0 pages through whatever list the last offset-0 call stored.
 */
package app.alderex.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.ErrorResponse
import app.alderex.models.LikeResponse
import app.alderex.models.ReportRequestBody
import app.alderex.models.Resource
import app.alderex.models.SearchProfileItem
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import app.alderex.util.NotificationHelper
import app.alderex.util.SingleLiveEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeViewModel : ViewModel(), KoinComponent {

    /**
     * Both repositories are resolved lazily through Koin on first access, so they must be
     * registered in the Koin graph before any method here runs.
     */
    private val apiRepository: ApiRepository by inject()

    private val authRepository: AuthRepository by inject()

    /**
     * Starts true so observers see a loading state before the first search. Every update uses
     * postValue because the writes happen inside coroutines.
     */
    var isLoading = MutableLiveData<Boolean>(true)

    var isEmptyDeck = MutableLiveData<Boolean>(false)

    var isSearchableDisabled = MutableLiveData<Boolean>(false)

    var isMatch: SingleLiveEvent<LikeResponse> = SingleLiveEvent()

    var blockResult: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var reportResult: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val errorEvent: SingleLiveEvent<ErrorResponse> = SingleLiveEvent()

    var profileList: ArrayList<SearchProfileItem?> = ArrayList()

    /**
     * Ids from the latest successful id query; later pages are slices of this list.
     */
    var profileIdsList: ArrayList<Int> = ArrayList()

    /**
     * Page size: each search requests details for at most this many ids.
     */
    var profileListLimit = 20

    /**
     * A placeholder Job lets stopSearch run before any search has started. Each search call
     * overwrites it, so only the most recent search can be stopped.
     */
    var searchJob: Job = Job()

    val messageRequestResponse = SingleLiveEvent<Boolean>()

    /**
     * The StateFlow is returned at once, before any network work. Callers must collect the
     * instance returned by this call, since every call makes a fresh one.
     */
    fun getSearchProfiles(offset: Int = 0): StateFlow<Resource<List<SearchProfileItem>>> {
        this.isLoading.postValue(true)
        val stateFlow = MutableStateFlow<Resource<List<SearchProfileItem>>>(Resource.Loading())
        searchJob = viewModelScope.launch {
            stateFlow.emit(Resource.Loading())
            try {
                // The id list is fetched only for the first page; later pages slice the cached ids.
                if (offset == 0) {
                    val searchIdsResponse = apiRepository.getSearchProfiles(authRepository.getAccessToken().orEmpty())
                    // If the id request fails, profileIdsList keeps its previous contents and the
                    // detail fetch below reuses them.
                    if (searchIdsResponse.isSuccessful) {
                        profileIdsList = searchIdsResponse.body() ?: ArrayList()
                    }
                }

                // Clamps the slice end to the list size. For example, with 45 ids and offset 40,
                // 40 + 20 = 60 exceeds 45, so the slice is 40 until 45 and yields 5 ids. An offset
                // beyond the size makes subList throw, and the catch below reports Failure.
                val limit = if (offset + profileListLimit > profileIdsList.size) profileIdsList.size else (offset + profileListLimit)
                val searchResponse = apiRepository.getProfiles(authRepository.getAccessToken().orEmpty(), profileIdsList.subList(offset, limit))
                if (searchResponse.isSuccessful) {
                    isLoading.postValue(false)
                    isSearchableDisabled.postValue(false)
                    stateFlow.emit(Resource.Success(searchResponse.body() ?: ArrayList()))
                } else {
                    // The server's error body is parsed with Gson and sent to observers through
                    // errorEvent.
                    val error: ErrorResponse = NotificationHelper.gson.fromJson(searchResponse.errorBody()?.charStream(), ErrorResponse::class.java)
                    errorEvent.postValue(error)
                    isLoading.postValue(false)
                    stateFlow.emit(Resource.Failure())
                }
            } catch (e: Exception) {
                isLoading.postValue(false)
                stateFlow.emit(Resource.Failure())
                e.printStackTrace()
            }
        }
        return stateFlow
    }

    /**
     * Cancels the stored search job and waits for it to finish, inside a new coroutine.
     */
    fun stopSearch() = viewModelScope.launch { searchJob.cancelAndJoin() }

    /**
     * Works like getSearchProfiles, except that the offset-0 id query sends the sign, ascendant,
     * moon and distance filters. Later pages ignore these arguments and slice the stored ids.
     */
    fun getSearchProfileFiltered(
        selectedSign: ArrayList<String>,
        selectedAscendant: ArrayList<String>,
        selectedMoon: ArrayList<String>,
        maxDistance: String,
        offset: Int
    ): StateFlow<Resource<List<SearchProfileItem>>> {
        this.isLoading.postValue(true)
        val stateFlow = MutableStateFlow<Resource<List<SearchProfileItem>>>(Resource.Loading())
        searchJob = viewModelScope.launch {
            stateFlow.emit(Resource.Loading())
            try {
                // The id list is fetched only for the first page; later pages slice the cached ids.
                if (offset == 0) {
                    val searchIdsResponse = apiRepository.getSearchProfilesFiltered(authRepository.getAccessToken().orEmpty(), selectedSign, selectedAscendant, selectedMoon, maxDistance)
                    if (searchIdsResponse.isSuccessful) {
                        profileIdsList = searchIdsResponse.body() ?: ArrayList()
                    }
                }

                val limit = if (offset + profileListLimit > profileIdsList.size) profileIdsList.size else (offset + profileListLimit)
                val searchResponse = apiRepository.getProfiles(authRepository.getAccessToken().orEmpty(), profileIdsList.subList(offset, limit))
                if (searchResponse.isSuccessful) {
                    isLoading.postValue(false)
                    isSearchableDisabled.postValue(false)
                    stateFlow.emit(Resource.Success(searchResponse.body() ?: ArrayList()))
                } else {
                    val error: ErrorResponse = NotificationHelper.gson.fromJson(searchResponse.errorBody()?.charStream(), ErrorResponse::class.java)
                    errorEvent.postValue(error)
                    isLoading.postValue(false)
                    stateFlow.emit(Resource.Failure())
                }
            } catch (e: Exception) {
                isLoading.postValue(false)
                stateFlow.emit(Resource.Failure())
                e.printStackTrace()
            }
        }
        return stateFlow
    }

    fun sendMessageRequest(id: Int?) = viewModelScope.launch {
        // A null id returns without any request or event.
        id ?: return@launch
        try {
            val response = apiRepository.sendMessageRequest(authRepository.getAccessToken().orEmpty(), id)
            if (response.isSuccessful) {
                messageRequestResponse.postValue(true)
            } else {
                val error: ErrorResponse = NotificationHelper.gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                errorEvent.postValue(error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendLike(id: Int?) = viewModelScope.launch {
        id ?: return@launch
        try {
            val response = apiRepository.sendLike(authRepository.getAccessToken().orEmpty(), id)
            // Posts only when the like produced a match. A like without a match, or a failed like,
            // sends no event.
            if (response.isSuccessful && response.body()?.isMatch == true) isMatch.postValue(response.body())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun block(profileId: Int) = viewModelScope.launch {
        try {
            val response = apiRepository.blockProfile(authRepository.getAccessToken().orEmpty(), profileId)
            // Only success is reported; a failed block posts nothing, so blockResult never carries
            // false.
            if (response.isSuccessful) blockResult.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun report(profileId: Int, body: ReportRequestBody) = viewModelScope.launch {
        try {
            val response = apiRepository.reportProfile(authRepository.getAccessToken().orEmpty(), profileId, body)
            // As with block, only a successful report posts a value.
            if (response.isSuccessful) reportResult.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
