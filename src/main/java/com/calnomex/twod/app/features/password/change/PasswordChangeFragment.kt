/*
 * Backs a password change form with a view-presenter split. The fragment checks two text fields
 * and hands a PasswordChangeRequest to PasswordChangePresenter. The presenter reports loading,
 * errors and success through the PasswordChangeView methods here. Its lifetime is bracketed by the
 * fragment's onStart and onStop, and a successful change closes the hosting activity.
 */
package com.calnomex.twod.app.features.password.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.PasswordChangeRequest
import com.calnomex.twod.data.model.PasswordChangeResponse
import com.calnomex.twod.databinding.FragmentPasswordChangeBinding

class PasswordChangeFragment : BaseFragment(), PasswordChangeView {
    private lateinit var binding: FragmentPasswordChangeBinding
    /**
     * Built with the fragment itself as the view when the fragment is constructed, before any view
     * exists.
     */
    private val presenter = PasswordChangePresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            this.activity?.finish()
        }

        // Both fields are checked before returning, so both errors can show at once. Each field
        // needs at least 6 characters, so "abc12" fails.
        binding.btnPasswordChange.setOnClickListener {
            val oldPassword = binding.edtPasswordOld.text.toString()
            val newPassword = binding.edtPasswordNew.text.toString()

            var isValid = true

            if (oldPassword.isNullOrEmpty() || oldPassword.length < 6) {
                isValid = false
                binding.edtPasswordOld.error = "Invalid Old Password!"
            }
            if (newPassword.isNullOrEmpty() || newPassword.length < 6) {
                isValid = false
                binding.edtPasswordNew.error = "Invalid New Password!"
            }

            if (!isValid) {
                return@setOnClickListener
            }

            presenter.changePassword(
                PasswordChangeRequest(
                    current_password = oldPassword,
                    new_password = newPassword
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Started only once the fragment is visible, matching the stop call in onStop.
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, while the fragment is still fully started.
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

    /**
     * The response content is not shown; the screen just closes, returning to whatever started the
     * activity.
     */
    override fun showPasswordChangeSuccess(response: PasswordChangeResponse) {
        infoToast.show("Password changed!")
        this.activity?.finish()
    }

    companion object
}
