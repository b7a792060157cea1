/*
 * Shows the user's blocked profiles as a paged list backed by the view model's mutable list, which
 * the adapter reads directly. onCreate must obtain the view model before onViewCreated builds the
 * adapter, adds the scroll listener and requests the first page. Each page's results are collected
 * as they arrive: Loading adds cached items or placeholder rows, Success swaps them for real data,
 * and Failure drops the placeholders. Unblocking removes the row locally, rebuilds the adapter
 * while keeping the scroll position, then asks the view model to unblock.
 */
package app.alderex.ui.blocked

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.adapters.BlockedAdapter
import app.alderex.models.PublicSimpleProfile
import app.alderex.models.Resource
import app.alderex.ui.base.BaseFragment
import kotlinx.android.synthetic.main.blocked_list_fragment.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BlockedFragment (override val bottomMenuVisible: Boolean = false): BaseFragment(R.layout.blocked_list_fragment) {

    lateinit var viewModel: BlockedViewModel
    lateinit var blockedAdapter: BlockedAdapter
    /**
     * Twelve null placeholder rows, appended while a page with no cache loads; their nulls also
     * block further page requests.
     */
    private val dummyData = arrayOfNulls<PublicSimpleProfile>(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model exists before onViewCreated uses it.
        viewModel = ViewModelProvider(this).get(BlockedViewModel::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // Offset 0, so on Success the list is cleared and refilled with the first page.
        getBlockedList()

        button_back.setOnClickListener {
            navigateUp()
        }
    }

    private fun checkScroll() {
        val layoutManager = rv_blocked.layoutManager as LinearLayoutManager
        // Loads the next page once the end of the list is reached. The list is set up again after
        // each unblock, so the listener of the last setup is dropped first.
        rv_blocked.clearOnScrollListeners()
        rv_blocked.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls can trigger a page load.
                        if (dy > 0) {
                            val visibleItemCount = layoutManager.childCount
                            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                            val total = blockedAdapter.itemCount
                            // Example: 5 visible rows starting at position 15 of 20 items gives 20
                            // >= 20, so the last row is on screen.
                            if (visibleItemCount + pastVisibleItems >= total) {
                                // Stops requesting once the adapter holds every item the view
                                // model reports as available, and while a page loads (its
                                // placeholder rows are in the list).
                                if (!viewModel.blockedRequestList.contains(null) && blockedAdapter.itemCount < viewModel.availableItemCount) {
                                    // The next offset is the count already held, e.g. 20 loaded
                                    // items fetch from item 20.
                                    getBlockedList(offset = blockedAdapter.itemCount)
                                }
                        }
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        )
    }

    private fun setupRecyclerView() {
        // Saved before a new layout manager replaces the old one, then restored so an unblock
        // keeps the scroll position.
        val recyclerViewState = rv_blocked.layoutManager?.onSaveInstanceState()
        blockedAdapter = BlockedAdapter(viewModel.blockedRequestList)

        blockedAdapter.setOnItemClickListener(
            object : BlockedAdapter.BlockedListener {
                override fun onUnblockClick(id: Int) {
                    // The row leaves the list before the unblock request, so the screen updates at
                    // once.
                    removeFromList(id)
                    viewModel.unblock(id = id)
                }
            }
        )
        rv_blocked.adapter = blockedAdapter
        rv_blocked.layoutManager = LinearLayoutManager(activity)
        rv_blocked.layoutManager?.onRestoreInstanceState(recyclerViewState)

        checkScroll()
    }

    fun removeFromList(id: Int){
        // Null placeholder rows never match an id.
        val indexToRemove = viewModel.blockedRequestList.indexOfFirst {
                it?.id?.equals(id) ?: false
        }
        viewModel.blockedRequestList.removeAt(indexToRemove)
        // Rebuilds the adapter and scroll listener over the same, now shorter list.
        setupRecyclerView()
    }

    private fun getBlockedList(offset: Int=0){

        lifecycleScope.launch {
            viewModel.getBlockedList(offset).collect { blockedResource ->
                if (blockedResource is Resource.Loading) {
                    // Rows are appended, so earlier pages stay visible while the next one loads.
                    viewModel.blockedRequestList.also { blockedList ->
                        blockedResource.cache?.also {
                            blockedList.addAll(it)
                        } ?: run {
                            blockedList.addAll(dummyData.toList())
                        }
                    }
                    blockedAdapter.notifyDataSetChanged()
                } else if (blockedResource is Resource.Success) {
                    // Keeps real rows already loaded and drops placeholders, e.g. 20 items plus 12
                    // nulls leave 20.
                    val currentList = viewModel.blockedRequestList.filterNotNull()
                    viewModel.blockedRequestList.clear()
                    // For the first page, earlier rows, including cache added during Loading, are
                    // discarded so the fresh page replaces them.
                    if (offset>0){
                        viewModel.blockedRequestList.addAll(currentList)
                    }
                    viewModel.blockedRequestList.addAll(blockedResource.data)
                    blockedAdapter.notifyDataSetChanged()
                }else if (blockedResource is Resource.Failure) {
                    // The placeholder rows go, so the list no longer shows as loading.
                    viewModel.blockedRequestList.removeAll { it == null }
                    blockedAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
