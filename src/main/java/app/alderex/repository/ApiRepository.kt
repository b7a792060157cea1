/*
 * Exposes each backend call the app makes as a suspend function that forwards to the shared
 * Retrofit service RetrofitInstance.api and returns the raw Retrofit Response, so callers check
 * status codes and error bodies themselves. Calls for a signed-in user take a bare access token
 * and send it as the value "Bearer <token>". Sign-up, verification, login, city lookup, password
 * reset, social sign-up and token refresh send only their arguments, with no token. The two
 * profile-writing methods first build a multipart form from the request body, adding text fields
 * and whichever photo files are present. The class holds no state of its own.
 */
package app.alderex.repository

import app.alderex.models.AccountRequestBody
import app.alderex.models.BlockedRequestResponse
import app.alderex.models.ChatItem
import app.alderex.models.ChatResponse
import app.alderex.models.CityList
import app.alderex.models.CountResponse
import app.alderex.models.FCMLogoutBody
import app.alderex.models.FCMTokenBody
import app.alderex.models.FacebookRequestBody
import app.alderex.models.GoogleRequestBody
import app.alderex.models.LikeResponse
import app.alderex.models.LikesResponse
import app.alderex.models.LoginRequestBody
import app.alderex.models.LoginResponse
import app.alderex.models.MessageRequestResponse
import app.alderex.models.MyProfileResponse
import app.alderex.models.Preference
import app.alderex.models.ProfileRequestBody
import app.alderex.models.PublicProfileResponse
import app.alderex.models.RefreshRequestBody
import app.alderex.models.RefreshResponse
import app.alderex.models.ReportRequestBody
import app.alderex.models.ResetPasswordBody
import app.alderex.models.RosterItem
import app.alderex.models.SearchProfileItem
import app.alderex.models.SendMessageBody
import app.alderex.models.UpdateProfileRequestBody
import app.alderex.models.VerifyRequestBody
import app.alderex.models.VerifyResponse
import app.alderex.network.RetrofitInstance

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.KoinComponent

import retrofit2.Response

/**
 * Implements KoinComponent but declares no fields. Every method except completeProfile and
 * updateProfile is a single pass-through call.
 */
class ApiRepository : KoinComponent {
    // Authentication and Account Management

    suspend fun signUpAccount(account: AccountRequestBody): Response<Void> {
        // The Response<Void> carries no body, so callers learn the outcome only from the status
        // code and error body.
        return RetrofitInstance.api.accountSignUp(account)
    }

    suspend fun verifyAccount(verifyBody: VerifyRequestBody): Response<VerifyResponse> {
        return RetrofitInstance.api.verifyAccount(verifyBody)
    }

    suspend fun login(loginBody: LoginRequestBody): Response<LoginResponse> {
        return RetrofitInstance.api.login(loginBody)
    }

    /**
     * Both strings go to the service unchanged. Nothing here trims them or rejects an empty name.
     */
    suspend fun getCityList(country: String, name: String): Response<CityList> {
        return RetrofitInstance.api.getCityList(country, name)
    }

    suspend fun resetPassword(body: ResetPasswordBody): Response<Void> {
        return RetrofitInstance.api.resetPassword(body)
    }

    suspend fun googleSignUp(body: GoogleRequestBody): Response<VerifyResponse> {
        return RetrofitInstance.api.googleSignUp(body)
    }

    suspend fun facebookSignUp(body: FacebookRequestBody): Response<VerifyResponse> {
        return RetrofitInstance.api.facebookSignUp(body)
    }

    suspend fun deleteAccount(token: String): Response<Void> {
        // The token must be passed without a prefix, because this method adds one. Passing "Bearer
        // abc" would send "Bearer Bearer abc".
        return RetrofitInstance.api.deleteAccount("Bearer $token")
    }

    suspend fun reportProfile(
        token: String,
        id: Int,
        body: ReportRequestBody
    ): Response<Void> {
        // id names the profile being reported, and body is forwarded as is.
        return RetrofitInstance.api.reportProfile("Bearer $token", id, body)
    }

    suspend fun updatePreferences(token: String, preferences: Preference): Response<Void> {
        return RetrofitInstance.api.updatePreferences("Bearer $token", preferences)
    }

    // Authenticated Profile Management
    suspend fun refreshToken(body: RefreshRequestBody): Response<RefreshResponse> {
        // Takes only the body and builds no Authorization value, unlike the methods that take a
        // token.
        return RetrofitInstance.api.refreshToken(body)
    }

