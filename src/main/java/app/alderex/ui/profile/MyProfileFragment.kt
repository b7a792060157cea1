/*
 * Shows the signed-in user's profile from the view model's response: main photo, name, three
 * signs, chart image, description, up to four extra photos and an interpretation list. It also
 * lets the user edit that profile. The edit button toggles behaviour: the first press enters edit
 * mode, and the second copies the description into updateProfileBody, sends it and opens a loading
 * screen. In edit mode an image tap records the tapped view in lastClickedImage and starts the
 * gallery picker; onActivityResult then hands the picked file to setLogoSrc, which uses that view
 * to pick the request field to fill. imageList, removeButtonList and the profile_photo_1..4 fields
 * share one slot order, so index i in each refers to the same photo.
 */
package app.alderex.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.alderex.R
import app.alderex.adapters.InterpretationAdapter
import app.alderex.databinding.MyProfileFragmentBinding
import app.alderex.extensions.loadImage
import app.alderex.extensions.resizeAndRotateImageIfNeeded
import app.alderex.extensions.writeToTempImageFile
import app.alderex.models.MyProfileResponse
import app.alderex.models.Photo
import app.alderex.models.Sign
import app.alderex.models.TermType
import app.alderex.models.UpdateProfileRequestBody
import app.alderex.ui.base.BaseFragment
import app.alderex.util.DialogHelper
import app.alderex.util.LogoutManager

import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

