/*
 * Shows a weekday-only grid of one month's results for one type and lets the user page back and
 * forward through months. When the view is created it reads today's date, sets up a five-column
 * grid with its adapter and asks the presenter for the month. The presenter is attached in onStart
 * and detached in onStop, and it answers through the Calender2DView callbacks. currentYear,
 * currentMonth and currentDay are the shared state: paging changes them, redraws the header and
 * sends a new request, and showCalender2DResult rebuilds the grid from them and fills each day
 * from the response.
 */
package com.calnomex.twod.app.features.calender2d

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.Calender2DByMonthResponse
import com.calnomex.twod.data.model.Calender2DDayItem
import com.calnomex.twod.databinding.FragmentCalender2dBinding
import com.calnomex.twod.utils.DateTimeUtils

import java.util.Calendar
import java.util.GregorianCalendar

import timber.log.Timber

class Calender2DFragment : BaseFragment(), Calender2DView {
    private var _binding: FragmentCalender2dBinding? = null
    private val binding get() = _binding!!

    /**
     * The presenter keeps this fragment as its view, but it forwards callbacks only between
     * onStart and onStop.
     */
    private val presenter = Calender2DPresenter(this)

    private var monthItemRecyclerAdapter: MonthItemRecyclerAdapter? = null
    private var dateList: ArrayList<Calender2DDayItem> = arrayListOf()
    /**
     * Set once from today and never changed by paging, so it marks a cell only while today's month
     * is shown.
     */
    private var currentDay: Int = 0
    /**
     * Zero-based, as in Calendar (0 is January, 11 is December); the header and the request string
     * add 1.
     */
    private var currentMonth: Int = 0
    private var currentYear: Int = 0

    /**
     * Set by createGridItemList to the items for the 1st and the last day; when either falls on a
     * weekend, the value from the previous build stays.
     */
    private var firstDayOfM: Calender2DDayItem? = null
    private var lastDayOfM: Calender2DDayItem? = null

