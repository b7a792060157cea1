/*
 * Lets the user choose a preferred age range on a slider and passes it to the sixth sign-up step,
 * in one of two modes set by the arePreferencesUpdating argument. In sign-up mode the ages go into
 * the profile body carried from earlier steps. In update mode the header is hidden, the slider
 * starts at the stored ages, and a fresh Preference travels on with the current preferences.
 * minAge and maxAge are the shared state: they are seeded at view creation, overwritten when a
 * drag ends and read when Next is pressed.
 */
package app.alderex.ui.sign

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.models.Preference
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import com.google.android.material.slider.RangeSlider
import java.text.NumberFormat

class SignUpFifthStepFragment(override val bottomMenuVisible: Boolean = false) : BaseFragment(R.layout.signup_fifth_step_fragment)  {

    /**
     * Defaults used in sign-up mode when the slider is never dragged; update mode or the end of a
     * drag replaces them.
     */
    var minAge: Int = 18
    var maxAge: Int = 100
    lateinit var profileBody: ProfileRequestBody
    lateinit var preferenceBody: Preference
    lateinit var currentPreferences: Preference

    private val args: SignUpFifthStepFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing navigation arguments fall back to new objects, so the lateinit fields are set
        // before onViewCreated reads them.
        profileBody = args.profileBody ?: ProfileRequestBody("")
        currentPreferences = args.currentPreferences ?: Preference()
        // A new Preference each time, so in update mode only the two ages filled in on Next are
        // sent onward.
        preferenceBody = Preference()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are attached; in update mode it moves the slider thumbs to the
        // stored ages.
        onPreferenceUpdate()

        requireView().findViewById<RangeSlider>(R.id.range_slider_age)
            .addOnSliderTouchListener(object : RangeSlider.OnChangeListener,
                RangeSlider.OnSliderTouchListener {
                override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {}
                override fun onStartTrackingTouch(slider: RangeSlider) {}
                // Ages are copied only when a drag ends, not on every value change; the first and
                // second thumb values are each truncated by toInt, so 24.9 becomes 24.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    minAge = slider.values[0].toInt()
                    maxAge = slider.values[1].toInt()
                }
            })

        requireView().findViewById<RangeSlider>(R.id.range_slider_age).setLabelFormatter { value: Float ->
            val format = NumberFormat.getIntegerInstance()
            // Truncates the float and formats it with the locale's integer format, so a thumb at
            // 30.6 is labelled 30.
            format.format(value.toInt())
        }

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            // Update mode sends the new ages plus the current preferences and no profile body;
            // sign-up mode sends only the profile body.
            if (args.arePreferencesUpdating) {
                fillPreferenceBody()
                val action =
                    SignUpFifthStepFragmentDirections.actionSignUpFifthStepFragmentToSignUpSixthStepFragment(
                        null,
                        preferenceBody,
                        true,
                        currentPreferences
                    )
                navigate(action)
            } else {
                fillProfileBody()
                val action =
                    SignUpFifthStepFragmentDirections.actionSignUpFifthStepFragmentToSignUpSixthStepFragment(
                        profileBody,
                        null,
                        false,
                        null
                    )
                navigate(action)
            }
        }

        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    private fun hideHeaderOnPreferenceUpdate() {
        requireView().findViewById<ConstraintLayout>(R.id.container_registration_header).visibility =
            View.INVISIBLE
    }

    private fun initRangeSliderWithPreferenceValues() {
        // A null stored age becomes 0, and that 0 is both kept in minAge or maxAge and placed on
        // the slider.
        minAge = currentPreferences.startAge ?: 0
        maxAge = currentPreferences.endAge ?: 0
        requireView().findViewById<RangeSlider>(R.id.range_slider_age).values =
            listOf(minAge.toFloat(), maxAge.toFloat())
    }

    private fun fillProfileBody() {
        // The profile body holds the ages as text, so 18 is stored as "18".
        profileBody.preference_start_age = minAge.toString()
        profileBody.preference_end_age = maxAge.toString()
    }

    private fun fillPreferenceBody() {
        preferenceBody.startAge = minAge
        preferenceBody.endAge = maxAge
    }

    private fun onPreferenceUpdate() {
        if (args.arePreferencesUpdating) {
            hideHeaderOnPreferenceUpdate()
            initRangeSliderWithPreferenceValues()
        }
    }
}
