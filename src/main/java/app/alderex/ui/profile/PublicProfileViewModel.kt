/*
 * Runs the public-profile screen's API calls through ApiRepository, each in its own coroutine in
 * viewModelScope, and reports results to observers through LiveData fields. Each method takes the
 * caller's token, awaits the repository response and posts an outcome only where the branch for
 * that outcome does so; exceptions are caught and printed. isLoading starts true and only
 * getPublicProfile's failure branches set it to false.
 */
package app.alderex.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alderex.models.ErrorResponse
import app.alderex.models.PublicProfileResponse
import app.alderex.models.ReportRequestBody
import app.alderex.repository.ApiRepository
import app.alderex.util.SingleLiveEvent
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class PublicProfileViewModel: ViewModel(), KoinComponent {

    /**
     * Both dependencies are resolved lazily from Koin's root scope, so the first call that needs
     * one performs the lookup.
     */
    private val rootScope: Scope = getKoin()._scopeRegistry.rootScope
    private val apiRepository: ApiRepository by lazy { rootScope.get() }
    private val gson: Gson by lazy { rootScope.get() }

    /**
     * Holds whatever body() returned on success, which can be null.
     */
    val response = MutableLiveData<PublicProfileResponse>()
    val messageRequestResponse = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    var blockResult = SingleLiveEvent<Boolean>()
    var reportResult = SingleLiveEvent<Boolean>()

    private val isLoading = MutableLiveData(true)

    fun isLoading() = isLoading

    fun getPublicProfile(token: String, id: Int) = viewModelScope.launch {

        try {
            val apiResponse = apiRepository.getPublicProfile(token, id)
            // A non-successful response posts no profile, so observers keep the previous one; it
            // only ends the loading.
            if (apiResponse.isSuccessful) {
                response.postValue(apiResponse.body())
            } else {
                isLoading.postValue(false)
            }

        } catch (e: Exception) {

            // Network and parsing errors are only logged and end the loading; observers receive
            // no profile.
            isLoading.postValue(false)
            e.printStackTrace()
        }
    }

    fun sendMessageRequest(token: String, id: Int) = viewModelScope.launch {

        try {
            val apiResponse = apiRepository.sendMessageRequest(token, id)
            if (apiResponse.isSuccessful) {

                // Success posts only true; a failed request goes to errorEvent instead.
                messageRequestResponse.postValue(true)

            } else {
                // The server's error body is parsed into ErrorResponse; if parsing throws, the
                // catch below takes it and nothing is posted.
                val errorResponse: ErrorResponse =
                    gson.fromJson(apiResponse.errorBody()?.charStream(), ErrorResponse::class.java)

                errorEvent.postValue(errorResponse)

            }

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    fun block(token: String,profileId: Int) = viewModelScope.launch {

        try {
            val apiResponse = apiRepository.blockProfile(token, profileId)
            // Observers only ever receive true here; a non-successful block posts nothing.
            if (apiResponse.isSuccessful) {
                blockResult.postValue(true)
            }

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    fun report(token: String,profileId: Int, body: ReportRequestBody) = viewModelScope.launch {

        try {
            val apiResponse = apiRepository.reportProfile(token, profileId, body)
            // As with block, a non-successful report leaves reportResult unchanged.
            if (apiResponse.isSuccessful) {
                reportResult.postValue(true)
            }

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }
}
