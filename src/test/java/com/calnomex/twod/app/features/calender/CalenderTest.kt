/*
 * Drives the Calendar tab of Landing through its UI and checks what each of its four pages draws
 * from results seeded into driver.backend. page launches Landing and hands off to shownPage, which
 * closes the popup ad, picks the tab and returns the child fragment's view; tests call shownPage
 * again after driver.recreate, because a recreated activity has new views. The 2D and TW tests
 * read the month grid through cell and shown. The 3D and 4D tests read the year list of month
 * cards through yearView and compare it with expected, which is built from the same
 * days-from-today offsets.
 */
package com.calnomex.twod.app.features.calender

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.google.android.material.tabs.TabLayout
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

class CalenderTest : AppTest() {

    /** Opens the Calendar tab from the start and shows its page [position] (2D, 3D, 4D, TW). */
    private fun page(position: Int): View {
        driver.launchToLanding()
        return shownPage(position)
    }

    /** Closes Landing's popup ad, opens the Calendar tab and shows its page [position]. */
    private fun shownPage(position: Int): View {
        val landing = driver.current as LandingActivity
        // Landing shows its ad as a DialogFragment tagged "Advertisement"; closing it first keeps
        // driver.dialog() free, so the later null checks and day-dialog lookups see only the
        // calendar's own dialogs.
        dialogFragment("Advertisement").dialog!!.findViewById<View>(R.id.ivClose)!!.performClick()
        landing.findViewById<View>(R.id.nav_calender)!!.performClick()
        driver.run(300)
        val calendar = landing.supportFragmentManager.findFragmentById(R.id.container)!!
        calendar.requireView().findViewById<TabLayout>(R.id.tl)!!.getTabAt(position)!!.view.performClick()
        driver.run(300)
        // This is the tag FragmentPagerAdapter gives its pages, so position 0 to 3 picks the 2D,
        // 3D, 4D or TW child fragment.
        val child: Fragment = calendar.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpg}:$position")!!
        return child.requireView()
    }

    /**
     * A missing fragment fails the cast, so callers get an exception rather than null.
     */
    private fun dialogFragment(tag: String) = (driver.current as LandingActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * A day in March gives "March" followed by its year, the form tvMonth is expected to show.
     */
    private fun monthLabel(d: LocalDate) = d.month.getDisplayName(TextStyle.FULL, Locale.US) + " " + d.year

    /** The visible cell of [day] in the month grid. */
    private fun cell(root: View, day: Int): View? {
        val rv = root.findViewById<RecyclerView>(R.id.rv)!!
        // Only attached children are searched, so a day outside the laid-out grid gives null;
        // hidden cells are skipped, so a blank filler cannot match a day number.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull {
            it.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.tvDate)!!.text == day.toString()
        }
    }

    /**
     * isShown also checks the ancestors, so null means the field is hidden or inside a hidden
     * cell, and tests use null to assert that nothing is shown.
     */
    private fun shown(v: View, id: Int) = v.findViewById<TextView>(id)!!.takeIf { it.isShown }?.text?.toString()

    @Test
    fun twoDMonthGridGoesBackAndForthAndAnOpenDayOpensItsFourRounds() {
        val month = LocalDate.now().minusMonths(1).withDayOfMonth(1)
        // The first Monday always falls on day 1 to 7, so the Tuesday after it (day 2 to 8) stays
        // in the same month and in the same grid.
        val monday = month.with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY))
        // The AM and PM slots of the grid read "am" and "pm"; the day dialog later reads the four
        // rounds other than "tw".
        mapOf("am_09_30" to "56", "am" to "21", "pm_14_00" to "78", "pm" to "43", "tw" to "90")
            .forEach { (round, n) -> driver.backend.setResult(monday.toString(), round, n, false) }
        driver.backend.setCloseDay(monday.plusDays(1).toString(), true)

        val root = page(0)
        assertEquals(monthLabel(LocalDate.now()), shown(root, R.id.tvMonth))
        val today = LocalDate.now()
        // DayOfWeek compares in Monday-to-Sunday order, so this runs for Monday to Friday only;
        // the grid has no weekend cells to look up.
        if (today.dayOfWeek < DayOfWeek.SATURDAY) {
            val white = ContextCompat.getColor(root.context, R.color.white)
            assertTrue(driver.run(5000) { cell(root, today.dayOfMonth)?.findViewById<TextView>(R.id.tvDate)?.currentTextColor == white })
        }
        root.findViewById<View>(R.id.llPre)!!.performClick()
        assertEquals(monthLabel(month), shown(root, R.id.tvMonth))
        assertTrue(driver.run(5000) { cell(root, monday.dayOfMonth)?.let { shown(it, R.id.tvAM) } == "21" })
        val open = cell(root, monday.dayOfMonth)!!
        assertEquals("43", shown(open, R.id.tvPM))
        // Mondays head the five weekday columns.
        assertEquals(0, root.findViewById<RecyclerView>(R.id.rv)!!.getChildAdapterPosition(open) % 5)
        // The day after the Monday is the Tuesday seeded as closed, so its cell shows the closed
        // layout instead of numbers.
        val closed = cell(root, monday.dayOfMonth + 1)!!
        assertEquals(View.VISIBLE, closed.findViewById<View>(R.id.llClose)!!.visibility)
        assertEquals(View.INVISIBLE, closed.findViewById<View>(R.id.llOpen)!!.visibility)

        // Tapping a closed day opens no dialog, so a null dialog here means the tap was ignored
        // rather than lost.
        closed.performClick()
        driver.run(300)
        assertNull(driver.dialog())
        open.performClick()
        driver.run(300)
        val dialog = driver.dialog()!!
        // The four rows follow the seeded order: am_09_30 is 56, am is 21, pm_14_00 is 78 and pm
        // is 43.
        assertEquals(listOf("56", "21", "78", "43"), listOf(R.id.tvInternetNineThirty, R.id.tvResultM, R.id.tvInternetTwo, R.id.tvResultE)
            .map { dialog.findViewById<TextView>(it)!!.text.toString() })
        // Only the tail of the date is compared: for a Monday on day 3 it must end in ", 3 " plus
        // the short month and the year.
        assertTrue(dialog.findViewById<TextView>(R.id.tvDate2D)!!.text.endsWith(", ${monday.dayOfMonth} ${month.month.getDisplayName(TextStyle.SHORT, Locale.US)}, ${month.year}"))
        // A rotation keeps the open day, and the page opens on today's month again.
        driver.recreate()
        // The dialog comes back under its fragment tag "2D" after recreation, so it is found
        // through the fragment manager rather than through driver.dialog().
        val rotatedDialog = dialogFragment("2D").dialog!!
        assertEquals("21", rotatedDialog.findViewById<TextView>(R.id.tvResultM)!!.text.toString())
        rotatedDialog.findViewById<View>(R.id.ivClose)!!.performClick()

        // The recreated page has new views and starts on the current month, so the Monday seeded
        // last month is no longer in view.
        val rotated = shownPage(0)
        assertEquals(monthLabel(LocalDate.now()), shown(rotated, R.id.tvMonth))
        rotated.findViewById<View>(R.id.llNext)!!.performClick()
        assertEquals(monthLabel(LocalDate.now().plusMonths(1)), shown(rotated, R.id.tvMonth))
        // The next month has no seeded results; shown returns null both when the cell is missing
        // and when its AM field is hidden, so either case passes.
        assertTrue(driver.run(5000) { cell(rotated, monday.dayOfMonth)?.let { shown(it, R.id.tvAM) } == null })
    }

    @Test
    fun twMonthGridShowsTheTwNumberOnly() {
        val monday = LocalDate.now().minusMonths(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY))
        // Seeding both "tw" and "am" for the same day checks that the TW page shows 72 in the AM
        // slot and never the am value 11.
        driver.backend.setResult(monday.toString(), "tw", "72", false)
        driver.backend.setResult(monday.toString(), "am", "11", false)
        val root = page(3)
        root.findViewById<View>(R.id.llPre)!!.performClick()
        assertTrue(driver.run(5000) { cell(root, monday.dayOfMonth)?.let { shown(it, R.id.tvAM) } == "72" })
        assertNull(shown(cell(root, monday.dayOfMonth)!!, R.id.tvPM))
        cell(root, monday.dayOfMonth)!!.performClick()
        driver.run(300)
        // TW days open no dialog, unlike 2D days.
        assertNull(driver.dialog())
        // A rotated TW page still shows TW numbers.
        driver.recreate()
        val rotated = shownPage(3)
        rotated.findViewById<View>(R.id.llPre)!!.performClick()
        assertTrue(driver.run(5000) { cell(rotated, monday.dayOfMonth)?.let { shown(it, R.id.tvAM) } == "72" })
    }

    /** The numbers each month card of the year view shows (a not yet drawn current draw shows ""). */
    private fun yearView(root: View): Map<String, List<String>> {
        // Each month card is read at its own adapter position: scrolling there and waiting up to
        // 100 ms lets its holder be laid out, since only laid-out holders can be found.
        val rv = root.findViewById<RecyclerView>(R.id.rv3DCalender)!!
        return (0 until rv.adapter!!.itemCount).associate { i ->
            rv.scrollToPosition(i)
            driver.run(100) { rv.findViewHolderForAdapterPosition(i) != null }
            val card = rv.findViewHolderForAdapterPosition(i)!!.itemView
            val days = card.findViewById<RecyclerView>(R.id.rvNumbers)!!
            card.findViewById<TextView>(R.id.tvMonth)!!.text.toString() to
                (0 until days.childCount).mapNotNull { shown(days.getChildAt(it), R.id.tvNumber) }
        }
    }

    /** The stand-in's draws (days from today -> number) placed in the months of [year]. */
    private fun expected(year: Int, draws: Map<Long, String>): Map<String, List<String>> =
        (1..12).associate { m ->
            LocalDate.of(year, m, 1).month.getDisplayName(TextStyle.SHORT, Locale.US).uppercase() to
                draws.filterKeys { LocalDate.now().plusDays(it).let { d -> d.year == year && d.monthValue == m } }.values.toList()
        }

    private fun assertYear(root: View, expected: Map<String, List<String>>) {
        // The result is ignored and the view is read again, so a mismatch fails with both maps
        // printed rather than a bare false.
        driver.run(5000) { yearView(root) == expected }
        assertEquals(expected, yearView(root))
    }

    @Test
    fun threeDYearViewListsEachMonthsDrawsWithPrevAndNextYear() {
        // Nothing in this test seeds these draws, so they describe what the backend serves for 3D;
        // offset 6 is the current draw, not yet drawn, so it expects "".
        val draws = mapOf(6L to "", -9L to "527", -24L to "318", -40L to "902")
        val year = LocalDate.now().year
        val root = page(1)
        // tvRemark is gone on 3D and shown on 4D, which tells the two year pages apart after
        // recreation.
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvRemark)!!.visibility)
        assertEquals("$year", shown(root, R.id.tvYear))
        assertYear(root, expected(year, draws))
        // The current draw (6 days ahead) is highlighted.
        val rv = root.findViewById<RecyclerView>(R.id.rv3DCalender)!!
        val current = LocalDate.now().plusDays(6)
        // When the current draw falls in next year, this year's view has no card for it; otherwise
        // a draw in March sits at adapter position 2, first in its card.
        if (current.year == year) {
            val card = rv.findViewHolderForAdapterPosition(current.monthValue - 1)!!.itemView
            val number = card.findViewById<RecyclerView>(R.id.rvNumbers)!!.getChildAt(0).findViewById<TextView>(R.id.tvNumber)!!
            assertEquals(ContextCompat.getColor(root.context, R.color.secondary), number.currentTextColor)
        }

        root.findViewById<View>(R.id.llPre)!!.performClick()
        assertEquals("${year - 1}", shown(root, R.id.tvYear))
        // Offsets crossing a year boundary must show up under the previous or next year, which
        // expected builds for each year.
        assertYear(root, expected(year - 1, draws))
        root.findViewById<View>(R.id.llNext)!!.performClick()
        assertYear(root, expected(year, draws))
        root.findViewById<View>(R.id.llNext)!!.performClick()
        assertEquals("${year + 1}", shown(root, R.id.tvYear))
        assertYear(root, expected(year + 1, draws))
        // A rotated 3D page is still the 3D page.
        driver.recreate()
        assertEquals(View.GONE, shownPage(1).findViewById<View>(R.id.tvRemark)!!.visibility)
    }

    @Test
    fun fourDYearViewShowsItsDrawsAndTheRemark() {
        val root = page(2)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tvRemark)!!.visibility)
        val year = LocalDate.now().year
        // The 4D page uses the same offsets as 3D, with four-digit numbers.
        assertYear(root, expected(year, mapOf(6L to "", -9L to "5271", -24L to "3184", -40L to "9026")))
    }
}