    suspend fun completeProfile(
        profileRequestBody: ProfileRequestBody,
        accessToken: String
    ): Response<Any> {
        // Every text field is added each time. A null value becomes an empty string, so a missing
        // sex is sent as sex="" rather than left out. description has no fallback, because
        // addFormDataPart needs a non-null String.
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sex", profileRequestBody.sex ?: "")
            .addFormDataPart("description", profileRequestBody.description)
            .addFormDataPart("height", profileRequestBody.height ?: "")
            .addFormDataPart("birth_city", profileRequestBody.birth_city ?: "")
            .addFormDataPart("birth_country", profileRequestBody.birth_country ?: "")
            .addFormDataPart("birth_datetime", profileRequestBody.birth_datetime ?: "")
            .addFormDataPart("birth_timezone", profileRequestBody.birth_timezone ?: "")
            .addFormDataPart("preference_start_age", profileRequestBody.preference_start_age ?: "")
            .addFormDataPart("preference_end_age", profileRequestBody.preference_end_age ?: "")
            .addFormDataPart(
                "preference_max_distance",
                profileRequestBody.preference_max_distance ?: ""
            )
            .addFormDataPart("preference_searchable", profileRequestBody.preference_searchable ?: "")
            .addFormDataPart("preference_sex", profileRequestBody.preference_sex ?: "")
            .addFormDataPart(
                "current_location_city",
                profileRequestBody.current_location_city ?: ""
            )
            .addFormDataPart(
                "current_location_country",
                profileRequestBody.current_location_country ?: ""
            )

        // Add photos if they exist
        profileRequestBody.profile_photo_default?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_default",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        // Each photo part is added only when its file is non-null, so an unset photo is left out
        // of the form rather than sent empty. The part's filename is the file's own name, and its
        // content type is MultipartBody.FORM.
        profileRequestBody.profile_photo_1?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_1",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        profileRequestBody.profile_photo_2?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_2",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        profileRequestBody.profile_photo_3?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_3",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        profileRequestBody.profile_photo_4?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_4",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }

        // Build runs only after all optional photo parts are added, because parts added after
        // build would not be in the body. This form always holds the text fields, so it is never
        // empty.
        val multipartBody = multipartBuilder.build()

