/*
 * Covers the public profile (from a Home card, a match or a like) and My profile: editing text and
 * photos, preferences, term pages, support mail and account deletion. The top-level helpers are
 * shared with the other test classes. user and man create server users with the last name Rossi
 * and a counter-based email. serverProfile reads a user's profile as the server stores it, so
 * tests can compare server state before and after UI actions. openMyProfile and openOnlyLike start
 * from a login and wait for loaded content before anything reads it.
 */
package app.alderex

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.alderex.ui.profile.PublicProfileFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.slider.RangeSlider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Counter behind user's emails. It grows for the whole test run, so every email stays distinct
 * across tests.
 */
private var userCount = 0

/** A user of the stand-in; "me" users prefer men, the others are men preferring women. */
internal fun user(first: String, vararg fields: String) =
    AppTest.server.createUser("${first.lowercase()}${++userCount}@mail.test", "Passw0rd!", first, "Rossi", *fields)

/**
 * Men in the given French city who prefer women. Extra key/value fields are passed after these.
 */
internal fun man(first: String, city: String, vararg fields: String) = user(first, "sex", "M", "preference_sex", "F",
    "current_location_city", city, "current_location_country", "France", *fields)

/**
 * Parses the profile the server returns to user id, so tests can check photos, defaultPhoto and
 * preferences directly.
 */
internal fun AppTest.serverProfile(id: Int): JsonObject =
    Gson().fromJson(call("GET", "profile/me", id).body(), JsonObject::class.java)

/**
 * Looks up a view in whichever dialog opened last.
 */
internal fun AppTest.dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

internal fun AppTest.text(id: Int) = view<TextView>(id).text.toString()

/** Starts the app logged in as [me] and opens My profile from the bottom bar. */
internal fun AppTest.openMyProfile(me: Int) {
    startAs(me)
    click(R.id.myProfileFragment)
    // A non-blank name means the profile has loaded, not just that the screen is shown.
    waitFor("my profile") { shown(R.id.button_edit_profile) && text(R.id.tv_profile_name).isNotBlank() }
}

/** On the likes screen, once its list is just [name], opens that public profile. */
internal fun AppTest.openOnlyLike(name: String) {
    // The list must be exactly this one name, so rows from an earlier tab can't be clicked by
    // mistake.
    waitFor("like of $name") { texts(view(R.id.rv_likes)) == listOf(name) }
    view<RecyclerView>(R.id.rv_likes).getChildAt(0).findViewById<View>(R.id.text_profile_name).performClick()
    waitForPublicProfile(name)
}

/**
 * startsWith lets the name field carry more text after the name.
 */
internal fun AppTest.waitForPublicProfile(name: String) =
    waitFor("public profile of $name") { destination == R.id.publicProfileFragment && text(R.id.text_profile_name).startsWith(name) }

class ProfileTest : AppTest() {

    /** Starts the app logged in as [me]; returns the name on the top card of Home, once it shows [name]. */
    private fun homeCard(me: Int, name: String): TextView {
        startAs(me)
        val koloda = view<ViewGroup>(R.id.koloda)
        // Koloda draws the top card as its last child. The lambda looks it up again on each call,
        // because the cards can be rebuilt while loading.
        val card = { koloda.getChildAt(koloda.childCount - 1).findViewById<TextView>(R.id.text_profile_name_age) }
        waitFor("card of $name") { card().text.startsWith(name) }
        return card()
    }

    private fun openFromHome(me: Int, name: String) {
        homeCard(me, name).performClick()
        waitForPublicProfile(name)
    }

    /**
     * Anna in the given French city with a 5 km maximum distance, plus any extra fields.
     */
    private fun me(city: String, vararg fields: String) = user("Anna", "current_location_city", city,
        "current_location_country", "France", "preference_max_distance", "5", *fields)

