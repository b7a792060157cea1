/*
 * Shows another user's public profile. onCreate starts a fetch for the id passed as a navigation
 * argument, and when the response LiveData emits, initUI fills in the name, signs, chart image,
 * description, photos, online marker and interpretation list. The message, block and report
 * actions send the stored access token through the view model, or an empty string when none is
 * stored. Observers then act on each result: a sent request shows a modal, the already-allowed
 * error opens the chat, and a block or report goes back home. onCreate must assign viewModel
 * before onCreateView binds it to the layout.
 */
package app.alderex.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.alderex.R
import app.alderex.adapters.InterpretationAdapter
import app.alderex.databinding.PublicProfileFragmentBinding
import app.alderex.models.CurrentLocation
import app.alderex.models.ErrorCode
import app.alderex.models.Photo
import app.alderex.models.PublicProfileResponse
import app.alderex.models.ReportRequestBody
import app.alderex.models.Sign
import app.alderex.repository.AuthRepository
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper

import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer

import org.koin.core.KoinComponent
import org.koin.core.inject

class PublicProfileFragment(override val bottomMenuVisible: Boolean = false) : BaseFragment(R.layout.public_profile_fragment), KoinComponent {
    /**
     * Built directly in onCreate rather than obtained from a provider, so every recreation of the
     * fragment makes a new instance and starts a new fetch.
     */
    lateinit var viewModel: PublicProfileViewModel
    private val args: PublicProfileFragmentArgs by navArgs()

