/*
 * Base for app screens: each subclass passes its layout, says whether the host's bottom bar shows,
 * and may react to received chat messages. On view creation it subscribes to
 * MessageEventHelper.receivedMessage and forwards each message to handleReceivedMessage. On every
 * resume it sets the bar's visibility. It also offers shared helpers for navigation, connectivity
 * checks, hiding the keyboard and opening a support email.
 */
package app.alderex.ui.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.alderex.R
import app.alderex.models.ChatItem
import app.alderex.util.MessageEventHelper
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class BaseFragment(val layoutResId: Int) : Fragment(layoutResId) {

    companion object {
        private const val SUPPORT_EMAIL = "support@alderex.app"
    }

    /**
     * Whether the host shows its bottom navigation bar while this fragment is on screen.
     */
    abstract val bottomMenuVisible: Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle owner rather than the fragment's, so each new view
        // subscribes again.
        MessageEventHelper.receivedMessage.observe(viewLifecycleOwner) { handleReceivedMessage(it) }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to a screen restores its own bar state; the ?. skips
        // hosts with no such view.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            if (bottomMenuVisible) View.VISIBLE else View.GONE
    }

    open fun handleReceivedMessage(message: ChatItem) {}

    fun findMainNavController(): NavController = findNavController()

    fun navigate(directions: NavDirections) {
        findMainNavController().navigate(directions)
    }

    fun navigateUp() {
        findMainNavController().navigateUp()
    }

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null active network info counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun hideKeyboard() {
        // Uses the activity's focused view, else this fragment's root view; with neither, it
        // returns without touching the keyboard.
        val view = activity?.currentFocus ?: view ?: return
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun navigateToSupportEmail(firstName: String? = null, lastName: String? = null, id: Int? = null) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support))
        // Adds a body only when id is given: first name, last name, then the id in parentheses.
        if (id != null) intent.putExtra(Intent.EXTRA_TEXT, "$firstName $lastName (id $id)")
        startActivity(Intent.createChooser(intent, getString(R.string.support)))
    }
}
