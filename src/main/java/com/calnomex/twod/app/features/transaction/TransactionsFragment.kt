/*
 * Shows the transaction history as a pull-to-refresh list that loads further pages as the user
 * scrolls. The fragment is the presenter's view: it attaches the presenter in onCreate, asks for
 * the first page of type "all" in onViewCreated, and detaches it in onDestroy. The presenter calls
 * setTransactionItems for a first page and addTransactionItems for each later one. Both store the
 * next-page link that the endless scroll listener passes to getMoreTransactions. Refresh and the
 * network-error retry both request the first page again.
 */
package com.calnomex.twod.app.features.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Transaction
import com.calnomex.twod.databinding.FragmentTransactionsBinding
import com.calnomex.twod.utils.EndlessRecyclerViewScrollListener

/**
 * The transaction history list (cash in and cash out), paged by the response's next link.
 */
class TransactionsFragment : BaseFragment(), TransactionView {

    private var _binding: FragmentTransactionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, while _binding is set; a read outside
     * that window throws through the !! operator.
     */
    private val binding get() = _binding!!
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var transactionRecyclerAdapter: TransactionRecyclerAdapter? = null
    private val presenter = TransactionPresenter(this)
    /**
     * Replaced by every page the presenter delivers; null or empty once the last page has arrived.
     */
    private var nextPageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here, before onViewCreated, so the first request already reaches showLoading.
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        presenter.getTransactionList(TYPE)
    }

    private fun actions() {
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.srl.setOnRefreshListener {
            // The endless listener's own paging state is reset before the list is reloaded from
            // page one.
            scrollListener?.resetState()
            presenter.getTransactionList(TYPE)
        }
    }

    private fun setUp() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rv.layoutManager = layoutManager
        transactionRecyclerAdapter = TransactionRecyclerAdapter()
        binding.rv.adapter = transactionRecyclerAdapter
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // No next link means the last page is shown.
                if (!nextPageUrl.isNullOrEmpty()) {
                    presenter.getMoreTransactions(nextPageUrl.orEmpty())
                }
            }
        }
        binding.rv.addOnScrollListener(scrollListener!!)
    }

    override fun showLoading() {
        // Skipped when the fragment is detached and has no context.
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        // Also stops the pull-to-refresh spinner, as a refresh ends through here too.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry always asks for the first page again through getTransactionList.
                    presenter.getTransactionList(TYPE)
                }
                .show()
        }
    }

    override fun setTransactionItems(list: List<Transaction>, next: String?) {
        // Example: a response whose next is null stores null here, and onLoadMore then sends no
        // further request.
        nextPageUrl = next
        transactionRecyclerAdapter?.setDatas(list)
    }

    override fun addTransactionItems(list: List<Transaction>, next: String?) {
        nextPageUrl = next
        transactionRecyclerAdapter?.addDatas(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        // The "type" query of GET /api/v2/transactions: every kind of transaction.
        const val TYPE = "all"
    }
}
