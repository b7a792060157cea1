/*
 * Shows a swipeable deck of search profiles, loaded page by page from HomeViewModel, and lets the
 * user like, skip, undo, message, block, report or filter them. onViewCreated attaches the deck
 * listener, then the adapter, then starts the first load, observers and buttons. Each load
 * collects a Resource flow: Loading fills the deck with placeholders, Success replaces profileList
 * and advances offset, and Failure empties it. cardsSwiped is shared by the buttons and deck
 * callbacks as the index of the top card in profileList, and it must be zeroed whenever that list
 * is replaced or trimmed. Before every navigation away, goToProfile is set and swiped entries are
 * trimmed, so returning rebuilds the deck from the remaining profiles without fetching.
 */
package app.alderex.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import app.alderex.R
import app.alderex.adapters.SwipeAdapter
import app.alderex.databinding.HomeFragmentBinding
import app.alderex.models.ErrorCode
import app.alderex.models.FilterBody
import app.alderex.models.ReportRequestBody
import app.alderex.models.Resource
import app.alderex.models.SearchProfileItem
import app.alderex.models.Sign
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

import com.yalantis.library.Koloda
import com.yalantis.library.KolodaListener

import kotlinx.coroutines.launch

import kotlin.math.abs

class HomeFragment(override val bottomMenuVisible: Boolean = true) : BaseFragment(R.layout.home_fragment) {
    /**
     * Created directly in onCreate, which runs before onCreateView binds it to the layout.
     */
    lateinit var viewModel: HomeViewModel
    var adapter: SwipeAdapter? = null
    /**
     * Number of profiles already fetched for the current search, passed as the paging offset;
     * saving a filter resets it to 0.
     */
    var offset = 0
    /**
     * Chooses whether getProfilesIfNeeded and onEmptyDeck call the filtered or the plain search.
     */
    var isSearchFiltered = false

    /**
     * Cards counted off the deck since the last reset; onNewTopCard reads it as the index of the
     * top profile, e.g. after 2 swipes profileList[2] is on top.
     */
    var cardsSwiped = 0

    /**
     * While true, getProfilesIfNeeded fetches nothing, so a recreated view reuses the trimmed
     * profileList.
     */
    var goToProfile = false
    /**
     * Last saved filter, handed back to the filter modal; while null, getSearchProfileFiltered
     * returns without loading.
     */
    var filterBody: FilterBody? = null

    /**
     * Profile on the top card, set by onNewTopCard; likes, message requests and chat navigation
     * use its id.
     */
    var currentProfile: SearchProfileItem? = null

