/*
 * Lets the user edit their name, phone and profile picture, then sends the changes through the
 * presenter. Setup fills the fields from the stored customer, the image picker result sets a new
 * picture file, and confirm validates the input before picking a path. An unchanged form just
 * closes the screen, an unchanged phone goes straight to the presenter, and a changed phone opens
 * the password dialog instead. The presenter reports back through the view methods, which show a
 * spinner or toasts, or close the screen on success.
 */
package com.calnomex.twod.app.features.profile.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.transaction.otp.PasswordDialogFragment
import com.calnomex.twod.data.model.Customer
import com.calnomex.twod.data.model.ProfileUpdateRequest
import com.calnomex.twod.databinding.FragmentProfileEditBinding
import com.calnomex.twod.utils.FileUtils
import java.io.File
import timber.log.Timber

class ProfileEditFragment : BaseFragment(), ProfileEditView {

    private lateinit var binding: FragmentProfileEditBinding

    private var customer: Customer? = null
    /**
     * Stays null until a picker result succeeds, so an update sends no picture unless one was
     * chosen.
     */
    private var newProfilePicture: File? = null

    /**
     * Built with this fragment as its view, but it only calls the view between onStart and onStop.
     */
    private val presenter = ProfileEditPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        customer = getInternalStorageManager().customer
        customer?.let {
            binding.ivProfilePic.clipToOutline = true
            Glide.with(this)
                .load(customer?.profile)
                .error(R.drawable.ic_profile_pic)
                .into(binding.ivProfilePic)
            binding.edtUsername.setText(customer?.name ?: "")
            // The "09" prefix is shown separately and added back on confirm
            binding.edtPhone.setText(customer?.phone?.removePrefix("09") ?: "")
        }
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.ivProfilePic.setOnClickListener {
            startImagePicker()
        }
        binding.tvEditPhoto.setOnClickListener {
            startImagePicker()
        }
        binding.btnConfirm.setOnClickListener {
            val name = binding.edtUsername.text.toString()
            val phone = "09${binding.edtPhone.text}"
            var valid = true
            if (name.isEmpty()) {
                binding.edtUsername.error = "Invalid Username!"
                valid = false
            }
            // Checks the field, not phone, because phone always starts with "09" and so is never
            // empty.
            if (binding.edtPhone.text.isNullOrEmpty()) {
                binding.edtPhone.error = "Invalid Phone!"
                valid = false
            }
            if (!valid) return@setOnClickListener
            // With a stored phone of "09123456789" the field shows "123456789" and confirm
            // rebuilds the same value, so an untouched form closes without a request. If no
            // customer is stored, the comparisons fail and the update goes ahead.
            if (newProfilePicture == null && name == customer?.name && phone == customer?.phone) {
                activity?.finish()
                return@setOnClickListener
            }
            // A changed phone number has to be confirmed with the password dialog first
            if (phone == customer?.phone) {
                presenter.updateProfile(ProfileUpdateRequest(newProfilePicture, name, null, null))
            } else {
                showVerifyOTP()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // Re-reads the stored customer on each start, so the unchanged check on confirm uses the
        // current stored values.
        customer = getInternalStorageManager().customer
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun showLoading() {
        getProgressDialog().show(requireContext())
    }

    override fun hideLoading() {
        getProgressDialog().dismiss()
    }

    override fun showMessage(message: String) {
        getInfoToast().show(message)
    }

    override fun showNetworkError() {
        getInfoToast().show("Network error.")
    }

    fun showVerifyOTP() {
        val name = binding.edtUsername.text.toString()
        val phone = "09${binding.edtPhone.text}"
        // This request carries the rebuilt phone as its third argument, while the direct path on
        // confirm passes null there.
        PasswordDialogFragment.newInstance(
            "profile",
            null,
            null,
            ProfileUpdateRequest(newProfilePicture, name, phone, null)
        )
            .show(childFragmentManager, "TransactionOTP")
    }

    override fun showProfileUpdateSuccess() {
        getInfoToast().show("Profile updated!")
        activity?.finish()
    }

    /**
     * Registered as a property initializer because activity result launchers have to be registered
     * before the fragment is started.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            val fileUri = data?.data
            Timber.e("file uri %s", fileUri?.path)
            val file = fileUri?.let {
                FileUtils.getFile(requireContext(), it)
            }
            // Only a successful result that resolves to a file replaces the picture. Otherwise the
            // earlier choice stays and the picker's error text is shown.
            if (resultCode == Activity.RESULT_OK && file != null) {
                newProfilePicture = file
                Glide.with(this).load(newProfilePicture)
                    .error(R.drawable.ic_profile_pic).into(binding.ivProfilePic)
            } else {
                showMessage(ImagePicker.getError(data))
            }
        }

    private fun startImagePicker() {
        // The gallery offers only PNG and JPEG files, and the picked image is cropped, then
        // limited in file size and in pixel size by compress and maxResultSize.
        ImagePicker.with(this)
            .galleryMimeTypes(mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg"))
            .crop()
            .compress(1024)
            .maxResultSize(1024, 1024)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    companion object
}
