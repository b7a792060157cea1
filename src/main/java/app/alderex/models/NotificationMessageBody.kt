/*
 * Holds a push notification's payload, with Gson's SerializedName mapping each snake_case JSON key
 * to a field. Every field is nullable and defaults to null, so a payload missing any key still
 * deserializes. Implementing Serializable lets the whole object go through Java serialization.
 */
package app.alderex.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationMessageBody(
    @SerializedName("notification_type")
    var notificationType: NotificationType? = null,

    @SerializedName("sender_first_name")
    var senderFirstName: String? = null,

    @SerializedName("sender_last_name")
    var senderLastName: String? = null,

    @SerializedName("sender_id")
    var senderId: String? = null,

    @SerializedName("chat_message_text")
    var chatMessageText: String? = null,

    @SerializedName("chat_message_created_at")
    var chatMessageCreatedAt: String? = null
) : Serializable
