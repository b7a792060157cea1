/*
 * Drives the messaging screens (roster, chat, message requests, blocked list) against server users
 * whose first names end in "Doe" rows. The field me holds the logged-in user's id, which api uses
 * by default, so each test sets it before anything else. Tests build state on the server, open the
 * screen, then check rows through row and rowText, and check server state through api. The views
 * are looked up by position, so a row must be laid out before it is read.
 */
package app.alderex

import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alderex.models.ChatItem
import app.alderex.util.MessageEventHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MessagingTest : AppTest() {

    /**
     * Id of the logged-in user in the current test. api sends its calls as this user unless
     * another id is given.
     */
    private var me = 0

    /**
     * The nanoTime suffix gives each call a fresh email, so several users with the same first name
     * can coexist; the last name is always Doe.
     */
    private fun user(first: String) = server.createUser("$first${System.nanoTime()}@msg.test", "secret12", first, "Doe")

    /**
     * One like each way, which puts a and b in each other's roster in the tests below.
     */
    private fun match(a: Int, b: Int) {
        server.like(b, a)
        server.like(a, b)
    }

    /**
     * Returns the raw response body, so checks below match JSON text such as "\"count\":0".
     */
    private fun api(method: String, path: String, user: Int = me) = call(method, path, user).body

    private fun rv(id: Int) = view<RecyclerView>(id)

    /**
     * findViewByPosition gives null for a position that is not laid out, and the !! then throws.
     * Callers wait for or scroll to the row first.
     */
    private fun row(rvId: Int, i: Int): View = rv(rvId).layoutManager!!.findViewByPosition(i)!!

    private fun rowText(rvId: Int, i: Int, id: Int) = row(rvId, i).findViewById<TextView>(id).text.toString()


    private fun openChat(row: Int) {
        row(R.id.rv_roster_messages, row).performClick()
        waitForDestination(R.id.chatFragment)
    }

    /**
     * Clicks inside whichever dialog opened last, for example the options dialog or the report
     * dialog.
     */
    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    @Test
    fun rosterShowsChatsNewestFirstAndOpensChat() {
        me = user("Mia")
        val bea = user("Bea")
        val cleo = user("Cleo")
        match(me, bea)
        match(me, cleo)
        // The returned timestamp is parsed below to work out how the roster shows the message
        // time.
        val sentAt = server.sendMessage(cleo, me, "Hello there")
        // Dora only sends a request and has no match, so she adds to the request badge and not to
        // the roster rows.
        server.requestMessage(user("Dora"), me)
        logIn(me)
        start()
        waitForDestination(R.id.homeFragment)
        synchronized(server) {
            // The stand-in answers nothing while its lock is held: the roster shows its placeholder rows
            click(R.id.messageFragment)
            assertEquals(R.id.messageFragment, destination)
            assertEquals(12, rv(R.id.rv_roster_messages).adapter!!.itemCount)
        }
        // Two chats once the answer lands. Also waiting for row 1's name makes sure its binding is
        // done, not just the count.
        waitFor("roster") { rv(R.id.rv_roster_messages).adapter!!.itemCount == 2 && rowText(R.id.rv_roster_messages, 1, R.id.roster_item_card_name).isNotEmpty() }
        val rows = R.id.rv_roster_messages
        assertEquals("Cleo Doe", rowText(rows, 0, R.id.roster_item_card_name))
        assertEquals("Hello there", rowText(rows, 0, R.id.roster_item_card_last_message))
        // Cleo's one message is still unread.
        assertEquals("1", rowText(rows, 0, R.id.roster_item_card_read_count))
        // Today's messages show their time, older ones the date (Robolectric's clock is not today's)
        val sent = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(sentAt)!!
        val (time, date) = listOf("HH:mm", "dd/MM").map { SimpleDateFormat(it, Locale.getDefault()).format(sent) }
        assertEquals(if (DateUtils.isToday(sent.time)) time else date, rowText(rows, 0, R.id.roster_item_card_datetime))
        waitFor("photo") { row(rows, 0).findViewById<ImageView>(R.id.image_roster_item_card).drawable != null }
        assertEquals("Bea Doe", rowText(rows, 1, R.id.roster_item_card_name))
        // Bea has no messages, so her row shows the start-conversation text and hides the unread
        // count.
        assertEquals(activity.getString(R.string.start_conversation), rowText(rows, 1, R.id.roster_item_card_last_message))
        assertFalse(row(rows, 1).findViewById<View>(R.id.roster_item_card_read_count).isShown)
        // Dora's request is the single pending one.
        assertEquals("1", view<TextView>(R.id.message_requests_item_count).text.toString())
        assertTrue(shown(R.id.message_requests_item_count) && shown(R.id.bottomNavigationView))

        openChat(0)
        waitFor("messages") { texts().containsAll(listOf("Cleo Doe", "Hello there", activity.getString(R.string.start_conversation))) }
        assertEquals("Hello there", rowText(R.id.rv_chat, 0, R.id.text_received_chat_item))
        assertEquals(time, rowText(R.id.rv_chat, 0, R.id.time_received_chat_item))
        assertEquals(activity.getString(R.string.start_conversation), rowText(R.id.rv_chat, 1, R.id.text_system_chat_item))
        assertFalse(shown(R.id.bottomNavigationView))
        // Opening the chat marks Cleo's message read on the server.
        assertEquals("{\"count\":0}", api("GET", "chat/unread-count"))
    }

    @Test
    fun chatLoadsOlderPagesAtTheTopAndSends() {
        me = user("Mia")
        val bea = user("Bea")
        match(me, bea)
        // Messages m1 to m25 are sent in order, so m25 is the newest.
        for (i in 1..25) server.sendMessage(bea, me, "m$i")
        openMessages(me)
        waitFor("roster") { rv(R.id.rv_roster_messages).adapter!!.itemCount == 1 }
        openChat(0)
        val chat = rv(R.id.rv_chat)
        // The first page holds the 20 newest messages, newest at position 0.
        waitFor("first page") { chat.adapter!!.itemCount == 20 }
        assertEquals("m25", rowText(R.id.rv_chat, 0, R.id.text_received_chat_item))
        chat.scrollToPosition(19)
        // Scrolling to the last loaded row fetches the older 5 messages. That gives 25 messages
        // plus the start-conversation row at the end, 26 rows.
        waitFor("older page") { chat.adapter!!.itemCount == 26 }
        chat.scrollToPosition(25)
        waitFor("oldest shown") { chat.layoutManager!!.findViewByPosition(25) != null }
        assertEquals(activity.getString(R.string.start_conversation), rowText(R.id.rv_chat, 25, R.id.text_system_chat_item))
        // So m1 sits at 24, just above the system row at 25.
        assertEquals("m1", rowText(R.id.rv_chat, 24, R.id.text_received_chat_item))

        view<EditText>(R.id.edittext_chat).setText("Hi Bea")
        click(R.id.button_send_message)
        // The sent message is added at position 0, making 27 rows.
        waitFor("sent") { chat.adapter!!.itemCount == 27 && chat.layoutManager!!.findViewByPosition(0) != null }
        assertEquals("Hi Bea", rowText(R.id.rv_chat, 0, R.id.text_sended_chat_item))
        assertEquals("", view<EditText>(R.id.edittext_chat).text.toString())
        // Checked as Bea, proving the message reached the other side.
        assertTrue(api("GET", "chat/roster", bea).contains("\"text\":\"Hi Bea\""))
    }

    @Test
    fun chatHeaderOpensProfileAndOptionsReportAndBlock() {
        me = user("Mia")
        val bea = user("Bea")
        match(me, bea)
        openMessages(me)
        waitFor("roster") { rv(R.id.rv_roster_messages).adapter!!.itemCount == 1 }
        openChat(0)
        waitFor("header") { texts().contains("Bea Doe") }
        click(R.id.container_profile_name)
        waitForDestination(R.id.publicProfileFragment)
        activity.onBackPressed()
        waitForDestination(R.id.chatFragment)

        click(R.id.button_chat_options)
        // The options dialog's report button opens a second dialog. Idling the main looper lets it
        // show before it is filled in.
        dialogClick(R.id.button_report)
        shadowOf(Looper.getMainLooper()).idle()
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<EditText>(R.id.et_report_subject).setText("Spam")
        report.findViewById<EditText>(R.id.et_report_text).setText("Sells things")
        // This click now hits the report dialog's own send button.
        dialogClick(R.id.button_report)
        waitForDestination(R.id.messageFragment)
        waitFor("report") { server.reports().any { it.toString().contains("Sells things") } }

        waitFor("roster") { rv(R.id.rv_roster_messages).adapter!!.itemCount == 1 }
        openChat(0)
        click(R.id.button_chat_options)
        dialogClick(R.id.button_block)
        waitForDestination(R.id.messageFragment)
        // The trailing comma keeps an id like 12 from matching inside 123.
        waitFor("blocked") { api("GET", "profile/me/blocked-people").contains("\"id\":$bea,") }
        // Bea was the only chat, so blocking her leaves the roster empty, and the empty text is
        // shown.
        waitFor("roster emptied") { shown(R.id.rv_roster_messages) && rv(R.id.rv_roster_messages).adapter!!.itemCount == 0 }
        assertTrue(texts().contains(activity.getString(R.string.no_results_found)))
    }

    @Test
    fun messageRequestsAcceptAndDeclineLeaveTheList() {
        me = user("Mia")
        val dora = user("Dora")
        val eva = user("Eva")
        server.requestMessage(dora, me)
        server.requestMessage(eva, me)
        openMessages(me)
        waitFor("request count") { view<TextView>(R.id.message_requests_item_count).text.toString() == "2" }
        click(R.id.button_message_request)
        waitForDestination(R.id.messageRequestFragment)
        val list = R.id.rv_message_request
        waitFor("requests") { rv(list).adapter!!.itemCount == 2 && texts().contains("Dora Doe") }
        // Newest first
        assertEquals("Eva Doe", rowText(list, 0, R.id.text_profile_name))

        // Row 1 is Dora, since Eva's later request is on top.
        row(list, 1).findViewById<View>(R.id.button_accept_message_request).performClick()
        // Accepting removes the row and opens a chat with Dora.
        waitFor("accepted") { rv(list).adapter!!.itemCount == 1 && api("GET", "chat/roster").contains("\"id\":$dora,") }
        assertEquals("Eva Doe", rowText(list, 0, R.id.text_profile_name))
        row(list, 0).findViewById<View>(R.id.button_refuse_message_request).performClick()
        // Declining removes Eva's request on the server and adds no chat with her.
        waitFor("declined") { rv(list).adapter!!.itemCount == 0 && api("GET", "profile/me/message-requests/count") == "{\"count\":0}" }
        assertFalse(api("GET", "chat/roster").contains("\"id\":$eva,"))

        click(R.id.button_back)
        waitForDestination(R.id.messageFragment)
        waitFor("new chat") { texts().containsAll(listOf("Dora Doe", activity.getString(R.string.start_conversation))) }
        // No requests are left, so the badge is hidden.
        waitFor("no pending requests") { !shown(R.id.message_requests_item_count) }
    }

    @Test
    fun rosterRequestsAndBlockedListDropTheirPlaceholdersWhenTheServerIsUnreachable() {
        me = user("Mia")
        startAs(me)
        // Offline after login, so the roster, requests and blocked lists all fail to load.
        server.offline = true
        click(R.id.messageFragment)
        waitForDestination(R.id.messageFragment)
        waitFor("roster without placeholders") { rv(R.id.rv_roster_messages).adapter!!.itemCount == 0 }
        click(R.id.button_message_request)
        waitForDestination(R.id.messageRequestFragment)
        waitFor("requests without placeholders") { rv(R.id.rv_message_request).adapter!!.itemCount == 0 }
        // The blocked list is opened from the message screen, so the test returns there first.
        click(R.id.button_back)
        click(R.id.button_blocked_list)
        waitForDestination(R.id.blockedFragment)
        waitFor("blocked list without placeholders") { rv(R.id.rv_blocked).adapter!!.itemCount == 0 }
    }

    /** A pushed message moves its chat to the top with one more unread; a pushed request counts up. */
    @Test
    fun rosterFollowsIncomingMessagesAndRequests() {
        me = user("Mia")
        val bea = user("Bea")
        match(me, bea)
        match(me, user("Cleo"))
        openMessages(me)
        val rows = R.id.rv_roster_messages
        // Bea starts in row 1, below Cleo.
        waitFor("roster") { rv(rows).adapter!!.itemCount == 2 && rowText(rows, 1, R.id.roster_item_card_name).isNotEmpty() }
        assertEquals("Bea Doe", rowText(rows, 1, R.id.roster_item_card_name))
        assertFalse(shown(R.id.message_requests_item_count))

        // The message is stored on the server first, so a roster refresh would show it too.
        val at = server.sendMessage(bea, me, "Back again")
        // Posting to the helper's LiveData reproduces the event a pushed message raises.
        MessageEventHelper.receivedMessage.value = ChatItem(at, me, bea, "Back again")
        // Bea moves up to row 0, and Cleo drops to row 1.
        waitFor("moved") { rowText(rows, 0, R.id.roster_item_card_name) == "Bea Doe" }
        assertEquals("Back again", rowText(rows, 0, R.id.roster_item_card_last_message))
        assertEquals("1", rowText(rows, 0, R.id.roster_item_card_read_count))
        assertEquals("Cleo Doe", rowText(rows, 1, R.id.roster_item_card_name))

        // Each true posted adds one to the badge: 1, then 2. The asserts run without waiting, so
        // the badge changes as the value is set.
        MessageEventHelper.receivedMessageRequest.value = true
        assertEquals("1", view<TextView>(R.id.message_requests_item_count).text.toString())
        MessageEventHelper.receivedMessageRequest.value = true
        assertEquals("2", view<TextView>(R.id.message_requests_item_count).text.toString())
        assertTrue(shown(R.id.message_requests_item_count))
    }

    @Test
    fun blockedListLoadsPageByPageAndUnblocks() {
        me = user("Mia")
        // Users B1 to B55 are blocked in that order, and their ids are kept to check the server
        // after unblocking.
        val blocked = (1..55).map { user("B$it").also { id -> server.block(me, id) } }
        openMessages(me)
        click(R.id.button_blocked_list)
        waitForDestination(R.id.blockedFragment)
        val list = rv(R.id.rv_blocked)
        // As with likes, pages hold 50: the first shows 50 rows and the scroll below fetches the
        // last 5.
        waitFor("first page") { list.adapter!!.itemCount == 50 && list.layoutManager!!.findViewByPosition(0) != null }
        list.scrollBy(0, 100_000)
        waitFor("second page") { list.adapter!!.itemCount == 55 }

        list.scrollToPosition(0)
        waitFor("top") { list.layoutManager!!.findViewByPosition(0) != null }
        assertEquals("B1 Doe", rowText(R.id.rv_blocked, 0, R.id.text_profile_name))
        row(R.id.rv_blocked, 0).findViewById<View>(R.id.button_unblock).performClick()
        // A limit of 100 covers all 55 blocked users, so B1's id being absent means the server
        // unblocked them, not that they fell off a page.
        waitFor("unblocked") { list.adapter!!.itemCount == 54 && !api("GET", "profile/me/blocked-people?limit=100&offset=0").contains("\"id\":${blocked[0]},") }
        waitFor("row gone") { list.layoutManager!!.findViewByPosition(0) != null }
        // The remaining rows shift up, so B2 is now first.
        assertEquals("B2 Doe", rowText(R.id.rv_blocked, 0, R.id.text_profile_name))
    }
}
