/*
 * Screen that lists cash-in or cash-out payment methods, shows details of the chosen one, and
 * checks an amount before opening a bank or mobile-money cash-in screen. The transaction type
 * comes from the host activity's "TransactionType" extra. It sets the title and is the argument to
 * the presenter's getPaymentMethods; the resulting list reaches PaymentRecyclerAdapter through
 * showPaymentMethods. A selection arrives as a PaymentMethodChangeEvent in the @Subscribe handler,
 * which stores type and method for both the detail panel and the amount check.
 */
package com.calnomex.twod.app.features.payment_methods

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hwangjr.rxbus.annotation.Subscribe
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.cash_in.bank.CashInByBankActivity
import com.calnomex.twod.app.features.cash_in.mobile_money.CashInByMobileMoneyActivity
import com.calnomex.twod.data.model.PaymentListResponse
import com.calnomex.twod.data.model.PaymentMethod
import com.calnomex.twod.data.model.PaymentMethodChangeEvent
import com.calnomex.twod.databinding.FragmentPaymentMethodsBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.extensions.toCurrencyFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PaymentMethodsFragment : BaseFragment(), PaymentMethodsView {
    /**
     * Built with this fragment as its view, so presenter results come back through the
     * PaymentMethodsView overrides below.
     */
    private val presenter = PaymentMethodsPresenter(this)
    /**
     * Starts as cash-in and is replaced in onViewCreated from the intent extra.
     */
    private var transactionType = Constants.TRANSACTION_TYPE_CASH_IN

    private var paymentRecyclerAdapter: PaymentRecyclerAdapter? = null
    /**
     * Both stay null until the first PaymentMethodChangeEvent; while either is null the details
     * panel stays hidden and the cash-in button opens no screen.
     */
    private var selectedPaymentType: String? = null
    private var selectedPaymentMethod: PaymentMethod? = null

    private var _binding: FragmentPaymentMethodsBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentPaymentMethodsBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp runs before transactionType is assigned below, so it reads the intent extra on its
        // own for the adapter.
        setUp()
        actions()

        // A missing activity or intent falls back to cash-in, and getIntExtra also returns cash-in
        // when the key is absent.
        transactionType = if (activity != null && activity!!.intent != null)
            activity!!.intent.getIntExtra("TransactionType", Constants.TRANSACTION_TYPE_CASH_IN)
        else
            Constants.TRANSACTION_TYPE_CASH_IN

        if (transactionType == Constants.TRANSACTION_TYPE_CASH_IN) {
            binding.tvTitle.text = getString(R.string.title_cash_in)
        } else {
            binding.tvTitle.text = getString(R.string.title_cash_out)
        }

        // The retry button in showNetworkError repeats this request with the same extra.
        presenter.getPaymentMethods(transactionType)
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // Copies the shown account number to the clipboard and confirms through errorDialog with
        // the copied label.
        binding.tvAccountNumber.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("account number", binding.tvAccountNumber.text.toString())
            clipboard.setPrimaryClip(clip)

            errorDialog.show(requireContext(), null, getString(R.string.lbl_copied))
        }

        binding.tvHolderName.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("account holder name", binding.tvHolderName.text.toString())
            clipboard.setPrimaryClip(clip)

            errorDialog.show(requireContext(), null, getString(R.string.lbl_copied))
        }

        // The trimmed text must parse as an Int within the selected method's min_amount and
        // max_amount, and every failure sets the same field error and stops. With min "1000" and
        // max "50000": "500" fails the first block, "60000" fails the second, "2,000" fails
        // parsing, and "20000" passes.
        binding.tvCashIn.setOnClickListener {
            val amount = binding.edtAmount.text.toString().trim()
            if (!amount.isBlank()) {

                // Any exception, whether from the amount or from min_amount not parsing, counts as
                // an invalid amount.
                try {
                    val amountValue = Integer.parseInt(amount)
                    // With no method selected or no min_amount, the floor is 0.
                    val minAmount = if (selectedPaymentMethod != null && selectedPaymentMethod!!.min_amount != null) {
                        Integer.parseInt(selectedPaymentMethod!!.min_amount!!)
                    } else {
                        0
                    }

                    if (amountValue < minAmount) {
                        binding.edtAmount.error = "Invalid Amount!"
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    binding.edtAmount.error = "Invalid Amount!"
                    return@setOnClickListener
                }

                // The amount is parsed again for the upper bound; a max_amount that does not parse
                // also rejects the amount.
                try {
                    val amountValue = Integer.parseInt(amount)
                    // With no method selected or no max_amount, there is no ceiling.
                    val maxAmount = if (selectedPaymentMethod != null && selectedPaymentMethod!!.max_amount != null) {
                        Integer.parseInt(selectedPaymentMethod!!.max_amount!!)
                    } else {
                        Int.MAX_VALUE
                    }

                    if (amountValue > maxAmount) {
                        binding.edtAmount.error = "Invalid Amount!"
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    binding.edtAmount.error = "Invalid Amount!"
                    return@setOnClickListener
                }
                // Only the selected method is handed to the next screen, not the typed amount.
                if (selectedPaymentMethod != null) {
                    // Any type other than exactly "Bank" goes to the mobile-money flow.
                    if (selectedPaymentType == "Bank") {
                        CashInByBankActivity.start(requireContext(), selectedPaymentMethod!!)
                    } else {
                        CashInByMobileMoneyActivity.start(requireContext(), selectedPaymentMethod!!)
                    }

                }

            } else {
                binding.edtAmount.error = "Invalid Amount!"
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with presenter.onStop in onStop, so the presenter is active only while the
        // fragment is started.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, while the fragment is still in its started
        // state.
        presenter.onStop()
        super.onStop()
    }

    private fun setUp() {
        // Shows empty text when settings or service_time is null.
        binding.tvOperationHour.text = internalStorageManager.settings?.service_time ?: ""
        context?.let {
            // Horizontal strip of payment types; setHasFixedSize tells RecyclerView that content
            // changes do not resize the view.
            val linearLayoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            binding.rvPayment.setHasFixedSize(true)
            binding.rvPayment.layoutManager = linearLayoutManager
            val transactionType = if (activity != null && activity!!.intent != null)
                activity!!.intent.getIntExtra("TransactionType", Constants.TRANSACTION_TYPE_CASH_IN)
            else
                Constants.TRANSACTION_TYPE_CASH_IN
            paymentRecyclerAdapter = PaymentRecyclerAdapter(transactionType)
            binding.rvPayment.adapter = paymentRecyclerAdapter

            // The balance is grouped with US separators, so 1234567 becomes "1,234,567", then
            // inserted into lbl_kyats; a null customer or balance shows 0.
            binding.tvBalance.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(internalStorageManager.customer?.balance ?: 0))

        }
    }

    override fun showLoading() {
        // Skipped once the fragment has no context, since the dialog needs one.
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(
                    resources.getString(R.string.ok)
                ) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
            builder.create()
            builder.show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(
                    resources.getString(R.string.retry)
                ) { dialogInterface, i ->
                    dialogInterface.dismiss()
                    // Retry reads the transaction type from the intent again instead of the field,
                    // with the same cash-in fallback.
                    presenter.getPaymentMethods(if (activity != null && activity!!.intent != null) activity!!.intent.getIntExtra("TransactionType", Constants.TRANSACTION_TYPE_CASH_IN) else Constants.TRANSACTION_TYPE_CASH_IN)
                }
            // Not cancelable, so the user leaves it only by pressing retry.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    override fun showPaymentMethods(paymentListResponse: PaymentListResponse) {
        // An empty response leaves the adapter's earlier items in place.
        if (paymentListResponse.data.isNotEmpty()) {
            paymentRecyclerAdapter?.setDatas(paymentListResponse.data)
        }
    }

    /**
     * Bus handler: stores the chosen type and method, then redraws the details panel from them.
     */
    @Subscribe
    fun onItemChange(event: PaymentMethodChangeEvent) {
        selectedPaymentType = event.type
        selectedPaymentMethod = event.item

        showSelectedPaymentMethod()
    }

    private fun showSelectedPaymentMethod() {
        if (selectedPaymentType == null || this.selectedPaymentMethod == null) {
            binding.llPaymentDetails.visibility = View.GONE
            return
        }
        binding.llPaymentDetails.visibility = View.VISIBLE
        // Fills the amount hint with the method's min and max, each converted to Int and shown
        // through toCurrencyFormat.
        binding.tvAmountLabel.text = String.format(
            getString(R.string.lbl_cash_in_amount),
            selectedPaymentMethod?.min_amount?.toInt()?.toCurrencyFormat(),
            selectedPaymentMethod?.max_amount?.toInt()?.toCurrencyFormat()
        )

        // Loads the method's logo and shows logo_full_v_white if loading fails.
        Glide.with(this)
            .load(selectedPaymentMethod?.logo)
            .error(R.drawable.logo_full_v_white)
            .into(binding.ivPaymentMethodLogo)

        // Bank methods use the bank label strings and every other type the mobile-money ones; each
        // label inserts the method name.
        if (selectedPaymentMethod != null) {
            if (selectedPaymentType == "Bank") {
                binding.tvShweOeAccountNumberLabel.text =
                    String.format(getString(R.string.lbl_cash_in_bank_account_number), selectedPaymentMethod?.name)
                binding.tvShweOeHolderNameLabel.text =
                    String.format(getString(R.string.lbl_cash_in_bank_holder_name), selectedPaymentMethod?.name)
            } else {
                binding.tvShweOeAccountNumberLabel.text =
                    String.format(getString(R.string.lbl_mobile_money_account_number), selectedPaymentMethod?.name)
                binding.tvShweOeHolderNameLabel.text =
                    String.format(getString(R.string.lbl_mobile_money_holder_name), selectedPaymentMethod?.name)
            }
        }

        binding.tvAccountNumber.text = selectedPaymentMethod?.account_no

        // show_info must be exactly true to reveal the holder section. Null or false hides it and
        // clears the name, so tapping the name then copies an empty string.
        if (selectedPaymentMethod?.show_info == true) {
            binding.vgBankInformation.visibility = View.VISIBLE

            binding.tvHolderName.text = selectedPaymentMethod?.holder_name
        } else {
            binding.vgBankInformation.visibility = View.GONE

            binding.tvHolderName.text = ""
        }
    }

    companion object
}
