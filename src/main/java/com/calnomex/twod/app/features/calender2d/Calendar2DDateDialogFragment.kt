/*
 * Shows one day's 2D result in a dialog built from a Myanmar2D passed through the arguments. The
 * texts are filled in onStart, after the view is inflated. They cover the am and pm results plus
 * the am0930 and pm1400 internet and modern values. Each field falls back to a hint string
 * resource when the record or any nested part is null. The close icon dismisses the dialog.
 */
package com.calnomex.twod.app.features.calender2d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.data.model.Myanmar2D
import com.calnomex.twod.databinding.Dialog2dResultBinding
import com.calnomex.twod.utils.DateTimeUtils

class Calendar2DDateDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(twoD: Myanmar2D): Calendar2DDateDialogFragment {
            val fragment = Calendar2DDateDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable("twoD", twoD) }
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; setup must not run before that, or the lateinit access throws.
     */
    private lateinit var binding: Dialog2dResultBinding
    /**
     * Kept in the arguments, so it survives the dialog being recreated.
     */
    private val twoD: Myanmar2D? get() = arguments?.getParcelable("twoD")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = Dialog2dResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the texts are filled again each time the dialog returns to the
        // foreground.
        setup()
        actions()
    }

    private fun setup() {
        // With no record, the hint_date string is passed to DateTimeUtils.getDayDate in place of a
        // real date.
        val date = twoD?.date ?: getString(R.string.hint_date)
        binding.tvDate2D.text = DateTimeUtils.getDayDate(date)
        // Each am field fills a view ending in M and each pm field a view ending in E; set and val
        // both fall back to hint_set_value.
        binding.vgResult2D.tvResultM.text = twoD?.am?.two_d ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvSetM.text = twoD?.am?.set ?: getString(R.string.hint_set_value)
        binding.vgResult2D.tvValM.text = twoD?.am?.`val` ?: getString(R.string.hint_set_value)
        binding.vgResult2D.tvResultE.text = twoD?.pm?.two_d ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvSetE.text = twoD?.pm?.set ?: getString(R.string.hint_set_value)
        binding.vgResult2D.tvValE.text = twoD?.pm?.`val` ?: getString(R.string.hint_set_value)
        binding.vgResult2D.tvInternetNineThirty.text = twoD?.am0930?.internet ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvModernNineThirty.text = twoD?.am0930?.modern ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvInternetTwo.text = twoD?.pm1400?.internet ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvModernTwo.text = twoD?.pm1400?.modern ?: getString(R.string.hint_2d)
    }

    private fun actions() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

}
