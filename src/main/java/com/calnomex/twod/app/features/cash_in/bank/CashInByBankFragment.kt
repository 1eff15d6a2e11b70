/*
 * Shows the bank account to pay into for the payment method passed by CashInByBankActivity,
 * collects the sender's account, name, reference number and amount, and submits them as a cash-in
 * request. Once its view exists, the fragment reads the method from its host activity's intent,
 * fills the labels, then wires the back and confirm buttons. Confirm validates the fields and asks
 * the user to double-check in a dialog before handing a CashInRequest to the presenter. The
 * presenter is built with this fragment as its CashInByBankView, and the loading, message,
 * network-error and success overrides at the end implement that view.
 */
package com.calnomex.twod.app.features.cash_in.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.data.model.PaymentMethod
import com.calnomex.twod.databinding.FragmentCashInByBankBinding
import com.calnomex.twod.utils.Constants

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CashInByBankFragment : BaseFragment(), CashInByBankView {
    private lateinit var binding: FragmentCashInByBankBinding
    /**
     * Created with this fragment as its view, started in onCreate and stopped in onDestroy, so it
     * follows the fragment's lifetime rather than its view's.
     */
    private val presenter: CashInByBankPresenter = CashInByBankPresenter(this)
    private var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCashInByBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a method the host activity finishes and this returns before setUp or actions, so
        // no button listener is ever attached.
        paymentMethod = activity?.intent?.getParcelableExtra("PaymentMethod")
        if (paymentMethod == null) {
            activity?.finish()
            return
        }
        setUp()
        actions()
    }

    private fun setUp() {
        binding.lblAccountNumber.text = String.format(getString(R.string.lbl_cash_in_bank_account_number), paymentMethod?.name)
        binding.tvAccountNumber.text = paymentMethod?.account_no
        // A null show_info counts as false and hides both holder-name views.
        if (paymentMethod?.show_info == true) {
            binding.lblHolderName.visibility = View.VISIBLE
            binding.tvHolderName.visibility = View.VISIBLE
            binding.lblHolderName.text = String.format(getString(R.string.lbl_cash_in_bank_holder_name), paymentMethod?.name)
            binding.tvHolderName.text = paymentMethod?.holder_name
        } else {
            binding.lblHolderName.visibility = View.GONE
            binding.tvHolderName.visibility = View.GONE
        }
        binding.tvTitle.text = paymentMethod?.name
        // A missing customer or balance shows 0, and Locale.US grouping keeps commas whatever the
        // device locale, so 1234567 becomes 1,234,567.
        binding.tvBalance.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(getInternalStorageManager().customer?.balance ?: 0))
        binding.tvBankAccountLabel.text = String.format(getString(R.string.lbl_sender_bank_account_number), paymentMethod?.name)
        binding.tvHolderNameLabel.text = String.format(getString(R.string.lbl_sender_bank_account_name), paymentMethod?.name)
        binding.tvReferenceNumberLabel.text = String.format(getString(R.string.lbl_mobile_money_reference_number), paymentMethod?.name)
        // Fills the label's two placeholders with the minimum and maximum, each falling back to 0
        // when absent.
        binding.tvAmountLabel.text = String.format(getString(R.string.lbl_cash_in_amount),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(paymentMethod?.min_amount?.toInt() ?: 0),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(paymentMethod?.max_amount?.toInt() ?: 0)
        )
    }

    private fun actions() {
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.tvConfirm.setOnClickListener { validateCashInInformation() }
    }

    private fun validateCashInInformation() {
        // Every check runs even after one fails, so all bad fields show their errors at once.
        var isValid = true
        if (binding.edtAmount.text.toString().trim().isBlank()) {
            isValid = false
            binding.edtAmount.error = "Invalid Amount!"
        } else {
            try {
                // Text such as 1,000 or 12.5 is not a plain Int and throws, which lands in the
                // catch as an invalid amount.
                val amount: Int = binding.edtAmount.text.toString().trim().toInt()
                // The amount must lie within the payment method's min/max range
                if (amount < paymentMethod?.min_amount!!.toInt() || amount > paymentMethod?.max_amount!!.toInt()) {
                    // Both bounds are inclusive: with min 1000 and max 500000, 999 fails and 1000
                    // passes. A missing min or max throws on !! and is also caught as invalid.
                    isValid = false
                    binding.edtAmount.error = "Invalid Amount!"
                }
            } catch (e: Exception) {
                isValid = false
                binding.edtAmount.error = "Invalid Amount!"
            }
        }
        if (binding.edtBankAccount.text.toString().trim().isBlank()) {
            isValid = false
            binding.edtBankAccount.error = "Invalid Bank Account!"
        }
        if (binding.edtHolderName.text.toString().trim().isBlank()) {
            isValid = false
            binding.edtHolderName.error = "Invalid Holder Name!"
        }
        if (binding.edtReferenceNumber.text.toString().trim().isBlank()) {
            isValid = false
            binding.edtReferenceNumber.error = "Invalid Reference Number!"
        }
        if (!isValid) return
        // The request is built inside the positive button, so the fields are re-read and trimmed
        // only when the user confirms. Check again just dismisses and leaves the inputs to edit.
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.title_correct_information))
            .setPositiveButton(resources.getString(R.string.btn_correct)) { dialog, which ->
                dialog.dismiss()
                presenter.postCashIn(
                    CashInRequest(
                        binding.edtHolderName.text.toString().trim(),
                        binding.edtBankAccount.text.toString().trim(),
                        binding.edtAmount.text.toString().trim(),
                        paymentMethod?.id?.toString() ?: "0",
                        binding.edtReferenceNumber.text.toString().trim(),
                        null,
                        null,
                    )
                )
            }.setNeutralButton(requireContext().resources.getString(R.string.btn_check_again)) { dialog, which -> dialog.dismiss() }.create().show()
    }

    override fun showLoading() {
        // Skipped when the fragment is detached, since there is no context to show the dialog in.
        context?.let { getProgressDialog().show(it) }
    }

    override fun hideLoading() {
        getProgressDialog().dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { AlertDialog.Builder(it).setMessage(message).setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.create().show() }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it).setMessage(resources.getString(R.string.error_message_network)).setPositiveButton(resources.getString(R.string.retry)) { dialog, _ -> dialog.dismiss()
                // Retry reruns validation, which shows the confirmation dialog again instead of
                // posting straight away.
                validateCashInInformation()
            }.create().show()
        }
    }

    override fun showTransactionSuccess(message: String) {
        context?.let {
            // The dialog cannot be cancelled, so the only way out is OK, which opens
            // LandingActivity with Constants.NAV_WALLET.
            AlertDialog.Builder(it).setTitle(resources.getString(R.string.success)).setMessage(message).setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                LandingActivity.start(requireContext(), Constants.NAV_WALLET)
            }.setCancelable(false).create().show()
        }
    }

    companion object
}
