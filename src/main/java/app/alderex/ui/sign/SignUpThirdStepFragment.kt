/*
 * Collects gender, height and a free-text description as the third sign-up step and passes them on
 * in a ProfileRequestBody to the fourth step. The option lists are built once in onCreate and
 * bound to two spinners in onViewCreated. The spinner listeners keep the current choices in
 * fields, which the next button reads when it builds the request.
 */
package app.alderex.ui.sign

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import app.alderex.R
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper
import app.alderex.util.Utils

class SignUpThirdStepFragment (override val bottomMenuVisible: Boolean = false) : BaseFragment(R.layout.signup_third_step_fragment) {

    lateinit var genderList : ArrayList<String>
    /**
     * Parsed from the height spinner. 0 stands for the not-specified entry and is what gets sent
     * until a numeric height is picked.
     */
    private var selectedHeight = 0
    private val heightList = ArrayList<String>()
    /**
     * Stays empty until the gender spinner reports a selection, and goes through
     * Utils.getFormattedGender when the request is built.
     */
    private var selectedGender = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        genderList = arrayListOf(getString(R.string.male), getString(R.string.female))
        // Filled here rather than in onViewCreated, so each fragment instance fills the lists
        // once. A view recreated from the back stack reuses them instead of appending a second set
        // of heights.
        fillHeightList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSpinners()

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            // The request is only built and the navigation done when the description passes the
            // length check. Otherwise the error dialog is shown and the user stays on this step.
            if (checkDescriptionLenght()) {
                // Height is sent as text, so the not-specified choice becomes "0".
                val profileRequestBody = ProfileRequestBody(
                    Utils.getFormattedGender(requireContext(), selectedGender),
                    requireView().findViewById<EditText>(R.id.et_description).text.toString(),
                    selectedHeight.toString()
                )
                val action = SignUpThirdStepFragmentDirections.actionSignUpThirdStepFragmentToSignUpFourthStepFragment(profileRequestBody)

                navigate(action)
            }
        }

        requireView().findViewById<Spinner>(R.id.spinner_gender).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions line up with genderList because the same list backs the spinner
                // adapter.
                selectedGender = genderList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        requireView().findViewById<Spinner>(R.id.spinner_height).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Index 0 is the not-specified label and maps to 0. Any other index holds a number
                // string, for example position 5 gives 144.
                selectedHeight = if (heightList[position] == getString(R.string.not_specified)) 0 else Integer.parseInt(heightList[position])
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // Set on click listener for the back button
        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    /**
     * Returns false and shows an error dialog when the description is longer than 512 characters.
     * Exactly 512 characters, or an empty text, passes.
     */
    fun checkDescriptionLenght(): Boolean {
        val description = requireView().findViewById<EditText>(R.id.et_description).text
        if (description.toString().length > 512) {
            DialogHelper.showGenericModal(requireActivity(), getString(R.string.error), getString(R.string.error_missing_fields))
            return false
        }
        return true
    }

    fun initSpinners() {
        // Both adapters wrap the lists filled in onCreate, so those lists must already be
        // populated when this runs from onViewCreated.
        val genderAdapter = ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, genderList)

        val heightAdapter = ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, heightList)

        requireView().findViewById<Spinner>(R.id.spinner_gender).adapter = genderAdapter
        requireView().findViewById<Spinner>(R.id.spinner_height).adapter = heightAdapter
    }

    // Fill the list with values for the height spinner
    private fun fillHeightList() {
        // Gives 73 entries: the not-specified label at index 0, then 140 through 211 inclusive at
        // indexes 1 to 72.
        heightList.add(getString(R.string.not_specified))
        for (i in 140..211) {
            heightList.add(i.toString())
        }
    }
}
