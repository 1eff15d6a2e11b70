/*
 * Shows one bet type's history as a paged list inside a swipe-to-refresh container, with all
 * loading done through HistoryPresenter, which calls back through HistoryView. The type string
 * comes from the fragment arguments and is sent with every first-page request: on view creation,
 * on pull-to-refresh and on network-error retry. Each response stores the next page URL in
 * nextPageUrl, which the endless scroll listener reads to fetch and append further pages. The
 * presenter is attached in onCreate and detached in onDestroy, so its callbacks reach this
 * fragment only between those two.
 */
package com.calnomex.twod.app.features.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.BetLog
import com.calnomex.twod.databinding.FragmentHistoryByTypeBinding
import com.calnomex.twod.utils.EndlessRecyclerViewScrollListener

class HistoryByTypeFragment : BaseFragment(), HistoryView {

    private var _binding: FragmentHistoryByTypeBinding? = null
    private val binding get() = _binding!!
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var historyRecyclerAdapter: HistoryRecyclerAdapter? = null
    /**
     * Built with this fragment as its view, but it forwards callbacks only after onStart is called
     * in onCreate.
     */
    private val presenter = HistoryPresenter(this@HistoryByTypeFragment)
    /**
     * Null or empty when the server reports no further page, which stops onLoadMore from
     * requesting more.
     */
    var nextPageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryByTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // A missing type argument becomes an empty string rather than null.
        presenter.getHistoryList(arguments?.getString(ARG_TYPE).orEmpty())
    }

    private fun actions() {
        binding.srl.setOnRefreshListener {
            scrollListener?.resetState()
            presenter.getHistoryList(arguments?.getString(ARG_TYPE).orEmpty())
        }
    }

    private fun setUp() {
        // Without a context the list is never set up, so the adapter stays null and the later ?.
        // calls on it do nothing.
        if (context == null) return
        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.rvHistory.setHasFixedSize(true)
        binding.rvHistory.layoutManager = layoutManager

        historyRecyclerAdapter = HistoryRecyclerAdapter()
        binding.rvHistory.adapter = historyRecyclerAdapter
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (nextPageUrl.isNullOrEmpty().not()) {
                    presenter.getMoreHistory(nextPageUrl.orEmpty())
                }
            }
        }
        binding.rvHistory.addOnScrollListener(scrollListener!!)
    }

    override fun showLoading() {
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        // Also ends the pull-to-refresh spinner, since refresh results come back through this same
        // callback.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.create()
            builder.show()
        }
    }

    override fun showNetworkError() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry always reloads the first page for this tab's type, including when the
                    // failed request was a next-page load.
                    presenter.getHistoryList(arguments?.getString(ARG_TYPE).orEmpty())
                }
            builder.create()
            builder.show()
        }
    }

    /**
     * Replaces the list with the first page; an empty page hides the whole swipe-refresh container
     * instead of showing an empty list.
     */
    override fun setHistoryItems(historyList: List<BetLog>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        if (historyList.isNotEmpty()) {
            binding.srl.visibility = View.VISIBLE
            historyRecyclerAdapter?.setDatas(historyList)
        } else {
            binding.srl.visibility = View.GONE
        }
    }

    /**
     * An empty page leaves the list unchanged but still updates nextPageUrl, so a null next link
     * ends paging.
     */
    override fun addHistoryItems(historyList: List<BetLog>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        if (historyList.isNotEmpty()) {
            historyRecyclerAdapter?.addDatas(historyList)
        }
    }

    companion object {
        const val ARG_TYPE = "type"

        fun newInstance(type: String) =
            HistoryByTypeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                }
            }
    }
}
