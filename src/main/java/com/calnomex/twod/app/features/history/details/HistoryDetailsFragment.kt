/*
 * Shows one bet's details. The BetLog comes from the hosting activity's intent, setUp fills the
 * summary fields from it and prepares the number list, and the presenter is then asked for details
 * by transaction number. The presenter answers through the HistoryDetailsView callbacks, and
 * showHistoryItems hands the result to the list adapter. Loading ends in hideLoading, which clears
 * both the dialog and the pull-to-refresh spinner.
 */
package com.calnomex.twod.app.features.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.BetLog
import com.calnomex.twod.data.model.HistoryNumber
import com.calnomex.twod.databinding.FragmentHistoryDetailsBinding
import com.calnomex.twod.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class HistoryDetailsFragment: BaseFragment(), HistoryDetailsView {

    companion object

    private var _binding: FragmentHistoryDetailsBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * The presenter is started in onCreate and stopped in onDestroy, which brackets every request
     * made below.
     */
    private val presenter = HistoryDetailsPresenter(this)

    private var betLog: BetLog? = null

    private var historyNumberRecyclerAdapter: HistoryNumberRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is read before setUp and the first request, which both depend on it, and it stays
        // null without the extra.
        betLog = this.activity?.intent?.getParcelableExtra("history")
        _binding = FragmentHistoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // A missing transaction number is sent as an empty string.
        presenter.getHistoryDetails(betLog?.transaction_no ?: "")
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // Pull to refresh repeats the same request, and hideLoading stops its spinner.
        binding.srl.setOnRefreshListener {
            presenter.getHistoryDetails(betLog?.transaction_no ?: "")
        }
    }

    private fun setUp() {
        binding.tvTitle.text = "#"+betLog?.transaction_no.toString()
        binding.tvQty.text = betLog?.qty?.toString()

        if (betLog?.multiply_round != null) {
            binding.tvMultiply.text = betLog?.multiply.toString() + " (R-" + betLog?.multiply_round + ")"
        } else {
            binding.tvMultiply.text = betLog?.multiply.toString()
        }

        binding.tvDate.text = DateTimeUtils.getPlayDate(betLog?.date ?: "", betLog?.round ?: "")

        // The amount uses the same US-grouped format, e.g. 5000 shows as "5,000".
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(betLog?.amount)

        // These are the same three reward cases as the list row: null gives a grey dash, a
        // positive value a green amount, and zero or below a red "Lost".
        if (betLog?.reward_amount == null) {
            binding.tvRewardAmount.text = "-"
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.grey))
        } else if ((betLog?.reward_amount ?: 0L) > 0){
            binding.tvRewardAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(betLog?.reward_amount)
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.green))
        } else {
            binding.tvRewardAmount.text = "Lost"
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.red))
        }

        binding.tvCashBack.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(betLog?.cashback_amount)

        // The list is wired up only when there is a context; otherwise the adapter stays null and
        // showHistoryItems does nothing.
        context?.let {
            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.rvCommission.setHasFixedSize(true)
            binding.rvCommission.layoutManager = layoutManager
            binding.rvCommission.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL))
            historyNumberRecyclerAdapter = HistoryNumberRecyclerAdapter()
            binding.rvCommission.adapter = historyNumberRecyclerAdapter
        }
    }

    override fun showLoading() {
        // No dialog is shown once the fragment has no context.
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        // This also stops the swipe spinner, because refresh goes through the same loading path.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry dismisses the dialog and then repeats the request.
                    presenter.getHistoryDetails(betLog?.transaction_no ?: "")
                }
                .create()
                .show()
        }
    }

    override fun showHistoryItems(historyNumberList: List<HistoryNumber>) {
        historyNumberRecyclerAdapter?.setDatas(historyNumberList)
    }
}
