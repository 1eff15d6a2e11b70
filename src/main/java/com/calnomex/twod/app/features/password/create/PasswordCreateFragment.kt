/*
 * Registration form that takes the phone number and friend code from its activity's intent, checks
 * the password and username, fetches a Firebase messaging token and hands everything to
 * PasswordCreatePresenter.register. The presenter is attached in onStart and detached in onStop.
 * Results come back through the PasswordCreateView callbacks, which drive the progress dialog and
 * toasts and open the landing screen on success.
 */
package com.calnomex.twod.app.features.password.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.RegisterRequest
import com.calnomex.twod.data.model.RegisterResponse
import com.calnomex.twod.databinding.FragmentPasswordCreateBinding

class PasswordCreateFragment : BaseFragment(), PasswordCreateView {

    private lateinit var binding: FragmentPasswordCreateBinding
    /**
     * Built when the field is initialized, with this fragment as its view.
     */
    private val presenter = PasswordCreatePresenter(this)

    private var phone: String = ""
    private var friendCode: String = ""

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phone = activity?.intent?.getStringExtra("phone").orEmpty()
        friendCode = activity?.intent?.getStringExtra("friendCode").orEmpty()
        // Without a phone number the activity closes before any listener is set, so the form never
        // submits an empty phone.
        if (phone.isEmpty()) {
            activity?.finish()
            return
        }
        setup()
        actions()
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.btnPasswordCreate.setOnClickListener {
            var valid = true
            if (phone.isEmpty()) {
                valid = false
                activity?.finish()
            }

            val password = binding.edtPassword.text.toString()
            // The password needs at least six characters: "abcde" gets the error, while "abcdef"
            // passes.
            if (password.isEmpty() || password.length < 6) {
                valid = false
                binding.edtPassword.error = "Invalid Password!"
            }

            val username = binding.edtUsername.text.toString()
            if (username.isEmpty()) {
                valid = false
                binding.edtUsername.error = "Invalid Username!"
            }

            // Every check runs before this return, so the password and username errors can both
            // show at once.
            if (!valid) return@setOnClickListener

            // The token arrives asynchronously, so registration is sent from the completion
            // listener. If the token cannot be fetched, the request still goes out with a null
            // token.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    presenter.register(RegisterRequest(phone, friendCode, password, username, task.result))
                } else {
                    presenter.register(RegisterRequest(phone, friendCode, password, username, null))
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun showLoading() {
        progressDialog.show(requireContext())
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        infoToast.show(message)
    }

    override fun showNetworkError() {
        infoToast.show("Network error.")
    }

    override fun showRegisterSuccess(response: RegisterResponse) {
        infoToast.show("Registration successful!")
        // On success this opens the landing screen without finishing the current activity.
        LandingActivity.start(requireContext())
    }

    private fun setup() {
    }
}
