/*
 * Checks that logging out from My profile returns to the splash start screen and leaves no stored
 * access token.
 */
package app.alderex

import org.junit.Assert.assertNull
import org.junit.Test

class LogoutTest : AppTest() {

    @Test
    fun logoutClearsTheSessionAndReturnsToTheStart() {
        openMyProfile(user("Anna"))
        click(R.id.button_logout)
        waitFor("start screen") { destination == R.id.splashFragment && shown(R.id.button_login) }
        assertNull(auth().getAccessToken())
    }
}
