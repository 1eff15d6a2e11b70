/*
 * Collects and checks a cash-out request for one payment method, then hands it to a password
 * dialog. onViewCreated reads the payment type and method from the host activity's intent, and
 * setUp fills the labels from the method and the stored customer balance. actions wires the back
 * and confirm buttons. Confirm validates the amount against the method's limits and the balance,
 * and checks that the two text fields are filled. After the user confirms in an AlertDialog,
 * showVerifyOTP builds the request and shows PasswordDialogFragment.
 */
package com.calnomex.twod.app.features.cash_out

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.transaction.otp.PasswordDialogFragment
import com.calnomex.twod.data.model.CashOutRequest
import com.calnomex.twod.data.model.PaymentMethod
import com.calnomex.twod.databinding.FragmentCashOutBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CashOutFragment : BaseFragment(),
    CashOutView {
    companion object

    private val presenter: CashOutPresenter = CashOutPresenter(this)
    private lateinit var binding: FragmentCashOutBinding
    private var paymentType: String = "Bank"
    private var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the presenter to this view; the presenter's view field stays uninitialised until
        // this runs.
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStart()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCashOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing extra defaults to "Bank"; any other value takes the mobile-money label branch
        // in setUp.
        paymentType = activity?.intent?.getStringExtra("paymentType") ?: "Bank"
        // The return inside apply exits onViewCreated itself, so setUp and actions never run
        // without a payment method; finish only requests closing.
        paymentMethod = activity?.intent?.getParcelableExtra<PaymentMethod>("paymentMethod").apply {
            if (this==null) {
                activity?.finish()
                return
            }
        }
        setUp()
        actions()
    }

    private fun setUp() {
        binding.tvTitle.text = paymentMethod?.name
        // Locale.US fixes the grouping separator to a comma whatever the device locale, e.g.
        // 1234567 shows as "1,234,567"; a missing customer or balance shows 0.
        binding.tvBalance.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(internalStorageManager.customer?.balance?:0))
        binding.tvAmountLabel.text = String.format(
            getString(R.string.lbl_cash_out_amount),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(paymentMethod?.min_amount?.toInt()?:0),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(paymentMethod?.max_amount?.toInt()?:0)
        )
        // Case-sensitive exact match decides between bank and mobile-money wording for the two
        // input labels.
        if (paymentType == "Bank") {
            binding.tvAccountNumberLabel.text = String.format(getString(R.string.lbl_cash_out_bank_account_number), paymentMethod?.name)
            binding.tvHolderNameLabel.text = String.format(getString(R.string.lbl_cash_out_bank_account_name), paymentMethod?.name)
        } else {
            binding.tvAccountNumberLabel.text = String.format(getString(R.string.lbl_cash_out_mobile_money_account_number), paymentMethod?.name)
            binding.tvHolderNameLabel.text = String.format(getString(R.string.lbl_cash_out_mobile_money_account_name), paymentMethod?.name)
        }
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.tvConfirm.setOnClickListener {
            // Every check runs before returning, so all invalid fields show their errors at once.
            var hasError = false
            val amount = binding.edtAmount.text.toString().trim()
            if (amount.isBlank()) {
                hasError = true
                binding.edtAmount.error = "Invalid Amount!"
            } else {
                try {
                    // Example: with min 1000, max 500000 and balance 20000, an entry of 30000
                    // fails on the balance. Text that is not an Int, such as "12a", throws and is
                    // caught below. So does a null limit or balance hit by !!, which makes any
                    // amount invalid.
                    if (amount.toInt()<paymentMethod?.min_amount!!.toInt()||amount.toInt()>paymentMethod?.max_amount!!.toInt()||amount.toInt()>internalStorageManager.customer?.balance!!) {
                        hasError = true
                        binding.edtAmount.error = "Invalid Amount!"
                    }
                } catch (e: Exception) {
                    hasError = true
                    binding.edtAmount.error = "Invalid Amount!"
                }
            }
            if (binding.edtAccountNumber.text.toString().trim().isBlank()) {
                hasError = true
                binding.edtAccountNumber.error = "Invalid Account Number!"
            }
            if (binding.edtHolderName.text.toString().trim().isBlank()) {
                hasError = true
                binding.edtHolderName.error = "Invalid Holder Name!"
            }
            if (hasError) {
                return@setOnClickListener
            }
            // Only the positive button goes on to the password step; the neutral button just
            // closes the dialog so the user can edit.
            val builder = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.title_correct_information))
                .setPositiveButton(resources.getString(R.string.btn_correct)) { dialog, _ ->
                    dialog.dismiss()
                    showVerifyOTP()
                }
                .setNeutralButton(requireContext().resources.getString(R.string.btn_check_again)) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.create()
            builder.show()
        }
    }

    /**
     * Reads the fields again at call time. The password is left empty in the request passed on,
     * and a missing method or id sends "0" as payment_method_id.
     */
    fun showVerifyOTP() {
        PasswordDialogFragment.newInstance(
            "cash-out",
            null,
            CashOutRequest(
                account_name = binding.edtHolderName.text.toString().trim(),
                account_no = binding.edtAccountNumber.text.toString().trim(),
                amount = binding.edtAmount.text.toString().trim(),
                payment_method_id = paymentMethod?.id?.toString()?:"0",
                password = ""
            )
        ).show(childFragmentManager, "TransactionOTP")
    }
}
