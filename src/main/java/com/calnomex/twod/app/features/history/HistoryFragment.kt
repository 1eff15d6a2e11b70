/*
 * Shows the history area: guests see a login prompt, while logged-in users get a tabbed pager with
 * one history list per bet type plus a commission page. The choice is made once, when the view is
 * created, from internalStorageManager.isLoggedIn.
 */
package com.calnomex.twod.app.features.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.base.BaseFragmentPagerAdapter
import com.calnomex.twod.app.features.commission.CommissionFragment
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.databinding.FragmentHistoryBinding
import com.calnomex.twod.utils.extensions.setCustomTypeface

class HistoryFragment : BaseFragment() {

    private var _binding: FragmentHistoryBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        if (internalStorageManager.isLoggedIn) {
            binding.vgGuest.root.visibility = View.GONE
            binding.vgUser.visibility = View.VISIBLE
            /*
                tab
             */
            var title = listOf("2D", "3D", "4D", "TW", "Commissions")
            // Uses the child fragment manager so the pages belong to this fragment; each tab's
            // type string matches its title, e.g. the first page loads history for "2D".
            var fragmentAdapter = BaseFragmentPagerAdapter(childFragmentManager)
            fragmentAdapter.addFragment(HistoryByTypeFragment.newInstance("2D"), title[0])
            fragmentAdapter.addFragment(HistoryByTypeFragment.newInstance("3D"), title[1])
            fragmentAdapter.addFragment(HistoryByTypeFragment.newInstance("4D"), title[2])
            fragmentAdapter.addFragment(HistoryByTypeFragment.newInstance("TW"), title[3])

            fragmentAdapter.addFragment(CommissionFragment.newInstance(), title[4])

            // With five pages and a limit of five, every page stays alive off screen, so each
            // tab's fragment is created and starts its own first-page request without being
            // visited.
            binding.vpg.offscreenPageLimit = title.size
            binding.vpg.adapter = fragmentAdapter
            binding.tl.setupWithViewPager(binding.vpg)
            // Placed after setupWithViewPager, which creates the tabs from the adapter's titles.
            binding.tl.setCustomTypeface(fragmentAdapter.titleList)
            binding.tl.getTabAt(0)?.select()
        } else {
            binding.vgGuest.root.visibility = View.VISIBLE
            binding.vgUser.visibility = View.GONE
        }
    }

    private fun actions() {
        binding.vgGuest.btnLogin.setOnClickListener {
            // Login opens as a separate activity; the tabs are not built here, because setup runs
            // only when the view is created.
            RegisterLoginActivity.start(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun newInstance() =
            HistoryFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
