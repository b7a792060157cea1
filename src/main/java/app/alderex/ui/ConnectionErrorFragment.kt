/*
 * Shows a connection error screen whose retry button sends the user back to the splash screen;
 * bottom menu visibility is set through the constructor.
 */
package app.alderex.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.NavOptions
import app.alderex.R
import app.alderex.ui.base.BaseFragment

class ConnectionErrorFragment(bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.connection_error_fragment) {

    override val bottomMenuVisible: Boolean = bottomMenuVisible

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.button_retry).setOnClickListener {
            // Popping up to navigation_main inclusively removes that graph's entries from the back
            // stack, so splash starts afresh and back cannot return here.
            findMainNavController().navigate(
                R.id.splashFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.navigation_main, true)
                    .build()
            )
        }
    }
}