    /** Taps [slot] in edit mode and hands the ImagePicker's gallery intent a new photo file. */
    private fun pick(slot: Int) {
        // Granting read storage lets the slot tap go straight to the gallery picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(slot)
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The next started activity must be the gallery pick, and it gets back a 3-byte temp file
        // as the chosen photo.
        answer {
            assertEquals(Intent.ACTION_PICK, it.action)
            Intent().setData(Uri.fromFile(file))
        }
        // Idling the looper delivers the picked result to the screen before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveAndWaitForProfile() {
        // In edit mode this button saves. It shows the loading screen, then returns to My profile.
        click(R.id.button_edit_profile)
        assertEquals(R.id.loadingUpdateProfileFragment, destination)
        waitForDestination(R.id.myProfileFragment)
        waitFor("updated profile") { shown(R.id.button_edit_profile) }
    }

    @Test
    fun publicProfileFromHomeCardShowsProfilePhotosAndInterpretations() {
        val me = me("Paris")
        val marco = man("Marco", "Paris", "description", "I like maps.", "profile_photo_1", "p1")
        // Marco makes a request of his own before Anna looks. The online dot is asserted shown
        // here, while in the match test, where he makes none, it stays hidden.
        call("GET", "profile/me", marco)
        openFromHome(me, "Marco Rossi")
        assertEquals("Paris", text(R.id.text_location))
        assertTrue(shown(R.id.iv_online))
        assertEquals("I like maps.", text(R.id.text_description))
        assertTrue(listOf(R.id.text_sun_sign, R.id.text_moon_sign, R.id.text_ascendant_sign).all { text(it).isNotBlank() })
        assertTrue(shown(R.id.image_astral_map) && shown(R.id.image_profile_photo) && shown(R.id.image_second_photo))

        click(R.id.image_second_photo)
        // The viewer holds the profile photo and the second photo. Clicking the second opens it at
        // index 1.
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        ShadowDialog.getLatestDialog().dismiss()

        val card = view<RecyclerView>(R.id.rv_interpretations).getChildAt(0)
        val description = card.findViewById<View>(R.id.text_interpretation_descritpion)
        // Each interpretation card starts collapsed; the extend button shows its description.
        assertEquals(View.GONE, description.visibility)
        card.findViewById<View>(R.id.button_extend_interpretation).performClick()
        assertEquals(View.VISIBLE, description.visibility)
    }

    @Test
    fun publicProfileFromMatchThenBlockLeavesIt() {
        val me = me("Lyon")
        val marco = man("Marco", "Lyon")
        // Marco has already liked Anna, so her like on his card leads to the match screen.
        server.like(marco, me)
        homeCard(me, "Marco Rossi")
        click(R.id.button_like)
        waitForDestination(R.id.matchFragment)
        click(R.id.button_view_profile)
        waitForPublicProfile("Marco Rossi")
        assertFalse(shown(R.id.iv_online))

        click(R.id.button_profile_options)
        dialogView(R.id.button_block).performClick()
        waitForDestination(R.id.homeFragment)
        // Once blocked, Marco's profile is a 404 for Anna.
        assertEquals(404, call("GET", "profile/$marco", me).status())
    }

    @Test
    fun reportFromPublicProfileReachesServer() {
        val me = me("Nice")
        val marco = man("Marco", "Nice")
        openFromHome(me, "Marco Rossi")
        click(R.id.button_profile_options)
        dialogView(R.id.button_report).performClick()
        (dialogView(R.id.et_report_subject) as EditText).setText("Spam")
        (dialogView(R.id.et_report_text) as EditText).setText("Sells things")
        dialogView(R.id.button_report).performClick()
        waitForDestination(R.id.homeFragment)
        // The last report on the server must be from Anna, about Marco, with the subject typed.
        assertEquals(listOf(me, marco, "Spam"), server.reports().last().let { listOf(it["from"], it["to"], it["subject"]) })
    }

