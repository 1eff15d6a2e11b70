/*
 * Shows a ranked winners list, with the first three entries in fixed podium views and the rest in
 * a paged RecyclerView. The fragment is the view for WinnersPresenter. It attaches the presenter
 * in onCreate and detaches it in onDestroy. It requests the first page once the view exists and on
 * each pull-to-refresh. Scrolling near the end requests the page at the server-supplied
 * nextPageUrl, and those results are appended.
 */
package com.calnomex.twod.app.features.winners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Winner
import com.calnomex.twod.databinding.FragmentWinnersBinding
import com.calnomex.twod.utils.EndlessRecyclerViewScrollListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WinnersFragment : BaseFragment(), WinnersView
{

    // Built with this fragment as its view, but it delivers results only between presenter.onStart
    // and presenter.onStop.
    val presenter = WinnersPresenter(this)

    private var winnerRecyclerAdapter: WinnerRecyclerAdapter? = null
    // Next-page URL from the latest response; both setWinnerList and addWinnerList overwrite it,
    // even for an empty page, and null or empty stops onLoadMore from fetching.
    var nextPageUrl:String? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private var _binding: FragmentWinnersBinding? = null
    // Valid only after onCreateView assigns _binding; any earlier access throws
    // NullPointerException.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the view here so results of the request started in onViewCreated are delivered;
        // onDestroy cancels pending requests and detaches it again.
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
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentWinnersBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp runs first so the adapter and scroll listener exist before the first page arrives
        // or a refresh resets the listener.
        setUp()
        actions()
        presenter.getWinners()
    }

    private fun actions(){
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.srl.setOnRefreshListener {
            // Resets the endless-scroll counters because the refreshed first page replaces the
            // whole list through setWinnerList.
            scrollListener?.resetState()
            presenter.getWinners()
        }
    }

    private fun setUp(){
        context?.let {
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            with(binding.rvCommission) {
                setHasFixedSize(true)
                layoutManager = mLayoutManager
                addItemDecoration(
                    DividerItemDecoration(
                        this@WinnersFragment.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                winnerRecyclerAdapter = WinnerRecyclerAdapter()
                adapter = winnerRecyclerAdapter
            }


           // The page numbers this listener passes are ignored; paging follows the server's next
           // URL, so no request is made once it is null or empty.
           scrollListener = object : EndlessRecyclerViewScrollListener(mLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    if(!nextPageUrl.isNullOrEmpty()) presenter.getMoreWinners(nextPageUrl?: "")
                }
            }
            scrollListener?.let {
                binding.rvCommission.addOnScrollListener(it)
            }
        }
    }

    override fun showLoading() {
        context?.let { getProgressDialog().show(it)}
    }

    override fun hideLoading() {
        // Also ends the pull-to-refresh spinner, since this one callback closes both kinds of
        // load.
        binding.srl.isRefreshing = false
        getProgressDialog().dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)){ dialog, _ ->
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
                .setPositiveButton(resources.getString(R.string.retry)){ dialog, _ ->
                    dialog.dismiss()
                    // Retry always reloads the first page, even when the failed request was a
                    // load-more call.
                    presenter.getWinners()
                }
            builder.create()
            builder.show()
        }
    }

    override fun setWinnerList(winnerList: List<Winner>, nextPageUrl:String?) {
        this.nextPageUrl = nextPageUrl

        // An empty response hides the refreshable list area and returns before the podium or
        // adapter contents are touched.
        if(winnerList.isNotEmpty()){
            binding.srl.visibility = View.VISIBLE
        }else{
            binding.srl.visibility = View.GONE
            return
        }

        val firstThree = winnerList.take(3)
        // What an earlier, longer list left in the podium and the list is cleared first.
        listOf(binding.tvNameSecond, binding.tvRewardAmountSecond, binding.tvNameThird, binding.tvRewardAmountThird).forEach { it.text = "" }
        binding.ivProfilePicSecond.setImageResource(R.drawable.ic_profile_pic)
        binding.ivProfilePicThird.setImageResource(R.drawable.ic_profile_pic)
        winnerRecyclerAdapter?.setDatas(listOf())
        //Winner No 1
        binding.ivProfilePicFirst.clipToOutline = true
        // Glide shows ic_profile_pic if the picture fails to load, and clipToOutline trims the
        // picture to the view's outline.
        Glide.with(requireContext())
            .load(firstThree[0].profile)
            .error(R.drawable.ic_profile_pic)
            .into(binding.ivProfilePicFirst)
        binding.tvNameFirst.text = firstThree[0].name
        // Groups digits with US symbols, so 1234567 becomes "1,234,567" and a null amount becomes
        // "0", then inserts the result into the lbl_kyats format string.
        binding.tvRewardAmountFirst.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(firstThree[0].amount?:0))

        // With one or two winners the method returns here, leaving the list empty.
        if(firstThree.size < 2) return

        //Winner No 2
        binding.ivProfilePicSecond.clipToOutline = true
        Glide.with(requireContext())
            .load(firstThree[1].profile)
            .error(R.drawable.ic_profile_pic)
            .into(binding.ivProfilePicSecond)
        binding.tvNameSecond.text = firstThree[1].name
        binding.tvRewardAmountSecond.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(firstThree[1].amount?:0))

        // With exactly two winners, the third podium slot keeps the cleared text and the default
        // picture.
        if(firstThree.size < 3) return

        //Winner No 3
        binding.ivProfilePicThird.clipToOutline = true
        Glide.with(requireContext())
            .load(firstThree[2].profile)
            .error(R.drawable.ic_profile_pic)
            .into(binding.ivProfilePicThird)
        binding.tvNameThird.text = firstThree[2].name
        binding.tvRewardAmountThird.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(firstThree[2].amount?:0))

        val newList: ArrayList<Winner> = ArrayList()
        newList.addAll(winnerList)
        // removeAll drops every element equal to one of the top three, not only the first three
        // positions.
        newList.removeAll(firstThree)

        // Replaces the adapter contents; later pages are appended by addWinnerList.
        winnerRecyclerAdapter?.setDatas(newList)
    }

    override fun addWinnerList(winnerList: List<Winner>, nextPageUrl: String?) {
        // Only appends: later pages never update the podium, and an empty page just stores the new
        // URL.
        this.nextPageUrl = nextPageUrl
        if(winnerList.isNotEmpty()){
            winnerRecyclerAdapter?.addDatas(winnerList)
        }
    }

    companion object
}
