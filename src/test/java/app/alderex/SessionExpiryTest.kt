package app.alderex

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Alone in its class: the logout it causes binds LogoutManager to this test's Koin. */
class SessionExpiryTest : AppTest() {

    @Test
    fun a401OnAnAuthenticatedCallLogsOutToTheStart() {
        startAs(server.createUser("sara${System.nanoTime()}@mail.test", "secret1", "Sara", "Rossi"))
        server.expire(auth().getAccessToken()!!)
        click(R.id.messageFragment)
        waitForDestination(R.id.splashFragment)
        assertNull(auth().getAccessToken())
        waitFor("access buttons") { shown(R.id.layout_access_buttons) }
        assertFalse(shown(R.id.bottomNavigationView))
    }
}
