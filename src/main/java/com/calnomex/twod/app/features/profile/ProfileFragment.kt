/*
 * Profile screen that switches between a guest view with a login button and a signed-in view with
 * photo, name, masked phone and account buttons, rechecked on each resume. It also keeps a
 * notifications switch in step with the POST_NOTIFICATIONS permission, storing each result through
 * internalStorageManager. The presenter is attached in onCreate and detached in onDestroy, while
 * the view binding lives only from onCreateView to onDestroyView.
 */
package com.calnomex.twod.app.features.profile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.code.FriendCodeActivity
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.password.change.PasswordChangeActivity
import com.calnomex.twod.app.features.profile.edit.ProfileEditActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.databinding.FragmentProfileBinding
import com.calnomex.twod.utils.URLViewUtils
import com.calnomex.twod.utils.extensions.maskExceptLast
import com.calnomex.twod.utils.extensions.openAppSystemSettings

class ProfileFragment : BaseFragment(), ProfileView {
    /**
     * Holds this fragment as its view, but only attaches it between onStart and onStop.
     */
    private val presenter = ProfilePresenter(this)
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws IllegalStateException if read outside onCreateView to onDestroyView, when _binding is
     * null.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; the callback copies the user's answer into both the switch and storage.
     */
    private val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                binding.swNotifications.isChecked = isGranted
                internalStorageManager.saveNotification(isGranted)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    override fun onResume() {
        super.onResume()
        showLoginOrProfile()
        // Checked on every resume so the switch reflects changes made in system settings. No
        // dialog or system prompt here.
        checkNotificationPermission(false)
    }

    private fun setup() {
        binding.tvVersion.text = String.format(resources.getString(R.string.lbl_version), "1.0.0")
    }

    /**
     * showDialog true means the user acted on the switch, so a dialog or system prompt may appear;
     * false only syncs the switch and storage from the current state.
     */
    private fun checkNotificationPermission(showDialog: Boolean) {
        // Below Android 13 nothing is checked, and the switch keeps whatever state it has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                binding.swNotifications.isChecked = true
                internalStorageManager.saveNotification(true)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                binding.swNotifications.isChecked = false
                internalStorageManager.saveNotification(false)
                if (showDialog) {
                    errorDialog.show(
                            requireContext(),
                            null,
                            getString(R.string.error_notification_permission),
                            R.string.open_settings,
                            R.string.later,
                            { requireContext().openAppSystemSettings() },
                            {})
                }
            } else if (showDialog) {
                // A first request or a permanent denial ends here, asked only when the user turns
                // the switch on; after a permanent denial the system may answer false without
                // showing a prompt.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun actions() {
        binding.vgGuest.btnLogin.setOnClickListener { RegisterLoginActivity.start(requireContext()) }
        binding.vgReferral.root.setOnClickListener { FriendCodeActivity.start(requireContext()) }
        binding.btnEditProfile.setOnClickListener { ProfileEditActivity.start(requireContext()) }
        binding.btnChangePassword.setOnClickListener { PasswordChangeActivity.start(requireContext()) }
        binding.btnTerms.setOnClickListener {
            // Nothing happens when settings or the link is null; the privacy button below works
            // the same way.
            internalStorageManager.settings?.terms_and_conditions?.let {
                URLViewUtils.showURL(requireContext(), it)
            }
        }
        binding.btnPrivacy.setOnClickListener {
            internalStorageManager.settings?.privacy_policy?.let {
                URLViewUtils.showURL(requireContext(), it)
            }
        }
        binding.btnLogout.setOnClickListener {
            AlertDialog.Builder(requireContext())
                    .setMessage(
                            requireContext().resources.getString(R.string.title_logout)
                    )
                    .setPositiveButton(requireContext().resources.getString(R.string.btn_logout))
                    { dialog, which ->
                        dialog.dismiss()
                        // Clears the stored session first, then starts LandingActivity; this
                        // fragment does not finish its activity itself.
                        internalStorageManager.logOut()
                        LandingActivity.start(requireContext())
                    }
                    .setNeutralButton(requireContext().resources.getString(R.string.cancel))
                    { dialog, which ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
        // The listener also fires when code above sets isChecked to a new value, for example on
        // resume after the permission was granted; that nested check finds it granted and only
        // re-saves true, so it does not loop. Turning the switch off only stores false.
        binding.swNotifications.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkNotificationPermission(true)
            } else {
                internalStorageManager.saveNotification(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        _binding = null
    }

    private fun showLoginOrProfile() {
        // Runs on every resume, so returning from the login or edit screens refreshes which groups
        // are visible.
        if (internalStorageManager.isLoggedIn()) {
            binding.vgGuest.root.visibility = View.GONE
            binding.vgProfile.root.visibility = View.VISIBLE
            // The referral row appears only when settings exists and can_referral is true.
            binding.vgReferral.root.visibility = if (settings?.can_referral == true) View.VISIBLE else View.GONE
            binding.btnEditProfile.visibility = View.VISIBLE
            binding.btnChangePassword.visibility = View.VISIBLE
            binding.btnLogout.visibility = View.VISIBLE
            // With no stored customer, the photo, name and phone keep whatever they showed before.
            internalStorageManager.customer?.let {
                binding.vgProfile.ivPhoto.clipToOutline = true
                Glide.with(this)
                        .load(it.profile)
                        .error(R.drawable.ic_profile_pic)
                        .into(binding.vgProfile.ivPhoto)
                // A null name shows as empty text; a null phone sets null text, which a TextView
                // also shows as empty.
                binding.vgProfile.tvName.text = if (it.name != null) it.name else ""
                binding.vgProfile.tvPhone.text = it.phone?.maskExceptLast()
            }
        } else {
            binding.vgGuest.root.visibility = View.VISIBLE
            binding.vgProfile.root.visibility = View.GONE
            binding.vgReferral.root.visibility = View.GONE
            binding.btnEditProfile.visibility = View.GONE
            binding.btnChangePassword.visibility = View.GONE
            binding.btnLogout.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The arguments bundle is created empty.
         */
        fun newInstance() = ProfileFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
