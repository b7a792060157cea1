/*
 * Shows the chat roster, a badge counting message requests, and buttons that open message
 * requests, the blocked list or a single chat. The view model's rosterItemList is handed to the
 * adapter and changed in place, and each change is followed by notifyDataSetChanged. getChatRoster
 * collects a flow of Resource states: Loading fills the list with cached rows or null rows,
 * Success replaces them, and Failure removes the null rows. An incoming message moves the sender's
 * row to the top, or reloads the roster if no row matches the sender. setupRecyclerView has to run
 * before getChatRoster, because the collector uses rosterAdapter.
 */
package app.alderex.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.alderex.R
import app.alderex.adapters.ChatRosterAdapter
import app.alderex.databinding.ChatRosterFragmentBinding
import app.alderex.models.ChatItem
import app.alderex.models.ErrorCode
import app.alderex.models.ErrorResponse
import app.alderex.models.Resource
import app.alderex.models.RosterItem
import app.alderex.ui.base.BaseFragment
import app.alderex.util.MessageEventHelper

import kotlinx.coroutines.launch

class ChatRosterFragment(override val bottomMenuVisible: Boolean = true) : BaseFragment(R.layout.chat_roster_fragment){
    lateinit var viewModel: MessageViewModel
    lateinit var rosterAdapter: ChatRosterAdapter
    /**
     * Twelve null entries. When Loading has no cache they become the roster's rows, and the
     * Failure branch removes them by matching null.
     */
    private val dummyData = arrayOfNulls<RosterItem>(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built here instead of being obtained from a provider, so it belongs to
        // this fragment instance and keeps its state when only the view is recreated.
        viewModel = MessageViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ChatRosterFragmentBinding =
            DataBindingUtil.inflate(inflater, layoutResId, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rosterAdapter is lateinit, so calling getChatRoster or the error observer before this
        // would throw when they reach the adapter.
        setupRecyclerView()
        getChatRoster()

        viewModel.getMessageRequestsCount()
        viewModel.messageRequestsCount.observe(viewLifecycleOwner) {
            // A count of zero hides and empties the badge; the view model may still hold the count
            // from before this view was recreated.
            if (it > 0) {
                requireView().findViewById<TextView>(R.id.message_requests_item_count).text = it.toString()
                requireView().findViewById<TextView>(R.id.message_requests_item_count).visibility = View.VISIBLE

            } else {
                requireView().findViewById<TextView>(R.id.message_requests_item_count).text = ""
                requireView().findViewById<TextView>(R.id.message_requests_item_count).visibility = View.GONE
            }
        }


        viewModel.errorEvent.observe(viewLifecycleOwner) { error: ErrorResponse ->
           when(error.code){
               ErrorCode.SEARCHABLE_DISABLED -> {
                   // With SEARCHABLE_DISABLED the rows are cleared and the empty flag is set
                   // false, so the layout shows the disabled state and not the empty one; every
                   // other error code is ignored.
                   viewModel.rosterItemList.clear()
                   rosterAdapter.notifyDataSetChanged()
                   viewModel.isEmptyChatRoster.postValue(false)
                   viewModel.isSearchableDisabled.postValue(true)
               }
               else -> {
                   
               }
           }
        }

        requireView().findViewById<ImageView>(R.id.button_message_request).setOnClickListener {
            val action = ChatRosterFragmentDirections.actionMessageFragmentToMessageRequestFragment()
            navigate(action)
        }

        requireView().findViewById<ImageView>(R.id.button_blocked_list).setOnClickListener {
            val action = ChatRosterFragmentDirections.actionMessageFragmentToBlockedFragment()
            navigate(action)
        }

        MessageEventHelper.receivedMessageRequest.observe(viewLifecycleOwner) {
            handleReceivedMessageRequest(it)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun handleReceivedMessageRequest(received: Boolean){
        // The badge text is the count's only store here: empty text becomes "1", and otherwise the
        // text is parsed and raised by one, so "3" becomes "4".
        if (requireView().findViewById<TextView>(R.id.message_requests_item_count).text.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.message_requests_item_count).text = "1"
        }else{
            requireView().findViewById<TextView>(R.id.message_requests_item_count).text = requireView().findViewById<TextView>(R.id.message_requests_item_count).text.toString().toInt().plus(1).toString()
        }
        requireView().findViewById<TextView>(R.id.message_requests_item_count).visibility = View.VISIBLE
    }

    override fun handleReceivedMessage(message: ChatItem) {
        super.handleReceivedMessage(message)
        // The safe call skips null rows, so this only finds a loaded row whose id equals the
        // sender.
        val prevItem =  viewModel.rosterItemList.firstOrNull { it?.id == message.sender }
        if (prevItem != null){
            // The row is removed and inserted again at index 0, so the newest conversation comes
            // first, and readCount grows by one for each message.
            viewModel.rosterItemList.remove(prevItem)
            prevItem.lastMessage = message
            prevItem.readCount = prevItem.readCount+1
            viewModel.rosterItemList.add(0, prevItem)
            rosterAdapter.notifyDataSetChanged()
        }else{
            // An unknown sender starts a full reload, which launches another collector over the
            // view model's roster flow.
            getChatRoster()
        }
    }


    private fun setupRecyclerView(){
        // The adapter gets the view model's list object, so clearing it or adding to it changes
        // what is shown once the adapter is notified.
        rosterAdapter = ChatRosterAdapter(viewModel.rosterItemList)
        rosterAdapter.setOnItemClickListener(object: ChatRosterAdapter.ChatRosterListener{
            override fun onItemClicked(id: Int, image: String, name: String, isOnline: Boolean) {
                val action = ChatRosterFragmentDirections.actionMessageFragmentToChatFragment(id)
                navigate(action)
            }
        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_roster_messages)
        recyclerView.adapter = rosterAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    }


    private fun getChatRoster() {
        // lifecycleScope follows the fragment and not its view, so this collection keeps running
        // while the view is destroyed and recreated.
        lifecycleScope.launch {
            viewModel.getChatRoster().collect {
              when(it){
                  is Resource.Loading -> {
                      viewModel.rosterItemList.clear()
                      // Placeholder rows are shown while no cached roster is available
                      viewModel.rosterItemList.addAll(it.cache ?: dummyData.toList())
                      rosterAdapter.notifyDataSetChanged()
                  }

                  is Resource.Success -> {
                      // The flag is derived from whether the fetched list is empty, e.g. zero
                      // items posts true and three items post false.
                      if (it.data.isEmpty()) {
                          viewModel.isEmptyChatRoster.postValue(true)
                      }
                      else {
                          viewModel.isEmptyChatRoster.postValue(false)
                      }
                      viewModel.rosterItemList.clear()
                      viewModel.rosterItemList.addAll(it.data)
                      rosterAdapter.setData(it.data)
                      rosterAdapter.notifyDataSetChanged()
                  }

                  is Resource.Failure -> {
                      // The placeholder rows go, so the roster no longer shows as loading.
                      viewModel.rosterItemList.removeAll { item -> item == null }
                      rosterAdapter.notifyDataSetChanged()
                  }
              }
            }
        }
    }
}
