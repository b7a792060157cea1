/*
 * Turns Firebase Cloud Messaging pushes into local notifications, and passes refreshed push tokens
 * to AuthRepository. onMessageReceived converts a non-empty data map into a
 * NotificationMessageBody and sends it by its type to one handler. Each handler builds a title and
 * body from string resources and a deep-link PendingIntent into the navigation_main graph, then
 * calls showNotification. showNotification takes a running notification id from AuthRepository and
 * stores the next one after each post. On Android O and later it also creates a channel per type
 * and posts a group summary per type.
 */
package app.alderex.network.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import app.alderex.R
import app.alderex.models.ChatItem
import app.alderex.models.NotificationMessageBody
import app.alderex.models.NotificationType
import app.alderex.repository.AuthRepository
import app.alderex.repository.ChatRepository
import app.alderex.ui.message.ChatFragmentArgs
import app.alderex.ui.profile.PublicProfileFragmentArgs
import app.alderex.util.MessageEventHelper
import app.alderex.util.NotificationHelper

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.core.KoinComponent
import org.koin.core.inject

class MyFirebaseInstanceIdService : FirebaseMessagingService(), KoinComponent {

    /**
     * Both repositories are injected lazily through Koin, so they are resolved on first use inside
     * a callback.
     */
    private val authRepository: AuthRepository by inject()
    private val chatRepository: ChatRepository by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("PIPPO", "TOKEN refreshed")
        // The refreshed token is handed to AuthRepository; nothing else here reads it.
        authRepository.setFCMToken(token)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("PIPPO", "From: ${remoteMessage.from}")
        // Only a non-empty data map is handled. A type with no branch hits the bare return, which
        // exits onMessageReceived itself because let is inline, so the notification log below is
        // skipped too.
        remoteMessage.data.takeIf { it.isNotEmpty() }?.let {
            val data = NotificationHelper.convertToClass(it)
            when (data.notificationType) {
                NotificationType.LIKE -> onLike(data)
                NotificationType.RECEIVED_MESSAGE -> onReceivedMessage(data)
                NotificationType.MATCH -> onMatch(data)
                NotificationType.MESSAGE_REQUEST -> onMessageRequest(data)
                NotificationType.MESSAGE_REQUEST_ACCEPTED -> onMessageRequestAccepted(data)
                else -> return
            }
        }

