/*
 * Shows one transaction's fields, read from the host activity's intent, in a view-bound layout.
 * The presenter is attached in onCreate and detached in onDestroy. onCreateView reads the
 * transaction and inflates the binding, then onViewCreated fills the views and wires the back
 * button. When the intent carries no transaction, every view keeps its layout default.
 */
package com.calnomex.twod.app.features.transaction.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Transaction
import com.calnomex.twod.data.model.statusColor
import com.calnomex.twod.databinding.FragmentTransactionDetailsBinding
import com.calnomex.twod.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TransactionDetailsFragment : BaseFragment(), TranscationDetailsView {

    // Only valid after onCreateView has run.
    private val binding get() = _binding!!
    private var _binding: FragmentTransactionDetailsBinding? = null
    /**
     * Built with this fragment at construction, but it only holds the view reference between
     * onStart and onStop.
     */
    private val presenter = TransactionDetailsPresenter(this);
    private var transaction : Transaction? = null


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
        // This is read before inflating so setUp can use it, and it is null if the host activity
        // was started without the "transaction" extra.
        transaction = activity?.intent?.getParcelableExtra("transaction")
        _binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
    }

    private fun actions() {
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.srl.setOnRefreshListener { }
    }

    private fun setUp() {
        transaction?.let { transaction->
            binding.tvDate.text = DateTimeUtils.getFormattedDate(transaction.created_at ?: "","yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, h:mm a")
            binding.tvBank.text = transaction.bank
            binding.tvAccountNumber.text = transaction.account_no
            binding.tvAccountHolderName.text = transaction.account_name
            binding.tvTime.text = transaction.time
            binding.tvReferenceNumber.text = transaction.ref
            // Locale.US keeps the grouping separator a comma on any device locale, and no decimals
            // are shown, so 1234567 becomes 1,234,567.
            binding.tvAmount.text =
                DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(transaction.amount)
            // Unlike created_at, a missing updated_at is passed as "-".
            binding.tvProcessedTime.text = DateTimeUtils.getFormattedDate(transaction.updated_at ?: "-","yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, h:mm a")
            binding.tvStatus.text = transaction.status
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(requireContext(), transaction.statusColor())
            )
            // Remark is only written when present, so a null remark leaves the layout's default
            // text.
            transaction?.remark?.let { remark -> binding.tvRemark.text = remark }
        }
    }

    companion object {
    }
}
