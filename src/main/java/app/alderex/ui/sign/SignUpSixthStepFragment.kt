/*
 * Collects the location part of sign-up: a country, a city found by typed search, and a maximum
 * distance picked on a number picker. The same screen serves two flows, chosen by the
 * arePreferencesUpdating argument. First-time registration fills a ProfileRequestBody, while
 * editing preferences prefills the fields from the current Preference and fills a Preference body.
 * The chosen values live in selectedCountry and selectedCity, which the dropdown and text
 * listeners keep in step with the fields. A city query sent to SignUpViewModel comes back through
 * its cityList LiveData and becomes the city dropdown, and the next button checks both values
 * before moving to the seventh step with the body that belongs to the flow.
 */
package app.alderex.ui.sign

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.models.Preference
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.Constants
import app.alderex.util.DialogHelper
import com.shawnlin.numberpicker.NumberPicker

class SignUpSixthStepFragment  constructor(
    override val bottomMenuVisible: Boolean = false
) : BaseFragment(R.layout.signup_sixth_step_fragment) {

    private val args: SignUpSixthStepFragmentArgs by navArgs()
    /**
     * Holds the value from COUNTRY_LIST_VAL, not the displayed country name; an empty string means
     * no country is picked.
     */
    private var selectedCountry: String = ""
    /**
     * Holds city text confirmed by a dropdown pick or by saved preferences; while it is empty,
     * checkRequirements blocks navigation.
     */
    private var selectedCity: String = ""
    lateinit var viewModel: SignUpViewModel
    lateinit var profileBody: ProfileRequestBody
    /**
     * Names shown in the city dropdown, rebuilt on each cityList emission.
     */
    var cities = arrayListOf<String>()
    lateinit var preferenceBody: Preference
    lateinit var currentPreference: Preference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each nav argument may be null depending on the flow, so these defaults keep the lateinit
        // fields set; the body that belongs to the other flow is passed on as null.
        profileBody = args.profileBody ?: ProfileRequestBody("")
        preferenceBody = args.preferenceBody ?: Preference()
        currentPreference = args.currentPreferences?: Preference()
        viewModel = SignUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the km labels and the field listeners are set before onPreferenceUpdate
        // writes saved values into the picker and fields, so those writes pass through the city
        // text watcher.
        fillKmValues()
        initCountry()
        initCity()
        onPreferenceUpdate()

        // Each emission gives the field a new adapter over the cities list, so the dropdown shows
        // only the latest search results.
        viewModel.cityList.observe(viewLifecycleOwner) {
            cities.clear()
            it.forEach { city ->
                cities.add(city.name)
            }
            val adapter = ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                cities
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city)
                .setAdapter(adapter)
        }

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            Log.d("PIPPO",getCurrentPickerValue())
            // A failed check has already shown the error modal, so the click does nothing more.
            if (checkRequirements()){
                // When editing, the seventh step gets the Preference body, the flag set to true
                // and the current preferences, with no profile; registration passes only the
                // profile body and false.
                if (args.arePreferencesUpdating){
                    fillPreferenceBody()
                    navigate(SignUpSixthStepFragmentDirections.actionSignUpSixthStepFragmentToSignUpSeventhStepFragment(
                        null, preferenceBody,true, currentPreference))
                }
                else if (!args.arePreferencesUpdating){
                    fillProfileBody()
                    navigate(SignUpSixthStepFragmentDirections.actionSignUpSixthStepFragmentToSignUpSeventhStepFragment(
                        profileBody,null,false,null))
                }
            }

        }

        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    /**
     * The picker index points into KM_VALUE, while fillKmValues shows KM_VALUE_DISPLAY labels, so
     * the two lists must line up index by index; index 2 returns KM_VALUE[2] as text.
     */
    private fun getCurrentPickerValue(): String {
        val pickerIndex = requireView().findViewById<NumberPicker>(R.id.number_picker_max_km_away).value
        return Constants.KM_VALUE[pickerIndex].toString()
    }

    private fun checkRequirements(): Boolean {
        if (selectedCountry.equals("") || selectedCity.equals("")){
            DialogHelper.showGenericModal(
                requireActivity(),
                getString(R.string.error),
                getString(R.string.error_missing_fields))
            return false
        }
        else return true
    }

    private fun fillKmValues() {
        // Only the labels are set here; the picker's index is what getCurrentPickerValue reads.
        requireView().findViewById<NumberPicker>(R.id.number_picker_max_km_away).displayedValues = Constants.KM_VALUE_DISPLAY.toTypedArray()
    }

    private fun initCountry() {
        // Displayed names come from string resources, and COUNTRY_LIST_VAL holds the stored value
        // at the same index.
        val strings = Constants.COUNTRY_LIST_RES.map {
            getString(it)
        }
        val adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            strings
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_country)
            .setAdapter(adapter)

        // Picking a country clears any city left from the previous country, shows the city field
        // and moves focus to it for typing.
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_country).setOnItemClickListener { _, _, i, _ ->
            resetCity()
            requireView().findViewById<LinearLayout>(R.id.container_city).visibility = View.VISIBLE
            // The chosen text is looked up in the list of resource names, and the same index is
            // read from COUNTRY_LIST_VAL; the third name gives the third value.
            selectedCountry = Constants.COUNTRY_LIST_VAL[strings.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.spinner_country).text.toString())]
            requireView().findViewById<ImageView>(R.id.image_spinner_country_drawable).setImageResource(R.drawable.check_icon)
            requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city).requestFocus()
        }

    }

    /**
     * Clears both the stored city and the field text, and puts back the dropdown arrow in place of
     * the check icon.
     */
    fun resetCity(){
        selectedCity = ""
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city).setText("")
        requireView().findViewById<ImageView>(R.id.image_spinner_city_drawable).setImageResource(R.drawable.arrow_down)
    }

    private fun initCity() {
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city).setOnItemClickListener { _, _, i, _ ->
            selectedCity = requireView().findViewById<AutoCompleteTextView>(R.id.spinner_country).text.toString()
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int ) {
                // Typing away from the picked city unpicks it.
                if (p0.toString() != selectedCity) {
                    selectedCity = ""
                    requireView().findViewById<ImageView>(R.id.image_spinner_city_drawable).setImageResource(R.drawable.arrow_down)
                }
                // Searches start at three characters and use the current selectedCountry: "Ro"
                // sends nothing, while "Rom" requests cities.
                if(p0.toString().length>=3){
                    viewModel.getCityList(selectedCountry, p0.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // A dropdown pick is how typed text becomes selectedCity; the check icon marks it as
        // confirmed and the keyboard is closed.
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city).setOnItemClickListener { _, _, i, _ ->
            selectedCity = requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city).text.toString()
            requireView().findViewById<ImageView>(R.id.image_spinner_city_drawable).setImageResource(R.drawable.check_icon)
            hideKeyboard()
        }

    }

    private fun onPreferenceUpdate() {

        if (args.arePreferencesUpdating){
            // Only the editing flow hides the registration header and prefills the fields;
            // registration starts with empty fields.
            hideHeaderOnPreferenceUpdate()
            initPreferenceDefaults()
        }
    }

    private fun hideHeaderOnPreferenceUpdate(){
        // INVISIBLE hides the header but keeps its layout space.
        requireView().findViewById<ConstraintLayout>(R.id.container_registration_header).visibility = View.INVISIBLE
    }

    private fun initPreferenceDefaults() {

        // Finds the picker index whose KM_VALUE text equals the saved maxDistance text, so a saved
        // 50 selects the index that holds 50.
        requireView().findViewById<NumberPicker>(R.id.number_picker_max_km_away).value = Constants.KM_VALUE.indexOfFirst { it.toString().equals(currentPreference.maxDistance.toString()) }
        Log.d("PIPPO",currentPreference.toString())

        // Both values are set before the fields get their text. When setText on the city field
        // fires the watcher, the text already equals selectedCity and the pick is kept. A name of
        // three or more characters also starts a city search.
        selectedCountry = currentPreference.currentLocation?.country ?: ""
        selectedCity = currentPreference.currentLocation?.name ?: ""

        requireView().findViewById<ImageView>(R.id.image_spinner_city_drawable).setImageResource(R.drawable.check_icon)
        requireView().findViewById<ImageView>(R.id.image_spinner_country_drawable).setImageResource(R.drawable.check_icon)

        // A saved country that is missing from the list leaves the field empty.
        Constants.COUNTRY_LIST_RES.getOrNull(Constants.COUNTRY_LIST_VAL.indexOf(currentPreference.currentLocation?.country))?.let {
            requireView().findViewById<AutoCompleteTextView>(R.id.spinner_country).setText(it)
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_city)
            .setText(currentPreference.currentLocation?.name)
        // The city field is shown here directly because no country pick happens in this flow.
        requireView().findViewById<LinearLayout>(R.id.container_city).visibility = View.VISIBLE

    }

    /**
     * Registration stores the distance as the KM_VALUE text.
     */
    private fun fillProfileBody() {
        profileBody.current_location_city = selectedCity
        profileBody.current_location_country = selectedCountry
        profileBody.preference_max_distance = getCurrentPickerValue()

    }

    /**
     * Preferences store the distance as an Int, so each KM_VALUE entry's text must parse as an
     * integer.
     */
    private fun fillPreferenceBody() {
        preferenceBody.current_location_city = selectedCity
        preferenceBody.current_location_country = selectedCountry
        preferenceBody.maxDistance = (getCurrentPickerValue().toInt())
    }

}
