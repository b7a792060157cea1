/*
 * Checks the first screens a signed-out user sees. One is the splash with its login and sign-up
 * buttons and no bottom navigation. The other is the connection-error screen shown while no
 * network is active, whose retry leads back to the splash.
 */
package app.alderex

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

class StartTest : AppTest() {

    /** Also README's start command: prints what the start screen shows and saves a PNG of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun notLoggedInShowsLoginAndSignUp() {
        start()
        assertEquals(R.id.splashFragment, destination)
        waitFor("access buttons") { shown(R.id.layout_access_buttons) }
        assertTrue(shown(R.id.button_login) && shown(R.id.button_sign_in))
        assertFalse(shown(R.id.bottomNavigationView))
        println("Screen: " + texts())
        // The shot.file system property sets where the PNG goes; without it the file is
        // target/start.png.
        val shot = File(System.getProperty("shot.file", "target/start.png"))
        screenshot(shot)
        println("Saved ${shot.absolutePath}")
    }

    @Test
    fun offlineShowsConnectionErrorAndRetryGoesBackToSplash() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Keeps the current network info so it can be restored before retry; a null active network
        // is what sends start to the connection-error screen.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        start()
        waitForDestination(R.id.connectionErrorFragment)
        assertFalse(shown(R.id.bottomNavigationView))
        shadowOf(connectivity).setActiveNetworkInfo(network)
        click(R.id.button_retry)
        assertEquals(R.id.splashFragment, destination)
    }
}
