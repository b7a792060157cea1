/*
 * Deletes the account from the user's own profile and confirms in the modal. It then checks that
 * the app is back on the start screen, that the stub's lookup of the address gives -1, and that no
 * access token remains.
 */
package app.alderex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeleteAccountTest : AppTest() {

    @Test
    fun deleteAccountAsksThenDeletesAtTheServerAndReturnsToTheStart() {
        openMyProfile(user("Anna"))
        click(R.id.tv_delete_account)
        dialogView(R.id.btnGenericModalOk).performClick()
        waitFor("start screen") { destination == R.id.splashFragment && shown(R.id.button_login) }
        assertEquals(-1, server.userId("anna1@mail.test"))
        assertNull(auth().getAccessToken())
    }
}
