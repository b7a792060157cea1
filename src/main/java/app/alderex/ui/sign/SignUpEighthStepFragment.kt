/*
 * Lets the user choose up to five photos from the gallery during signup and stores them in the
 * profile body that is later handed to the loading screen. Tapping an image slot checks storage
 * permission, remembers the slot from the view's tag and opens the picker. The result comes back
 * through onActivityResult, which copies image content to a temp file where it can, shows it in
 * the remembered slot and sets the matching profile_photo field. Slot 0 is the default photo and
 * has no remove button, so remove buttons sit one index below their slot. Moving on is allowed
 * only once a default photo is set.
 */
package app.alderex.ui.sign

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.alderex.R
import app.alderex.extensions.resizeAndRotateImageIfNeeded
import app.alderex.extensions.writeToTempImageFile
import app.alderex.models.ProfileRequestBody
import app.alderex.ui.base.BaseFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class SignUpEighthStepFragment(override val bottomMenuVisible: Boolean = false) :
    BaseFragment(R.layout.signup_eighth_step_fragment) {

    /**
     * Filled in onViewCreated, where a view's position in this list is the slot index used by
     * setLogoSrc, removePhoto and addPhoto.
     */
    private var imageList: ArrayList<ImageView> = ArrayList()
    private var removeButtonList: ArrayList<ImageView> = ArrayList()
    private val args: SignUpEighthStepFragmentArgs by navArgs()
    /**
     * Holds the slot of the last tapped image until the picker result arrives, and decides which
     * slot and field that result goes into.
     */
    var lastClickedImageTag = 0
    lateinit var viewModel: SignUpViewModel
    private lateinit var onImageClick: View.OnClickListener
    lateinit var onRemoveButtonClick: View.OnClickListener
    lateinit var profileBody: ProfileRequestBody

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SignUpViewModel()
        profileBody = args.profileBody
        onImageClick = View.OnClickListener { v ->
            if (checkStoragePermission()) {
                // Each view's tag must parse as an Int, or toInt throws.
                lastClickedImageTag = v.tag.toString().toInt()
                ImagePicker.with(this).galleryOnly().start()
            }
        }

        onRemoveButtonClick = View.OnClickListener { button ->
            removePhoto(button.tag.toString().toInt())
        }
    }

    /**
     * Returns true only when permission is already granted. Otherwise it requests permission with
     * request code 0 and returns false, so that tap does not open the picker.
     */
    private fun checkStoragePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                0
            )
            return false
        }
        return true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageList = arrayListOf(
            requireView().findViewById<CircleImageView>(R.id.image_profile_photo),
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

        imageList.forEach {
            it.setOnClickListener(onImageClick)
        }

        removeButtonList.forEach {
            it.setOnClickListener(onRemoveButtonClick)
        }

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            if (checkRequirements()){
                // profileBody, with the chosen photo files, becomes the navigation argument of the
                // loading screen.
                navigate(SignUpEighthStepFragmentDirections.actionSignUpEighthStepFragmentToLoadingProfileFragment(profileBody))
            }

        }

        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            navigateUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any RESULT_OK result that
        // reaches this fragment is treated as a picked image.
        when (resultCode) {
            RESULT_OK -> {
                val uri = data?.data!!
                var file: File? = null
                val type = context?.contentResolver?.getType(uri)

                // For image MIME types the content is copied to a temp file, which is resized and
                // rotated if needed. If the type is unknown or not an image, or the copy returns
                // null, the picker's own uri is used instead.
                if (type != null && type.startsWith("image/")) {

                    file = uri.writeToTempImageFile(requireContext())
                            ?.also { it.resizeAndRotateImageIfNeeded() }

                }

                if (file != null)
                    setLogoSrc(Uri.fromFile(file))
                else
                    setLogoSrc(uri)


            }

            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(
                    requireActivity(),
                    ImagePicker.getError(data),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Hides the add-photo hint for slot 0, loads the image into the slot and, for slots above 0,
     * shows the remove button one index lower. For example, slot 3 shows removeButtonList[2].
     */
    private fun setLogoSrc(imgUri: Uri) {
        if (lastClickedImageTag == 0)
            requireView().findViewById<ImageView>(R.id.image_add_profile_photo).visibility = View.GONE

        Picasso.get().load(imgUri).into(imageList[lastClickedImageTag])

        if (lastClickedImageTag > 0)
            removeButtonList[lastClickedImageTag-1].visibility = View.VISIBLE

        addPhoto(imgUri,lastClickedImageTag)
    }

    /**
     * Expects an index in 1..4, as given by a remove button's tag. It puts the placeholder back,
     * clears the matching field and hides the button at index-1.
     */
    private fun removePhoto(index: Int){
        imageList[index].setImageResource(R.drawable.add_photo_placeholder)

        when(index){
            1 -> profileBody.profile_photo_1 = null
            2 -> profileBody.profile_photo_2 = null
            3 -> profileBody.profile_photo_3 = null
            4 -> profileBody.profile_photo_4 = null
        }
        removeButtonList[index-1].visibility = View.GONE
    }

    /**
     * Turns the uri into a file through its resolved real path and stores it in the field for the
     * slot. Indexes outside 0..4 change nothing.
     */
    private fun addPhoto(imgUri: Uri, index: Int){
        when(index) {
            0 -> profileBody.profile_photo_default = File(FileUriUtils.getRealPath(requireContext(), imgUri))
            1 -> profileBody.profile_photo_1 = File(FileUriUtils.getRealPath(requireContext(), imgUri))
            2 -> profileBody.profile_photo_2 = File(FileUriUtils.getRealPath(requireContext(), imgUri))
            3 -> profileBody.profile_photo_3 = File(FileUriUtils.getRealPath(requireContext(), imgUri))
            4 -> profileBody.profile_photo_4 = File(FileUriUtils.getRealPath(requireContext(), imgUri))
        }

    }

    /**
     * Only the default photo is required; the other four fields may stay null.
     */
    private fun checkRequirements(): Boolean {

        return profileBody.profile_photo_default != null
    }

}