    @Test
    fun messageRequestIsSent() {
        val me = me("Toulouse")
        val marco = man("Marco", "Toulouse")
        openFromHome(me, "Marco Rossi")
        click(R.id.button_message_request)
        waitFor("request sent modal") { dialogView(R.id.btnGenericModalOk).isShown }
        // Marco, as the receiver, now has one pending request.
        assertTrue(call("GET", "profile/me/message-requests/count", marco).body().contains("\"count\":1"))
    }

    @Test
    fun messageOpensTheChatWhenOneExists() {
        val me = me("Marseille")
        val marco = man("Marco", "Marseille")
        // With likes both ways, the message button opens the chat instead of sending a request.
        server.like(me, marco)
        server.like(marco, me)
        openMyProfile(me)
        click(R.id.button_my_and_received_likes)
        openOnlyLike("Marco Rossi")
        click(R.id.button_message_request)
        waitForDestination(R.id.chatFragment)
    }

    @Test
    fun myProfileEditsDescriptionAndPhotosThenShowsTheUpdate() {
        val me = user("Anna", "description", "Old words")
        val before = serverProfile(me)
        openMyProfile(me)
        assertEquals("Anna Rossi", text(R.id.tv_profile_name))
        assertEquals("Old words", text(R.id.text_description))
        // The description stays read-only until edit mode.
        assertFalse(view<EditText>(R.id.text_description).isEnabled)

        click(R.id.button_edit_profile)
        assertEquals(activity.getString(R.string.save), text(R.id.button_edit_profile))
        view<EditText>(R.id.text_description).setText("New words")
        pick(R.id.image_second_photo)
        assertTrue(shown(R.id.button_remove_first_photo))
        // Picking for the profile slot replaces the default photo. Together with the second slot,
        // the server ends with one extra photo and a new defaultPhoto.
        pick(R.id.image_profile_photo)
        saveAndWaitForProfile()

        assertEquals("New words", text(R.id.text_description))
        val after = serverProfile(me)
        assertEquals(1, after.getAsJsonArray("photos").size())
        assertNotEquals(before["defaultPhoto"], after["defaultPhoto"])
    }

    @Test
    fun photoRemovedBeforeSaveIsNotUploadedAndTheRestStays() {
        val me = user("Anna")
        val before = serverProfile(me)
        openMyProfile(me)
        click(R.id.button_edit_profile)
        pick(R.id.image_second_photo)
        // Removing the picked photo before saving leaves nothing to upload, so the server's
        // photos, defaultPhoto and description stay as they were.
        click(R.id.button_remove_first_photo)
        assertFalse(shown(R.id.button_remove_first_photo))
        saveAndWaitForProfile()
        val after = serverProfile(me)
        assertEquals(0, after.getAsJsonArray("photos").size())
        assertEquals(before["defaultPhoto"], after["defaultPhoto"])
        assertEquals(before["description"], after["description"])
    }

    @Test
    fun removingStoredPhotoDeletesItAtServer() {
        val me = user("Anna", "profile_photo_1", "p1", "profile_photo_2", "p2")
        // The user starts with two stored photos, and the second is kept to compare after the
        // first is removed.
        val second = serverProfile(me).getAsJsonArray("photos")[1]
        openMyProfile(me)
        click(R.id.button_edit_profile)
        assertTrue(shown(R.id.button_remove_second_photo))
        click(R.id.button_remove_first_photo)
        // Removing a stored photo deletes it at once, without a save. The old second photo becomes
        // the only one.
        waitFor("photo deleted") { serverProfile(me).getAsJsonArray("photos").size() == 1 }
        assertEquals(second, serverProfile(me).getAsJsonArray("photos")[0])
    }

