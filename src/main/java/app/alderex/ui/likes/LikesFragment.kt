/*
 * Shows a paged list of profiles in one of two modes picked by two toggle buttons, with rows kept
 * in the view model's likeList, which the adapter reads directly. Once the view exists it builds
 * the adapter and recycler view, adds a scroll listener and loads the first page for the selected
 * mode. Each load collects a flow from the view model: Loading appends placeholder or cached rows,
 * Success swaps the placeholders for real rows added after the existing ones, and Failure drops
 * the placeholders. Switching mode empties the list before loading from offset zero.
 */
package app.alderex.ui.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.adapters.LikesAdapter
import app.alderex.databinding.LikesFragmentBinding
import app.alderex.models.LikesType
import app.alderex.models.PublicSimpleProfile
import app.alderex.models.Resource
import app.alderex.ui.base.BaseFragment
import kotlinx.coroutines.launch

class LikesFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.likes_fragment) {
    lateinit var viewModel: LikesViewModel
    lateinit var likesAdapter: LikesAdapter
    /**
     * Twelve nulls appended as placeholder rows while a page loads; a null in likeList is also how
     * the scroll listener tells that a load is running.
     */
    private val dummyData = arrayOfNulls<PublicSimpleProfile>(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = LikesViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: LikesFragmentBinding = DataBindingUtil.inflate(
            inflater,
            layoutResId,
            null,
            false
        )
        // Tying the binding to the view lifecycle lets LiveData used in the layout, such as the
        // toggle state, update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLikesRecyclerView()

        // The value is nullable: null, meaning nothing was set yet, loads MY_LIKES, the same as
        // true.
        when (viewModel.isMyLikeSelected.value) {
            true -> {
                getLikes(LikesType.MY_LIKES)
            }
            false -> {
                getLikes(LikesType.RECEIVED_LIKES)
            }
            else -> {
                getLikes(LikesType.MY_LIKES)
            }
        }

        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }

        checkButtonClicks()
    }

    /**
     * The layout manager is read and cast once here, so this must run after setupLikesRecyclerView
     * has installed the LinearLayoutManager, or the cast fails.
     */
    private fun checkScroll() {
        val manager: LinearLayoutManager =
            requireView().findViewById<RecyclerView>(R.id.rv_likes).layoutManager as LinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_likes)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can reach the end of the list, so upward ones skip the
                    // check.
                    if (dy > 0) {
                        val totalItemCount = likesAdapter.itemCount
                        val visibleItemCount = manager.childCount
                        val pastVisibleItem = manager.findFirstVisibleItemPosition()
                        // Ask for the next page once the last row is on screen, no page is loading
                        // (its placeholder rows are in the list) and fewer rows than
                        // availableItemCount are held. The offset is the current row count: with
                        // 20 rows, first visible at 12 and 8 on screen, 12 + 8 >= 20 loads from
                        // offset 20.
                        if (!viewModel.likeList.contains(null) &&
                            visibleItemCount + pastVisibleItem >= totalItemCount &&
                            totalItemCount < viewModel.availableItemCount
                        ) {
                            // currentLikeType is the mode last set by a toggle, so the next page
                            // matches the rows already shown.
                            getLikes(viewModel.currentLikeType, totalItemCount)
                        }
                    }
                    super.onScrolled(rv, dx, dy)
                }
            })
    }

    private fun checkButtonClicks() {
        requireView().findViewById<ToggleButton>(R.id.button_my_likes)
            .setOnClickListener {
                // The list is emptied first so the new mode starts from offset zero.
                // currentLikeType is set directly, not read back from the posted LiveData value,
                // which arrives later.
                resetValuesOnAdapterChange()
                viewModel.isMyLikeSelected.postValue(true)
                viewModel.currentLikeType = LikesType.MY_LIKES
                likesAdapter.setLikesType(viewModel.currentLikeType)
                getLikes(LikesType.MY_LIKES)
            }
        requireView().findViewById<ToggleButton>(R.id.button_received_likes)
            .setOnClickListener {
                resetValuesOnAdapterChange()
                viewModel.isMyLikeSelected.postValue(false)
                viewModel.currentLikeType = LikesType.RECEIVED_LIKES
                likesAdapter.setLikesType(viewModel.currentLikeType)
                getLikes(LikesType.RECEIVED_LIKES)
            }
    }

    private fun resetValuesOnAdapterChange() {
        viewModel.likeList.clear()
    }

    private fun setupLikesRecyclerView() {
        // If the recycler already has a layout manager, its scroll state is saved before a new
        // LinearLayoutManager replaces it and restored afterwards, so the position carries over.
        val recyclerViewState =
            requireView().findViewById<RecyclerView>(R.id.rv_likes).layoutManager?.onSaveInstanceState()
        // The adapter holds the view model's list itself, so every change made in getLikes shows
        // after notifyDataSetChanged without passing new data.
        likesAdapter = LikesAdapter(viewModel.likeList, viewModel.currentLikeType)
        likesAdapter.setOnItemClickListener(object : LikesAdapter.MyLikesListener {
            override fun onNameClicked(id: Int) {
                viewModel.clearLists()
                val action = LikesFragmentDirections
                    .actionLikesFragmentToPublicProfileFragment(id)
                navigate(action)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_likes)
            .apply {
                adapter = likesAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        requireView().findViewById<RecyclerView>(R.id.rv_likes).layoutManager?.onRestoreInstanceState(
            recyclerViewState
        )
        checkScroll()
    }

    /**
     * offset defaults to 0 for a first page; the scroll listener passes the current row count.
     * Each call starts its own coroutine, and each one updates the same list.
     */
    fun getLikes(likesType: LikesType, offset: Int = 0) {
        lifecycleScope.launch {
            viewModel.getLikes(likesType, offset).collect {
                when (it) {
                    is Resource.Loading -> {
                        // Null placeholder rows are shown until the data arrives
                        viewModel.likeList.addAll(it.cache ?: dummyData.toList())
                        likesAdapter.notifyDataSetChanged()
                    }
                    is Resource.Success -> {
                        // Keeps the real rows already shown, drops the placeholders, then appends
                        // the new page: 20 rows plus 12 nulls and a page of 10 give 30 rows.
                        val nonNullList = viewModel.likeList.filterNotNull()
                        viewModel.likeList.clear()
                        viewModel.likeList.addAll(nonNullList)
                        viewModel.likeList.addAll(it.data)
                        likesAdapter.notifyDataSetChanged()
                    }
                    is Resource.Failure -> {
                        // The placeholder rows go, so the list no longer shows as loading.
                        viewModel.likeList.removeAll { item -> item == null }
                        likesAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
