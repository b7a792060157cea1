/*
 * Drives the app's entry flow end to end against the stub API: accepting terms, e-mail login and
 * its errors, password reset, and Google and Facebook sign-in. The top-level helpers on AppTest
 * chain together. toLogin stores every term as accepted, so the terms screen's next button is
 * enabled, and logInWith then types the credentials. googleResult and facebookResult build the
 * intents the external sign-in activities would return, and a test hands them to answer after
 * clicking the matching button.
 */
package app.alderex

import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.alderex.models.TermType
import app.alderex.stub.ApiStubServer
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Stores every TermType as accepted, the same state the first test sees in getTerms after
 * accepting each term by hand.
 */
internal fun AppTest.acceptTerms() = TermType.values().forEach { auth().setTerm(true, it) }

internal fun AppTest.startAndClick(button: Int) {
    start()
    // The click needs the access buttons shown, so the looper runs until they are.
    waitFor("access buttons") { shown(R.id.layout_access_buttons) }
    click(button)
}

internal fun AppTest.type(id: Int, text: String) = view<TextView>(id).setText(text)

/** Waits for the generic modal, returns its message and closes it. */
internal fun AppTest.modal(): String {
    var dialog: Dialog? = null
    waitFor("a modal") {
        // Takes the newest showing dialog that holds the generic modal's text view, skipping other
        // dialogs and dismissed ones.
        dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvGenericModalDesc) != null }
        dialog != null
    }
    // Dismissing the dialog after reading it means a later modal() call cannot match the same
    // dialog again.
    return dialog!!.findViewById<TextView>(R.id.tvGenericModalDesc).text.toString().also { dialog!!.dismiss() }
}

internal fun AppTest.toLogin() {
    acceptTerms()
    startAndClick(R.id.button_login)
    click(R.id.button_next)
}

internal fun AppTest.logInWith(email: String, password: String) {
    toLogin()
    type(R.id.et_email, email)
    type(R.id.et_password, password)
    click(R.id.button_login)
}


/** What Google's sign-in activity returns: the account with an id token. */
internal fun googleResult(email: String, first: String, last: String): Intent {
    // The stub mints an id token from the g-prefixed id, the e-mail and the names. The same id
    // goes into the account JSON, so one address always maps to one id.
    val token = ApiStubServer.googleIdToken("g-$email", email, first, last)
    // trimMargin strips the indent up to the | on the second line, leaving valid JSON with the
    // minted token as tokenId.
    val account = GoogleSignInAccount.zaa("""{"id":"g-$email","tokenId":"$token","email":"$email","expirationTime":"4102444800",
        |"grantedScopes":[],"obfuscatedIdentifier":"g-$email"}""".trimMargin())
    return Intent().putExtra("googleSignInAccount", account)
}

/** What Facebook's login activity returns: a token result for the request it was started with. */
internal fun facebookResult(started: Intent, token: String, userId: String): Intent {
    // Reads back the login request from the intent the app started, so the result answers that
    // exact request.
    val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
    val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), userId, listOf("email", "public_profile"),
        null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
    // The factory is called by reflection with access checks turned off. It gets a null receiver
    // because it is called as a static method.
    val result = Class.forName("com.facebook.login.LoginClient\$Result")
        .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
        .apply { isAccessible = true }.invoke(null, request, accessToken) as Parcelable
    return Intent().putExtra("com.facebook.LoginFragment:Result", result)
}

class AccessTest : AppTest() {

