/*
 * Walks the sign-up flow against the test server. It covers the email, Google and Facebook ways
 * in, and the step-two checks and server errors that each show a modal. It then fills the profile
 * steps three to eight through to home. Helpers fill fields, drive spinners, autocomplete lists,
 * date and time dialogs, the age slider and photo picks. They idle the main looper so each change
 * settles before the next check. The long test finally reads the profile back from the server and
 * compares it with what the steps entered.
 */
package app.alderex

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import com.google.android.material.slider.RangeSlider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class SignUpTest : AppTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toStepOne() {
        acceptTerms()
        startAndClick(R.id.button_sign_in)
        click(R.id.button_next)
        // Checked at once rather than awaited, so the navigation must already have happened when
        // the click returns.
        assertEquals(R.id.signUpFirstStepFragment, destination)
    }

    private fun toStepTwo() {
        toStepOne()
        click(R.id.button_continue_with_email)
    }

    /**
     * Types the five step-two fields; only the email and the two passwords vary between tests.
     */
    private fun fillStepTwo(email: String, password: String, confirm: String) =
        mapOf(R.id.et_first_name to "Gia", R.id.et_last_name to "Neri", R.id.et_email to email,
            R.id.et_password to password, R.id.et_confirm_password to confirm).forEach { (id, text) -> type(id, text) }

    @Test
    fun emailSignUpIsVerifiedWithTheMailedCode() {
        toStepTwo()
        fillStepTwo("gia@signup.example", "pw-gia", "pw-gia")
        view<CheckBox>(R.id.checkbox_term_of_services).isChecked = true
        click(R.id.button_to_verification_step)
        waitForDestination(R.id.verifyFragment)
        // A wrong code gets the server's error modal and the screen stays; the right code is then
        // taken from the server's last mail to this address.
        type(R.id.otp_verification_code, "bad")
        click(R.id.button_verify)
        assertEquals("Invalid verification code", modal())
        type(R.id.otp_verification_code, server.lastCode("gia@signup.example"))
        click(R.id.button_verify)
        waitForDestination(R.id.signUpThirdStepFragment)
        // the stored token is good; the profile is still to complete
        assertEquals(404, server.call("GET", "profile/me", auth().getAccessToken(), null).status())
    }

    @Test
    fun stepTwoChecksAndServerErrorsShowTheirModals() {
        server.createUser("used@signup.example", "pw", "Used", "One")
        toStepTwo()
        val missing = activity.getString(R.string.error_missing_fields)
        click(R.id.button_to_verification_step)
        // With every field empty, the first check to fail is the missing-fields one.
        assertEquals(missing, modal())
        // Each later fix clears one check and exposes the next: mismatched passwords, the bad
        // email, the unticked terms, and finally the server's reply for an address already
        // registered.
        fillStepTwo("used", "pw-1", "pw-2")
        click(R.id.button_to_verification_step)
        assertEquals(activity.getString(R.string.error_different_passwords), modal())
        type(R.id.et_confirm_password, "pw-1")
        click(R.id.button_to_verification_step)
        assertEquals(activity.getString(R.string.error_invalid_email), modal())
        type(R.id.et_email, "used@signup.example")
        click(R.id.button_to_verification_step)
        assertEquals(activity.getString(R.string.error_missing_term_and_conditions), modal())
        view<CheckBox>(R.id.checkbox_term_of_services).isChecked = true
        click(R.id.button_to_verification_step)
        assertEquals("This e-mail is already in use", modal())
        assertEquals(R.id.signUpSecondStepFragment, destination)
    }

    @Test
    fun googleSignUpOnStepOneOpensStepThree() {
        toStepOne()
        click(R.id.button_google)
        // answer supplies the Google sign-in result; the new account has no profile yet, so step
        // three opens and profile/me answers 404.
        answer { googleResult("hal@signup.example", "Hal", "Ito") }
        waitForDestination(R.id.signUpThirdStepFragment)
        assertEquals(404, server.call("GET", "profile/me", auth().getAccessToken(), null).status())
    }

    @Test
    fun facebookSignUpOnStepOneOpensHomeForACompletedProfile() {
        server.createUser("ida@signup.example", "pw", "Ida", "Jay")
        // The Facebook account is tied to an existing user, for whom the test expects home and a
        // completed sign-up.
        server.addFacebookUser("fb-token-ida", "fb-ida", "Ida", "Jay", "ida@signup.example")
        toStepOne()
        click(R.id.button_facebook)
        answer { facebookResult(it, "fb-token-ida", "fb-ida") }
        waitForDestination(R.id.homeFragment)
        assertTrue(auth().isCompletedSignup())
    }

    private fun pick(id: Int, text: String) {
        val field = view<AutoCompleteTextView>(id)
        field.setText(text, false)
        // setText with false skips filtering; the listener is then called with position 0, as if
        // the first suggestion were chosen.
        field.onItemClickListener.onItemClick(null, field, 0, 0)
        idle()
    }

    private fun searchCity(typed: String, city: String) {
        val field = view<AutoCompleteTextView>(R.id.spinner_city)
        field.setText(typed)
        // Waits until the server's suggestions for the prefix put the expected city first, so
        // position 0 in pick selects it.
        waitFor("cities for $typed") { field.adapter.getItem(0) == city }
        pick(R.id.spinner_city, city)
    }

    private fun select(id: Int, position: Int) {
        view<Spinner>(id).setSelection(position)
        idle()
    }

    /**
     * Drawables loaded from one resource share a constantState, so icons are compared by it.
     */
    private fun icon(id: Int) = view<ImageView>(id).drawable.constantState

    private fun pickPhoto(slot: Int) {
        click(slot)
        val file = File(activity.cacheDir, "photo$slot.jpg")
        // Writes a real 32 by 32 JPEG so the picked file decodes; answer returns its file Uri as
        // the picker's result.
        ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", file)
        answer { Intent().setData(Uri.fromFile(file)) }
        idle()
    }

    @Test
    fun profileCompletionSendsTheWholeProfileAndOpensHome() {
        val email = "kim@signup.example"
        server.call("POST", "account/sign-up", null, """{"email":"$email","password":"pw-kim","first_name":"Kim","last_name":"Lo"}""")
        server.call("POST", "account/sign-up/verify", null, """{"email":"$email","otpCode":"${server.lastCode(email)}"}""")
        logInWith(email, "pw-kim")
        waitForDestination(R.id.signUpThirdStepFragment)

        select(R.id.spinner_gender, 1)
        select(R.id.spinner_height, 31)
        // A 513-character description is answered with the missing-fields modal and the step
        // stays; a short one passes.
        type(R.id.et_description, "x".repeat(513))
        click(R.id.button_next)
        assertEquals(activity.getString(R.string.error_missing_fields), modal())
        type(R.id.et_description, "Stars and tea.")
        click(R.id.button_next)
        assertEquals(R.id.signUpFourthStepFragment, destination)

        click(R.id.et_datetime_birth)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1990, 4, 14); getButton(BUTTON_POSITIVE).performClick() }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(8, 30); getButton(BUTTON_POSITIVE).performClick() }
        idle()
        pick(R.id.spinner_country, activity.getString(R.string.country_italy))
        searchCity("Rom", "Rome")
        click(R.id.button_next)
        assertEquals(R.id.signUpFifthStepFragment, destination)

        val slider = view<RangeSlider>(R.id.range_slider_age)
        waitFor("the slider laid out") { slider.width > 0 }
        // Sets the thumbs, then taps down and up at one point on the track so the slider's touch
        // handling runs; the final check still expects 25 and 40.
        slider.values = listOf(25f, 40f)
        val x = slider.trackSidePadding + 22f / 82f * slider.trackWidth
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0))
        click(R.id.button_next)
        assertEquals(R.id.signUpSixthStepFragment, destination)

        view<NumberPicker>(R.id.number_picker_max_km_away).value = 3
        pick(R.id.spinner_country, activity.getString(R.string.country_france))
        searchCity("Par", "Paris")
        val check = activity.getDrawable(R.drawable.check_icon)!!.constantState
        assertEquals(check, icon(R.id.image_spinner_city_drawable))
        pick(R.id.spinner_country, activity.getString(R.string.country_italy))
        // Changing the country back resets the city icon to the arrow, and the next tap gets the
        // missing-fields modal until a city is searched again.
        assertEquals(activity.getDrawable(R.drawable.arrow_down)!!.constantState, icon(R.id.image_spinner_city_drawable))
        click(R.id.button_next)
        assertEquals(activity.getString(R.string.error_missing_fields), modal())
        searchCity("Mil", "Milan")
        click(R.id.button_next)
        assertEquals(R.id.signUpSeventhStepFragment, destination)

        select(R.id.spinner_gender, 0)
        select(R.id.spinner_searchable, 1)
        click(R.id.button_next)
        assertEquals(R.id.signUpEighthStepFragment, destination)

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(R.id.button_next)
        // With the permission granted but no photo chosen, next keeps the flow on step eight.
        assertEquals(R.id.signUpEighthStepFragment, destination)
        pickPhoto(R.id.image_profile_photo)
        pickPhoto(R.id.image_second_photo)
        pickPhoto(R.id.image_third_photo)
        assertTrue(shown(R.id.button_remove_second_photo))
        click(R.id.button_remove_second_photo)
        assertFalse(shown(R.id.button_remove_second_photo))
        click(R.id.button_next)
        waitForDestination(R.id.homeFragment)
        assertTrue(auth().isCompletedSignup())

        // Reads the saved profile back from the server.
        val me = Gson().fromJson(server.call("GET", "profile/me", auth().getAccessToken(), null).body(), JsonObject::class.java)
        val birth = me["birth"].asJsonObject
        val pref = me["preference"].asJsonObject
        // The birth datetime is cut to 19 characters to drop its offset. JsonElements are turned
        // into strings without quotes, and everything is joined into one line compared at once.
        assertEquals("F 170 Stars and tea. 1990-05-14T08:30:00 Rome 25 40 30 false M Milan 1", listOf(me["sex"], me["height"],
            me["description"], birth["datetime"].asString.take(19), birth["place"].asJsonObject["name"], pref["startAge"],
            pref["endAge"], pref["maxDistance"], pref["searchable"], pref["sex"], pref["currentLocation"].asJsonObject["name"],
            me["photos"].asJsonArray.size()).joinToString(" ") { if (it is JsonElement) it.asString else it.toString() })
    }
}
