/*
 * Lists the notification kinds, and each SerializedName sets the lowercase string Gson reads and
 * writes for that constant.
 */
package app.alderex.models

import com.google.gson.annotations.SerializedName

enum class NotificationType {
    /**
     * Gson turns a string matching none of these names into null.
     */
    @SerializedName("received_message")
    RECEIVED_MESSAGE,

    @SerializedName("like")
    LIKE,

    @SerializedName("match")
    MATCH,

    @SerializedName("message_request")
    MESSAGE_REQUEST,

    @SerializedName("message_request_accepted")
    MESSAGE_REQUEST_ACCEPTED
}
