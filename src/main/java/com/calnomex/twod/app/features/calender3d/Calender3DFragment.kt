/*
 * Shows a year of 3D or 4D results as a twelve-month grid and lets the user step between years.
 * setUp builds twelve empty month slots and the adapter, and onViewCreated then asks the presenter
 * for the current year. The presenter answers through the Calender3DView callbacks:
 * showCalender3DResult copies each month's list into its slot by month number, and the dialog
 * callbacks report loading and errors. The previous and next buttons change currentYear and
 * request again. Presenter start and stop follow the fragment's onStart and onStop.
 */
package com.calnomex.twod.app.features.calender3d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Calender3DByMonthResponse
import com.calnomex.twod.data.model.Calender3DMonthItem
import com.calnomex.twod.databinding.FragmentCalender3dBinding
import java.util.Calendar

class Calender3DFragment : BaseFragment(), Calender3DView {

    private var _binding: FragmentCalender3dBinding? = null
    /**
     * Throws if read while _binding is null, such as before onCreateView.
     */
    private val binding get() = _binding!!
    private val presenter = Calender3DPresenter(this)

    private var monthList = ArrayList<Calender3DMonthItem>()
    /**
     * Stays 0 until setUp reads the calendar, so setUp must run before any request.
     */
    private var currentYear = 0

    /**
     * Read from the arguments on each access rather than cached.
     */
    private val type: String? get() = arguments?.getString("type")
    private var month3DItemRecyclerAdapter: Month3DItemRecyclerAdapter? = null

    companion object {

        /**
         * The type goes into the arguments so it survives the fragment being recreated. A null
         * type reaches the presenter as an empty string and matches neither "3D" branch.
         */
        fun newInstance(type: String): Calender3DFragment = Calender3DFragment().apply {
            arguments = Bundle().apply { putString("type", type) }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalender3dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // The request date is the year with "-01-1", e.g. 2024 gives "2024-01-1". Without setUp
        // first it would be "0-01-1".
        presenter.getCalender3DByMonth(type.orEmpty(), "$currentYear-01-1")
    }

    private fun actions() {
        binding.run {
            llPre.setOnClickListener {
                if (context != null) showPrev()
            }
            llNext.setOnClickListener {
                if (context != null) showNext()
            }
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

    /**
     * Will set up the views when fragment is created
     */
    private fun setUp() {
        if (context != null) {
            // tvRemark is hidden only for "3D" and shown for any other type, including a null one.
            if (type == "3D") {
                binding.tvRemark.visibility = View.GONE
            } else {
                binding.tvRemark.visibility = View.VISIBLE
            }
            currentYear = Calendar.getInstance().get(Calendar.YEAR)
            binding.tvYear.text = "$currentYear"
            monthList.clear()
            // Slots for months 1 to 12 start with a null list, and showCalender3DResult fills
            // them.
            for (i in 1..12) {
                monthList.add(Calender3DMonthItem(i, null))
            }

            // Four columns give the twelve months three rows.
            val layoutManager = GridLayoutManager(context!!, 4)
            binding.rv3DCalender.setHasFixedSize(true)
            binding.rv3DCalender.layoutManager = layoutManager
            month3DItemRecyclerAdapter = Month3DItemRecyclerAdapter(type.orEmpty())
            binding.rv3DCalender.adapter = month3DItemRecyclerAdapter
        }
    }

    /**
     * Will display the loading dialog
     */
    override fun showLoading() {
        if (context != null) {
            getProgressDialog().show(context!!)
        }
    }

    /**
     * Will hide the loading dialog
     */
    override fun hideLoading() {
        getProgressDialog().dismiss()
    }

    /**
     * Will display a message in a dialog
     * @param message Message to be displayed
     */
    override fun showMessage(message: String) {
        if (context != null) {
            val dialog = AlertDialog.Builder(context!!)
                    .setMessage(message)
                    .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }

            val alert = dialog.create()
            alert.show()
        }
    }



    /**
     * Will show network error
     */
    override fun showNetworkError() {
        if (context != null) {
            val dialog = AlertDialog.Builder(context!!)
                    .setMessage(resources.getString(R.string.error_message_network))
                    .setPositiveButton(resources.getString(R.string.retry)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Retry repeats the request for whatever currentYear is when the button is
                        // tapped.
                        presenter.getCalender3DByMonth(type.orEmpty(), "$currentYear-01-1")
                    }

            val alert = dialog.create()
            alert.show()
        }
    }

    override fun showCalender3DResult(calender3DByMonthResponse: Calender3DByMonthResponse) {
        val monthItems = calender3DByMonthResponse.data
        var index = 0
        // index advances with forEach, so monthList[index] is the current monthItem. Months absent
        // from the response get null: a reply with only month 3 fills slot 3 and clears the other
        // eleven.
        monthList.forEach { monthItem ->
            val month = monthItems.firstOrNull { it.month == monthItem.month }
            // "3D" takes threeD, and any other type takes fourD.
            this.monthList[index].threeDList = if (type == "3D") month?.threeD else month?.fourD
            index++
        }
        // The same monthList instance is handed over on every reply.
        month3DItemRecyclerAdapter?.setDatas(monthList)

    }

    /**
     * The label changes at once, before the reply arrives, and the year has no lower or upper
     * limit.
     */
    private fun showPrev() {
        currentYear -= 1
        binding.tvYear.text = "$currentYear"
        presenter.getCalender3DByMonth(type.orEmpty(), "$currentYear-01-1")
    }

    private fun showNext() {
        currentYear += 1
        binding.tvYear.text = "$currentYear"
        presenter.getCalender3DByMonth(type.orEmpty(), "$currentYear-01-1")
    }
}