class MyProfileFragment(
    override val bottomMenuVisible: Boolean = true
) : BaseFragment(R.layout.my_profile_fragment) {

    /**
     * Built with a plain constructor call in onCreate, so each fragment instance creates its own
     * view model.
     */
    lateinit var viewModel: MyProfileViewModel
    /**
     * Slot i here is the remove button for imageList[i], e.g. button_remove_first_photo pairs with
     * image_second_photo.
     */
    private var removeButtonList = ArrayList<ImageView>()
    /**
     * The four extra-photo views in slot order; index 0 is image_second_photo, because the main
     * photo is handled separately.
     */
    private var imageList = ArrayList<ImageView>()
    /**
     * Latest response, stored after initUI has drawn it; it stays null until the first response
     * arrives.
     */
    var myProfile: MyProfileResponse? = null
    /**
     * Collects edited photos and the description across edit mode, and is sent by update().
     */
    var updateProfileBody = UpdateProfileRequestBody()
    /**
     * The view that launched the picker, either the main profile photo or one of imageList;
     * setLogoSrc reads it when the result comes back.
     */
    var lastClickedImage: ImageView? = null
    /**
     * Both listeners are assigned in onCreate so they already exist when onViewCreated attaches
     * them to the views.
     */
    lateinit var onImageClick: View.OnClickListener
    lateinit var onRemoveButtonClick: View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = MyProfileViewModel()

        onRemoveButtonClick = View.OnClickListener {
            // The tag holds the photo id written by loadPhotos; a button whose slot was never
            // filled yields null.
            val photoId = it.tag?.toString()?.toInt()
            removePhoto(photoId, it as ImageView)
        }

        onImageClick = View.OnClickListener {
            // A null edit-mode value matches neither branch, so the tap is ignored.
            val editMode = viewModel.isEditMode.value
            if (editMode == true) {
                // When permission is missing, the request is fired and this tap does nothing
                // further, so the user has to tap again after granting.
                if (checkStoragePermission()) {
                    lastClickedImage = it as ImageView
                    ImagePicker.with(this).galleryOnly().start()
                }
            } else if (editMode == false) {
                // The viewer opens at the tapped view's position in imageList, which lines up with
                // photos because loadPhotos fills the slots in list order.
                StfalconImageViewer.Builder<Photo>(context, myProfile?.photos) { view, image ->
                    Picasso.get().load(image.image).into(view)
                }.withStartPosition(imageList.indexOf(it as ImageView)).show()
            }
        }
    }
    private fun checkStoragePermission(): Boolean {
        val permissionStatus = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        if(permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // Returning false stops the caller from launching the picker on this tap.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),0)
            return false
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated through data binding with no parent attached, so the layout can bind to the
        // view model.
        val binding = DataBindingUtil.inflate<MyProfileFragmentBinding>(inflater, layoutResId, null, false)

        // Giving the binding a lifecycle owner lets LiveData-bound expressions in the layout
        // refresh on their own.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order defines the slot numbering that removePhoto, showEditButtons and setLogoSrc
        // all rely on.
        imageList = arrayListOf(
            requireView().findViewById(R.id.image_second_photo),
            requireView().findViewById(R.id.image_third_photo),
            requireView().findViewById(R.id.image_fourth_photo),
            requireView().findViewById(R.id.image_fifth_photo)
        )

        removeButtonList = arrayListOf(
            requireView().findViewById(R.id.button_remove_first_photo),
            requireView().findViewById(R.id.button_remove_second_photo),
            requireView().findViewById(R.id.button_remove_third_photo),
            requireView().findViewById(R.id.button_remove_fourth_photo)
        )

        removeButtonList.forEach { it.setOnClickListener(onRemoveButtonClick) }

        imageList.forEach {
            it.setOnClickListener(onImageClick)
        }

        // One button serves both as edit and as save, depending on the current mode.
        requireView().findViewById<Button>(R.id.button_edit_profile).setOnClickListener {
            when (viewModel.isEditMode.value) {
                true -> update()
                false -> initEditableMode()
                null -> {}
            }
        }

        // initUI runs before myProfile is assigned, so code reached from initUI still sees the
        // previous response, or null.
        viewModel.response.observe(viewLifecycleOwner, { response ->
            initUI(response)
            myProfile = response
        })

        viewModel.canLogout.observe(viewLifecycleOwner, {
            if (it)
                LogoutManager.doLogout()
        })
        // After a deletion the code makes the same logout call that the logout button makes.
        viewModel.accountDeleted.observe(viewLifecycleOwner, {
            if (it)
                viewModel.logout()
        })

        requireView().findViewById<ConstraintLayout>(R.id.button_logout).setOnClickListener {
            viewModel.logout()
        }

        requireView().findViewById<ImageView>(R.id.button_my_and_received_likes).setOnClickListener {
            val action = MyProfileFragmentDirections.actionMyProfileFragmentToLikesFragment()
            navigate(action)
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_my_preferences).setOnClickListener {
            // Passes the current preference; it is null when tapped before the first response.
            val action = MyProfileFragmentDirections
                .actionMyProfileFragmentToSignUpFifthStepFragment(
                    null,
                    true,
                    myProfile?.preference
                )
            navigate(action)
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_community_guidelines).setOnClickListener {
            val action = MyProfileFragmentDirections.actionMyProfileFragmentToWebViewFragment(TermType.COMMUNITY_GUIDELINES, true)
            navigate(action)
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_support).setOnClickListener {
            // Any of these may be null if the profile has not loaded yet.
            navigateToSupportEmail(myProfile?.firstName, myProfile?.lastName, myProfile?.id)
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_general_conditions).setOnClickListener {
            val action = MyProfileFragmentDirections.actionMyProfileFragmentToWebViewFragment(TermType.GENERAL_CONDITIONS, true)
            navigate(action)
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_privacy_policy).setOnClickListener {
            val action = MyProfileFragmentDirections.actionMyProfileFragmentToWebViewFragment(TermType.PRIVACY_POLICY, true)
            navigate(action)
        }

        requireView().findViewById<ImageView>(R.id.btnCustomInterpretation).setOnClickListener {
            DialogHelper.showGenericModal(requireActivity(), getString(R.string.error), getString(R.string.feature_available_soon))
        }
        
        requireView().findViewById<TextView>(R.id.tv_delete_account).setOnClickListener {
            // The account is deleted only when the user confirms in the modal.
            DialogHelper.showDeleteAccountModal(requireActivity(), object : DialogHelper.DeleteAccountModalListener {
                override fun onDelete(){
                    viewModel.deleteAccount()
                }
            })
        }
    }

    private fun update() {
        // Only the description is read from the screen here; photo changes were already written
        // into the body as they were picked or removed.
        updateProfileBody.description = requireView().findViewById<EditText>(R.id.text_description).text.toString()
        requireView().findViewById<EditText>(R.id.text_description).isEnabled = false

        viewModel.updateProfile(updateProfileBody)

        // Navigation happens right after the update request is issued, without waiting for its
        // result.
        val action = MyProfileFragmentDirections.actionMyProfileFragmentToLoadingUpdateProfileFragment()
        navigate(action)
    }

    /**
     * Fills every section from one response and then posts isLoading false, so the loading state
     * ends only after all views are set.
     */
    private fun initUI(response: MyProfileResponse) {
        loadProfilePhoto(response.defaultPhoto.image)
        loadProfileName(response.firstName, response.lastName)
        loadSigns(response.birth.sunSign, response.birth.ascendantSign, response.birth.moonSign)
        loadAstralMap(response.birth.chartImage)
        loadDescriptions(response.description)
        loadPhotos(response.photos)
        setupRecyclerView(response)
        viewModel.isLoading.postValue(false)
    }

    /**
     * The click listener captures this response's image URL, so the full-screen viewer shows the
     * server photo even after a new one has been picked locally.
     */
    private fun loadProfilePhoto(image: String) {
        val imageProfile = requireView().findViewById<CircleImageView>(R.id.image_profile_photo)

        imageProfile.loadImage(image)

        requireView().findViewById<CircleImageView>(R.id.image_profile_photo).also {
            it.setOnClickListener {
                if (viewModel.isEditMode.value == false) {
                    StfalconImageViewer.Builder(context, listOf(image)) { view, image ->
                        Picasso.get().load(image).into(view)
                    }.show()
                } else if (viewModel.isEditMode.value == true) {
                    if (checkStoragePermission()) {
                        lastClickedImage = it as ImageView
                        ImagePicker.with(this).galleryOnly().start()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadProfileName(firstName: String?, lastName: String?) {
        requireView().findViewById<TextView>(R.id.tv_profile_name).text = "$firstName $lastName"
    }

    /**
     * Each Sign supplies both its icon resource and its display name for the three sign rows.
     */
    private fun loadSigns(sunSign: Sign, ascendantSign: Sign, moonSign: Sign) {
        requireView().findViewById<ImageView>(R.id.image_sun_sign).setImageResource(sunSign.drawable)
        requireView().findViewById<ImageView>(R.id.image_ascendant_sign).setImageResource(ascendantSign.drawable)
        requireView().findViewById<ImageView>(R.id.image_moon_sign).setImageResource(moonSign.drawable)

        requireView().findViewById<TextView>(R.id.text_sun_sign).text = sunSign.getName(requireContext())
        requireView().findViewById<TextView>(R.id.text_ascendant_sign).text =
            ascendantSign.getName(requireContext())
        requireView().findViewById<TextView>(R.id.text_moon_sign).text = moonSign.getName(requireContext())
    }

    /**
     * The placeholder shows while Picasso loads; tapping the chart opens the viewer in either
     * mode.
     */
    private fun loadAstralMap(image: String) {
        Picasso.get()
            .load(image)
            .placeholder(R.drawable.astral_map_placeholder)
            .into(requireView().findViewById<ImageView>(R.id.image_astral_map))

        requireView().findViewById<ImageView>(R.id.image_astral_map).also {
            it.setOnClickListener {
                StfalconImageViewer.Builder(context, listOf(image)) { view, image ->
                    Picasso.get().load(image).into(view)
                }.show()
            }
        }
    }

    private fun loadDescriptions(description: String?) {
        requireView().findViewById<EditText>(R.id.text_description).setText(description)
    }

    /**
     * Only indices 0 to 3 have slots, so a fifth photo onward is not shown. Both the image and its
     * remove button get the photo id, so removePhoto can match them. For example, photos with ids
     * 7 and 9 tag image_second_photo and button_remove_first_photo with 7, and image_third_photo
     * and button_remove_second_photo with 9.
     */
    private fun loadPhotos(photos: List<Photo>) {

        photos.forEachIndexed { index, photo ->
            when (index) {
                0 -> requireView().findViewById<ImageView>(R.id.image_second_photo).also {
                    Picasso.get().load(photo.image).into(it)
                    it.tag = photo.id
                    removeButtonList[0].tag = photo.id
                }
                1 -> requireView().findViewById<ImageView>(R.id.image_third_photo).also {
                    Picasso.get().load(photo.image).into(it)
                    it.tag = photo.id
                    removeButtonList[1].tag = photo.id
                }
                2 -> requireView().findViewById<ImageView>(R.id.image_fourth_photo).also {
                    Picasso.get().load(photo.image).into(it)
                    it.tag = photo.id
                    removeButtonList[2].tag = photo.id
                }
                3 -> requireView().findViewById<ImageView>(R.id.image_fifth_photo).also {
                    Picasso.get().load(photo.image).into(it)
                    it.tag = photo.id
                    removeButtonList[3].tag = photo.id
                }
            }
        }
    }

    private fun setupRecyclerView(response: MyProfileResponse) {
        val adapter = InterpretationAdapter(response.birth.interpretations)

        requireView().findViewById<RecyclerView>(R.id.rv_interpretations).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun removePhoto(photoId: Int? = null, removeButton: ImageView) {
        // The delete request is only sent when some slot still carries this id, meaning the photo
        // came from the server. A freshly picked photo has its slot reset and leaves the update body.
        val taggedImage = imageList.firstOrNull { it.tag == photoId }
        if (taggedImage != null && photoId != null)
            viewModel.deletePhoto(photoId)

        // The button's position gives the slot, e.g. button_remove_second_photo gives 1, which
        // clears profile_photo_2 and resets image_third_photo.
        val index = removeButtonList.indexOf(removeButton)
        when (index) {
            0 -> updateProfileBody.profile_photo_1 = null
            1 -> updateProfileBody.profile_photo_2 = null
            2 -> updateProfileBody.profile_photo_3 = null
            3 -> updateProfileBody.profile_photo_4 = null
        }
        imageList[index].setImageResource(R.drawable.add_photo_placeholder)
        removeButtonList[index].visibility = View.GONE
        // Clearing the image tag means a second tap on the same button finds no match and sends no
        // second delete.
        taggedImage?.tag = null
    }

    private fun initEditableMode() {
        // postValue applies the change later on the main thread, so a read of isEditMode right
        // after this call can still return false.
        viewModel.isEditMode.postValue(true)
        showEditButtons()
        requireView().findViewById<Button>(R.id.button_edit_profile).text = getString(R.string.save)
        requireView().findViewById<EditText>(R.id.text_description).isEnabled = true
    }

    private fun showEditButtons() {
        requireView().findViewById<ImageView>(R.id.button_profile_photo_edit).visibility = View.VISIBLE

        // Remove buttons appear only for filled slots, e.g. two photos show buttons 0 and 1;
        // getOrNull ignores photos past the fourth.
        myProfile?.photos?.forEachIndexed { index, _ ->
            removeButtonList.getOrNull(index)?.visibility = View.VISIBLE
        }

        // Slots beyond the photo count get the add placeholder; with no profile loaded the count
        // is treated as 0, so all four do.
        imageList.forEachIndexed { index, it ->
            if (index >= myProfile?.photos?.size ?: 0) {
                it.setImageResource(R.drawable.add_photo_placeholder)
            }
        }
    }

    /**
     * Slot index i maps to field profile_photo_(i+1); the URI is turned into a File through its
     * real path.
     */
    private fun addPhoto(uri: Uri, index: Int) {
        when (index) {
            0 -> updateProfileBody?.profile_photo_1 = File(FileUriUtils.getRealPath(requireContext(), uri))
            1 -> updateProfileBody?.profile_photo_2 = File(FileUriUtils.getRealPath(requireContext(), uri))
            2 -> updateProfileBody?.profile_photo_3 = File(FileUriUtils.getRealPath(requireContext(), uri))
            3 -> updateProfileBody?.profile_photo_4 = File(FileUriUtils.getRealPath(requireContext(), uri))
        }
    }

    private fun addProfilePhoto(uri: Uri) {
        // The main profile photo goes to its own field, separate from the four slot fields.
        updateProfileBody?.default_photo = File(FileUriUtils.getRealPath(requireContext(), uri))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code, such as a cancel, is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                var file: File? = null
                val uri = data?.data!!
                val type = context?.contentResolver?.getType(uri)
                // Image content is copied to a temporary file and resized or rotated there, so the
                // upload uses that processed copy instead of the picked original.
                if (type?.startsWith("image/") == true) {
                    uri.writeToTempImageFile(requireContext())?.let { imageFile ->
                        imageFile.resizeAndRotateImageIfNeeded()
                        file = imageFile
                    }
                }

                // The file variable is captured and changed inside a lambda, so Kotlin does not
                // smart-cast it here, which is why it needs the explicit non-null assertion.
                if (file != null) {
                    setLogoSrc(uri = file!!.toUri())
                } else {
                    setLogoSrc(uri = uri)
                }
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(requireActivity(), ImagePicker.getError(data), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The tapped view decides the target: the main photo fills default_photo, and any other view
     * is looked up in imageList. For example, tapping image_fourth_photo gives index 2, which
     * shows button_remove_third_photo and sets profile_photo_3.
     */
    private fun setLogoSrc(uri: Uri) {
        if (lastClickedImage != requireView().findViewById<CircleImageView>(R.id.image_profile_photo)) {

            val i = imageList.indexOfFirst { it == lastClickedImage }
            Picasso.get().load(uri).into(imageList[i])

            removeButtonList[i].visibility = View.VISIBLE

            addPhoto(uri, i)
        } else {
            Picasso.get().load(uri).into(requireView().findViewById<CircleImageView>(R.id.image_profile_photo))
            addProfilePhoto(uri)
        }
    }
}
