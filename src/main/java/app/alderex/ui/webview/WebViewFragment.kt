/*
 * Shows one of three legal pages in a WebView, picked by the TermType argument, and lets the user
 * accept it. onCreate copies the type and isLogged arguments into fields that onViewCreated then
 * reads. A scroll listener calls enableButton once the visible area reaches within ten pixels of
 * the page bottom. A click on accept then records acceptance of that type through AuthRepository
 * and goes back. For a logged-in user the accept button is hidden, so the page is read-only.
 */
package app.alderex.ui.webview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.models.TermType
import app.alderex.repository.AuthRepository
import app.alderex.ui.base.BaseFragment
import org.koin.core.KoinComponent
import org.koin.core.inject

class WebViewFragment(
    override val bottomMenuVisible: Boolean = false
) : BaseFragment(R.layout.webview_fragment), KoinComponent {

    private val args: WebViewFragmentArgs by navArgs()

    private val authRepository: AuthRepository by inject()

    var isLogged: Boolean = false
    lateinit var type: TermType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = args.type
        isLogged = args.isLogged
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the button gone, the scroll listener can still enable it, but it stays invisible.
        if (isLogged) {
            requireView().findViewById<AppCompatButton>(R.id.button_accept).visibility = View.GONE
        }

        requireView().findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()

        // Wide viewport together with overview mode makes the page fit the screen width, which
        // affects the scale value used in the bottom check.
        requireView().findViewById<WebView>(R.id.webview).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true

        when (type) {
            TermType.GENERAL_CONDITIONS -> requireView().findViewById<WebView>(R.id.webview)
                .loadUrl("https://www.datingapp.example/terms-of-use-agreement")
            TermType.PRIVACY_POLICY -> requireView().findViewById<WebView>(R.id.webview)
                .loadUrl("https://www.datingapp.example/privacy-policy")
            TermType.COMMUNITY_GUIDELINES -> requireView().findViewById<WebView>(R.id.webview)
                .loadUrl("https://www.datingapp.example/community-guidelines")
        }

        // Enable the accept button once the page has been scrolled to the bottom
        requireView().findViewById<WebView>(R.id.webview)
            .setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val webview = requireView().findViewById<WebView>(R.id.webview)

                // contentHeight is in page units, so multiplying by scale gives view pixels. For
                // example, contentHeight 2000 at scale 1.5 gives 3000, and with a measuredHeight
                // of 1200, scrollY must reach 1790 before 1790 + 1200 + 10 reaches 3000.
                if (webview.scrollY + webview.measuredHeight + 10 >= Math.floor((webview.contentHeight * webview.scale).toDouble()).toInt()) {
                    enableButton()
                }
            }

        requireView().findViewById<AppCompatButton>(R.id.button_accept).setOnClickListener {
            // Records acceptance only for the TermType this fragment was opened with.
            authRepository.setTerm(true, type)
            navigateUp()
        }
    }

    /**
     * Called on every scroll event near the bottom. Repeated calls set the same tint, text colour
     * and enabled state, so they change nothing further.
     */
    fun enableButton() {
        val button = requireView().findViewById<AppCompatButton>(R.id.button_accept)
        button.background.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_90
            )
        )
        button.setTextColor(Color.WHITE)
        button.isEnabled = true
    }
}