    // Empty placeholder cards shown while profiles are loading
    private val dummyData = arrayOfNulls<SearchProfileItem>(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = HomeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and attachToRoot false, and bound to the view lifecycle so
        // layout observers stop with the view.
        return DataBindingUtil.inflate<HomeFragmentBinding>(inflater, layoutResId, null, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before the adapter and before any data arrives, so it is in
        // place for every top-card and empty-deck callback.
        initializeDeck()
        initAdapter()

        getProfilesIfNeeded()

        // Stops the search before leaving for the match screen; a null profileId is sent as 0.
        viewModel.isMatch.observe(viewLifecycleOwner) { res ->
            // The deck has already moved past the liked card: trim the swiped cards like the
            // other exits do, so the unseen ones are kept for the return.
            goToProfile = true
            removeSwipedProfiles()
            resetCardSwiped()
            viewModel.stopSearch()
            val actionNavigation = HomeFragmentDirections.actionHomeFragmentToMatchFragment(res.profileId ?: 0)
            navigate(actionNavigation)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { errorResponse ->
            when (errorResponse.code) {
                // Messaging is already open for this profile, so it goes straight to the chat with
                // currentProfile, trimming swiped cards as the other exits do.
                ErrorCode.ALREADY_ENABLE_TO_MESSAGE -> {
                    goToProfile = true
                    removeSwipedProfiles()
                    resetCardSwiped()
                    val actionNavigation = HomeFragmentDirections.actionHomeFragmentToChatFragment(currentProfile?.id ?: 0)
                    navigate(actionNavigation)
                }

                ErrorCode.SEARCHABLE_DISABLED -> {
                    // Empties the list, the adapter and the deck before flagging the state, so no
                    // stale card stays visible.
                    viewModel.profileList.clear()
                    adapter?.setData(viewModel.profileList)
                    adapter?.notifyDataSetChanged()
                    requireView().findViewById<Koloda>(R.id.koloda).reloadAdapterData()
                    viewModel.isSearchableDisabled.postValue(true)
                }
                else -> {}
            }
        }
        // Only a true result shows the confirmation modal.
        viewModel.messageRequestResponse.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                DialogHelper.showGenericModal(requireActivity(), getString(R.string.sent_request), getString(R.string.your_request_to_chat_has_been_sent))
            }
        }
        requireView().findViewById<ImageView>(R.id.button_like).setOnClickListener {
            // Each deck button acts only when isLoading is exactly false; a null value blocks it
            // too.
            if (viewModel.isLoading.value == false) {
                // Counted before the deck is told to move, so the index onNewTopCard reads already
                // points at the next profile.
                cardsSwiped++
                Log.d("PIPPO", "Send like to ${currentProfile?.firstName} ${currentProfile?.lastName}")
                viewModel.sendLike(currentProfile?.id)
                requireView().findViewById<Koloda>(R.id.koloda).onButtonClick(true)
            }
        }
        requireView().findViewById<ImageView>(R.id.button_refuse).setOnClickListener {
            if (viewModel.isLoading.value == false) {
                cardsSwiped++
                Log.d("PIPPO", "Ignored ${currentProfile?.firstName} ${currentProfile?.lastName}")
                requireView().findViewById<Koloda>(R.id.koloda).onButtonClick(false)
            }
        }
        requireView().findViewById<ImageView>(R.id.button_message).setOnClickListener {
            if (viewModel.isLoading.value == false) {
                viewModel.sendMessageRequest(currentProfile?.id)
            }
        }
        requireView().findViewById<ImageView>(R.id.button_rollback).setOnClickListener {
            if (viewModel.isLoading.value == false) {
                // Undo only when a card has been counted; decrementing keeps the index aligned
                // with the restored card, and at 0 nothing happens.
                if (cardsSwiped > 0) {
                    cardsSwiped--
                    requireView().findViewById<Koloda>(R.id.koloda).reloadPreviousCard()
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.button_filter).setOnClickListener {
            DialogHelper.showFilterModal(requireActivity(), filterBody, object : DialogHelper.FilterModalListener {
                override fun onSaveClicked(
                    selectedSign: ArrayList<String>, selectedAscendant: ArrayList<String>, selectedMoon: ArrayList<String>, maxKmValue: String
                ) {
                    Log.d("FILTER_MODAL", "$selectedSign")
                    Log.d("FILTER_MODAL", "$selectedAscendant")
                    Log.d("FILTER_MODAL", "$selectedMoon")
                    Log.d("FILTER_MODAL", maxKmValue)

                    filterBody = FilterBody(selectedSign, selectedAscendant, selectedMoon, maxKmValue)

                    // A new filter restarts paging: counter and offset go to 0 and the first
                    // filtered page is loaded.
                    resetCardSwiped()
                    offset = 0
                    isSearchFiltered = true
                    getSearchProfileFiltered(filterBody)
                }
            })
        }
    }

    private fun getProfilesIfNeeded() {
        // With goToProfile set, neither branch runs and the adapter shows what is left in
        // profileList.
        if (!goToProfile && !isSearchFiltered) {
            getSearchProfiles(offset)
        } else if (!goToProfile && isSearchFiltered) {
            getSearchProfileFiltered(filterBody, offset)
        }
    }

    private fun getSearchProfileFiltered(filterBody: FilterBody?, offset: Int = 0) {
        // Without a filter nothing loads and isLoading is left untouched.
        if (filterBody == null) {
            return
        }
        viewModel.isLoading.value = true
        viewModel.isEmptyDeck.postValue(false)
        // The flow is collected in the fragment's lifecycleScope, which can outlive the view, so
        // the deck is reached through view?. here rather than requireView.
        lifecycleScope.launch {
            viewModel.getSearchProfileFiltered(filterBody.selectedSign, filterBody.selectedAscendant, filterBody.selectedMoon, filterBody.maxDistance, offset).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        viewModel.profileList.clear()
                        // Twelve null placeholder cards fill the deck while the page loads.
                        viewModel.profileList.addAll(dummyData.toList())
                        adapter?.setData(viewModel.profileList.toList())
                        view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()
                    }

                    is Resource.Success -> {
                        // A non-empty page replaces the deck and moves offset on by its size, e.g.
                        // offset 0 with 12 results becomes 12, so the next fetch starts at 12; an
                        // empty page clears the deck and marks it empty.
                        if (resource.data.isNotEmpty()) {
                            viewModel.profileList.clear()
                            viewModel.profileList.addAll(resource.data.toList())
                            adapter?.setData(resource.data.toList())
                            view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()

                            this@HomeFragment.offset += resource.data.size
                            viewModel.isEmptyDeck.postValue(false)
                        } else {
                            viewModel.profileList.clear()
                            adapter?.setData(resource.data.toList())
                            view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()

                            viewModel.isEmptyDeck.postValue(true)
                        }
                    }

                    is Resource.Failure -> {
                        // The placeholder cards go, so the deck no longer shows as loading.
                        viewModel.profileList.clear()
                        adapter?.setData(viewModel.profileList.toList())
                        view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()
                    }
                }
            }
        }
    }

    /**
     * Same flow handling as the filtered load, using only the offset.
     */
    private fun getSearchProfiles(offset: Int = 0) {
        viewModel.isLoading.value = true
        viewModel.isEmptyDeck.postValue(false)
        lifecycleScope.launch {
            viewModel.getSearchProfiles(offset).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        viewModel.profileList.clear()
                        viewModel.profileList.addAll(dummyData.toList())
                        adapter?.setData(viewModel.profileList.toList())
                        view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()
                    }

                    is Resource.Success -> {
                        if (resource.data.isNotEmpty()) {
                            viewModel.profileList.clear()
                            viewModel.profileList.addAll(resource.data.toList())
                            adapter?.setData(resource.data.toList())
                            view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()

                            this@HomeFragment.offset += resource.data.size
                            viewModel.isEmptyDeck.postValue(false)
                        } else {
                            viewModel.profileList.clear()
                            adapter?.setData(resource.data.toList())
                            view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()

                            viewModel.isEmptyDeck.postValue(true)
                        }
                    }

                    is Resource.Failure -> {
                        // The placeholder cards go, so the deck no longer shows as loading.
                        viewModel.profileList.clear()
                        adapter?.setData(viewModel.profileList.toList())
                        view?.findViewById<Koloda>(R.id.koloda)?.reloadAdapterData()
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Built from a copy of profileList, so after a return from navigation the deck starts with
        // the profiles that were not swiped.
        adapter = SwipeAdapter(requireContext(), viewModel.profileList.toList())
        adapter?.setOnItemClickListener(object : SwipeAdapter.SwipeListener {
            override fun onNameClicked(id: Int) {
                // Trims swiped cards and zeroes the counter before opening the public profile, so
                // the deck resumes at the first unseen profile.
                goToProfile = true
                removeSwipedProfiles()
                resetCardSwiped()
                val actionProfile = HomeFragmentDirections.actionHomeFragmentToPublicProfileFragment(id)
                navigate(actionProfile)
            }

            override fun onButtonProfileOptionsClicked(id: Int) {
                DialogHelper.showProfileOptionsModal(requireActivity(), object : DialogHelper.ProfileOptionModalListener {
                    override fun onBlocked() {
                        // The card is skipped away as a refusal only when not loading; the
                        // confirmation toast is shown either way.
                        viewModel.block(id)
                        if (viewModel.isLoading.value == false) {
                            cardsSwiped++
                            requireView().findViewById<Koloda>(R.id.koloda).onButtonClick(false)
                        }
                        Toast.makeText(requireContext(), getString(R.string.profile_blocked_successfully), Toast.LENGTH_SHORT).show()
                    }

                    override fun onReport() {
                        DialogHelper.showReportModal(requireActivity(), object : DialogHelper.ReportModalListener {
                            override fun onReport(subject: String, text: String) {
                                // Reports with the entered subject and text, then skips the card
                                // and shows the toast under the same rule as blocking.
                                viewModel.report(id, ReportRequestBody(subject, text))
                                if (viewModel.isLoading.value == false) {
                                    cardsSwiped++
                                    requireView().findViewById<Koloda>(R.id.koloda).onButtonClick(false)
                                }
                                Toast.makeText(requireContext(), getString(R.string.profile_reported_successfully), Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                })
            }
        })
        requireView().findViewById<Koloda>(R.id.koloda).setAdapter(adapter)
    }

    private fun initializeDeck() {
        requireView().findViewById<Koloda>(R.id.koloda).setKolodaListener(object : KolodaListener {
            override fun onCardDoubleTap(position: Int) {
                super.onCardDoubleTap(position)
            }

            override fun onCardDrag(position: Int, cardView: View, progress: Float) {
                super.onCardDrag(position, cardView, progress)
                // Positive progress fades in the like overlay, otherwise the decline one, at two
                // thirds of its size: progress 0.6 gives alpha 0.4.
                if (progress > 0f) {
                    cardView.findViewById<ConstraintLayout>(R.id.image_overlay_like).alpha = abs(progress) * 2 / 3
                } else {
                    cardView.findViewById<ConstraintLayout>(R.id.image_overlay_decline).alpha = abs(progress) * 2 / 3
                }
                // Near the centre, below 0.1 in either direction, both overlays are hidden, e.g.
                // 0.05 gives alpha 0 for each.
                if (abs(progress) < 0.1f) {
                    cardView.findViewById<ConstraintLayout>(R.id.image_overlay_like).alpha = 0f
                    cardView.findViewById<ConstraintLayout>(R.id.image_overlay_decline).alpha = 0f
                }
            }

            override fun onCardLongPress(position: Int) {
                super.onCardLongPress(position)
            }

            override fun onCardSingleTap(position: Int) {
                super.onCardSingleTap(position)
            }

            override fun onCardSwipedLeft(position: Int) {
                // A left swipe is only counted; no request is sent.
                cardsSwiped++
            }

            override fun onCardSwipedRight(position: Int) {
                // A right swipe counts the card and sends a like for currentProfile.
                cardsSwiped++
                viewModel.sendLike(currentProfile?.id)
            }

            override fun onClickLeft(position: Int) {
                super.onClickLeft(position)
            }

            override fun onClickRight(position: Int) {
                super.onClickRight(position)
            }

            override fun onEmptyDeck() {
                // The next page is fetched only when more ids are known than fetched: 30 ids with
                // offset 12 fetch from 12, while 12 ids with offset 12 mark the deck empty; during
                // a load nothing happens.
                if (viewModel.isLoading.value == false && viewModel.profileIdsList.size > offset) {
                    resetCardSwiped()
                    if (isSearchFiltered) {
                        getSearchProfileFiltered(filterBody, offset)
                    } else {
                        getSearchProfiles(offset)
                    }
                } else if (viewModel.isLoading.value == false && viewModel.profileIdsList.size <= offset) {
                    viewModel.isEmptyDeck.postValue(true)
                }
            }

            override fun onNewTopCard(position: Int) {
                // Once the counter reaches profileListLimit it restarts at 0, e.g. with a limit of
                // 12 the 12th swipe brings it back to 0.
                if (cardsSwiped > viewModel.profileListLimit - 1) {
                    resetCardSwiped()
                }
                // The bounds check leaves currentProfile and the sign row unchanged when the index
                // is past the end of profileList.
                if (cardsSwiped < viewModel.profileList.size) {
                    currentProfile = viewModel.profileList[cardsSwiped]
                    currentProfile?.apply {
                        loadSigns(birth?.sunSign, birth?.ascendantSign, birth?.moonSign)
                    }
                }
            }
        })
    }

    /**
     * Drops the first cardsSwiped entries of profileList, e.g. [A, B, C, D] with 2 swiped leaves
     * [C, D]; these entries must be real profiles, as a null placeholder among them makes the !!
     * throw.
     */
    fun removeSwipedProfiles() {
        val toRemove = arrayListOf<Int>()
        viewModel.profileList.forEachIndexed { index, searchProfileItem ->
            if (index < cardsSwiped) {
                toRemove += searchProfileItem?.id!!
            }
        }
        toRemove.forEach { itemId ->
            val item = viewModel.profileList.find { it?.id == itemId }
            viewModel.profileList.remove(item)
        }
        toRemove.clear()
    }

    fun resetCardSwiped() {
        cardsSwiped = 0
    }

    /**
     * Fills the sign row under the deck for the top profile; a null sign passes resource id 0 and
     * null text.
     */
    private fun loadSigns(sunSign: Sign?, ascendantSign: Sign?, moonSign: Sign?) {
        requireView().findViewById<ImageView>(R.id.image_sun_sign).setImageResource(sunSign?.drawable ?: 0)
        requireView().findViewById<ImageView>(R.id.image_ascendant_sign).setImageResource(ascendantSign?.drawable ?: 0)
        requireView().findViewById<ImageView>(R.id.image_moon_sign).setImageResource(moonSign?.drawable ?: 0)
        requireView().findViewById<TextView>(R.id.text_sun_sign).text = sunSign?.getName(requireContext())
        requireView().findViewById<TextView>(R.id.text_ascendant_sign).text = ascendantSign?.getName(requireContext())
        requireView().findViewById<TextView>(R.id.text_moon_sign).text = moonSign?.getName(requireContext())
    }
}
