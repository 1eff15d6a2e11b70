/*
 * Builds a four-tab calendar screen. A pager adapter gets one child fragment per title, the pager
 * keeps all of them alive, and the tab layout is tied to the pager with custom fonts and the first
 * tab selected. Setup runs in onViewCreated, after the binding exists, and the binding is cleared
 * in onDestroyView.
 */
package com.calnomex.twod.app.features.calender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.base.BaseFragmentPagerAdapter
import com.calnomex.twod.app.features.calender2d.Calender2DFragment
import com.calnomex.twod.app.features.calender3d.Calender3DFragment
import com.calnomex.twod.databinding.FragmentCalenderBinding
import com.calnomex.twod.utils.extensions.setCustomTypeface

class CalenderFragment : BaseFragment() {

    companion object {
        fun newInstance(): CalenderFragment {
            val fragment = CalenderFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentCalenderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCalenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        // The titles serve both as page arguments and as tab labels, and their order fixes the
        // page order.
        val titleList = listOf("2D", "3D", "4D", "TW")
        // childFragmentManager nests the pages inside this fragment rather than inside its
        // activity.
        val viewPagerAdapter = BaseFragmentPagerAdapter(childFragmentManager)
        // 2D and TW map to Calender2DFragment and 3D and 4D to Calender3DFragment, and each page
        // gets its title through newInstance.
        viewPagerAdapter.addFragment(Calender2DFragment.newInstance(titleList[0]), titleList[0])
        viewPagerAdapter.addFragment(Calender3DFragment.newInstance(titleList[1]), titleList[1])
        viewPagerAdapter.addFragment(Calender3DFragment.newInstance(titleList[2]), titleList[2])
        viewPagerAdapter.addFragment(Calender2DFragment.newInstance(titleList[3]), titleList[3])
        binding.vpg.apply {
            // A limit of 4 with only 4 pages keeps every page's view alive while swiping, so no
            // page is rebuilt.
            offscreenPageLimit = titleList.size
            adapter = viewPagerAdapter
        }
        binding.tl.apply {
            setupWithViewPager(binding.vpg)
            setCustomTypeface(viewPagerAdapter.titleList)
            getTabAt(0)?.select()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun actions() {

    }

}
