/*
 * Collects the birth place and birth date-time step of sign-up, filling a ProfileRequestBody
 * received through navigation arguments and handing it to the next step. The country comes from a
 * fixed list. Typing three or more characters in the city field asks SignUpViewModel for matching
 * cities, and the cityList observer loads their names into the city dropdown. Tapping the birth
 * field opens a date picker, whose callback opens a time picker; onTimeSet combines both into the
 * body's datetime and timezone. The next button writes country and city into the body only when
 * all three fields are filled.
 */
package app.alderex.ui.sign

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import app.alderex.R
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.Constants
import app.alderex.util.DialogHelper

import kotlinx.android.synthetic.main.signup_fourth_step_fragment.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SignUpFourthStepFragment(override val bottomMenuVisible: Boolean = false): BaseFragment(R.layout.signup_fourth_step_fragment), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned in onCreate from the navigation arguments, changed by onTimeSet and the next
     * button, then passed on as an argument to the next destination.
     */
    lateinit var profileBody: ProfileRequestBody
    lateinit var viewModel: SignUpViewModel
    private val args by navArgs<SignUpFourthStepFragmentArgs>()
    private var dateOfBirth: Date = Date()

    /**
     * These three hold the picked date from onDateSet until onTimeSet runs; the month is
     * zero-based, as the DatePicker reports it.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0
    /**
     * Holds the value from COUNTRY_LIST_VAL rather than the shown text; an empty string means no
     * choice, which checkRequirements rejects.
     */
    private var selectedCountry: String = ""
    private var selectedCity: String = ""
    /**
     * Rebuilt from scratch on each cityList emission, so only the latest results are offered.
     */
    var cities: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileBody = args.profileBody
        viewModel = SignUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCountry()
        initCity()

        viewModel.cityList.observe(viewLifecycleOwner, Observer {
            cities.clear()
            for(city in it) {
                cities.add(city.name)
            }
            // A new adapter is set on every emission so the dropdown shows the refreshed list.
            val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, cities)
            view.findViewById<AutoCompleteTextView>(R.id.spinner_city).setAdapter(adapter)
        })

        view.findViewById<EditText>(R.id.et_datetime_birth).setOnClickListener {
            showDatePickerDialog()
        }

        view.findViewById<Button>(R.id.button_next).setOnClickListener {
            if (checkRequirements()) {
                profileBody.birth_city = selectedCity
                profileBody.birth_country = selectedCountry
                val action = SignUpFourthStepFragmentDirections
                    .actionSignUpFourthStepFragmentToSignUpFifthStepFragment(profileBody, false, null)
                navigate(action)
            }
        }

        view.findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    private fun checkRequirements(): Boolean {
        // The birth field is only filled by onTimeSet, so closing the time picker without choosing
        // leaves it empty and blocks the next step.
        if(selectedCountry == "" || selectedCity == "" || et_datetime_birth.text.toString() == "") {
            DialogHelper.showGenericModal(requireActivity(), getString(R.string.error), getString(R.string.error_missing_fields))
            return false
        }
        return true
    }

    private fun showDatePickerDialog() {
        //datePicker max date is 18 years ago
        val maxDate = Calendar.getInstance()
        // Keeps today's month and day but subtracts 18 from the year; the time of day stays at the
        // current time.
        maxDate.set(Calendar.getInstance().get(Calendar.YEAR) - 18, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

        val datePicker = DatePickerDialog(
            requireActivity(),
            R.style.MyDatePickerDialog,
            this,
            maxDate.get(Calendar.YEAR),
            maxDate.get(Calendar.MONTH),
            maxDate.get(Calendar.DAY_OF_MONTH)
        )
        // The picker opens on that same day, and later days cannot be selected.
        datePicker.datePicker.maxDate = maxDate.timeInMillis
        setupDatePickerTitle(datePicker)
        datePicker.show()
    }

    /**
     * Replaces the dialog title with a centred message in white text on a padded pink bar.
     */
    private fun setupDatePickerTitle(datePicker: DatePickerDialog) {
        val textView = TextView(requireContext())
        val linearLayout = LinearLayout(requireContext())
        linearLayout.setPadding(20, 20, 20, 20)
        textView.apply {
            text = getString(R.string.datepicker_message)
            textSize = 20f
            gravity = Gravity.CENTER
        }
        linearLayout.gravity =Gravity.CENTER
        textView.setTextColor(resources.getColor(R.color.white))
        linearLayout.setBackgroundColor(resources.getColor(R.color.pink))
        linearLayout.addView(textView)
        datePicker.setCustomTitle(linearLayout)
    }

    /**
     * Starts at the current hour and minute, in 24-hour mode, and reports back through onTimeSet.
     */
    private fun showTimePickerDialog() {
        val time = Calendar.getInstance()
        val timePicker = TimePickerDialog(
            requireActivity(),
            this,
            time.get(Calendar.HOUR_OF_DAY),
            time.get(Calendar.MINUTE),
            true
        )
        timePicker.show()
    }

    private fun initCountry() {
        val countryList = Constants.COUNTRY_LIST_RES.map { getString(it) }
        val countryAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, countryList)
        spinner_country.setAdapter(countryAdapter)
        spinner_country.setOnItemClickListener { _, _, _, _ ->
            resetCity()
            container_city.visibility = View.VISIBLE
            // Maps the shown name to its value by position, so COUNTRY_LIST_RES and
            // COUNTRY_LIST_VAL must list countries in the same order.
            selectedCountry = Constants.COUNTRY_LIST_VAL[countryList.indexOf(spinner_country.text.toString())]
            image_spinner_country_drawable.setImageResource(R.drawable.check_icon)
            spinner_city.requestFocus()
        }
    }

    fun resetCity() {
        selectedCity = ""
        spinner_city.setText("")
        image_spinner_city_drawable.setImageResource(R.drawable.arrow_down)
    }

    private fun initCity() {
        spinner_city.setOnItemClickListener { p0, p1, p2, p3 ->
            selectedCity = spinner_country.text.toString()
        }

        spinner_city.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Below three characters no request is made; from then on every edit sends a new
                // query scoped to selectedCountry.
                if(text.toString().length >= 3) {
                    viewModel.getCityList(selectedCountry, text.toString())
                }

            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        // Keeps the shown city name as the selection and marks the field as done.
        spinner_city.setOnItemClickListener { adapter, view, position, _ ->
            selectedCity = spinner_city.text.toString()
            image_spinner_city_drawable.setImageResource(R.drawable.check_icon)
            hideKeyboard()
        }

    }

    /**
     * Holds the date and chains straight into the time picker, so a birth value needs both
     * dialogs.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        selectedYear = year
        selectedMonth = month
        selectedDay = day
        showTimePickerDialog()
    }

    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        // The Date constructor counts years from 1900, so picking 1990 passes 90; the result is
        // read in the device's local time zone.
        dateOfBirth = Date(selectedYear - 1900, selectedMonth, selectedDay, hour, minute)
        profileBody.birth_datetime = getFormattedDateForAPI(dateOfBirth)
        // The device zone id is sent along because the formatted time carries only a numeric
        // offset.
        profileBody.birth_timezone =  TimeZone.getDefault().id
        Log.d("data_da_settare", profileBody.birth_datetime!!)
        // Shows day/month/year with a 24-hour time, e.g. 05/03/1990 14:30.
        et_datetime_birth.setText(SimpleDateFormat("dd/MM/yyyy HH:mm").format(dateOfBirth).toString())
    }

    private fun getFormattedDateForAPI(date: Date): String {
        // Gives an ISO-like value with a numeric offset, e.g. 1990-03-05T14:30:00+0100 in a zone
        // one hour ahead of UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        return format.format(dateOfBirth).toString()
    }

}
