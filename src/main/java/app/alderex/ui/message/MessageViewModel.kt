/*
 * Backs the chat screens: each request reads the access token from AuthRepository (an empty string
 * when none), calls ApiRepository inside viewModelScope and posts the result into a LiveData or
 * SingleLiveEvent field the screen observes. Only the roster call also hands back its own
 * StateFlow and drives isLoading and errorEvent; every other call prints exceptions and posts
 * nothing when the request fails. The last two methods pass the open conversation's profile id to
 * ChatRepository or clear its data.
 */
package app.alderex.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alderex.models.ChatItem
import app.alderex.models.ErrorResponse
import app.alderex.models.PublicProfileResponse
import app.alderex.models.ReportRequestBody
import app.alderex.models.Resource
import app.alderex.models.RosterItem
import app.alderex.models.SendMessageBody
import app.alderex.repository.ApiRepository
import app.alderex.repository.AuthRepository
import app.alderex.repository.ChatRepository
import app.alderex.util.NotificationHelper
import app.alderex.util.SingleLiveEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class MessageViewModel : ViewModel(), KoinComponent {

    val apiRepository: ApiRepository by inject()
    val authRepository: AuthRepository by inject()
    val chatRepository: ChatRepository by inject()
    var rosterItemList = ArrayList<RosterItem?>()
    var messageList = ArrayList<ChatItem>()
    var messageListData = MutableLiveData<ArrayList<ChatItem>>()

    /**
     * blockResult and reportResult are only ever posted true, and only after a successful
     * response, so a failed block or report produces no event at all.
     */
    var blockResult = SingleLiveEvent<Boolean>()
    var reportResult = SingleLiveEvent<Boolean>()
    var messageSent = SingleLiveEvent<ChatItem>()
    val errorEvent: SingleLiveEvent<ErrorResponse> = SingleLiveEvent()
    var isSearchableDisabled = MutableLiveData(false)
    var isEmptyChatRoster = MutableLiveData(false)
    var publicProfile = MutableLiveData<PublicProfileResponse>()
    var messageRequestsCount = MutableLiveData<Int>()
    var isLoading = MutableLiveData<Boolean>()



    var startNotifyIndex = 0
    /**
     * Each call builds a fresh StateFlow, so a caller must collect the one returned; it starts in
     * Loading, and isLoading is posted true before the coroutine starts.
     */
    fun getChatRoster(): StateFlow<Resource<List<RosterItem>>> {
        isLoading.postValue(true)
        val roster = MutableStateFlow<Resource<List<RosterItem>>>(Resource.Loading())
        viewModelScope.launch {
            roster.emit(Resource.Loading())
            try {
                // With no token the request still goes out with an empty string, and a rejection
                // from the server lands in the else branch below.
                val token = authRepository.getAccessToken() ?: ""
                val result = apiRepository.getChatRoster(token)
                if(result.isSuccessful) {
                    val item = result.body()
                    isSearchableDisabled.postValue(false)
                    isLoading.postValue(false)
                    // A null body becomes an empty list, so Success never carries null.
                    roster.emit(Resource.Success(item ?: ArrayList()))
                }else{
                    // The error body is parsed into ErrorResponse with Gson; if that parsing
                    // throws, the catch below still emits Failure but no errorEvent is posted.
                    val error: ErrorResponse = NotificationHelper.gson.fromJson(result.errorBody()?.charStream(), ErrorResponse::class.java)
                    errorEvent.postValue(error)
                    isLoading.postValue(false)
                    roster.emit(Resource.Failure())
                }
            } catch (exception: Exception) {
                isLoading.postValue(false)
                roster.emit(Resource.Failure())
                exception.printStackTrace()
            }
        }
        return roster
    }

    fun getPublicProfile(id: Int) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            val result = apiRepository.getPublicProfile(token, id)
            if (result.isSuccessful) {
                publicProfile.postValue(result.body())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun getMessageRequestsCount() = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            val result = apiRepository.getMessageRequestsCount(token)
            if (result.isSuccessful) {
                val response = result.body()
                // A successful response with a null body posts null as the count.
                messageRequestsCount.postValue(response?.count)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * startingAfter and startingBefore are passed to the API unchanged as paging cursors; leaving
     * both null sends neither.
     */
    fun getChatMessages(
        profileId: Int,
        startingAfter: String? = null,
        startingBefore: String? = null
    ) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            val result = apiRepository.getChatMessages(token,profileId,startingAfter,startingBefore)
            if (result.isSuccessful) {
                val response = result.body()
                // Each successful fetch replaces messageListData with just this page, an empty
                // list when results are missing, so appending pages is left to the observer.
                messageListData.postValue(
                    (response?.results ?: arrayListOf()) as ArrayList<ChatItem>
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendMessage(
        profileId: Int,
        text: String
    ) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            val body = SendMessageBody(text)
            val result = apiRepository.sendMessage(token,profileId,body)
            if (result.isSuccessful) {
                // messageSent carries the ChatItem returned by the server, not one built from the
                // text sent.
                messageSent.postValue(result.body())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetReadCount(
        profileId: Int
    ) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            // The response is ignored, so a failed reset is silent.
            apiRepository.resetReadCount(token,profileId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun block(
        profileId: Int
    ) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            val result = apiRepository.blockProfile(token,profileId)
            if (result.isSuccessful) {
                blockResult.postValue(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun report(
        profileId: Int,
        body: ReportRequestBody
    ) = viewModelScope.launch {
        try {
            val token = authRepository.getAccessToken() ?: ""
            val result = apiRepository.reportProfile(token,profileId,body)
            if (result.isSuccessful) {
                reportResult.postValue(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ChatRepository keeps this id until clearCurrentChatProfileId clears its data.
     */
    fun setCurrentChatProfileId(id:Int){
        chatRepository.setCurrentChatProfileId(id)
    }

    fun clearCurrentChatProfileId(){
        chatRepository.clearData()
    }

}
