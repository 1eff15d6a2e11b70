/*
 * Runs a combined login and register screen that switches between two panels with a pair of tabs.
 * Login checks the phone and PIN in the view, then waits for the FCM token task and hands a
 * LoginRequest to RegisterLoginPresenter. The presenter answers through the RegisterLoginView
 * callbacks below, such as loading, errors and success. The presenter is started and stopped with
 * the fragment's onStart and onStop. Registration and password reset each open another activity
 * with the typed phone number.
 */
package com.calnomex.twod.app.features.registerlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.password.create.PasswordCreateActivity
import com.calnomex.twod.app.features.password.reset.PasswordResetActivity
import com.calnomex.twod.data.model.LoginRequest
import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.databinding.FragmentRegisterLoginBinding

class RegisterLoginFragment : BaseFragment(), RegisterLoginView {

    companion object {

    }

    /**
     * Assigned in onCreateView, so it must not be touched before the view is inflated.
     */
    private lateinit var binding: FragmentRegisterLoginBinding

    /**
     * Built when the fragment is constructed, with this fragment passed in as its
     * RegisterLoginView.
     */
    private val presenter = RegisterLoginPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()

        // Only marks the login tab as selected and does not call showLogin, so which panel shows
        // at first comes from the layout. The tab click handlers use this flag to ignore taps on
        // the tab that is already active.
        binding.tvLoginSwitch.isSelected = true
    }

    private fun setup() {
        // Null settings and a null or false can_referral both count as false, which hides all
        // three referral views.
        val canReferral = getSettings()?.can_referral == true
        if (canReferral) {
            binding.tvReferralLabel.visibility = View.VISIBLE
            binding.edtFriendCode.visibility = View.VISIBLE
            binding.tvReferralIgnoreLabel.visibility = View.VISIBLE
        } else {
            binding.tvReferralLabel.visibility = View.GONE
            binding.edtFriendCode.visibility = View.GONE
            binding.tvReferralIgnoreLabel.visibility = View.GONE
        }
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvLoginSwitch.setOnClickListener {
            // Tapping the tab that is already active returns early, so the panels are not switched
            // again.
            if (binding.tvLoginSwitch.isSelected) {
                return@setOnClickListener
            }

            binding.tvLoginSwitch.isSelected = true
            binding.tvRegisterSwitch.isSelected = false
            showLogin()
        }

        binding.tvRegisterSwitch.setOnClickListener {
            if (binding.tvRegisterSwitch.isSelected) {
                return@setOnClickListener
            }

            binding.tvRegisterSwitch.isSelected = true
            binding.tvLoginSwitch.isSelected = false
            showRegister()
        }

        binding.btnLogin.setOnClickListener {
            val phone = binding.edtPhone.text.toString()
            val password = binding.edtPassword.text.toString()

            // Both checks run before returning, so an empty phone and a 4-digit PIN get their
            // error messages at the same time.
            var isValid = true

            if(phone.isEmpty()) {
                binding.edtPhone.error = "Invalid Phone!"
                isValid = false
            }

            // Only the length is checked: "12345" fails and "123456" passes.
            if(password.length < 6) {
                binding.edtPassword.error = "Invalid Password Pin!"
                isValid = false
            }

            if(!isValid) {
                return@setOnClickListener
            }

            // Log in with the FCM token when it is available, otherwise without it
            FirebaseMessaging.getInstance().token.addOnCompleteListener { it ->
                if (it.isSuccessful) {
                    // Runs in the task's completion callback, so login waits for the token lookup
                    // to finish. it.result is the token string.
                    presenter.login(LoginRequest(phone, password, it.result))
                } else {
                    presenter.login(LoginRequest(phone, password, null))
                }
            }
        }

        binding.btnAccountCreate.setOnClickListener {
            // Registration only needs a non-empty phone here.
            if(binding.edtPhone.text.toString().isEmpty()) {
                binding.edtPhone.error = "Invalid Phone!"
                return@setOnClickListener
            }
            PasswordCreateActivity.start(
                requireContext(),
                binding.edtPhone.text.toString(),
                if(binding.edtFriendCode.text.toString().isNotEmpty()) binding.edtFriendCode.text.toString() else null
            )
        }

        binding.btnForgotPassword.setOnClickListener {
            // Passes the phone text as it is, with no check, so it may be empty.
            showRequestOTPSuccessForResetPassword()
        }
    }

    private fun showRegister() {
        binding.vgLogin.visibility = View.GONE
        binding.vgRegister.visibility = View.VISIBLE
    }

    private fun showLogin() {
        binding.vgLogin.visibility = View.VISIBLE
        binding.vgRegister.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // The presenter's onStart and onStop calls wrap the fragment's started period.
        presenter.onStart()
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

    /**
     * The response is not read here. Success shows a toast and opens LandingActivity, and this
     * fragment's activity is not finished.
     */
    override fun showLoginSuccess(response: LoginResponse) {
        getInfoToast().show("Login successful!")
        LandingActivity.start(requireContext())
    }

    override fun showInvalidLogin() {
        // Both fields are flagged together because this callback does not say which value was
        // wrong.
        binding.edtPhone.error = "Invalid Phone!"
        binding.edtPassword.error = "Invalid Password Pin!"
    }

    /**
     * Public, and also called by the forgot-password button, which opens PasswordResetActivity
     * with the current phone text.
     */
    fun showRequestOTPSuccessForResetPassword() {
        PasswordResetActivity.start(requireContext(), binding.edtPhone.text.toString())
    }
}
