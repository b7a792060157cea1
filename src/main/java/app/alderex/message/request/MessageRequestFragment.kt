package app.alderex.message.request

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.adapters.MessageRequestAdapter
import app.alderex.models.MessageRequestResultResponse
import app.alderex.models.Resource
import app.alderex.ui.base.BaseFragment
import kotlinx.coroutines.launch

class MessageRequestFragment(override val bottomMenuVisible: Boolean = false) : BaseFragment(R.layout.message_request_fragment) {

    lateinit var viewModel: MessageRequestViewModel
    lateinit var messageRequestAdapter: MessageRequestAdapter

    // Empty placeholder rows shown while loading when there is no cache
    private val dummyData: Array<MessageRequestResultResponse?> = arrayOfNulls<MessageRequestResultResponse?>(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = MessageRequestViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        getMessageRequest()

        view.findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    private fun checkScroll() {
        val mLayoutManager: LinearLayoutManager = requireView().findViewById<RecyclerView>(R.id.rv_message_request).layoutManager as LinearLayoutManager
        // The list is set up again after each accept or decline, so the listener of the last
        // setup is dropped first.
        requireView().findViewById<RecyclerView>(R.id.rv_message_request).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.rv_message_request).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page when scrolling down brings the last row into view, no page is
                // loading (its placeholder rows are in the list) and fewer than availableItemCount
                // rows are loaded. With 20 rows, the first visible at 14 and 6 on screen,
                // 14 + 6 >= 20, so the next page starts at offset 20.
                if (dy > 0 && !viewModel.messageRequestList.contains(null) && ((mLayoutManager.childCount + mLayoutManager.findFirstVisibleItemPosition()) >= messageRequestAdapter.itemCount) && (messageRequestAdapter.itemCount < viewModel.availableItemCount)) {
                    getMessageRequest(messageRequestAdapter.itemCount)
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun setupRecyclerView() {
        // The saved scroll state is restored after the new layout manager is set, so rebuilding
        // the list keeps the scroll position.
        val recyclerViewState: Parcelable? = requireView().findViewById<RecyclerView>(R.id.rv_message_request).layoutManager?.onSaveInstanceState()
        messageRequestAdapter = MessageRequestAdapter(viewModel.messageRequestList).apply {
            setOnItemClickListener(object : MessageRequestAdapter.MessageRequestListener {
                override fun onRefuse(userId: Int) {
                    viewModel.declineRequest(userId)
                    // The row is removed straight away, without waiting for the request's result.
                    removeFromList(userId)
                }

                override fun onAccept(userId: Int) {
                    viewModel.acceptRequest(userId)
                    removeFromList(userId)
                }

                override fun onNameClicked(userId: Int) {
                    val action = MessageRequestFragmentDirections.actionMessageRequestFragmentToPublicProfileFragment(userId)
                    navigate(action)
                }

            })
        }
        requireView().findViewById<RecyclerView>(R.id.rv_message_request).apply {
            adapter = messageRequestAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_message_request).layoutManager?.onRestoreInstanceState(recyclerViewState)

        checkScroll()
    }

    fun removeFromList(userId: Int) {
        viewModel.messageRequestList.apply {
            // Expects userId to be present in the list.
            this.removeAt(this.indexOfFirst { it?.id == userId })
        }
        setupRecyclerView()
    }

    private fun getMessageRequest(offset: Int = 0) {
        lifecycleScope.launch {
            viewModel.getMessageRequest(offset).collect {
                if (it is Resource.Success) {
                    // Drops the null placeholder rows added while loading, so they never survive
                    // into the merged list.
                    val oldData = viewModel.messageRequestList.filterNotNull()
                    viewModel.messageRequestList.clear()
                    // Only later pages keep the earlier rows; the first page (offset 0) replaces
                    // the whole list.
                    if (offset > 0) viewModel.messageRequestList.addAll(oldData)
                    viewModel.messageRequestList.addAll(it.data)

                    messageRequestAdapter.notifyDataSetChanged()
                } else if (it is Resource.Loading) {
                    // Appends the cached rows, or 12 empty placeholder rows if there is no cache,
                    // until Success rebuilds the list.
                    viewModel.messageRequestList.addAll(it.cache ?: dummyData.toList())
                    messageRequestAdapter.notifyDataSetChanged()
                } else if (it is Resource.Failure) {
                    // The placeholder rows go, so the list no longer shows as loading.
                    viewModel.messageRequestList.removeAll { item -> item == null }
                    messageRequestAdapter.notifyDataSetChanged()
                }
            }
        }
    }



}
