/*
 * Drives the likes screens reached from My profile against the server's data. The my-likes and
 * received-likes tabs both fill the same rv_likes list. Received likes load 50 rows per page as
 * the list scrolls, and a page asked for while another is pending is fetched only once. When the
 * server is offline the list ends up empty.
 */
package app.alderex

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LikesTest : AppTest() {

    @Test
    fun myAndReceivedLikesListsOpenThePublicProfile() {
        val me = user("Anna")
        // Anna likes Marco, so he is her only like; Luca likes Anna, so he is her only received
        // like.
        server.like(me, man("Marco", "Paris"))
        server.like(man("Luca", "Paris"), me)
        openMyProfile(me)
        click(R.id.button_my_and_received_likes)
        waitFor("my likes") { texts(view(R.id.rv_likes)) == listOf("Marco Rossi") }
        click(R.id.button_received_likes)
        openOnlyLike("Luca Rossi")
    }

    /** Opens the received likes of a user whom [count] men like; returns the list once it shows the first page. */
    private fun receivedLikes(count: Int): RecyclerView {
        val me = user("Anna")
        repeat(count) { server.like(man("Fan$it", "Paris"), me) }
        openMyProfile(me)
        click(R.id.button_my_and_received_likes)
        val list = view<RecyclerView>(R.id.rv_likes)
        // Waiting for the empty my-likes list first keeps its rows from being counted as the
        // received page below.
        waitFor("my likes, none") { list.adapter!!.itemCount == 0 }
        click(R.id.button_received_likes)
        // A page holds 50 rows. With 55 fans the first page shows 50 and the second page adds the
        // other 5.
        waitFor("first page") { list.adapter!!.itemCount == 50 && list.getChildAt(0) != null }
        return list
    }

    @Test
    fun receivedLikesLoadTheNextPageOnScroll() {
        val list = receivedLikes(55)
        list.scrollBy(0, 100_000)
        waitFor("second page") { list.adapter!!.itemCount == 55 }
        list.scrollBy(0, 100_000)
        // Fan0 liked first, and its row shows at the end once the last page is in.
        waitFor("end of list") { texts(list).contains("Fan0 Rossi") }
        assertEquals(55, list.adapter!!.itemCount)
    }

    @Test
    fun scrollingOnWhileAPageLoadsAsksForItOnce() {
        val list = receivedLikes(120)
        // Both scrolls happen while the server holds back its answers, so the second scroll comes
        // while the second page is still pending. With 120 fans the expected total is 50 + 50 =
        // 100 rows, and a repeated request would push the count past that.
        synchronized(server) {
            list.scrollBy(0, 100_000)
            list.scrollBy(0, 100_000)
        }
        waitFor("second page") { list.adapter!!.itemCount == 100 }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } // any other page's answer
        assertEquals(100, list.adapter!!.itemCount)
    }

    @Test
    fun unreachableServerDropsThePlaceholderRows() {
        openMyProfile(user("Anna"))
        // Going offline before the likes open means every request for the list fails.
        server.offline = true
        click(R.id.button_my_and_received_likes)
        waitFor("no placeholder rows") { view<RecyclerView>(R.id.rv_likes).adapter!!.itemCount == 0 }
    }
}
