/*
 * Exercises the home screen's card deck against the stub API: token refresh at start, paging,
 * like, refuse, rollback and swipe, the match screen, filters, message requests, blocking and
 * reporting. Each test makes a viewer whose sex preference is a fresh group string, then
 * candidates whose sex is that group, so a search finds only that test's candidates. settle and
 * waitFor run the main looper so the stub's answers reach the screen. synchronized(server) blocks
 * hold those answers back while a test inspects the in-between state.
 */
package app.alderex

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import com.rachitgoyal.segmented.SegmentedProgressBar
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeTest : AppTest() {

    companion object {
        /**
         * Shared by every test in the JVM, so each viewer gets a group string no earlier test
         * used.
         */
        var n = 0
        /**
         * LEO is a birth time whose sun sign the deck shows as Leo.
         */
        const val ARIES = "1995-04-12T09:30:00+0200"
        const val LEO = "1995-07-30T09:30:00+0200"
    }

    private lateinit var group: String
    private var me = 0

    /** A user whose search finds only the profiles made after it by [candidate]. */
    private fun viewer(vararg fields: String): Int {
        // Bumps n so the group, used as the viewer's sex preference, is unique. candidate reads
        // this same group.
        group = "home-${n++}"
        me = server.createUser("$group@home.test", "pw", "Me", "Test", "preference_sex", group, *fields)
        return me
    }

    /**
     * Candidates get the latest viewer's group as their sex, so call this only after viewer.
     */
    private fun candidate(first: String, vararg fields: String) =
        server.createUser("$first-$group@home.test", "pw", first, "Test", "sex", group, *fields)

    /**
     * Gives the raw JSON body of a GET to the stub, made as the current viewer unless another user
     * is given.
     */
    private fun api(path: String, user: Int = me) = call("GET", path, user).body()

    private fun openHome() = startAs(me)

    /**
     * Advances the main looper's clock by one second, running main-thread work posted for that
     * span.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val koloda: ViewGroup get() = view(R.id.koloda)

    /** The names on the deck's cards, top card first. */
    private fun cards() = (koloda.childCount - 1 downTo 0).map {
        // Indexes run downward because the last child is the top card, as topCard also assumes.
        // For three children this reads 2, 1 and then 0.
        koloda.getChildAt(it).findViewById<TextView>(R.id.text_profile_name_age).text.toString()
    }

    private fun top() = cards().firstOrNull()

    private fun topCard(): View = koloda.getChildAt(koloda.childCount - 1)

    /**
     * The label is first name, Test and the age. Every candidate in these tests shows 31.
     */
    private fun waitForTop(first: String) = waitFor("top card $first") { top() == "$first Test, 31" }

    private fun press(id: Int) {
        click(id)
        settle()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun clickIn(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        settle()
    }

    private fun swipeRight() {
        // The touch points lie a third of the way down the deck. Down is at a quarter of its
        // width, the moves are at half and at 90 percent, and up stays at 90 percent. For a deck
        // 400 pixels wide, that is 100, 200 and 360.
        val w = koloda.width.toFloat()
        val y = koloda.height / 3f
        // Every event shares one down time and one event time, so no time passes between the
        // gesture's steps.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to w / 4, MotionEvent.ACTION_MOVE to w / 2, MotionEvent.ACTION_MOVE to w * 0.9f, MotionEvent.ACTION_UP to w * 0.9f))
            koloda.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        settle()
    }

    @Test
    fun loggedInStartRefreshesTokenAndOpensHome() {
        viewer()
        logIn(me)
        // Kept to show that starting the app exchanged the stored refresh token for a new one.
        val refresh = auth().getRefreshToken()
        start()
        waitForDestination(R.id.homeFragment)
        assertNotEquals(refresh, auth().getRefreshToken())
        assertTrue(shown(R.id.bottomNavigationView))
    }

    @Test
    fun refusedRefreshStaysOnSplash() {
        viewer()
        logIn(me)
        // The stub does not know this refresh token, so the refresh at start fails.
        auth().setRefreshToken("unknown")
        start()
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } // past the splash delay and the refresh answer
        assertEquals(R.id.splashFragment, destination)
        assertFalse(shown(R.id.layout_access_buttons))
    }

    @Test
    fun deckShowsCardsWithSignsAndMovesByLikeRefuseRollbackAndSwipe() {
        viewer()
        // Ann gets a Leo birth time and two photo fields. Her card then shows three photo
        // segments.
        val ann = candidate("Ann", "birth_datetime", LEO, "profile_photo_1", "a", "profile_photo_2", "b")
        val bea = candidate("Bea")
        candidate("Cleo")
        openHome()
        waitForTop("Ann")
        assertEquals(listOf("Ann Test, 31", "Bea Test, 31", "Cleo Test, 31"), cards())
        assertEquals("Leo", view<TextView>(R.id.text_sun_sign).text.toString())
        assertEquals("Rome", topCard().findViewById<TextView>(R.id.text_location).text.toString())
        val flipper = topCard().findViewById<ViewFlipper>(R.id.flipper)
        assertEquals(3, topCard().findViewById<SegmentedProgressBar>(R.id.segmented_progress_bar).divisions)
        // Traced: a right tap goes from photo 0 to 1, a left tap goes back to 0, and another left
        // tap wraps to the last photo, index 2.
        topCard().findViewById<View>(R.id.right_click_bound).performClick()
        assertEquals(1, flipper.displayedChild)
        topCard().findViewById<View>(R.id.left_click_bound).performClick()
        topCard().findViewById<View>(R.id.left_click_bound).performClick()
        assertEquals(2, flipper.displayedChild)
        press(R.id.button_refuse)
        assertEquals("Bea Test, 31", top())
        // Bea has no birth field, and her card shows Aries.
        assertEquals("Aries", view<TextView>(R.id.text_sun_sign).text.toString())
        // Rollback puts the refused Ann back on top, and the like button then likes her.
        press(R.id.button_rollback)
        assertEquals("Ann Test, 31", top())
        press(R.id.button_like)
        assertEquals("Bea Test, 31", top())
        // A rightward drag likes Bea as the button does. Cleo is never acted on, so she must not
        // be among the likes.
        swipeRight()
        assertEquals("Cleo Test, 31", top())
        waitFor("likes reach the server") { api("profile/me/my-likes").let { it.contains("\"id\":$ann") && it.contains("\"id\":$bea") } }
        assertFalse(api("profile/me/my-likes").contains("Cleo"))
    }

    @Test
    fun deckPagesThroughEveryProfileOnceThenShowsTheEmptyDeckText() {
        viewer()
        // Each of the 22 candidates must appear exactly once, in creation order, before the empty
        // deck text shows.
        val names = (1..22).map { "P$it" }
        names.forEach { candidate(it) }
        openHome()
        waitForTop("P1")
        val seen = ArrayList<String>()
        while (!shown(R.id.text_empty_deck_error)) {
            // Between refusals the top card can be an empty placeholder, so this waits for a named
            // card or the end of the deck.
            waitFor("a card or the empty deck") { top()?.isNotEmpty() == true || shown(R.id.text_empty_deck_error) }
            if (shown(R.id.text_empty_deck_error)) break
            seen += top()!!.substringBefore(" ")
            press(R.id.button_refuse)
        }
        assertEquals(names, seen)
    }

    @Test
    fun emptyResultShowsTheEmptyDeckText() {
        viewer()
        openHome()
        waitFor("empty deck text") { shown(R.id.text_empty_deck_error) }
        assertFalse(shown(R.id.koloda))
    }

    @Test
    fun nonSearchableUserSeesSearchingDisabledText() {
        // The viewer's own searchable flag is off, so no card is dealt even though a candidate
        // exists.
        viewer("preference_searchable", "false")
        candidate("Ann")
        openHome()
        waitFor("searching disabled text") { shown(R.id.text_searchable_disabled_error) }
        assertFalse(shown(R.id.koloda))
    }

    @Test
    fun searchThatFailsDropsThePlaceholderCards() {
        viewer()
        candidate("Ann")
        openHome()
        waitForTop("Ann")
        // With the stub offline, the search triggered from the filter fails, and the deck must end
        // up with no cards.
        server.offline = true
        press(R.id.button_filter)
        clickIn(dialog(), R.id.button_save_filter_modal)
        waitFor("no placeholder cards") { koloda.childCount == 0 }
    }

    @Test
    fun searchAnsweredAfterLeavingHomeDoesNotCrash() {
        viewer()
        candidate("Ann")
        openHome()
        waitForTop("Ann")
        press(R.id.button_filter)
        val crashes = ArrayList<Throwable>()
        // Collects uncaught exceptions from the test thread, which also runs the main looper, so a
        // crash from the late answer shows up in the final assertion.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // Holding the stub keeps the search answer back until after the tab switch, so it arrives
        // after home is left.
        synchronized(server) {
            clickIn(dialog(), R.id.button_save_filter_modal)
            click(R.id.messageFragment)
        }
        waitForDestination(R.id.messageFragment)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } // the search answers
        // Setting null puts uncaught exceptions back on the default path for later tests.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun mutualLikeOpensMatchWithBothPhotosThenViewProfileSendMessageOrCloseToTheNextUnseenCard() {
        viewer()
        val ann = candidate("Ann")
        val bea = candidate("Bea", "birth_datetime", LEO)
        candidate("Cleo")
        // Ann already likes the viewer, so the viewer's like makes the match mutual.
        server.like(ann, me)
        openHome()
        waitForTop("Ann")
        press(R.id.button_like)
        waitForDestination(R.id.matchFragment)
        waitFor("both photos") {
            view<android.widget.ImageView>(R.id.image_my_profile_photo).drawable != null &&
                view<android.widget.ImageView>(R.id.image_matched_profile_photo).drawable != null
        }
        assertEquals("It's a match! You and Ann like each other.", view<TextView>(R.id.text_match).text.toString())
        synchronized(server) { // reaching the profile is enough here: its answer is held back
            click(R.id.button_view_profile)
            assertEquals(R.id.publicProfileFragment, destination)
            assertEquals(ann, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
            navController.popBackStack()
            settle()
        }
        click(R.id.button_send_message)
        assertEquals(R.id.chatFragment, destination)
        assertEquals(ann, navController.currentBackStackEntry!!.arguments!!.getInt("profileId"))
        navController.popBackStack()
        settle()
        // Continue returns home with Ann gone and Bea, the next unseen card, on top.
        click(R.id.text_continue)
        assertEquals(R.id.homeFragment, destination)
        waitForTop("Bea")
        assertEquals(listOf("Bea Test, 31", "Cleo Test, 31"), cards())
        assertEquals("Leo", view<TextView>(R.id.text_sun_sign).text.toString())
        press(R.id.button_like)
        waitFor("the like reaches Bea") { api("profile/me/my-likes").contains("\"id\":$bea") }
    }

    @Test
    fun filterRestoresTheSavedChoiceAndSaveSearchesAgain() {
        viewer()
        candidate("Ann")
        val leo = candidate("Leo", "birth_datetime", LEO)
        // Odd and Far differ from Leo in birth time or city, and with the filter saved only Leo
        // stays in the deck.
        candidate("Odd", "birth_datetime", "1995-07-27T21:30:00+0200")
        candidate("Far", "birth_datetime", LEO, "current_location_city", "Milan")
        // Leo's ascendant and moon signs come from the stub's profile answer, so the chip ids
        // follow its computed data.
        val birth = JSONObject(api("profile/$leo")).getJSONObject("birth")
        // Turns a sign name and a kind into a view id. For example, a moon sign Taurus gives
        // taurus_moon.
        fun chip(sign: String, kind: String) =
            activity.resources.getIdentifier("${birth.getString(sign).lowercase()}_$kind", "id", activity.packageName)
        openHome()
        val chips = listOf(R.id.leo_sign, chip("ascendantSign", "ascendant"), chip("moonSign", "moon"))
        waitForTop("Ann")
        press(R.id.button_filter)
        var modal = dialog()
        chips.forEach { clickIn(modal, it) }
        // Two taps on Aries leave it unselected, which the last color check confirms.
        clickIn(modal, R.id.aries_sign)
        clickIn(modal, R.id.aries_sign)
        // The value 3 must still be there when the filter is opened again.
        modal.findViewById<NumberPicker>(R.id.number_picker_filter_modal).value = 3
        synchronized(server) {
            clickIn(modal, R.id.button_save_filter_modal)
            // While the search is answered, the deck holds placeholder cards.
            assertEquals(listOf("", "", ""), cards())
        }
        waitForTop("Leo")
        assertEquals(listOf("Leo Test, 31"), cards())
        press(R.id.button_filter)
        modal = dialog()
        assertEquals(3, modal.findViewById<NumberPicker>(R.id.number_picker_filter_modal).value)
        val white = android.graphics.Color.WHITE
        // Selected chips show white text, and the deselected Aries chip must not.
        chips.forEach { assertEquals(white, modal.findViewById<TextView>(it).currentTextColor) }
        assertNotEquals(white, modal.findViewById<TextView>(R.id.aries_sign).currentTextColor)
    }

    @Test
    fun messageRequestShowsConfirmationAndAnExistingChatOpensTheChat() {
        viewer()
        val ann = candidate("Ann")
        val bea = candidate("Bea")
        // Bea accepts a request from the viewer, so a chat with her exists before home opens.
        server.acceptRequest(bea, server.requestMessage(me, bea))
        openHome()
        waitForTop("Ann")
        press(R.id.button_message)
        waitFor("confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Request sent", dialog().findViewById<TextView>(R.id.tvGenericModalTitle).text.toString())
        clickIn(dialog(), R.id.btnGenericModalOk)
        // Ann had no prior contact, so she now has exactly one pending request.
        assertTrue(api("profile/me/message-requests/count", ann).contains("\"count\":1"))
        press(R.id.button_refuse)
        // Bea's request was accepted, so for her the message button opens the chat instead of
        // sending a request.
        press(R.id.button_message)
        waitForDestination(R.id.chatFragment)
        assertEquals(bea, navController.currentBackStackEntry!!.arguments!!.getInt("profileId"))
    }

    @Test
    fun cardOptionsBlockShowsTheBlockMessageAndReportChecksItsFields() {
        viewer()
        val ann = candidate("Ann")
        val bea = candidate("Bea")
        openHome()
        waitForTop("Ann")
        topCard().findViewById<View>(R.id.button_profile_options).performClick()
        settle()
        // Blocking removes Ann from the deck at once, leaving Bea on top.
        clickIn(dialog(), R.id.button_block)
        assertEquals("Profile blocked successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("Bea Test, 31", top())
        waitFor("block reaches the server") { api("profile/me/blocked-people").contains("\"id\":$ann") }

        topCard().findViewById<View>(R.id.button_profile_options).performClick()
        settle()
        clickIn(dialog(), R.id.button_report)
        val report = dialog()
        // Sending with both fields empty keeps the dialog open and shows the missing-fields error.
        clickIn(report, R.id.button_report)
        assertTrue(report.isShowing && report.findViewById<View>(R.id.tv_error_missing_fields).isShown)
        report.findViewById<EditText>(R.id.et_report_subject).setText("Spam")
        report.findViewById<EditText>(R.id.et_report_text).setText("Sells things")
        clickIn(report, R.id.button_report)
        assertFalse(report.isShowing)
        assertEquals("Profile reported successfully", ShadowToast.getTextOfLatestToast())
        // Passes once the stub holds a report to Bea with the typed subject.
        waitFor("report reaches the server") { server.reports().any { it["to"] == bea && it["subject"] == "Spam" } }
    }
}
