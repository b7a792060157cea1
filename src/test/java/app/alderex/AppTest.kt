package app.alderex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.alderex.repository.AuthRepository
import app.alderex.stub.ApiStubServer
import com.facebook.internal.FacebookInitProvider
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Base of the app tests: one API stand-in per test JVM, the app started as it starts, and waits that
 * run the main looper until the screen shows what a test expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        val server: ApiStubServer by lazy {
            ApiStubServer.start().also { System.setProperty("alderex.url_api", it.baseUrl()) }
        }
    }

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** The platform's part at app start, which Robolectric leaves out: the manifest's SDK init providers. */
    @Before
    fun installProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun closeApp() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        stopKoin()
        server.offline = false
    }

    fun auth() = AuthRepository()

    /** Stores a session for a user of the stand-in, as a completed sign-up leaves it. */
    fun logIn(userId: Int) {
        val tokens = server.issueTokens(userId)
        auth().setAccessToken(tokens[0])
        auth().setRefreshToken(tokens[1])
        auth().setCompletedSignup(true)
    }

    fun start(): MainActivity {
        server
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Starts the app logged in as [me]: it opens on Home. */
    fun startAs(me: Int) {
        logIn(me)
        start()
        waitForDestination(R.id.homeFragment)
    }

    /** Starts the app logged in as [me] and opens the Messages tab from Home. */
    fun openMessages(me: Int) {
        startAs(me)
        click(R.id.messageFragment)
        waitForDestination(R.id.messageFragment)
    }

    /** Calls the stand-in's API as [user]. */
    fun call(method: String, path: String, user: Int): ApiStubServer.Result =
        server.call(method, path, server.issueTokens(user)[0], null)

    /** Plays the host: answers the activity the app started for a result. */
    fun answer(result: (Intent) -> Intent) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result(started.intent))
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val destination: Int get() = navController.currentDestination!!.id

    /** Runs the main looper (advancing its clock) until [condition] holds, for at most 20 s of real time. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; on ${activity.resources.getResourceEntryName(destination)}: ${texts()}")
    }

    fun waitForDestination(id: Int) = waitFor(activity.resources.getResourceName(id)) { destination == id }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun shown(id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    /** The texts of the visible text views, top to bottom. */
    fun texts(root: View = activity.window.decorView): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
