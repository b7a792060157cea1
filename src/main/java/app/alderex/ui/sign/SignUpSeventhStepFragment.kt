/*
 * Sign-up step where the user picks a preferred gender and whether to be searchable, using two
 * spinners. onCreate builds the option lists and reads the request bodies from the navigation
 * arguments. onViewCreated fills the spinners and, in update mode, preselects the stored values.
 * Selection listeners keep the chosen labels in two string fields, and the button turns them into
 * API values. In sign-up mode the choices go into the profile body passed to the next step; in
 * update mode they are saved through the view model.
 */
package app.alderex.ui.sign

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.models.Preference
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.Utils

class SignUpSeventhStepFragment(
    override val bottomMenuVisible: Boolean = false
) :
    BaseFragment(R.layout.signup_seventh_step_fragment) {

    private val args: SignUpSeventhStepFragmentArgs by navArgs()
    /**
     * Stays empty until a spinner reports a selection; both fields hold on-screen labels, which
     * Utils converts only when the button is pressed.
     */
    private var selectedGender = ""
    private var selectedSearchable = ""
    lateinit var genderList: ArrayList<String>
    lateinit var searchableList: ArrayList<String>
    lateinit var viewModel: SignUpViewModel
    lateinit var profileBody: ProfileRequestBody
    lateinit var preferenceBody : Preference
    lateinit var currentPreference : Preference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: index 0 is male or yes and index 1 is female or no, which
        // initPreferenceDefaults relies on when it calls setSelection.
        genderList = arrayListOf(getString(R.string.male), getString(R.string.female))
        searchableList = arrayListOf(getString(R.string.yes), getString(R.string.no))
        // Absent arguments fall back to empty bodies, so the later property writes never hit a
        // null.
        profileBody = args.profileBody ?: ProfileRequestBody("")
        preferenceBody = args.preferenceBody ?: Preference()
        currentPreference = args.currentPreferences ?: Preference()
        // Built directly here; its isSuccessful result is observed in onViewCreated and drives
        // navigation after a save.
        viewModel = SignUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters must be attached before onPreferenceUpdate calls setSelection, or there would
        // be no items to select.
        initSpinners()
        onPreferenceUpdate()

        requireView().findViewById<Spinner>(R.id.spinner_gender).onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes genderList because the adapter shows that same list, so
                    // position 1 gives the female label.
                    selectedGender = genderList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        requireView().findViewById<Spinner>(R.id.spinner_searchable).onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedSearchable = searchableList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }


        // Only a true result moves on to the profile screen; false leaves the user on this step.
        viewModel.isSuccessful.observe(viewLifecycleOwner) {
            if (it) {
                navigate(SignUpSeventhStepFragmentDirections.actionSignUpSeventhStepFragmentToMyProfileFragment())
            }
        }
        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            // Update mode writes into preferenceBody and saves it with the update-specific
            // searchable formatter, while sign-up mode fills profileBody and forwards it to the
            // eighth step.
            if (args.arePreferencesUpdating) {
                preferenceBody.sex = Utils.getFormattedGender(requireContext(), selectedGender)
                preferenceBody.searchable = Utils.getFormattedUpdateSearchable(requireContext(), selectedSearchable)
                viewModel.updatePreferences(preferenceBody)
            } else {
                profileBody.preference_sex =
                    Utils.getFormattedGender(requireContext(), selectedGender)
                profileBody.preference_searchable =
                    Utils.getFormattedSearchable(requireContext(), selectedSearchable)
                navigate(
                    SignUpSeventhStepFragmentDirections.actionSignUpSeventhStepFragmentToSignUpEighthStepFragment(
                        profileBody
                    )
                )
            }
        }
        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    fun initSpinners() {
        val genderAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            genderList
        )
        requireView().findViewById<Spinner>(R.id.spinner_gender).adapter = genderAdapter
        val searchableAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            searchableList
        )
        requireView().findViewById<Spinner>(R.id.spinner_searchable).adapter = searchableAdapter
    }

    /**
     * INVISIBLE hides the header but keeps its space, so the layout below it does not shift.
     */
    private fun hideHeaderOnPreferenceUpdate() {
        requireView().findViewById<ConstraintLayout>(R.id.container_registration_header)
            .visibility = View.INVISIBLE
    }

    private fun onPreferenceUpdate() {
        if (args.arePreferencesUpdating) {
            hideHeaderOnPreferenceUpdate()
            initPreferenceDefaults()
        }
    }
    private fun initPreferenceDefaults() {
        requireView().findViewById<Button>(R.id.button_next).text = getString(R.string.save)
        // The code "M" selects index 0 and "F" selects index 1; any other value leaves the spinner
        // on its default first item.
        when(currentPreference.sex) {
            "M" -> requireView().findViewById<Spinner>(R.id.spinner_gender).setSelection(0)
            "F" -> requireView().findViewById<Spinner>(R.id.spinner_gender).setSelection(1)
        }
        // A null value keeps the default first item, so "yes" is shown and later sent unless the
        // user changes it.
        when(currentPreference.searchable) {
            true -> requireView().findViewById<Spinner>(R.id.spinner_searchable).setSelection(0)
            false -> requireView().findViewById<Spinner>(R.id.spinner_searchable).setSelection(1)
            null -> {}
        }
    }
}