    private val authRepository: AuthRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PublicProfileViewModel()
        // The fetch starts before any view exists. Its result still reaches initUI because
        // LiveData hands its latest value to the observer added later in onViewCreated.
        viewModel.getPublicProfile(authRepository.getAccessToken() ?: "", args.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // layoutResId is the layout given to the BaseFragment constructor. It is inflated with no
        // parent and not attached, because the fragment manager attaches the returned root itself.
        val binding: PublicProfileFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                layoutResId,
                null,
                false
            )
        // Ties the binding's LiveData updates to the view lifecycle, so bound expressions stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.response.observe(viewLifecycleOwner, {
            initUI(it)
        })
        viewModel.messageRequestResponse.observe(viewLifecycleOwner, {
            if(it) {
                DialogHelper.showGenericModal(requireActivity(), getString(R.string.sent_request), getString(R.string.your_request_to_chat_has_been_sent))
            }
        })
        // Only ALREADY_ENABLE_TO_MESSAGE is acted on here. That code means messaging is already
        // allowed, so the user goes straight to the chat with this profile id; this observer
        // ignores any other error code.
        viewModel.errorEvent.observe(viewLifecycleOwner, { response ->
            if(response.code == ErrorCode.ALREADY_ENABLE_TO_MESSAGE) {
                val action = PublicProfileFragmentDirections.actionPublicProfileFragmentToChatFragment(args.id)
                navigate(action)
            }
        })
        view.findViewById<Button>(R.id.button_message_request).setOnClickListener {
            viewModel.sendMessageRequest(authRepository.getAccessToken() ?: "", args.id)
        }
        viewModel.blockResult.observe(viewLifecycleOwner, {
            if (it) {
                Toast.makeText(requireContext(), getString(R.string.profile_blocked_successfully), Toast.LENGTH_SHORT).show()
                // popUpTo on navigation_main with inclusive true clears the whole main graph
                // before opening home. Back then cannot return to the profile that was just
                // blocked.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_main, true)
                    .build()
                findMainNavController().navigate(R.id.homeFragment, null, navOptions)

            }
        })
        // Same exit as a block: a toast, then home with the main graph cleared.
        viewModel.reportResult.observe(viewLifecycleOwner, {
            if(it) {
                Toast.makeText(requireContext(), getString(R.string.profile_reported_successfully), Toast.LENGTH_SHORT).show()
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_main, true)
                    .build()
                findMainNavController().navigate(R.id.homeFragment, null, navOptions)
            }
        })
        // Block is sent as soon as it is picked from the options modal. Report first opens a
        // second modal that collects a subject and a text, then wraps them in a ReportRequestBody.
        requireView().findViewById<ImageView>(R.id.button_profile_options).setOnClickListener {
            DialogHelper.showProfileOptionsModal(requireActivity(), object: DialogHelper.ProfileOptionModalListener {
                override fun onBlocked() {
                    viewModel.block(authRepository.getAccessToken() ?: "", args.id)
                }

                override fun onReport() {
                    DialogHelper.showReportModal(requireActivity(), object: DialogHelper.ReportModalListener {
                        override fun onReport(subject: String, text: String) {
                            viewModel.report(authRepository.getAccessToken() ?: "", args.id, ReportRequestBody(subject, text))
                        }
                    })
                }
            })
        }
    }

    /**
     * Runs on every emission of the response LiveData and writes straight into the already
     * inflated views.
     */
    private fun initUI(response: PublicProfileResponse) {

        // Puts the default photo first only when it is missing. For example, photos [A, B] with
        // default C become [C, A, B], while default B leaves [A, B] as it is, without moving B to
        // the front. This changes the response's own list, and the contains check means a repeated
        // emission of the same object does not add it twice.
        response.photos.apply {
            if(!contains(response.defaultPhoto)) {
                add(0, response.defaultPhoto)
            }
        }
        loadProfileName(response.firstName, response.lastName, response.birth.age, response.currentLocation)
        loadSigns(response.birth.sunSign, response.birth.ascendantSign, response.birth.moonSign)
        loadAstralMap(response.birth.chartImage)
        loadDescriptions(response.description)
        loadPhotos(response.photos)
        if(response.isOnline) {
            requireView().findViewById<ImageView>(R.id.iv_online).visibility = View.VISIBLE
        }
        setupRecyclerView(response)
        // postValue queues the update for the main thread rather than setting it right away.
        viewModel.isLoading().postValue(false)
    }

    private fun loadProfileName(firstName: String, lastName: String, age: Int, location: CurrentLocation?) {
        // With firstName "A", lastName "B" and age 30, this shows "A B, 30". The full name is also
        // formatted into the description and photos titles, and a null location clears the
        // location text.
        requireView().findViewById<TextView>(R.id.text_profile_name).text = "$firstName $lastName, $age"
        requireView().findViewById<TextView>(R.id.text_description_title).text = getString(R.string.profile_description, "$firstName $lastName")
        requireView().findViewById<TextView>(R.id.text_title_photos).text = getString(R.string.profile_photos, "$firstName $lastName")
        requireView().findViewById<TextView>(R.id.text_location).text = location?.name
    }

    /**
     * Each Sign supplies both the icon drawable and the localized name shown under it.
     */
    private fun loadSigns(sunSign: Sign, ascendantSign: Sign, moonSign: Sign) {
        requireView().findViewById<ImageView>(R.id.image_sun_sign).setImageResource(sunSign.drawable)
        requireView().findViewById<ImageView>(R.id.image_ascendant_sign).setImageResource(ascendantSign.drawable)
        requireView().findViewById<ImageView>(R.id.image_moon_sign).setImageResource(moonSign.drawable)
        requireView().findViewById<TextView>(R.id.text_sun_sign).text = sunSign.getName(requireContext())
        requireView().findViewById<TextView>(R.id.text_ascendant_sign).text = ascendantSign.getName(requireContext())
        requireView().findViewById<TextView>(R.id.text_moon_sign).text = moonSign.getName(requireContext())
    }

    /**
     * Loads a thumbnail with a placeholder, and a tap opens a full-screen viewer over a one-item
     * list. The lambda's image parameter shadows the argument, but both hold the same URL.
     */
    private fun loadAstralMap(image: String) {
        requireView().findViewById<ImageView>(R.id.image_astral_map)
            .setOnClickListener {
                StfalconImageViewer
                    .Builder(context, listOf(image)) { view, image ->
                        Picasso
                            .get()
                            .load(image)
                            .into(view)
                    }
                    .show()
            }
        Picasso
            .get()
            .load(image)
            .placeholder(R.drawable.astral_map_placeholder)
            .into(requireView().findViewById<ImageView>(R.id.image_astral_map))
    }

    private fun loadDescriptions(description: String) {
        requireView().findViewById<TextView>(R.id.text_description).text = description
    }

    /**
     * Five fixed slots, filled by position: photo i loads into slot i. Tapping slot i opens the
     * viewer over the whole list, starting at index i. An empty list hides the whole image
     * container.
     */
    private fun loadPhotos(photos: ArrayList<Photo>) {
        val imageViews = arrayOf(
            requireView().findViewById<ImageView>(R.id.image_profile_photo),
            requireView().findViewById<ImageView>(R.id.image_second_photo),
            requireView().findViewById<ImageView>(R.id.image_third_photo),
            requireView().findViewById<ImageView>(R.id.image_fourth_photo),
            requireView().findViewById<ImageView>(R.id.image_fifth_photo)
        ).toList()
        if(photos.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.container_images).visibility = View.GONE
        }
        photos.forEachIndexed { index, photo ->
                Picasso
                      .get()
                      .load(photo.image)
                      .into(imageViews[index])
                imageViews[index].setOnClickListener {
                    StfalconImageViewer
                        .Builder(context, photos) { view, image ->
                            Picasso
                                .get()
                                .load(image.image)
                                .into(view)
                        }
                        .withStartPosition(index)
                        .show()
                }
            }
     }
    /**
     * Interpretations come from the birth data and are shown in a vertical LinearLayoutManager
     * list, replacing any adapter from an earlier emission.
     */
    private fun setupRecyclerView(response: PublicProfileResponse) {
        val adapter = InterpretationAdapter(response.birth.interpretations)
        requireView().findViewById<RecyclerView>(R.id.rv_interpretations).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_interpretations).layoutManager = LinearLayoutManager(this.activity)

    }
}
