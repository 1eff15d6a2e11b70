/*
 * Shows one commission's figures and its bet numbers, and asks the presenter for history details
 * by the bet log's transaction number. The commission comes from the host activity's intent in
 * onCreateView; setUp fills the text views and the number list from that object alone, and only
 * then is the request sent. Results come back through the CommissionDetailsView methods, but the
 * presenter forwards them only between its onStart and onStop. The first request is made from
 * onViewCreated, which runs before onStart, so the presenter has no view yet at that moment.
 */
package com.calnomex.twod.app.features.commission.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Commission
import com.calnomex.twod.databinding.FragmentCommissionDetailsBinding
import com.calnomex.twod.utils.DateTimeUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CommissionDetailsFragment : BaseFragment(), CommissionDetailsView {

    private val presenter: CommissionDetailsPresenter = CommissionDetailsPresenter(this)

    private var commission: Commission? = null

    private var _binding: FragmentCommissionDetailsBinding? = null
    /**
     * Non-null view of _binding; it throws a NullPointerException if read before onCreateView sets
     * _binding.
     */
    private val binding: FragmentCommissionDetailsBinding get() = _binding!!

    private var commissionNumberRecyclerAdapter: CommissionNumberRecyclerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when there is no host activity or the extra is absent; every later read of
        // commission is null-safe and falls back to a default.
        commission = activity?.intent?.getParcelableExtra(CommissionDetailsActivity.KEY_DATA)
        _binding = FragmentCommissionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // Sends an empty id when the commission or its transaction number is missing.
        presenter.getHistoryDetails(commission?.bet_log?.transaction_no ?: "")
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // Pull-to-refresh repeats the same request; hideLoading is what turns the refreshing
        // indicator off again.
        binding.srl.setOnRefreshListener {
            presenter.getHistoryDetails(commission?.bet_log?.transaction_no ?: "")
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

    private fun setUp() {

        // String concatenation turns a null transaction number into the text "null" after the "#".
        binding.tvTitle.text = "#" + commission?.bet_log?.transaction_no
        binding.tvDate.text = DateTimeUtils.getPlayDate(commission?.date ?: "", commission?.bet_log?.round ?: "")
        binding.tvCustomerName.text = commission?.bet_log?.commission_customer ?: "-"

        // A null qty passes null to the TextView, which then shows no text.
        binding.tvQty.text = commission?.bet_log?.qty?.toString()
        binding.tvPercentage.text = String.format(getString(R.string.lbl_percentage_placeholder), commission?.commission_percentage)
        // "#,###" with US symbols always groups with commas and shows no decimals, whatever the
        // device locale; for example, 1234567 shows as "1,234,567".
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(commission?.amount)
        binding.tvCommissionAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(commission?.commission_amount)

        // The list is only set up while the fragment has a context.
        context?.let { ctx ->
            val llm = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            binding.rvCommission.setHasFixedSize(true)
            binding.rvCommission.layoutManager = llm
            binding.rvCommission.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
            commissionNumberRecyclerAdapter = CommissionNumberRecyclerAdapter()
            binding.rvCommission.adapter = commissionNumberRecyclerAdapter
            // The rows come from the bet log in the intent, not from the network response; a
            // missing list gives an empty list.
            commissionNumberRecyclerAdapter?.setDatas(commission?.bet_log?.numbers ?: listOf())

        }
    }

    override fun showCommissionItems(itemList: List<Any?>) {

    }

    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        // Clears both the swipe spinner and the progress dialog, so the same call ends an initial
        // load and a pull-to-refresh.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.create()
            builder.show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry closes the dialog and sends the same transaction number again.
                    presenter.getHistoryDetails(commission?.bet_log?.transaction_no ?: "")
                }
            builder.create()
            builder.show()
        }
    }

    companion object {
    }
}