        // Make the API call
        return RetrofitInstance.api.completeProfile("Bearer $accessToken", multipartBody)
    }

    suspend fun getMyProfile(token: String): Response<MyProfileResponse> {
        return RetrofitInstance.api.getMyProfile("Bearer $token")
    }

    suspend fun updateProfile(
        token: String,
        body: UpdateProfileRequestBody
    ): Response<Any> {
        // Unlike completeProfile, this form includes a field only when its value is non-null, so
        // the server receives just the fields being changed.
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Add basic profile fields only if they are not null
        body.description?.let {
            // A null description leaves the field out entirely. It is not sent as an empty string.
            multipartBuilder.addFormDataPart("description", it)
        }

        // Add photos safely if they exist
        body.default_photo?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_default",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        // The explicit null check inside let has the same effect as the ?.let used for the other
        // photos. The field default_photo is sent under the part name profile_photo_default.
        body.profile_photo_1.let { file ->
            if (file != null) {
                multipartBuilder.addFormDataPart(
                    "profile_photo_1",
                    file.name,
                    RequestBody.create(MultipartBody.FORM, file)
                )
            }
        }
        body.profile_photo_2?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_2",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        body.profile_photo_3?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_3",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }
        body.profile_photo_4?.let { file ->
            multipartBuilder.addFormDataPart(
                "profile_photo_4",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
        }

        // If description and every photo are null, no part has been added, and OkHttp's build
        // throws IllegalStateException. At least one field must be set before calling.
        val multipartBody = multipartBuilder.build()

        // The token gets the same Bearer prefix as in the other authenticated calls.
        return RetrofitInstance.api.updateProfile("Bearer $token", multipartBody)
    }


    // Chat Related
    suspend fun getChatRoster(token: String): Response<List<RosterItem>> {
        return RetrofitInstance.api.getChatRoster("Bearer $token")
    }

    suspend fun getChatMessages(
        token: String,
        profileId: Int,
        startingAfter: String?,
        startingBefore: String?
    ): Response<ChatResponse> {
        // startingAfter and startingBefore are nullable and are forwarded unchanged, null
        // included. This method does no paging of its own.
        return RetrofitInstance.api.getChatMessages("Bearer $token", profileId, startingAfter, startingBefore)
    }

    suspend fun getPublicProfile(
        token: String,
        id: Int,
    ): Response<PublicProfileResponse> {
        // id is the profile to fetch, and the token only authenticates the caller.
        return RetrofitInstance.api.getPublicProfile("Bearer $token", id)
    }

    suspend fun sendMessage(
        token: String,
        id: Int,
        body: SendMessageBody
    ): Response<ChatItem> {
        // Returns the sent message as a ChatItem, so the caller can show it without fetching the
        // list again.
        return RetrofitInstance.api.sendMessage("Bearer $token", id, body)
    }

    suspend fun getSearchProfiles(
        token: String,
    ): Response<ArrayList<Int>> {
        // Returns profile ids only, not profile data. The result is the same element type that
        // getProfiles takes.
        return RetrofitInstance.api.getSearchProfiles("Bearer $token")
    }

    suspend fun getProfiles(
        token: String,
        profileIds: List<Int>,
    ): Response<List<SearchProfileItem>> {
        // profileIds is forwarded as is. An empty list is not caught here and still makes a
        // request.
        return RetrofitInstance.api.getProfiles("Bearer $token", profileIds)
    }

    suspend fun getSearchProfilesFiltered(
        token: String,
        selectedSign: ArrayList<String>,
        selectedAscendant: ArrayList<String>,
        selectedMoon: ArrayList<String>,
        maxDistance: String
    ): Response<ArrayList<Int>> {
        // The three sign lists and maxDistance are passed in the same order the service expects.
        // Like getSearchProfiles, it returns only ids.
        return RetrofitInstance.api.getSearchProfilesFiltered(
            "Bearer $token", selectedSign, selectedAscendant, selectedMoon, maxDistance
        )
    }

    suspend fun getMyLikes(token: String, limit: Int, offset: Int): Response<LikesResponse> {
        // limit and offset give offset paging. For example, limit 20 with offset 40 asks for
        // entries after the first 40.
        return RetrofitInstance.api.getMyLikes("Bearer $token", limit, offset)
    }

    suspend fun getReceivedLikes(
        token: String,
        limit: Int,
        offset: Int
    ): Response<LikesResponse> {
        // Uses the same limit and offset paging as getMyLikes, but for likes other users sent to
        // this account.
        return RetrofitInstance.api.getReceivedLikes("Bearer $token", limit, offset)
    }

    suspend fun getMessageRequest(
        token: String,
        limit: Int,
        offset: Int
    ): Response<MessageRequestResponse> {
        // Pages message requests with the same limit and offset scheme.
        return RetrofitInstance.api.getMessageRequest("Bearer $token", limit, offset)
    }

    suspend fun getBlockedList(
        token: String,
        limit: Int,
        offset: Int
    ): Response<BlockedRequestResponse> {
        // Pages the blocked list with the same limit and offset scheme.
        return RetrofitInstance.api.getBlockedList("Bearer $token", limit, offset)
    }


    suspend fun sendMessageRequest(token: String, id: Int): Response<Void> {
        // Returns no body, so only the status code shows whether the request was sent.
        return RetrofitInstance.api.sendMessageRequest("Bearer $token", id)
    }

    suspend fun sendLike(token: String, id: Int): Response<LikeResponse> {
        // Unlike sendMessageRequest, this returns a LikeResponse body for the caller to read.
        return RetrofitInstance.api.sendLike("Bearer $token", id)
    }

    suspend fun resetReadCount(token: String, id: Int): Response<Any> {
        // The Response<Any> body is left untyped, so callers that read it must cast it themselves.
        return RetrofitInstance.api.resetReadCount("Bearer $token", id)
    }

    suspend fun deletePhoto(token: String, id: Int): Response<Void> {
        // id is forwarded as given, and the Void response carries no body.
        return RetrofitInstance.api.deletePhoto("Bearer $token", id)
    }

    suspend fun getMessageRequestsCount(token: String): Response<CountResponse> {
        // Returns a CountResponse, the same type getChatUnreadCount returns.
        return RetrofitInstance.api.getMessageRequestsCount("Bearer $token")
    }

    suspend fun getChatUnreadCount(token: String): Response<CountResponse> {
        return RetrofitInstance.api.getChatUnreadCount("Bearer $token")
    }

    suspend fun acceptRequest(token: String, id: Int): Response<Any> {
        // acceptRequest and declineRequest differ only in the service call. Both return an untyped
        // body.
        return RetrofitInstance.api.acceptRequest("Bearer $token", id)
    }

    suspend fun declineRequest(token: String, id: Int): Response<Any> {
        return RetrofitInstance.api.declineRequest("Bearer $token", id)
    }

    suspend fun unblockProfile(token: String, id: Int): Response<Any> {
        // unblockProfile and blockProfile mirror each other and take the target profile's id.
        return RetrofitInstance.api.unblockProfile("Bearer $token", id)
    }

    suspend fun blockProfile(token: String, id: Int): Response<Any> {
        return RetrofitInstance.api.blockProfile("Bearer $token", id)
    }

    suspend fun postFCMToken(access: String, body: FCMTokenBody): Response<Void> {
        // The parameter is named access, but it gets the same Bearer prefix as token does in the
        // other methods.
        return RetrofitInstance.api.postFCMToken("Bearer $access", body)
    }

    suspend fun logoutFCMToken(access: String, body: FCMLogoutBody): Response<Void> {
        // Uses the same access value and prefix as postFCMToken, with an FCMLogoutBody instead.
        return RetrofitInstance.api.logoutFCMToken("Bearer $access", body)
    }


}
