/*
 * Shows the splash screen and decides where the app goes next from the login state that
 * SplashViewModel reports. The fragment observes two LiveData values and then starts the status
 * check. A logged-in result triggers a token refresh, and a successful refresh leads home. A
 * not-logged result reveals login and sign-up buttons that lead to the terms screen with the
 * matching AccessType.
 */
package app.alderex.ui.splash

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavOptions
import app.alderex.R
import app.alderex.models.AccessType
import app.alderex.ui.base.BaseFragment

class SplashFragment (bottomMenuVisible: Boolean = false) : BaseFragment(R.layout.splash_fragment) {

    override val bottomMenuVisible : Boolean = bottomMenuVisible

    lateinit var viewmodel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewmodel = SplashViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewmodel.splashResult.observe(viewLifecycleOwner) {
            val context = requireContext()

            // The connectivity check runs on every result, before the login state is looked at.
            if (!isOnline(context = context)) {
                // Popping up to navigation_main inclusively clears the back stack, so pressing
                // back on the error screen does not return here.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_main, true).build()
                findMainNavController().navigate(R.id.connectionErrorFragment, null, navOptions)
                return@observe
            }

            when (it) {
                SplashResult.NOT_LOGGED -> showButtons()
                SplashResult.LOGGED -> onLogged()
                null -> {}
            }
        }

        viewmodel.onRefreshedToken.observe(viewLifecycleOwner) {
            // Only a true value moves on; false leaves the user on the splash screen.
            if (it) {
                val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
                navigate(action)
            }
        }

        // Called after both observers are registered, so its results reach them.
        viewmodel.checkUserStatus()

        requireView().findViewById<Button>(R.id.button_login).setOnClickListener {
            val action = SplashFragmentDirections.actionSplashFragmentToTermsFragment(AccessType.LOGIN)
            navigate(action)
        }

        requireView().findViewById<AppCompatButton>(R.id.button_sign_in).setOnClickListener {
            val action = SplashFragmentDirections.actionSplashFragmentToTermsFragment(AccessType.SIGNUP)
            navigate(action)
        }
    }

    private fun onLogged() {
        viewmodel.refreshToken()
    }

    fun showButtons() {
        val height = requireView().findViewById<LinearLayout>(R.id.layout_access_buttons).height
        requireView().findViewById<LinearLayout>(R.id.layout_access_buttons).let {
            // Moves the button row 600 pixels down before showing it. The row then animates its
            // translation to the height read before the move, over one second.
            it.y = it.y + 600
        }
        requireView().findViewById<LinearLayout>(R.id.layout_access_buttons).setVisibility(View.VISIBLE)
        requireView().findViewById<LinearLayout>(R.id.layout_access_buttons).animate()
            .translationY(height.toFloat())
            .setDuration(1000)
    }
}
