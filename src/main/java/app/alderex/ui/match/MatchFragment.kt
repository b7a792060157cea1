/*
 * Shows the match screen for the profile whose id comes in as a navigation argument. onCreate gets
 * a MatchViewModel built with that id, onCreateView binds the layout to it, and onViewCreated
 * fills both photos and the match text as the view model's two responses arrive. Two buttons pass
 * the same id on to the public profile or the chat, and the third returns to the previous screen.
 */
package app.alderex.ui.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import app.alderex.R
import app.alderex.databinding.MatchFragmentBinding
import app.alderex.extensions.loadImage
import app.alderex.ui.base.BaseFragment

import kotlinx.android.synthetic.main.match_fragment.view.*

class MatchFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.match_fragment) {

    private val args: MatchFragmentArgs by navArgs()

    lateinit var viewModel: MatchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps one MatchViewModel for this screen and clears it, cancelling both
        // profile requests, when the screen is closed.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a MatchViewModel, so the unchecked
            // cast holds only because get asks for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MatchViewModel(args.id) as T
        }).get(MatchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: MatchFragmentBinding = DataBindingUtil.inflate(
            inflater,
            layoutResId,
            null,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        // LiveData hands the latest value to each new observer, so a recreated view fills in again
        // without another request.
        viewModel.matchResponse.observe(viewLifecycleOwner, Observer {
            requireView().image_matched_profile_photo.loadImage(it.defaultPhoto.image)
            requireView().text_match.text = getString(R.string.match_text, it.firstName)
        })
        viewModel.myResponse.observe(viewLifecycleOwner, Observer {
            requireView().image_my_profile_photo.loadImage(it.defaultPhoto.image)
        })
        requireView().button_view_profile.setOnClickListener {
            navigate(
                MatchFragmentDirections.actionMatchFragmentToPublicProfileFragment(
                    args.id
                )
            )
        }
        requireView().button_send_message.setOnClickListener {
            navigate(
                MatchFragmentDirections.actionMatchFragmentToChatFragment(
                    args.id
                )
            )
        }
        requireView().text_continue.setOnClickListener { navigateUp() }
    }
}
