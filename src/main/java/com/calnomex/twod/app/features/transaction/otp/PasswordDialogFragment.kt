/*
 * Shows a dialog that asks for a password, puts it into one of three request objects passed in the
 * fragment arguments, and sends that request through TransactionOTPPresenter. The otpType argument
 * picks which request is used. The presenter is attached in onCreate and detached in onDestroy,
 * and it answers through the TransactionOTPView methods implemented here. On success an alert
 * opens, and its OK button starts LandingActivity with Constants.NAV_WALLET.
 */
package com.calnomex.twod.app.features.transaction.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.data.model.CashOutRequest
import com.calnomex.twod.data.model.ProfileUpdateRequest
import com.calnomex.twod.databinding.DialogTransactionOtpBinding
import com.calnomex.twod.utils.Constants

class PasswordDialogFragment : BaseDialogFragment(), TransactionOTPView {

    private lateinit var binding: DialogTransactionOtpBinding
    private var otpType: String? = null
    private var cashInRequest: CashInRequest? = null
    private var cashOutRequest: CashOutRequest? = null
    private var profileUpdateRequest: ProfileUpdateRequest? = null

    /**
     * Built with this fragment when the fragment is constructed, but it only reports back after
     * onStart binds the view in onCreate. onDestroy unbinds it again, so results that arrive later
     * are dropped.
     */
    private val presenter = TransactionOTPPresenter(this)

    companion object {
        // Absent requests are stored as null entries, which getParcelable in onViewCreated reads
        // back as null. otpType must be "profile", "cash-out" or "cash-in" for the verify button
        // to send anything.
        fun newInstance(
            otpType: String,
            cashInRequest: CashInRequest? = null,
            cashOutRequest: CashOutRequest? = null,
            profileUpdateRequest: ProfileUpdateRequest? = null
        ): PasswordDialogFragment {
            return PasswordDialogFragment().apply {
                arguments = bundleOf(
                    "otpType" to otpType,
                    "cashInRequest" to cashInRequest,
                    "cashOutRequest" to cashOutRequest,
                    "profileUpdateRequest" to profileUpdateRequest
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTransactionOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and touches outside do not close the dialog, so ivBack is the way out
        // before a request succeeds.
        isCancelable = false
        otpType = arguments?.getString("otpType")
        cashInRequest = arguments?.getParcelable("cashInRequest")
        cashOutRequest = arguments?.getParcelable("cashOutRequest")
        profileUpdateRequest = arguments?.getParcelable("profileUpdateRequest")

        // With no type, or with no request to fill in, there is nothing to send, so the dialog
        // closes before any listeners are attached.
        if (otpType == null || (cashInRequest == null && cashOutRequest == null && profileUpdateRequest == null)) {
            dismiss()
        } else {
            setup()
            actions()
        }
    }

    // Private

    private fun setup() {
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.btnVerifyOTP.setOnClickListener {
            val password = binding.edtPassword.text.toString()
            // Passwords shorter than six characters are refused with an inline error: "abc12" (5
            // characters) is rejected and "abc123" (6 characters) is sent.
            if (password.isEmpty() || password.length < 6) {
                binding.edtPassword.error = "Invalid Password!"
                return@setOnClickListener
            }
            // Each branch copies the matching request with the typed password and leaves the
            // stored request unchanged, so a retry copies it again. An unknown type or a null
            // request sends nothing.
            when (otpType) {
                "profile" -> profileUpdateRequest?.let {
                    presenter.updateProfile(it.copy(password = password))
                }

                "cash-out" -> cashOutRequest?.let {
                    presenter.postCashOut(it.copy(password = password))
                }

                "cash-in" -> cashInRequest?.let {
                    presenter.postCashIn(it.copy(password = password))
                }
            }
        }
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
     * Used after cash-in and after a profile update. The context check covers a result that
     * arrives after the fragment is detached. The alert cannot be cancelled, so OK is the only way
     * forward.
     */
    override fun showTransactionSuccess() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.success))
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, id ->
                    dialog.dismiss()
                    LandingActivity.start(requireContext(), Constants.NAV_WALLET)
                }
                .apply { setCancelable(false) }
                .create()
                .show()
        }
    }

    /**
     * Same flow as showTransactionSuccess, but the body is the message from the cash-out response.
     */
    override fun showCashOutSuccess(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(resources.getString(R.string.success))
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, id ->
                    dialog.dismiss()
                    LandingActivity.start(requireContext(), Constants.NAV_WALLET)
                }
                .apply { setCancelable(false) }
                .create()
                .show()
        }
    }
}
