/*
 * Shows a paged list of commissions in a RecyclerView inside a swipe-refresh layout and acts as
 * the CommissionView that CommissionPresenter fills. The first page is requested when the view is
 * created, on pull-to-refresh and on a network-error retry. setCommissionItems replaces the list,
 * while addCommissionItems appends a later page. nextPageUrl, stored by both callbacks, links the
 * pages: the endless-scroll listener asks for more only while it is non-empty. The presenter is
 * started and stopped together with the fragment.
 */
package com.calnomex.twod.app.features.commission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Commission
import com.calnomex.twod.databinding.FragmentCommissionBinding
import com.calnomex.twod.utils.EndlessRecyclerViewScrollListener

class CommissionFragment : BaseFragment(),
    CommissionView {

    private var _binding : FragmentCommissionBinding? = null
    /**
     * Throws if read while _binding is null, so every callback that touches the layout,
     * hideLoading included, must run after onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * The URL of the next page, or null or empty when there is none. Each presenter callback
     * overwrites it.
     */
    private var nextPageUrl: String? = null
    private var commissionRecyclerAdapter: CommissionRecyclerAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val presenter = CommissionPresenter(this)
    private var commissionList = ArrayList<Any>()

    companion object{
        fun newInstance(): CommissionFragment {
            val fragment = CommissionFragment()
            val bundle = Bundle()
            // The bundle is empty; the fragment reads no arguments.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp must run before the first request so the adapter exists when items arrive.
        // Otherwise setCommissionItems reaches a null adapter and the page is silently dropped.
        setUp()
        actions()
        presenter.getCommissionList()
    }

    private fun actions() {
        binding.srl.setOnRefreshListener {
            // The scroll listener's state is reset before reloading so that its paging starts over
            // with the refreshed first page.
            scrollListener?.resetState()
            presenter.getCommissionList()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private fun setUp() {
        // Without a context nothing is set up, so the adapter and scroll listener stay null and
        // later item callbacks add no rows.
        context?.let {
            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)

            binding.rvCommission.setHasFixedSize(true)
            binding.rvCommission.layoutManager = layoutManager

            commissionRecyclerAdapter = CommissionRecyclerAdapter()
            binding.rvCommission.adapter = commissionRecyclerAdapter

            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager){
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // When the last response gave no next URL, reaching the end of the list does
                    // nothing. The elvis fallback only satisfies the non-null parameter.
                    if(!nextPageUrl.isNullOrEmpty()){
                        presenter.getMoreCommission(nextPageUrl ?: "")
                    }
                }

            }.also {
                binding.rvCommission.addOnScrollListener(it)
            }
        }
    }

    override fun showLoading() {
        context?.let {
            getProgressDialog().show(it)
        }
    }
    override fun hideLoading() {
        // Both indicators are cleared because a load may have been started either by the swipe
        // gesture or by showLoading's progress dialog.
        binding.srl.isRefreshing = false
        getProgressDialog().dismiss()
    }
    override fun showMessage(message: String) {
        context?.let {
            val builder = AlertDialog.Builder(it).apply{
                setMessage(message)
                setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    dialog.dismiss()
                }
            }
            builder.create()
            builder.show()
        }
    }
    override fun showNetworkError() {
        context?.let {
            val builder = AlertDialog.Builder(it).apply{
                setMessage(resources.getString(R.string.error_message_network))
                setPositiveButton(resources.getString(R.string.retry)) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    // Retry always calls getCommissionList, the first-page request, whichever
                    // request failed.
                    presenter.getCommissionList()
                }
            }
            builder.create()
            builder.show()
        }
    }
    override fun setCommissionItems(commissionList: List<Commission>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl

        // An empty first page hides the whole swipe-refresh layout, which also removes its
        // pull-to-refresh gesture.
        if(!commissionList.isNullOrEmpty()){
            binding.srl.visibility = View.VISIBLE
            commissionRecyclerAdapter?.setDatas(commissionList)
        }else{
            binding.srl.visibility = View.GONE
        }

    }

    override fun addCommissionItems(commissionList: List<Commission>, nextPageUrl: String?) {
        // nextPageUrl is stored even when the page is empty, so a final page with no URL stops
        // further load-more requests.
        this.nextPageUrl = nextPageUrl

        if(!commissionList.isNullOrEmpty()){
            commissionRecyclerAdapter?.addDatas(commissionList)
        }

    }
}