    @Test
    fun myPreferencesOpenWithSavedValuesAndSave() {
        val me = user("Anna", "preference_start_age", "25", "preference_end_age", "40", "preference_max_distance", "100",
            "current_location_city", "Milan")
        openMyProfile(me)
        click(R.id.container_my_preferences)
        assertEquals(R.id.signUpFifthStepFragment, destination)
        // The saved age range of 25 to 40 shows on the slider.
        assertEquals(listOf(25f, 40f), view<RangeSlider>(R.id.range_slider_age).values)
        click(R.id.button_next)
        assertEquals(R.id.signUpSixthStepFragment, destination)
        assertEquals("Milan", text(R.id.spinner_city))
        assertEquals(5, view<NumberPicker>(R.id.number_picker_max_km_away).value)
        click(R.id.button_next)
        assertEquals(R.id.signUpSeventhStepFragment, destination)
        assertEquals(activity.getString(R.string.save), text(R.id.button_next))
        assertEquals(0, view<Spinner>(R.id.spinner_gender).selectedItemPosition)
        // Position 1 of the searchable spinner is saved as "false". Idling delivers the selection
        // before the save click.
        view<Spinner>(R.id.spinner_searchable).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.button_next)
        waitForDestination(R.id.myProfileFragment)
        // Saving returns to My profile with Home beneath it on the back stack.
        assertEquals(R.id.homeFragment, navController.previousBackStackEntry!!.destination.id)
        val preference = serverProfile(me).getAsJsonObject("preference")
        // The server keeps the saved ages, distance, searchability, sex and city. Sex is M because
        // "me" users prefer men by default.
        assertEquals(listOf("25", "40", "100", "false", "M", "Milan"), listOf("startAge", "endAge", "maxDistance", "searchable", "sex")
            .map { preference[it].asString } + preference.getAsJsonObject("currentLocation")["name"].asString)
    }

    @Test
    fun preferencesOpenWhenTheSavedCountryIsNotInTheList() {
        openMyProfile(user("Anna", "current_location_city", "Nowhere", "current_location_country", "Atlantis"))
        click(R.id.container_my_preferences)
        click(R.id.button_next)
        assertEquals(R.id.signUpSixthStepFragment, destination)
        // A country missing from the list leaves the country spinner with no text instead of
        // stopping the screen from opening.
        assertEquals("", text(R.id.spinner_country))
    }

    @Test
    fun profilesEndTheirLoadingWhenTheServerIsUnreachable() {
        val me = me("Paris")
        man("Marco", "Paris")
        val card = homeCard(me, "Marco")
        // Going offline only after the Home card shows means the public profile's own load is the
        // one that fails.
        server.offline = true
        card.performClick()
        waitForDestination(R.id.publicProfileFragment)
        val profile = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PublicProfileFragment
        // The fragment is reached through the nav host so the test can read its view model's
        // loading flag.
        waitFor("public profile loading ended") { profile.viewModel.isLoading().value == false }
        navController.popBackStack()
        click(R.id.myProfileFragment)
        waitFor("my profile loading ended") { shown(R.id.button_edit_profile) }
    }

    @Test
    fun termPagesOpenReadOnly() {
        openMyProfile(user("Anna"))
        for (page in listOf(R.id.container_general_conditions, R.id.container_privacy_policy, R.id.container_community_guidelines)) {
            click(page)
            assertEquals(R.id.webViewFragment, destination)
            // Term pages opened from the profile hide the accept button.
            assertFalse(shown(R.id.button_accept))
            navController.popBackStack()
            waitForDestination(R.id.myProfileFragment)
        }
    }

    @Test
    fun supportOpensEmailWithNameAndId() {
        val me = user("Anna")
        openMyProfile(me)
        click(R.id.container_support)
        // Support starts a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The mail body names the user and their id, such as "Anna Rossi (id 7)" for user 7.
        assertEquals("Anna Rossi (id $me)", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun deleteAccountAsksFirstAndCancelKeepsIt() {
        val me = user("Anna")
        openMyProfile(me)
        click(R.id.tv_delete_account)
        assertTrue(dialogView(R.id.btnGenericModalOk).isShown)
        dialogView(R.id.tv_cancel).performClick()
        waitFor("dismissed") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(R.id.myProfileFragment, destination)
        // The account still exists on the server after the cancel.
        assertEquals(200, call("GET", "profile/me", me).status())
    }
}
