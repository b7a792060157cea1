/*
 * Exercises push-notification handling under Robolectric. Each test creates users on the test
 * server and triggers a server action that records a push, then hands that push's data to the
 * messaging service the way Firebase would. The helpers read what the shadow NotificationManager
 * posted and tap a notification by launching MainActivity with its saved intent. The tests then
 * check the destination, its arguments and the visible texts. Other tests check in-app effects
 * instead: the open chat, the roster badge and last message, and that a new token reaches the
 * server after login or sign-up completion.
 */
package app.alderex

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.alderex.models.ProfileRequestBody
import app.alderex.models.TermType
import app.alderex.network.firebase.MyFirebaseInstanceIdService
import app.alderex.ui.message.ChatRosterFragment
import app.alderex.ui.sign.LoadingProfileFragmentArgs
import app.alderex.util.MessageEventHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class PushTest : AppTest() {

    /**
     * Built and created on first use, so every delivery within one test goes to the same service
     * instance.
     */
    private val service by lazy { Robolectric.buildService(MyFirebaseInstanceIdService::class.java).create().get() }

    /**
     * The nanoTime suffix keeps every email unique. Every user gets the last name Rossi, which the
     * expected notification bodies and roster names rely on.
     */
    private fun user(first: String) = server.createUser("$first${System.nanoTime()}@mail.test", "secret1", first, "Rossi")

    /**
     * Formats app string resources, so expected titles and bodies follow the resources rather than
     * fixed text.
     */
    private fun str(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** The host's part: delivers a data message to the messaging service, as Firebase would. */
    private fun deliver(data: Map<String, String>) {
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
        // Runs the work queued on the main looper, so anything the service posts there (UI or
        // LiveData updates) has happened before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Delivers the data of the most recent push the server recorded for user id to; last throws if
     * there is none for that user.
     */
    private fun deliverLast(to: Int) = deliver(server.pushes().last { it.to() == to }.data())

    private val notifications: List<Notification>
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun posted(title: String, text: String): Notification {
        // first throws when no posted notification has this title, so a missing notification fails
        // here before the text is compared.
        val n = notifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE) == title }
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_TEXT))
        return n
    }

    /** Taps the notification: launches what its PendingIntent holds. */
    private fun tap(n: Notification) {
        // Replaces controller with a fully set-up MainActivity started from the intent saved in
        // the content PendingIntent, which is what a tap launches.
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(n.contentIntent).savedIntent).setup()
    }

    /**
     * The !! make the test fail at once when there is no back-stack entry or it has no arguments.
     */
    private fun intArg(key: String) = navController.currentBackStackEntry!!.arguments!!.getInt(key)

    private fun rosterRow(name: String): View {
        val rv = view<RecyclerView>(R.id.rv_roster_messages)
        // Only children the RecyclerView has laid out are searched, so the row must be on screen;
        // first throws when no card shows this name.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.roster_item_card_name)?.text == name }
    }

    @Test
    fun likeNotificationOpensThePublicProfile() {
        val me = user("Anna"); val bruno = user("Bruno")
        logIn(me)
        server.like(bruno, me)
        deliverLast(me)
        tap(posted(str(R.string.notification_title_on_like), str(R.string.notification_body_on_like, "Bruno", "Rossi")))
        waitForDestination(R.id.publicProfileFragment)
        assertEquals(bruno, intArg("id"))
        waitFor("Bruno's profile") { texts().any { it.startsWith("Bruno Rossi,") } }
    }

    @Test
    fun matchAndAcceptedRequestNotificationsOpenProfileAndChat() {
        val me = user("Carla"); val dario = user("Dario"); val elio = user("Elio")
        logIn(me)
        server.like(me, dario)
        server.like(dario, me)
        // Likes in both directions make a match; this notification is only checked, not tapped.
        deliverLast(me)
        posted(str(R.string.notification_title_on_match), str(R.string.notification_body_on_match, "Dario", "Rossi"))
        // Elio accepting Carla's message request records a further push for Carla, the one
        // delivered next.
        server.acceptRequest(elio, server.requestMessage(me, elio))
        deliverLast(me)
        tap(posted(str(R.string.notification_title_on_message_request_accepted),
            str(R.string.notification_body_on_message_request_accepted, "Elio", "Rossi")))
        waitForDestination(R.id.chatFragment)
        assertEquals(elio, intArg("profileId"))
        waitFor("Elio's chat") { "Elio Rossi" in texts() }
    }

    @Test
    fun requestNotificationOpensTheMessageRequests() {
        // Gina's request is made before Fabio logs in, and its push is delivered only after login.
        val me = user("Fabio"); user("Gina").also { server.requestMessage(it, me) }
        logIn(me)
        deliverLast(me)
        tap(posted(str(R.string.notification_title_on_message_request),
            str(R.string.notification_body_on_message_request, "Gina", "Rossi")))
        waitForDestination(R.id.messageRequestFragment)
        waitFor("Gina's request") { "Gina Rossi" in texts() }
    }

    @Test
    fun messageForTheOpenChatShowsThereAndOthersNotify() {
        val me = user("Ivo"); val lia = user("Lia"); val max = user("Max")
        for (other in listOf(lia, max)) { server.like(me, other); server.like(other, me) }
        openMessages(me)
        waitFor("Lia on the roster") { rosterRow("Lia Rossi").isShown }
        rosterRow("Lia Rossi").findViewById<View>(R.id.container_chat_roster_item_card).performClick()
        waitForDestination(R.id.chatFragment)
        waitFor("the chat loaded") { view<RecyclerView>(R.id.rv_chat).childCount > 0 && "Lia Rossi" in texts() }
        server.sendMessage(lia, me, "Ciao Ivo")
        deliverLast(me)
        assertTrue("Ciao Ivo" in texts())
        // A message for the chat that is open shows in that chat and posts no notification.
        assertTrue(notifications.isEmpty())
        server.sendMessage(max, me, "Ci vediamo?")
        deliverLast(me)
        // A message from anyone else posts a notification titled with the sender's full name and
        // stays out of the open chat.
        posted("Max Rossi", "Ci vediamo?")
        assertFalse("Ci vediamo?" in texts())
    }

    @Test
    fun incomingRequestAndMessageReachTheRoster() {
        val me = user("Nora"); val olga = user("Olga")
        server.like(me, olga); server.like(olga, me)
        openMessages(me)
        // The roster is the nav host's primary navigation fragment; its view model supplies the
        // request count awaited below.
        val roster = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ChatRosterFragment
        waitFor("the roster and request count") { rosterRow("Olga Rossi").isShown && roster.viewModel.messageRequestsCount.value == 0 }
        val badge = view<TextView>(R.id.message_requests_item_count)
        val before = badge.text.toString().toIntOrNull() ?: 0 // 0 unless an earlier test left a request event
        server.requestMessage(user("Pia"), me)
        deliverLast(me)
        assertTrue(badge.isShown)
        // One delivered request push must raise the badge by exactly one.
        assertEquals("${before + 1}", badge.text.toString())
        server.sendMessage(olga, me, "Ci sei?")
        deliverLast(me)
        waitFor("Olga's new message") { rosterRow("Olga Rossi").findViewById<TextView>(R.id.roster_item_card_last_message).text == "Ci sei?" }
        assertEquals("1", rosterRow("Olga Rossi").findViewById<TextView>(R.id.roster_item_card_read_count).text.toString())
    }

    @Test
    fun newTokenIsStoredAndSentAtLogin() {
        val email = "quinto${System.nanoTime()}@mail.test"
        val me = server.createUser(email, "secret1", "Quinto", "Rossi")
        // A token arriving before anyone logs in is kept in auth storage; the server should
        // receive it only once login succeeds.
        service.onNewToken("token-at-login")
        assertEquals("token-at-login", auth().getFCMToken())
        TermType.values().forEach { auth().setTerm(true, it) }
        start()
        waitFor("access buttons") { shown(R.id.layout_access_buttons) }
        click(R.id.button_login)
        click(R.id.button_next)
        waitForDestination(R.id.loginFragment)
        view<EditText>(R.id.et_email).setText(email)
        view<EditText>(R.id.et_password).setText("secret1")
        click(R.id.button_login)
        waitForDestination(R.id.homeFragment)
        // The device list must be exactly this one token, so both a missing and a doubled
        // registration fail.
        waitFor("the device record") { server.devices(me) == listOf("token-at-login") }
    }

    @Test
    fun tokenIsSentAtSignUpCompletion() {
        val email = "rita${System.nanoTime()}@mail.test"
        // Signs up and verifies through the server API and stores the issued tokens, so the app
        // starts logged in with its profile still incomplete.
        server.call("POST", "account/sign-up", null, """{"email":"$email","password":"secret1","first_name":"Rita","last_name":"Rossi","language":"en"}""")
        server.call("POST", "account/sign-up/verify", null, """{"email":"$email","otpCode":"${server.lastCode(email)}"}""")
        val me = server.userId(email)
        server.issueTokens(me).let { auth().setAccessToken(it[0]); auth().setRefreshToken(it[1]) }
        service.onNewToken("token-at-sign-up")
        start()
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val body = ProfileRequestBody(sex = "M", height = "180", birth_city = "Rome", birth_country = "Italy",
            birth_datetime = "1990-05-14T08:30:00+0200", birth_timezone = "Europe/Rome", preference_start_age = "18",
            preference_end_age = "99", preference_max_distance = "100", preference_searchable = "true",
            preference_sex = "F", profile_photo_default = photo, current_location_city = "Rome", current_location_country = "Italy")
        // Skips the sign-up steps by opening the loading-profile screen with the whole profile as
        // its argument; the test expects home afterwards.
        navController.navigate(R.id.loadingProfileFragment, LoadingProfileFragmentArgs.Builder(body).build().toBundle())
        waitForDestination(R.id.homeFragment)
        assertTrue(auth().isCompletedSignup())
        waitFor("the device record") { server.devices(me) == listOf("token-at-sign-up") }
    }

    @Test
    fun unknownTypeOrMessageWithoutTextPostsNothing() {
        val event = MessageEventHelper.receivedMessage.value
        // An unknown notification_type and a received_message without message text must each post
        // nothing; assertSame checks that no new received-message event replaced the one kept
        // above.
        deliver(mapOf("notification_type" to "visit", "sender_id" to "3"))
        deliver(mapOf("notification_type" to "received_message", "sender_id" to "3", "sender_first_name" to "Ugo"))
        assertTrue(notifications.isEmpty())
        assertSame(event, MessageEventHelper.receivedMessage.value)
    }
}