    /**
     * Kept in the arguments, so it survives the fragment being recreated.
     */
    private val type: String? get() = arguments?.getString("type")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalender2dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
    }

    private fun actions() {
        binding.llPre.setOnClickListener {
            // A click can arrive after the fragment is detached, when requireContext would throw,
            // so the null check comes first.
            if (context != null)
                showPrev(requireContext())
        }

        binding.llNext.setOnClickListener {
            if (context != null)
                showNext(requireContext())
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
     * This first request is made before onStart attaches the presenter's view, so the presenter
     * does not call showLoading for it.
     */
    private fun setUp() {
        context?.let {
            val cal = Calendar.getInstance()
            currentYear = cal[Calendar.YEAR]
            currentMonth = cal[Calendar.MONTH]
            currentDay = cal[Calendar.DAY_OF_MONTH]

            binding.tvMonth.text = "${DateTimeUtils.getMonthAsString((currentMonth + 1))} $currentYear"

            // Five columns, one for each weekday from Monday to Friday, because createGridItemList
            // drops Saturdays and Sundays.
            val gridLayoutManager = GridLayoutManager(it, 5)
            binding.rv.setHasFixedSize(true)
            binding.rv.layoutManager = gridLayoutManager
            // A missing "type" argument becomes an empty string, which the adapter and presenter
            // treat like any type other than "TW".
            monthItemRecyclerAdapter = MonthItemRecyclerAdapter(type ?: "")
            binding.rv.adapter = monthItemRecyclerAdapter
            // The date is year-month-1 with no zero padding, so month index 2 sends "year-3-1".
            presenter.getCalender2DByMonth(type ?: "", "$currentYear-${currentMonth+1}-1")

        }
    }

    override fun showLoading() {
        if (context != null)
            progressDialog.show(requireContext())
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        if (context != null) {
            AlertDialog.Builder(requireContext()).run {
                setMessage(message)
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                create()
                show()
            }
        }
    }

    override fun showNetworkError() {
        if (context != null) {
            AlertDialog.Builder(requireContext()).run {
                setMessage(getString(R.string.error_message_network))
                setPositiveButton(getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry asks again for whatever month currentYear and currentMonth hold at the
                    // moment of the tap.
                    presenter.getCalender2DByMonth(type ?: "", "$currentYear-${currentMonth+1}-1")
                }
                create()
                show()
            }
        }
    }

    override fun showCalender2DResult(calender2DByMonthResponse: Calender2DByMonthResponse) {
        context?.let {
            // Each cell is matched on engDate against the response's date entries, and the grid is
            // built from the fragment's month rather than from the response. For "TW" the entry's
            // tw value is copied, otherwise twoD, and both land in the item's twoD; a day with no
            // matching entry gets null.
            dateList = createGridItemList(it, currentYear, currentMonth, currentDay)

            dateList.forEachIndexed { index, gridItem ->
                val thatDate = calender2DByMonthResponse.data.find { item -> item.date == gridItem.engDate }
                if (type == "TW") {
                    thatDate?.tw
                } else {
                    thatDate?.twoD
                }.let {
                    dateList[index].twoD = it
                }
            }
            monthItemRecyclerAdapter?.setDatas(dateList)
        }
    }

    private fun showPrev(context: Context) {
        // Going back from month index 0 wraps to 11 and lowers the year by one.
        currentMonth--
        if (currentMonth < 0) {
            currentMonth = 11
            currentYear--
        }

        binding.tvMonth.text = "${DateTimeUtils.getMonthAsString((currentMonth + 1))} $currentYear"
        // The adapter is updated only when showCalender2DResult rebuilds the list from the
        // response. currentDay is marked only in today's month.
        dateList = createGridItemList(context, currentYear, currentMonth, currentDay)
        presenter.getCalender2DByMonth(type ?: "", "$currentYear-${currentMonth+1}-1")
    }

    private fun showNext(context: Context) {
        // Going forward from month index 11 wraps to 0 and raises the year by one.
        currentMonth++
        if (currentMonth > 11) {
            currentMonth = 0
            currentYear++
        }
        binding.tvMonth.text = "${DateTimeUtils.getMonthAsString((currentMonth + 1))} $currentYear"
        dateList = createGridItemList(context, currentYear, currentMonth, currentDay)
        presenter.getCalender2DByMonth(type ?: "", "$currentYear-${currentMonth+1}-1")
    }

    /**
     * Builds the grid: first the weekdays of the previous month that fill the columns before the
     * 1st, then every weekday of the month. The result is the list that showCalender2DResult fills
     * and hands to the adapter.
     */
    private fun createGridItemList(
        context: Context,
        year: Int,
        month: Int,
        day: Int
    ): ArrayList<Calender2DDayItem> {
        val gc = GregorianCalendar()
        gc.set(year, month, 1)

        val gridItemList = arrayListOf<Calender2DDayItem>()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this gives 0..5 days before the
        // 1st. A 1st on Wednesday (4) gives 3; a 1st on Saturday, like Sunday, gives none.
        val firstDayPosition = if (gc.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) 0 else gc.get(Calendar.DAY_OF_WEEK) - 1

        val maxDayOfPrev = getDaysOfPrevM(month, year)
        val maxDayOfMonth = numOfDayInMonth(month, year)
        // Only today's month marks currentDay.
        val isTodaysMonth = Calendar.getInstance().let { it[Calendar.YEAR] == year && it[Calendar.MONTH] == month }

        // The first leading day. For example, a 1st on Wednesday gives firstDayPosition 3, so with
        // a 30-day previous month the loop visits the 28th, 29th and 30th (Sunday, Monday and
        // Tuesday).
        var startDayPrev = maxDayOfPrev - (firstDayPosition - 1)

        for (i in 0 until firstDayPosition) {
            var prevMonth = month - 1
            var prevYear = year

            // The month before January is December of the year before.
            if (month == 0) {
                prevMonth = 11
                prevYear = year - 1
            }

            val calendarPrev = Calendar.getInstance()
            // Calendar.set with year, month and date leaves the time of day as now, and
            // DAY_OF_WEEK is computed from the new date.
            calendarPrev[prevYear, prevMonth] = startDayPrev
            // In the Wednesday example, the Sunday is dropped here, which leaves Monday and
            // Tuesday in the first two columns.
            if (calendarPrev[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && calendarPrev[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                gridItemList.add(
                    createMonthGridItem(
                        context,
                        prevYear,
                        prevMonth,
                        startDayPrev,
                        0, // day outside the shown month
                        false
                    )
                )
            }
            startDayPrev++
        }

        for (dayOfMonth in 1..maxDayOfMonth) {

            val calendarCurrent = Calendar.getInstance()
            calendarCurrent[year, month] = dayOfMonth
            if (calendarCurrent[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && calendarCurrent[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                val calenderDayItem = createMonthGridItem(
                    context,
                    year,
                    month,
                    dayOfMonth,
                    1, // day inside the shown month
                    dayOfMonth == day && isTodaysMonth
                )
                gridItemList.add(calenderDayItem)
                // Recorded only when the 1st or the last day is a weekday, because weekend days
                // never reach this block.
                if (dayOfMonth == 1) {
                    firstDayOfM = calenderDayItem
                }

                if (dayOfMonth == maxDayOfMonth) {
                    lastDayOfM = calenderDayItem
                }
            }
        }
        Timber.e(gridItemList.size.toString())
        return gridItemList
    }

    private fun createMonthGridItem(
        context: Context,
        year: Int,
        month: Int,
        day: Int,
        type: Int,
        isSelected: Boolean
    ): Calender2DDayItem {
        // The calendar keeps the current time of day; only year, month and day are set.
        val cal = GregorianCalendar()
        cal.set(year, month, day)
        return Calender2DDayItem(context, cal, type, isSelected)
    }

    /**
     * Wraps January back to December of the previous year before counting that month's days.
     */
    private fun getDaysOfPrevM(month: Int, year: Int): Int {
        var tmpMonth = month - 1
        var tmpYear = year
        if (month == 0) {
            tmpMonth = 11
            tmpYear = year - 1
        }
        return numOfDayInMonth(tmpMonth, tmpYear)
    }

    private fun numOfDayInMonth(month: Int, year: Int): Int {
        // The month is zero-based, and any index outside 0 to 11 throws. February (index 1) of a
        // leap year returns 29.
        var day = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)[month]
        if (GregorianCalendar().isLeapYear(year) && month == 1) day++
        return day
    }

    companion object {
        /**
         * The type goes into the arguments, which the type property reads back.
         */
        fun newInstance(type: String): Calender2DFragment {
            val fragment = Calender2DFragment()
            fragment.arguments = Bundle().apply { putString("type", type) }
            return fragment
        }
    }
}
