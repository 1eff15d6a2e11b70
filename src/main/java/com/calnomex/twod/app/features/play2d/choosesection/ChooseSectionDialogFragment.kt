/*
 * Shows a dialog that lists the playable sections for one type and opens Play2dActivity for the
 * section the user picks. onStart attaches ChooseSectionPresenter, builds the list and the back
 * button, then asks the presenter for rounds. The presenter answers through the ChooseSectionView
 * callbacks on the main scheduler. If the response holds a playable section whose key equals
 * selectedKey, the list is skipped and that section is launched at once. If no section is
 * playable, a closed label is shown instead of the list.
 */
package com.calnomex.twod.app.features.play2d.choosesection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.app.features.play2d.Play2dActivity
import com.calnomex.twod.data.model.Section
import com.calnomex.twod.data.model.SectionListResponse
import com.calnomex.twod.databinding.DialogChoosingSectionBinding

class ChooseSectionDialogFragment : BaseDialogFragment(), ChooseSectionView {

    /**
     * The presenter keeps this fragment from construction, but only calls it back between
     * presenter.onStart and presenter.onStop.
     */
    private val presenter: ChooseSectionPresenter = ChooseSectionPresenter(this)

    private var sectionItemRecyclerAdapter: SectionItemRecyclerAdapter? = null

    /**
     * Both fields are assigned only by newInstance, and a null type is passed on as an empty
     * string.
     */
    private var selectedKey: String? = null
    private var type: String? = null

    companion object {
        fun newInstance(type: String, selectedKey: String?): ChooseSectionDialogFragment {
            val chooseSectionDialogFragment = ChooseSectionDialogFragment()
            chooseSectionDialogFragment.type = type
            chooseSectionDialogFragment.selectedKey = selectedKey
            return chooseSectionDialogFragment
        }
    }

    private lateinit var binding: DialogChoosingSectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChoosingSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * presenter.onStart must run before getPlayableRounds, because the presenter drops its
     * callbacks until it has a view. setup also runs before the fetch, so the adapter exists when
     * results arrive. All three steps repeat on every start.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
        setup()
        actions()
        presenter.getPlayableRounds(type.orEmpty())
    }

    /**
     * Clearing the presenter disposes a pending request and detaches the view, so a late response
     * cannot reach a destroyed binding.
     */
    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    private fun setup() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.apply {
            rvSections.setHasFixedSize(true)
            rvSections.layoutManager = layoutManager
            sectionItemRecyclerAdapter = SectionItemRecyclerAdapter(object : SectionItemRecyclerAdapter.ItemClickListener {
                override fun onItemClick(position: Int, item: Section) {
                    // Tapping a row launches the game screen with the tapped section and closes
                    // this dialog.
                    Play2dActivity.start(requireContext() ,type.orEmpty(), item)
                    dismiss()
                }
            })
            rvSections.adapter = sectionItemRecyclerAdapter
        }
    }

    private fun actions() {
        binding.apply {
            ivBack.setOnClickListener { dismiss() }
        }
    }

    override fun showLoading() {
        progressDialog.show(requireContext())
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        infoToast.show(message)
    }

    override fun showNetworkError() {
        infoToast.show("Network error.")
    }

    override fun showChooseSectionResponse(sectionList: SectionListResponse) {
        // Keeps only sections whose playable is exactly true, so both false and null are dropped.
        val playableList = sectionList.data.filter { it.playable == true }
        // A match is looked up only among playable sections. A null selectedKey can match only a
        // section whose key is null.
        val selectedSection = playableList.firstOrNull { it.key == selectedKey }

        // The empty check comes first, so a closed list never auto-launches. For example, three
        // sections that are all unplayable give an empty list and show the closed label.
        if (playableList.isEmpty()) {
            binding.apply {
                tvTitle.isVisible = true
                ivBack.isVisible = true
                rvSections.isVisible = false
                tvTitle.text = getString(R.string.lbl_closed)
            }
            return
        }

        if (selectedSection != null) {
            // A preselected playable section bypasses the list and goes straight to
            // Play2dActivity.
            if (selectedSection.playable == true) {
                Play2dActivity.start(requireContext(), type.orEmpty(), selectedSection)
                dismiss()
            } else {
                binding.apply {
                    tvTitle.isVisible = true
                    ivBack.isVisible = true
                    rvSections.isVisible = true
                }
                sectionItemRecyclerAdapter?.setDatas(playableList)
            }
        } else {
            // When nothing matches selectedKey, the user chooses from the playable sections in the
            // list.
            binding.apply {
                tvTitle.isVisible = true
                ivBack.isVisible = true
                rvSections.isVisible = true
            }
            sectionItemRecyclerAdapter?.setDatas(playableList)
        }
    }
}
