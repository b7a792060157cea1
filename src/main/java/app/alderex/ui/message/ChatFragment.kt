/*
 * Shows a one-to-one chat with the profile given in the navigation args, backed by a
 * MessageViewModel whose messageList is handed directly to ChatAdapter, so the fragment edits that
 * list and then notifies the adapter itself. Messages come in by three paths: fetched pages
 * through messageListData, sent messages through messageSent, and pushed messages through
 * handleReceivedMessage. startNotifyIndex counts the items the adapter already knows about, so
 * each new page notifies only its new tail. onResume empties the list and reloads, and onPause
 * clears the current chat profile id, so the chat stays registered only while the fragment is
 * resumed.
 */
package app.alderex.ui.message

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.alderex.R
import app.alderex.adapters.ChatAdapter
import app.alderex.extensions.loadImage
import app.alderex.models.ChatItem
import app.alderex.models.PublicProfileResponse
import app.alderex.models.ReportRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

import kotlinx.android.synthetic.main.chat_fragment.*

class ChatFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.chat_fragment) {

    lateinit var viewModel: MessageViewModel
    lateinit var chatAdapter: ChatAdapter
    // profileId names the other party and is used for loading, sending, blocking, reporting and
    // matching pushed messages.
    private val args: ChatFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = MessageViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        viewModel.getPublicProfile(args.profileId)

        // Incoming items equal to a shown one on both createdAt and text are removed from the
        // emitted list itself before the rest is appended. For example, with 20 shown and a page
        // of 20 holding 2 overlaps, 18 are appended, the range (20, 18) is notified and
        // startNotifyIndex becomes 38.
        viewModel.messageListData.observe(viewLifecycleOwner) { messageList ->
            // Drop messages that are already shown (same timestamp and text)
            for (message in viewModel.messageList) {
                val existingMessages = messageList.filter {
                    message?.createdAt == it?.createdAt && message?.text == it?.text
                }
                messageList.removeAll(existingMessages)
            }

            viewModel.messageList.addAll(messageList)
            chatAdapter?.notifyItemRangeInserted(
                    viewModel.startNotifyIndex,
                    viewModel.messageList.size - viewModel.startNotifyIndex
                )

            // A zero index means this is the first page since onResume's reset, so the view jumps
            // to position 0, the bottom of the reversed layout.
            if(viewModel.startNotifyIndex == 0)
                rv_chat.scrollToPosition(0)

            viewModel.startNotifyIndex = viewModel.messageList.size
        }

        viewModel.publicProfile.observe(viewLifecycleOwner) {
            initViews(it)
        }

        viewModel.messageSent.observe(viewLifecycleOwner) {
            rv_chat.scrollToPosition(0)
            // A sent message goes to index 0, and the count rises by one so the next page's range
            // starts after the shifted items.
            viewModel.messageList.add(0, it)
            chatAdapter?.notifyItemInserted(0)
            viewModel.startNotifyIndex += 1
        }

        button_send_message.setOnClickListener {
            val message = edittext_chat.text.toString()
            // The field is cleared before the check, so empty input only clears it and sends
            // nothing.
            edittext_chat.setText("")

            if(message.isNotEmpty())
                viewModel.sendMessage(args.profileId, message)
        }

        button_chat_options.setOnClickListener {
            DialogHelper.showProfileOptionsModal(
                requireActivity(),
                object :
                    DialogHelper.ProfileOptionModalListener {
                    override fun onBlocked() {
                        viewModel.block(args.profileId)
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.profile_blocked_successfully),
                            Toast.LENGTH_SHORT
                        )
                            .show()

                        // Popping up to and including navigation_main leaves no back-stack entry
                        // that returns to this chat.
                        findMainNavController().navigate(
                            R.id.messageFragment,
                            null,
                            NavOptions.Builder().setPopUpTo(R.id.navigation_main, true).build()
                        )
                    }

                    override fun onReport() {
                        DialogHelper.showReportModal(
                            requireActivity(),
                            object :
                                DialogHelper.ReportModalListener {
                                override fun onReport(subject: String, text: String) {
                                    viewModel.report(
                                        args.profileId,
                                        ReportRequestBody(subject, text)
                                    )
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.profile_reported_successfully),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()

                                    findMainNavController().navigate(
                                        R.id.messageFragment,
                                        null,
                                        NavOptions.Builder()
                                            .setPopUpTo(R.id.navigation_main, true).build()
                                    )
                                }
                            })
                    }
                })
        }

        button_back.setOnClickListener {
            // messageFragment is popped inclusively before being opened again, so only one copy
            // stays on the back stack.
            findMainNavController().navigate(
                R.id.messageFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.messageFragment, true).build()
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The shared list is emptied under the adapter, so notifyDataSetChanged is needed before
        // reloading; without the reset, returning to the screen would duplicate the messages.
        viewModel.messageList.clear()
        viewModel.startNotifyIndex = 0
        chatAdapter.notifyDataSetChanged()
        viewModel.setCurrentChatProfileId(args.profileId)
        viewModel.getChatMessages(args.profileId)
    }

    override fun onPause() {
        viewModel.clearCurrentChatProfileId()

        super.onPause()
    }

    /**
    Method checking for the current profile on which chat view is
    opened and handling received message
     */
    override fun handleReceivedMessage(message: ChatItem) {
        // Only messages from this chat's profile are inserted; others are ignored here. The read
        // count is reset because the message is already on screen.
        if (args.profileId == message.sender) {
            rv_chat.scrollToPosition(0)
            viewModel.messageList.add(0, message)
            chatAdapter?.notifyItemInserted(0)
            viewModel.startNotifyIndex += 1

            viewModel.resetReadCount(args.profileId)
        }
    }

    private fun initViews(profile: PublicProfileResponse) {
        profile_name.text = profile.firstName + " " + profile.lastName
        image_profile_photo.loadImage(profile.defaultPhotoSmall.image)

        // The indicator is only ever made visible here; an offline profile keeps the layout's
        // default visibility.
        if(profile.isOnline)
            container_is_online.visibility = View.VISIBLE

        container_profile_name.setOnClickListener {
            navigate(
                ChatFragmentDirections.actionChatFragmentToPublicProfileFragment(
                    args.profileId
                )
            )
        }

        image_profile_photo.setOnClickListener {
            navigate(
                ChatFragmentDirections.actionChatFragmentToPublicProfileFragment(
                    args.profileId
                )
            )
        }
    }

    private fun setupRecyclerView() {
        // Scroll state is saved before the layout manager is replaced and restored afterwards; on
        // first setup there is no manager yet, so the saved state is null.
        val recyclerViewState = rv_chat.layoutManager?.onSaveInstanceState()
        chatAdapter =
            ChatAdapter(viewModel.messageList, args.profileId, requireContext(), object : ChatAdapter.ChatListener {
                // The adapter calls this when the last item is reached, and the next page is
                // requested with startingBefore set to the date it passes.
                override fun onLastMessage(startingBeforeDate: String?) {
                    viewModel.getChatMessages(args.profileId, startingBefore = startingBeforeDate)
                }
            })

        val layoutManager = LinearLayoutManager(activity).apply {
            // Reversed layout puts index 0 at the bottom, so inserting at 0 shows a message at the
            // bottom and appended pages extend upward.
            reverseLayout = true
            stackFromEnd = true
        }

        rv_chat.apply {
            adapter = chatAdapter
            this.layoutManager = layoutManager
        }

        rv_chat.layoutManager?.onRestoreInstanceState(recyclerViewState)
    }
}