        // A notification payload is only logged here; no notification is built from it.
        remoteMessage.notification?.let {
            Log.d("PIPPO", "Message Notification Body: ${it.body}")
        }

    }


    private fun onLike(data: NotificationMessageBody) {
        val title = getString(R.string.notification_title_on_like)
        val body = getString(
            R.string.notification_body_on_like,
            data.senderFirstName,
            data.senderLastName,
        )

        // Opens the sender's public profile. A null senderId falls back to 0, and a non-numeric
        // one makes toInt throw.
        val pendingIntent = applicationContext.let { context ->
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.navigation_main)
                .setDestination(R.id.publicProfileFragment)
                .setArguments(
                    PublicProfileFragmentArgs.Builder(
                        data.senderId?.toInt() ?: 0
                    ).build().toBundle()
                )
                .createPendingIntent()
        }

        showNotification(applicationContext, title, body, pendingIntent, NotificationType.LIKE)
    }

    private fun onReceivedMessage(data: NotificationMessageBody) {
        // Each elvis return leaves the whole method when createdAt, senderId or text is missing.
        // In that case neither the event nor a notification is produced. receiver is left null for
        // incoming items.
        MessageEventHelper.receivedMessage.postValue(
            ChatItem(
                createdAt = data.chatMessageCreatedAt ?: return,
                receiver = null,
                sender = data.senderId?.toInt() ?: return,
                text = data.chatMessageText ?: return
            )
        )

        // Compares as strings, so a senderId of "42" matches a current chat profile id of 42. No
        // notification is shown while the user has that sender's chat open, but the event above is
        // still posted.
        if (data.senderId != chatRepository.getCurrentChatProfileId().toString()) {

            showNotification(
                applicationContext,
                "${data.senderFirstName} ${data.senderLastName}",
                data.chatMessageText,
                applicationContext.let { context ->
                    NavDeepLinkBuilder(context)
                        .setGraph(R.navigation.navigation_main)
                        .setDestination(R.id.chatFragment)
                        .setArguments(
                            ChatFragmentArgs.Builder(
                                data.senderId?.toInt() ?: 0
                            ).build().toBundle()
                        )
                        .createPendingIntent()
                },
                NotificationType.RECEIVED_MESSAGE
            )
        }

    }

    /**
     * Same flow as onLike but with the match strings, and it also deep-links to the sender's
     * public profile.
     */
    private fun onMatch(data: NotificationMessageBody) {
        val title = getString(R.string.notification_title_on_match)
        val body = getString(
            R.string.notification_body_on_match,
            data.senderFirstName,
            data.senderLastName,
        )

        val pendingIntent = applicationContext.let { context ->
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.navigation_main)
                .setDestination(R.id.publicProfileFragment)
                .setArguments(
                    PublicProfileFragmentArgs.Builder(
                        data.senderId?.toInt() ?: 0
                    ).build().toBundle()
                )
                .createPendingIntent()
        }

        showNotification(applicationContext, title, body, pendingIntent, NotificationType.MATCH)
    }

    private fun onMessageRequest(data: NotificationMessageBody) {
        // The request flag is posted before the notification is built, so observers learn of the
        // request even if posting fails.
        MessageEventHelper.receivedMessageRequest.postValue(true)
        val title = getString(R.string.notification_title_on_message_request)
        val body = getString(
            R.string.notification_body_on_message_request,
            data.senderFirstName,
            data.senderLastName,
        )

        // No arguments are passed, so the link opens the request list rather than a specific
        // sender.
        val pendingIntent = applicationContext.let { context ->
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.navigation_main)
                .setDestination(R.id.messageRequestFragment)
                .createPendingIntent()
        }

        showNotification(
            applicationContext,
            title,
            body,
            pendingIntent,
            NotificationType.MESSAGE_REQUEST
        )
    }

    /**
     * An accepted request deep-links straight into the chat with the sender, using the same 0
     * fallback for a missing id.
     */
    private fun onMessageRequestAccepted(data: NotificationMessageBody) {
        val title = getString(R.string.notification_title_on_message_request_accepted)
        val body = getString(
            R.string.notification_body_on_message_request_accepted,
            data.senderFirstName,
            data.senderLastName,
        )

        val pendingIntent = applicationContext.let { context ->
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.navigation_main)
                .setDestination(R.id.chatFragment)
                .setArguments(
                    ChatFragmentArgs.Builder(
                        data.senderId?.toInt() ?: 0
                    ).build().toBundle()
                )
                .createPendingIntent()
        }

        showNotification(
            applicationContext,
            title,
            body,
            pendingIntent,
            NotificationType.MESSAGE_REQUEST_ACCEPTED
        )
    }

    private fun showNotification(
        context: Context,
        title: String,
        message: String?,
        pendingIntent: PendingIntent? = null,
        notificationType: NotificationType
    ) {
        // The id persists in AuthRepository and is stored incremented after posting. For example,
        // a stored 7 is used for this notification and 8 is saved for the next one, so earlier
        // notifications are not replaced.
        var notificationId = authRepository.getNotificationId()
        // Channels exist only from API 26, so the grouped, channel-based path is limited to those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = createNotification(
                context,
                title,
                message,
                pendingIntent,
                notificationType,
                false
            )

            // A second notification with the same content is built as the group summary. This lets
            // the system bundle notifications of the same type.
            val summaryNotification = createNotification(
                context,
                title,
                message,
                pendingIntent,
                notificationType,
                true
            )

            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel id must equal the one built in createNotification, or the posted
            // notification has no channel. Recreating an existing channel does not change its
            // importance, but its name follows the latest title.
            manager.createNotificationChannel(
                NotificationChannel(
                    "app.alderex.${notificationType.ordinal}",
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            // Each individual notification gets its own running id.
            manager.notify(notificationId, notification)
            // The summary's id is the type ordinal, so there is one summary per type and each new
            // post of that type replaces it.
            manager.notify(notificationType.ordinal, summaryNotification)
        } else {
            // Before API 26 no channel or group is used; sound and auto-cancel are set directly on
            // the builder.
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo_app_wheel)
                .setAutoCancel(true)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(title)

            val notification = builder.build()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(notificationId, notification)
        }
        // Runs on both branches, so the counter advances once per shown notification.
        authRepository.setNotificationId(notificationId + 1)


    }

    /**
     * Builds one notification in the per-type channel, with the group key taken from the type's
     * name. Individual and summary notifications of one type share that key and differ only in
     * isSummary. The high priority setting applies below API 26; from 26 on the channel's default
     * importance governs instead.
     */
    private fun createNotification(
        context: Context,
        title: String,
        message: String?,
        pendingIntent: PendingIntent?,
        notificationType: NotificationType,
        isSummary: Boolean
    ): Notification {
        return NotificationCompat.Builder(
            context,
            "app.alderex.${notificationType.ordinal}"
        )
            .setSmallIcon(
                R.drawable.logo_app_wheel
            )
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setWhen(System.currentTimeMillis())
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setGroup("app.alderex.${notificationType.name}")
            .setGroupSummary(isSummary)
            .setContentTitle(title)
            .build()
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "app.alderex"
    }
}
