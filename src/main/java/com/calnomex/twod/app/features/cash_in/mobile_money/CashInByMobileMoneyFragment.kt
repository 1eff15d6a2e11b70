/*
 * Runs the mobile-money cash-in screen. It takes the chosen PaymentMethod from the host activity's
 * intent, fills the labels from it, and checks the sender's form. After the user confirms, it
 * builds a CashInRequest and hands it to the presenter. The presenter reports back through the
 * view callbacks (showLoading, hideLoading, showMessage, showNetworkError,
 * showTransactionSuccess), and each callback that shows a dialog does nothing when the fragment
 * has no context. The presenter is started in onCreate and stopped in onDestroy. The binding
 * exists only from onCreateView onwards, and paymentMethod must be read before setUp and actions
 * run.
 */
package com.calnomex.twod.app.features.cash_in.mobile_money

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.data.model.PaymentMethod
import com.calnomex.twod.databinding.FragmentCashInByMobileMoneyBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.extensions.copyTextToClipboard
import com.calnomex.twod.utils.extensions.toCurrencyFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CashInByMobileMoneyFragment: BaseFragment(), CashInByMobileMoneyView {

    /**
     * The fragment builds the presenter when it is constructed and passes itself as the view, so
     * the presenter can call the overrides below.
     */
    private val presenter = CashInByMobileMoneyPresenter(this)

    /**
     * This stays null until onViewCreated reads the intent. Validation later unwraps it with !!,
     * inside a try block that catches the failure.
     */
    private var paymentMethod: PaymentMethod? = null

    /**
     * Assigned in onCreateView. Any access to it before then throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCashInByMobileMoneyBinding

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
    ): View? {
        binding = FragmentCashInByMobileMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the "PaymentMethod" extra is missing, the activity finishes and the method returns
        // early. That way setUp and actions never run against a null method.
        paymentMethod = activity?.intent?.getParcelableExtra("PaymentMethod")
        if (paymentMethod ==null) {
            activity?.finish()
            return
        }

        setUp()
        actions()
    }

    private fun setUp() {
        binding.lblAccountNumber.text = String.format(getString(R.string.lbl_mobile_money_account_number), paymentMethod?.name)
        binding.tvAccountNumber.text = paymentMethod?.account_no

        // The holder name rows are shown only when show_info is exactly true. A value of false or
        // null hides both the label and the value.
        if (paymentMethod?.show_info == true) {
            binding.lblHolderName.visibility = View.VISIBLE
            binding.tvHolderName.visibility = View.VISIBLE

            binding.lblHolderName.text = String.format(getString(R.string.lbl_mobile_money_holder_name), paymentMethod?.name)
            binding.tvHolderName.text = paymentMethod?.holder_name
        } else {
            binding.lblHolderName.visibility = View.GONE
            binding.tvHolderName.visibility = View.GONE
        }

        // The min and max amounts are cut to Int before formatting, so any fractional part is
        // dropped. For example, 1000.0 becomes 1000.
        binding.tvAmountLabel.text = String.format(getString(R.string.lbl_cash_in_amount_mm), paymentMethod?.min_amount?.toInt()?.toCurrencyFormat(),
            paymentMethod?.max_amount?.toInt()?.toCurrencyFormat())
        binding.tvTitle.text = paymentMethod?.name
        // The format uses US symbols, so grouping always uses commas whatever the device locale.
        // For example, 1234567 is shown as "1,234,567". When the customer or the balance is null,
        // the value 0 is formatted instead.
        binding.tvBalance.text = String.format(getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(getInternalStorageManager().customer?.balance?:0))


        binding.tvAccountNumberLabel.text = String.format(getString(R.string.lbl_sender_mobile_money_account_number), paymentMethod?.name)
        binding.tvHolderNameLabel.text = String.format(getString(R.string.lbl_sender_mobile_money_account_name), paymentMethod?.name)
        binding.tvReferenceNumberLabel.text = String.format(getString(R.string.lbl_mobile_money_reference_number), paymentMethod?.name)
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // Tapping the account number copies it to the clipboard. The "copied" notice is shown
        // through the error dialog with a null title.
        binding.tvAccountNumber.setOnClickListener {
            requireContext().copyTextToClipboard("Account Number", binding.tvAccountNumber.text.toString())
            getErrorDialog().show(requireContext(),
                null,
                getString(R.string.lbl_copied)
            )
        }

        binding.tvTime.setOnClickListener {
            // The calendar starts at the current time, so the picker opens at now. The chosen time
            // is written in 24-hour form, so 9:05 becomes "09:05". The picker is the only code
            // here that sets this text, and validation checks it.
            val myCalendar = Calendar.getInstance()
            val timePicker = TimePickerDialog.OnTimeSetListener {
                    _, hourOfDay, minute ->
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                myCalendar.set(Calendar.MINUTE, minute)
                binding.tvTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(myCalendar.time)

            }
            TimePickerDialog(requireContext(), timePicker, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE),
                true).show()
        }

        binding.tvConfirm.setOnClickListener {
            validateCashInInformation()
        }
        binding.tvSampleImage.setOnClickListener {
            // An empty name is passed when the payment method has no name.
            val dialog = SampleImageShowDialogFragment.newInstance(paymentMethod?.name ?: "")
            // The cast assumes the fragment's context is an AppCompatActivity.
            dialog.show((context as AppCompatActivity).supportFragmentManager, "ShowSampleImage")
        }
    }

    /**
     * Every field is checked, with no early exit, so each invalid field gets its own error at
     * once. Only when all checks pass does the confirmation dialog appear. The request is posted
     * only after the positive button is pressed.
     */
    private fun validateCashInInformation() {
        var isValid = true
        val amount = binding.edtAmount.text.toString().trim()
        if (amount.isBlank()) {
            binding.edtAmount.error = "Invalid Amount!"
            isValid = false
        } else {
            // Any parse failure or missing limit counts as an invalid amount
            try {
                // Both bounds are inclusive. With a minimum of 1000 and a maximum of 500000, "999"
                // and "500001" are rejected while "1000" and "500000" pass. Input with a grouping
                // comma, such as "1,000", fails toInt and falls into the catch below.
                if (amount.toInt() < paymentMethod!!.min_amount!!.toInt() || amount.toInt() > paymentMethod!!.max_amount!!.toInt()) {
                    binding.edtAmount.error = "Invalid Amount!"
                    isValid = false
                }
            } catch (e: Exception) {
                binding.edtAmount.error = "Invalid Amount!"
                isValid = false
            }
        }

        if (binding.edtAccountNumber.text.toString().trim().isBlank()) {
            binding.edtAccountNumber.error = "Invalid Bank Account!"
            isValid = false
        }

        if (binding.edtHolderName.text.toString().trim().isBlank()) {
            binding.edtHolderName.error = "Invalid Holder Name!"
            isValid = false
        }

        if (binding.tvTime.text.toString().trim().isBlank()) {
            binding.tvTime.error = "Invalid Time!"
            isValid = false
        }

        if (binding.edtReferenceNumber.text.toString().trim().isBlank()) {
            binding.edtReferenceNumber.error = "Invalid Reference Number!"
            isValid = false
        }

        if (!isValid) { return }

        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.title_correct_information))
            .setPositiveButton(resources.getString(R.string.btn_correct)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The fields are read again when the user confirms, not when validation ran. The
                // arguments follow the positional order of CashInRequest's constructor, and a
                // missing payment method id is sent as "0".
                presenter.postCashIn(
                    CashInRequest(
                        binding.edtHolderName.text.toString().trim(),
                        binding.edtAccountNumber.text.toString().trim(),
                        binding.edtAmount.text.toString().trim(),
                        paymentMethod?.id?.toString() ?: "0",
                        binding.edtReferenceNumber.text.toString().trim(),
                        binding.tvTime.text.toString().trim(),
                        null
                    )
                )
            }
            .setNeutralButton(requireContext().resources.getString(R.string.btn_check_again)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    override fun showLoading() {
        // The progress dialog is shown only while the fragment has a context. hideLoading
        // dismisses it without that check.
        context?.let { getProgressDialog().show(it) }
    }

    override fun hideLoading() {
        getProgressDialog().dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Retry does not send the request again directly. It runs validation and the
                    // confirmation dialog once more, so the request is rebuilt from the current
                    // field values and the user must confirm again.
                    validateCashInInformation()
                }
                .create()
                .show()
        }
    }

    override fun showTransactionSuccess(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(resources.getString(R.string.success))
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Pressing OK leaves for the landing screen with the wallet tab selected.
                    // Because the dialog is not cancelable, the back key and outside taps cannot
                    // close it, so OK is the only way out.
                    LandingActivity.start(requireContext(), Constants.NAV_WALLET)
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    companion object
}
