package app.alderex

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

class LikesTest : AppTest() {

    @Test
    fun myAndReceivedLikesListsOpenThePublicProfile() {
        val me = user("Anna")
        server.like(me, man("Marco", "Paris"))
        server.like(man("Luca", "Paris"), me)
        openMyProfile(me)
        click(R.id.button_my_and_received_likes)
        waitFor("my likes") { texts(view(R.id.rv_likes)) == listOf("Marco Rossi") }
        click(R.id.button_received_likes)
        openOnlyLike("Luca Rossi")
    }

    @Test
    fun receivedLikesLoadTheNextPageOnScroll() {
        val me = user("Anna")
        repeat(55) { server.like(man("Fan$it", "Paris"), me) }
        openMyProfile(me)
        click(R.id.button_my_and_received_likes)
        val list = view<RecyclerView>(R.id.rv_likes)
        waitFor("my likes, none") { list.adapter!!.itemCount == 0 }
        click(R.id.button_received_likes)
        waitFor("first page") { list.adapter!!.itemCount == 50 && list.getChildAt(0) != null }
        list.scrollBy(0, 100_000)
        waitFor("second page") { list.adapter!!.itemCount == 55 }
        list.scrollBy(0, 100_000)
        waitFor("end of list") { texts(list).contains("Fan0 Rossi") }
        assertEquals(55, list.adapter!!.itemCount)
    }
}
