/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions; RetrofitInstance.api
 * supplies the implementation, and Gson converts model bodies to and from JSON. Every call returns
 * retrofit2.Response, so HTTP error codes come back as values for the caller to check, while
 * transport failures throw. Authenticated calls take the whole Authorization header value from the
 * caller, and ResponseCodeInterceptor treats a 401 whose request header starts with "Bearer" as a
 * reason to log out. Paths are relative, resolved against the base URL, and sent exactly as
 * written, trailing slash or not.
 */
package app.alderex.network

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
import app.alderex.models.PublicProfileResponse
import app.alderex.models.RefreshRequestBody
import app.alderex.models.RefreshResponse
import app.alderex.models.ReportRequestBody
import app.alderex.models.ResetPasswordBody
import app.alderex.models.RosterItem
import app.alderex.models.SearchProfileItem
import app.alderex.models.SendMessageBody
import app.alderex.models.VerifyRequestBody
import app.alderex.models.VerifyResponse
import app.alderex.models.VerifyTokenId

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @POST("account/sign-up/google/")
    suspend fun googleSignUp(
        @Body googleRequestBody: GoogleRequestBody
    ): Response<VerifyResponse>

    /**
     * Response<Any> leaves the body untyped, so Gson parses it into generic maps, lists or
     * primitives; no Authorization header is sent.
     */
    @POST("validate-token")
    suspend fun googleVerify(
        @Body verifyTokenId: VerifyTokenId
    ): Response<Any>

    @POST("account/sign-up/facebook/")
    suspend fun facebookSignUp(
        @Body facebookRequestBody: FacebookRequestBody
    ): Response<VerifyResponse>

    /**
     * Returns no body (Void), so success is read only from the status code, and unlike the social
     * sign-ups this call yields no tokens.
     */
    @POST("account/sign-up/")
    suspend fun accountSignUp(
        @Body accountSignUpBody: AccountRequestBody
    ): Response<Void>

    @POST("account/sign-up/verify/")
    suspend fun verifyAccount(
        @Body verifyRequestBody: VerifyRequestBody
    ): Response<VerifyResponse>

    @POST("account/token/")
    suspend fun login(
        @Body loginRequestBody: LoginRequestBody
    ): Response<LoginResponse>

    /**
     * Takes a prebuilt okhttp3 RequestBody that Retrofit sends unconverted, so the caller sets the
     * encoding and content type; updateProfile works the same way.
     */
    @POST("profile/me/complete")
    suspend fun completeProfile(
        @Header("Authorization") token: String,
        @Body completeProfileRequest: RequestBody
    ): Response<Any>


    @POST("account/reset-password/")
    suspend fun resetPassword(
        @Body resetPasswordBody: ResetPasswordBody
    ): Response<Void>

    /**
     * Carries the refresh token in the body and sends no Authorization header.
     */
    @POST("account/token/refresh/")
    suspend fun refreshToken(
        @Body refreshRequestBody: RefreshRequestBody
    ): Response<RefreshResponse>

    @GET("profile/me")
    suspend fun getMyProfile(
        @Header("Authorization") token: String
    ): Response<MyProfileResponse>

    @PUT("profile/me")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Body profileBody: RequestBody
    ): Response<Any>

    @PUT("profile/me/preferences/")
    suspend fun updatePreferences(
        @Header("Authorization") token: String,
        @Body preferenceBody: Preference
    ): Response<Void>

    /**
     * Unauthenticated lookup; both query values are non-null and always sent.
     */
    @GET("geography/city/")
    suspend fun getCityList(
        @Query("country") country: String,
        @Query("name") name: String
    ): Response<CityList>


    /**
     * Search yields only profile ids; details for those ids are fetched separately through
     * getProfiles.
     */
    @GET("search/")
    suspend fun getSearchProfiles(
        @Header("Authorization") token: String
    ): Response<ArrayList<Int>>

    /**
     * Each list element becomes its own repeated query parameter, e.g. sign [a, b] gives
     * sign=a&sign=b, and an empty list adds nothing for that key; max_distance is always sent.
     */
    @GET("search/")
    suspend fun getSearchProfilesFiltered(
        @Header("Authorization") token: String,
        @Query("sign") selectedSign: ArrayList<String>,
        @Query("ascendant") selectedAscendant: ArrayList<String>,
        @Query("moon") selectedMoon: ArrayList<String>,
        @Query("max_distance") maxDistance: String
    ): Response<ArrayList<Int>>

    /**
     * profile_ids repeats per element, so ids [3, 7] request
     * search/profiles?profile_ids=3&profile_ids=7.
     */
    @GET("search/profiles")
    suspend fun getProfiles(
        @Header("Authorization") token: String,
        @Query("profile_ids") profileIds: List<Int>
    ) : Response<List<SearchProfileItem>>

    /**
     * The Int is substituted into the path, e.g. 42 gives profile/42; every {id} endpoint below
     * works the same way.
     */
    @GET("profile/{id}")
    suspend fun getPublicProfile(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<PublicProfileResponse>

    @POST("profile/{id}/block")
    suspend fun blockProfile(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<Any>

    /**
     * limit and offset go straight through as query parameters; the likes and message-request
     * lists take the same pair.
     */
    @GET("profile/me/blocked-people")
    suspend fun getBlockedList(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BlockedRequestResponse>

    @POST("profile/{id}/unblock")
    suspend fun unblockProfile(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<Any>

    @POST("profile/{id}/like")
    suspend fun sendLike(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<LikeResponse>

    @GET("profile/me/my-likes")
    suspend fun getMyLikes(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<LikesResponse>

    @GET("profile/me/received-likes")
    suspend fun getReceivedLikes(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<LikesResponse>

    @GET("profile/me/message-requests")
    suspend fun getMessageRequest(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<MessageRequestResponse>

    /**
     * The id fills message-requests/{id}, not a profile/ path, even though the parameter is named
     * profileId; declineRequest does the same.
     */
    @POST("message-requests/{id}/accept")
    suspend fun acceptRequest(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<Any>

    @POST("message-requests/{id}/decline")
    suspend fun declineRequest(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<Any>

    /**
     * Shares CountResponse with getChatUnreadCount.
     */
    @GET("profile/me/message-requests/count")
    suspend fun getMessageRequestsCount(
        @Header("Authorization") token: String,
    ): Response<CountResponse>

    @GET("chat/roster/")
    suspend fun getChatRoster(
        @Header("Authorization") token: String
    ): Response<List<RosterItem>>

    @GET("chat/unread-count/")
    suspend fun getChatUnreadCount(
        @Header("Authorization") token: String
    ): Response<CountResponse>

    @POST("chat/{id}/read/")
    suspend fun resetReadCount(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<Any>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for both cursors
     * sends neither starting_after nor starting_before.
     */
    @GET("chat/{id}/messages/")
    suspend fun getChatMessages(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int,
        @Query("starting_after") startingAfter: String?,
        @Query("starting_before") startingBefore: String?
    ): Response<ChatResponse>

    /**
     * Returns the stored ChatItem parsed from the response body.
     */
    @POST("chat/{id}/send/")
    suspend fun sendMessage(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int,
        @Body sendMessage: SendMessageBody
    ): Response<ChatItem>

    @POST("profile/{id}/message")
    suspend fun sendMessageRequest(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int
    ): Response<Void>

    /**
     * The path id here is a photo id, not a profile id.
     */
    @DELETE("profile/me/photos/{id}")
    suspend fun deletePhoto(
        @Header("Authorization") token: String,
        @Path("id") photoId: Int
    ): Response<Void>

    @POST("profile/{id}/report")
    suspend fun reportProfile(
        @Header("Authorization") token: String,
        @Path("id") profileId: Int,
        @Body reportRequestBody: ReportRequestBody
    ): Response<Void>

    @DELETE("account/me/")
    suspend fun deleteAccount(
        @Header("Authorization") token: String
    ): Response<Void>

    /**
     * Registers the device's FCM token for the signed-in profile; logoutFCMToken sends its own
     * body to profile/me/logout.
     */
    @POST("profile/me/fcm-devices/")
    suspend fun postFCMToken(
        @Header("Authorization") token: String,
        @Body fcmTokenBody: FCMTokenBody
    ): Response<Void>

    @POST("profile/me/logout")
    suspend fun logoutFCMToken(
        @Header("Authorization") token: String,
        @Body fcmLogoutBody: FCMLogoutBody
    ): Response<Void>
}
