/*
 * Shows which of the three terms the user has accepted and lets them continue once all are. On
 * view creation it reads a list of flags from AuthRepository and shows a check icon for each
 * accepted term. When every flag is true, it styles and enables the next button. Each term row
 * opens the web view for that term. The next button goes to login or to the first signup step,
 * according to the accessType navigation argument.
 */
package app.alderex.ui.terms

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import app.alderex.R
import app.alderex.models.AccessType
import app.alderex.models.TermType
import app.alderex.repository.AuthRepository
import app.alderex.ui.base.BaseFragment

import org.koin.core.KoinComponent
import org.koin.core.inject

class TermsFragment(override val bottomMenuVisible: Boolean = false) : BaseFragment(R.layout.terms_fragment), KoinComponent {
    private val authRepository: AuthRepository by inject()
    /**
     * Indexed by TermType ordinal and filled from AuthRepository in onViewCreated, so it must not
     * be read before then.
     */
    lateinit var termList : ArrayList<Boolean>
    private val args: TermsFragmentArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        termList = authRepository.getTerms()
        // Entries whose index matches none of the three TermTypes get no icon but still count in
        // the all-true check below; an empty list skips the loop, so the button is not enabled.
        for ((index, value) in termList.withIndex()) {
            if (index == TermType.GENERAL_CONDITIONS.ordinal) {
                if (value) requireView().findViewById<ImageView>(R.id.iv_general_conditions_check).setVisibility(View.VISIBLE)
            } else if (index == TermType.PRIVACY_POLICY.ordinal) {
                if (value) requireView().findViewById<ImageView>(R.id.iv_privacy_policy_check).setVisibility(View.VISIBLE)
            } else if (index == TermType.COMMUNITY_GUIDELINES.ordinal) {
               if (value) requireView().findViewById<ImageView>(R.id.iv_community_guidelines_check).setVisibility(View.VISIBLE)
            }
            // Checks the whole list on every pass, so the result depends on all flags, not only
            // those visited so far.
            if (termList.all { it == true }) enableButton()
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_general_conditions).setOnClickListener {
            val action = TermsFragmentDirections.actionTermsFragmentToWebViewFragment(TermType.GENERAL_CONDITIONS,false)
            navigate(action)
        }
        requireView().findViewById<ConstraintLayout>(R.id.container_community_guidelines).setOnClickListener {
            val action = TermsFragmentDirections.actionTermsFragmentToWebViewFragment(TermType.COMMUNITY_GUIDELINES,false)
            navigate(action)
        }
        requireView().findViewById<ConstraintLayout>(R.id.container_privacy_policy).setOnClickListener {
            val action = TermsFragmentDirections.actionTermsFragmentToWebViewFragment(TermType.PRIVACY_POLICY,false)
            navigate(action)
        }

        requireView().findViewById<AppCompatButton>(R.id.button_next).setOnClickListener {

            when(args.accessType) {
                AccessType.LOGIN -> {
                    navigate(TermsFragmentDirections.actionTermsFragmentToLoginFragment())
                }
                AccessType.SIGNUP -> {
                    navigate(TermsFragmentDirections.actionTermsFragmentToSignUpFirstStepFragment())
                }
            }

        }
    }

    /**
     * The tint and white text mark the button as active alongside isEnabled; nothing in this
     * fragment disables it again.
     */
    private fun enableButton() {
        requireView().findViewById<AppCompatButton>(R.id.button_next).background.setTint(ContextCompat.getColor(requireContext(), R.color.black_90))
        requireView().findViewById<AppCompatButton>(R.id.button_next).setTextColor(Color.WHITE)
        requireView().findViewById<AppCompatButton>(R.id.button_next).isEnabled = true
    }

}