    @Test
    fun eachTermAcceptedAfterScrollingThenNextLeadsToLogin() {
        // With no terms stored, the login button leads to the terms screen first.
        startAndClick(R.id.button_login)
        assertEquals(R.id.termsFragment, destination)
        mapOf(R.id.container_general_conditions to R.id.iv_general_conditions_check,
            R.id.container_privacy_policy to R.id.iv_privacy_policy_check,
            R.id.container_community_guidelines to R.id.iv_community_guidelines_check).forEach { (term, check) ->
            assertFalse(view<View>(R.id.button_next).isEnabled)
            // Each pass opens one term's page. Accept stays disabled until the web view is
            // scrolled, here by 400 pixels, and accepting returns with that term's check shown.
            click(term)
            assertEquals(R.id.webViewFragment, destination)
            assertFalse(view<View>(R.id.button_accept).isEnabled)
            view<WebView>(R.id.webview).scrollTo(0, 400)
            assertTrue(view<View>(R.id.button_accept).isEnabled)
            click(R.id.button_accept)
            assertEquals(R.id.termsFragment, destination)
            assertTrue(shown(check))
        }
        assertEquals(listOf(true, true, true), auth().getTerms())
        click(R.id.button_next)
        assertEquals(R.id.loginFragment, destination)
    }

    @Test
    fun emailLoginStoresTokensSendsPushTokenAndOpensHome() {
        val me = server.createUser("ann@login.example", "pw-ann", "Ann", "Lee")
        // A second user, whose like later triggers the push that the last check inspects.
        val other = server.createUser("bob@login.example", "pw-bob", "Bob", "Ray", "sex", "M", "preference_sex", "F")
        // The push token is stored before login, so logging in is what must deliver it to the
        // server.
        auth().setFCMToken("push-ann")
        logInWith("ann@login.example", "pw-ann")
        waitForDestination(R.id.homeFragment)
        assertTrue(auth().isCompletedSignup())
        assertEquals(200, server.call("GET", "profile/me", auth().getAccessToken(), null).status())
        // Each poll likes the viewer again as the second user and reads the newest push. It passes
        // once that push targets the stored device token.
        waitFor("the push token at the server") { server.like(other, me); server.pushes().last().devices() == listOf("push-ann") }
    }

    @Test
    fun loginErrorsShowTheirModals() {
        server.createUser("cid@login.example", "pw-cid", "Cid", "Moe")
        // An empty password stops at the app's own missing-fields modal. A wrong password reaches
        // the server, and its message is shown unchanged.
        logInWith("cid@login.example", "")
        assertEquals(activity.getString(R.string.error_missing_fields), modal())
        type(R.id.et_password, "wrong")
        click(R.id.button_login)
        assertEquals("No active account found with the given credentials", modal())
        assertEquals(R.id.loginFragment, destination)
    }

    @Test
    fun forgotPasswordSendsTheEmail() {
        server.createUser("dee@login.example", "pw-dee", "Dee", "Fox")
        toLogin()
        click(R.id.text_forgot_password)
        type(R.id.et_email, "dee@login.example")
        click(R.id.button_reset_password)
        assertEquals(activity.getString(R.string.reset_password_sent), modal())
        // The mail must carry the reset code the stub last issued for this address.
        assertEquals(ApiStubServer.Mail("dee@login.example", "reset_password", server.lastCode("dee@login.example")),
            server.outbox().last())
    }

    @Test
    fun googleSignInOnLoginOpensHome() {
        server.createUser("eve@login.example", "pw-eve", "Eve", "Gil")
        toLogin()
        click(R.id.button_google)
        // Answers the started Google activity with an account of an existing user, which leads
        // straight to home.
        answer { googleResult("eve@login.example", "Eve", "Gil") }
        waitForDestination(R.id.homeFragment)
        assertTrue(auth().isCompletedSignup())
    }

    @Test
    fun facebookSignInOnLoginOpensStepThreeForANewAccount() {
        // Registers only a Facebook identity at the stub, so signing in leaves an account with no
        // profile yet.
        server.addFacebookUser("fb-token-fay", "fb-fay", "Fay", "Holt", "fay@login.example")
        toLogin()
        click(R.id.button_facebook)
        answer { facebookResult(it, "fb-token-fay", "fb-fay") }
        waitForDestination(R.id.signUpThirdStepFragment)
        // the stored token is good; the profile is still to complete
        assertEquals(404, server.call("GET", "profile/me", auth().getAccessToken(), null).status())
        assertFalse(auth().isCompletedSignup())
    }
}
